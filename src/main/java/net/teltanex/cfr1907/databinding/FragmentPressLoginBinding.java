/*
 * Creates or attaches the fragment_press_login view tree and returns a typed binding for it.
 * Overloads without a component argument take DataBindingUtil's default component and forward to
 * the ones that take it. Those either inflate R.layout.fragment_press_login through
 * inflateInternal or, for bind, wrap a tree that already exists. The view model is held in a
 * protected field that the subclass's setViewModel fills and getViewModel returns.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.presslogin.PressLoginViewModel;

/**
 * Base binding for fragment_press_login. It exposes the main container and the progress bar, and
 * holds the PressLoginViewModel. A subclass supplies setViewModel.
 */
public abstract class FragmentPressLoginBinding extends ViewDataBinding {
  /**
   * Final and set by the constructor from views the subclass mapped, so it cannot be swapped
   * afterwards.
   */
  @NonNull
  public final LinearLayout loginMainContainer;

  @NonNull
  public final ProgressBar loginProgress;

  @Bindable
  protected PressLoginViewModel mViewModel;

  protected FragmentPressLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginMainContainer, ProgressBar loginProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginMainContainer = loginMainContainer;
    this.loginProgress = loginProgress;
  }

  public abstract void setViewModel(@Nullable PressLoginViewModel viewModel);

  @Nullable
  public PressLoginViewModel getViewModel() {
    // Null before any setViewModel call, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static FragmentPressLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPressLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPressLoginBinding>inflateInternal(inflater, R.layout.fragment_press_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPressLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPressLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentPressLoginBinding>inflateInternal(inflater, R.layout.fragment_press_login, null, false, bindingComponent);
  }

  public static FragmentPressLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPressLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_press_login layout. The result is cast to
    // this type.
    return (FragmentPressLoginBinding)bind(bindingComponent, view, R.layout.fragment_press_login);
  }
}
