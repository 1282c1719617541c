/*
 * Declares the junior team screen's binding type. It exposes only the progress bar (the list stays
 * private in the subclass), a bindable JuniorTeamViewModel slot, and static factories that inflate
 * R.layout.fragment_junior_team or bind an existing view. Those factories pass DataBindingUtil's
 * default component when none is given.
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
import net.teltanex.cfr1907.juniorteam.JuniorTeamViewModel;

public abstract class FragmentJuniorTeamBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar juniorTeamProgress;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * bound.
   */
  @Bindable
  protected JuniorTeamViewModel mViewModel;

  /**
   * The subclass passes the progress bar it found in the mapped views; _localFieldCount is its
   * number of observable slots.
   */
  protected FragmentJuniorTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar juniorTeamProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.juniorTeamProgress = juniorTeamProgress;
  }

  public abstract void setViewModel(@Nullable JuniorTeamViewModel viewModel);

  @Nullable
  public JuniorTeamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJuniorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJuniorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentJuniorTeamBinding>inflateInternal(inflater, R.layout.fragment_junior_team, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentJuniorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJuniorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentJuniorTeamBinding>inflateInternal(inflater, R.layout.fragment_junior_team, null, false, bindingComponent);
  }

  public static FragmentJuniorTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJuniorTeamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from R.layout.fragment_junior_team.
    return (FragmentJuniorTeamBinding)bind(bindingComponent, view, R.layout.fragment_junior_team);
  }
}
