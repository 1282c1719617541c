/*
 * Declares the typed binding for the settings layout. It exposes the progress bar and holds the
 * nullable SettingsViewModel that the concrete subclass stores and observes. The static inflate
 * and bind overloads create or attach that binding through the data binding runtime, and the
 * overloads without a component argument use the default component.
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
import net.teltanex.cfr1907.settings.SettingsViewModel;

@SuppressWarnings("unchecked")
    public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.ProgressBar settingsProgress;
    /**
     * Written only through the subclass's setViewModel, which also triggers the rebind;
     * getViewModel simply returns it.
     */
    @Bindable
    @Nullable
    protected SettingsViewModel mViewModel;
    protected FragmentSettingsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ProgressBar settingsProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsProgress = settingsProgress;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates R.layout.fragment_settings into the given parent, attaching it only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated from R.layout.fragment_settings instead of
     * inflating a new one.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
