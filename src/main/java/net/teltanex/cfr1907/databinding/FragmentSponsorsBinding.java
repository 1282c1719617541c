/*
 * Declares the typed binding for the sponsors layout. It exposes the sponsor RecyclerView and a
 * progress bar, plus a nullable SponsorsViewModel that a concrete subclass stores through
 * setViewModel. The static inflate and bind overloads build or attach the binding for
 * R.layout.fragment_sponsors, and those without a component argument use the default component.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.sponsors.SponsorsViewModel;

@SuppressWarnings("unchecked")
    public abstract class FragmentSponsorsBinding extends ViewDataBinding {
    /**
     * The list view is handed in by the subclass constructor, so callers can set its adapter and
     * layout manager directly.
     */
    @NonNull
        public final androidx.recyclerview.widget.RecyclerView sponsorsList;
    @NonNull
        public final android.widget.ProgressBar sponsorsProgress;
    @Bindable
    @Nullable
    protected SponsorsViewModel mViewModel;
    /**
     * The subclass passes views taken from its mapped bindings array, together with its own count
     * of observed local fields.
     */
    protected FragmentSponsorsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView sponsorsList
        , @NonNull android.widget.ProgressBar sponsorsProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsorsList = sponsorsList;
        this.sponsorsProgress = sponsorsProgress;
    }
    public abstract void setViewModel(@Nullable SponsorsViewModel viewModel);

    @Nullable
    public SponsorsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into the given parent; the view is attached only when attachToRoot is true.
     */
    @NonNull
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSponsorsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sponsors, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (FragmentSponsorsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sponsors, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from R.layout.fragment_sponsors; the cast
     * assumes that layout.
     */
    @NonNull
    public static FragmentSponsorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSponsorsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSponsorsBinding)bind(bindingComponent, view, R.layout.fragment_sponsors);
    }
}
