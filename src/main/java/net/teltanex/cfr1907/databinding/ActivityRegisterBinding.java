/*
 * Base for the activity_register binding. Each static inflate or bind factory ends in
 * ViewDataBinding's internal inflate or bind for R.layout.activity_register and casts the result
 * to this type. The abstract class leaves setViewModel to a subclass, whose protected constructor
 * call fills the two view fields once. The layout reads the view model only after setViewModel
 * stores it, and getViewModel returns that stored value.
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

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.register.RegisterViewModel;

/**
 * Binding for the activity_register layout. It exposes the progress bar and toolbar by id and
 * holds the view model the layout reads.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar registerProgress;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected RegisterViewModel mViewModel;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ProgressBar registerProgress, Toolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many local observable fields the subclass
        // tracks for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.registerProgress = registerProgress;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Gets DataBindingUtil's default component and passes it to the four-argument overload, so
        // both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and attachToRoot false leave the inflated root detached. The caller must
        // place it in a view hierarchy.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_register layout.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id makes the lookup build or return the binding for
        // activity_register. The cast narrows the result to this type.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
