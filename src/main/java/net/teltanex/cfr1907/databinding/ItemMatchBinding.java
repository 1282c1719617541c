/*
 * Inflates or attaches item_match and returns its typed binding, exposing both team logo
 * ImageViews as public final fields. All inflate overloads reach ViewDataBinding.inflateInternal
 * and all bind overloads reach ViewDataBinding.bind, each with R.layout.item_match. The shorter
 * forms add DataBindingUtil.getDefaultComponent(). The subclass constructor passes in the two logo
 * views it found by id and supplies setViewModel.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.matchhistory.MatchItemViewModel;

/**
 * Base binding for item_match. It exposes both team logos and holds the MatchItemViewModel. A
 * subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemMatchBinding extends ViewDataBinding {
  /**
   * Filled from the view with id match_history_first_team_logo, which is bindings slot 6 in
   * ItemMatchBindingImpl. executeBindings there never writes to it.
   */
  @NonNull
  public final ImageView matchHistoryFirstTeamLogo;

  /**
   * Filled from match_history_second_team_logo, bindings slot 7. As with the first logo, only
   * outside code sets its image.
   */
  @NonNull
  public final ImageView matchHistorySecondTeamLogo;

  /**
   * Null until setViewModel is first called; getViewModel returns the last value stored.
   */
  @Bindable
  protected MatchItemViewModel mViewModel;

  /**
   * The logos are taken by position, first team then second, so swapping the arguments would swap
   * the two fields.
   */
  protected ItemMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView matchHistoryFirstTeamLogo, ImageView matchHistorySecondTeamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchHistoryFirstTeamLogo = matchHistoryFirstTeamLogo;
    this.matchHistorySecondTeamLogo = matchHistorySecondTeamLogo;
  }

  public abstract void setViewModel(@Nullable MatchItemViewModel viewModel);

  @Nullable
  public MatchItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false the row comes back unattached, and root only resolves its layout
    // parameters.
    return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the row root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, null, false, bindingComponent);
  }

  public static ItemMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_match layout. The result is cast to this type.
    return (ItemMatchBinding)bind(bindingComponent, view, R.layout.item_match);
  }
}
