/*
 * Binding class for the match-detail layout. It exposes seven views with ids (toolbar, header,
 * progress bar and each team's container and logo) and holds the view model that a concrete
 * subclass applies through setViewModel. The static inflate and bind factories mirror each other:
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take it, and every path resolves the activity_match_detail layout resource.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.matchdetail.MatchDetailViewModel;

public abstract class ActivityMatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout matchDetailFirstTeam;

  @NonNull
  public final ImageView matchDetailFirstTeamLogo;

  @NonNull
  public final TextView matchDetailHeader;

  @NonNull
  public final ProgressBar matchDetailProgress;

  @NonNull
  public final LinearLayout matchDetailSecondTeam;

  @NonNull
  public final ImageView matchDetailSecondTeamLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected MatchDetailViewModel mViewModel;

  protected ActivityMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout matchDetailFirstTeam, ImageView matchDetailFirstTeamLogo,
      TextView matchDetailHeader, ProgressBar matchDetailProgress,
      LinearLayout matchDetailSecondTeam, ImageView matchDetailSecondTeamLogo, Toolbar toolbar) {
    // The local field count passed up tells the binding base how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.matchDetailFirstTeam = matchDetailFirstTeam;
    this.matchDetailFirstTeamLogo = matchDetailFirstTeamLogo;
    this.matchDetailHeader = matchDetailHeader;
    this.matchDetailProgress = matchDetailProgress;
    this.matchDetailSecondTeam = matchDetailSecondTeam;
    this.matchDetailSecondTeamLogo = matchDetailSecondTeamLogo;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view becomes a child of root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater has no parent layout parameters to apply to the root view.
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, null, false, component);
  }

  public static ActivityMatchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_match_detail layout for the cast to hold.
    return (ActivityMatchDetailBinding)bind(component, view, R.layout.activity_match_detail);
  }
}
