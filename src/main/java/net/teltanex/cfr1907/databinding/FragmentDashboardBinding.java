/*
 * Abstract data binding for the fragment_dashboard layout, holding twelve final view references
 * plus a DashboardViewModel slot. A subclass constructor hands in the views, and a subclass
 * implements setViewModel to store the model and drive rebinding. Callers obtain an instance
 * through the static inflate or bind factories. These pass the layout id and a binding component
 * to ViewDataBinding's inflateInternal or bind and cast the result to this type.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.DashboardViewModel;
import net.teltanex.cfr1907.widgets.VerticalViewPager;

/**
 * Base binding for fragment_dashboard. It exposes the match block, the countdown, the news pager
 * and both progress bars, and holds the DashboardViewModel. A subclass supplies setViewModel and
 * the binding logic.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dashboardCountdown;

  @NonNull
  public final ImageView dashboardFirstTeamLogo;

  @NonNull
  public final TextView dashboardLive;

  @NonNull
  public final RelativeLayout dashboardMatchDetailContainer;

  @NonNull
  public final ProgressBar dashboardMatchDetailProgress;

  @NonNull
  public final VerticalViewPager dashboardNewsPager;

  @NonNull
  public final ProgressBar dashboardNewsProgress;

  @NonNull
  public final TextView dashboardNextMatchLabel;

  @NonNull
  public final TextView dashboardNoMatchBottom;

  @NonNull
  public final TextView dashboardNoMatchTop;

  @NonNull
  public final ImageView dashboardSecondTeamLogo;

  @NonNull
  public final TextView dashboardVs;

  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * The subclass passes the views by position. Five TextView and two ImageView and two ProgressBar
   * parameters share types, so swapping two of them still compiles but binds the wrong view to a
   * field.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dashboardCountdown, ImageView dashboardFirstTeamLogo, TextView dashboardLive,
      RelativeLayout dashboardMatchDetailContainer, ProgressBar dashboardMatchDetailProgress,
      VerticalViewPager dashboardNewsPager, ProgressBar dashboardNewsProgress,
      TextView dashboardNextMatchLabel, TextView dashboardNoMatchBottom, TextView dashboardNoMatchTop,
      ImageView dashboardSecondTeamLogo, TextView dashboardVs) {
    // _localFieldCount is how many observable fields the subclass tracks, and it must be passed to
    // ViewDataBinding before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardCountdown = dashboardCountdown;
    this.dashboardFirstTeamLogo = dashboardFirstTeamLogo;
    this.dashboardLive = dashboardLive;
    this.dashboardMatchDetailContainer = dashboardMatchDetailContainer;
    this.dashboardMatchDetailProgress = dashboardMatchDetailProgress;
    this.dashboardNewsPager = dashboardNewsPager;
    this.dashboardNewsProgress = dashboardNewsProgress;
    this.dashboardNextMatchLabel = dashboardNextMatchLabel;
    this.dashboardNoMatchBottom = dashboardNoMatchBottom;
    this.dashboardNoMatchTop = dashboardNoMatchTop;
    this.dashboardSecondTeamLogo = dashboardSecondTeamLogo;
    this.dashboardVs = dashboardVs;
  }

  /**
   * Left abstract because dirty-flag handling and the rebind request belong to the subclass that
   * knows which views depend on the model.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    // Null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout into root, attaching only when attachToRoot is true. When root is
    // non-null but not attached, root still supplies the layout params.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the layout is inflated without being attached, and no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, bindingComponent);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Fails at the cast, not earlier, if the view was inflated from a layout other than
    // fragment_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_dashboard layout. The result is cast to
    // this type.
    return (FragmentDashboardBinding)bind(bindingComponent, view, R.layout.fragment_dashboard);
  }
}
