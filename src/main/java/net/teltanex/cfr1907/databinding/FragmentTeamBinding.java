/*
 * Creates or attaches the fragment_team view tree and returns a typed binding for it. Overloads
 * without a component argument use DataBindingUtil's default component and forward to those that
 * take one. Those inflate R.layout.fragment_team through inflateInternal, or wrap a tree that
 * already exists in bind. Only the progress bar is exposed here; the view model sits in a
 * protected field written by the subclass's setViewModel.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.team.TeamViewModel;

/**
 * Base binding for fragment_team. It exposes the progress bar and holds the TeamViewModel. A
 * subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentTeamBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar teamProgress;

  @Bindable
  protected TeamViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; this class only passes it
   * on.
   */
  protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar teamProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamProgress = teamProgress;
  }

  public abstract void setViewModel(@Nullable TeamViewModel viewModel);

  @Nullable
  public TeamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, null, false, bindingComponent);
  }

  public static FragmentTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_team layout. The result is cast to
    // this type.
    return (FragmentTeamBinding)bind(bindingComponent, view, R.layout.fragment_team);
  }
}
