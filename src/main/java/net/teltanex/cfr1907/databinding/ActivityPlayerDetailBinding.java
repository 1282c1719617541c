/*
 * Declares the typed binding for the player detail layout. The static inflate and bind factories
 * pass the layout resource and a binding component to ViewDataBinding, which builds the concrete
 * subclass; the result exposes the pager, progress bar and toolbar as fields. The view model sits
 * in a protected bindable field that subclasses fill through setViewModel, so getViewModel returns
 * null until that setter has run.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.playerdetail.PlayerDetailViewModel;

public abstract class ActivityPlayerDetailBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager playerDetailPager;
    @NonNull
    public final ProgressBar playerDetailProgress;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected PlayerDetailViewModel mViewModel;

    /**
     * Takes the three views the subclass has already located and passes the observable field count
     * up to ViewDataBinding.
     */
    protected ActivityPlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ViewPager playerDetailPager, ProgressBar playerDetailProgress, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerDetailPager = playerDetailPager;
        this.playerDetailProgress = playerDetailProgress;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable PlayerDetailViewModel viewModel);

    @Nullable
    public PlayerDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload below is deprecated in favour of
        // this one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPlayerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (ActivityPlayerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_detail, null, false, component);
    }

    public static ActivityPlayerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_player_detail, since the layout id
        // selects which binding is built.
        return (ActivityPlayerDetailBinding) bind(component, view, R.layout.activity_player_detail);
    }
}
