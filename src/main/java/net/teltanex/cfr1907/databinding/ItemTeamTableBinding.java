/*
 * Gives callers a typed handle on the item_team_table layout. The static inflate and bind methods
 * turn a LayoutInflater or an existing root view into an ItemTeamTableBinding. The forms without a
 * binding component pass DataBindingUtil.getDefaultComponent() to the forms that take one, and
 * those hand R.layout.item_team_table to ViewDataBinding. Callers then set the row's model with
 * setViewModel and reach the logo through teamTableLogo.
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
import net.teltanex.cfr1907.table.TeamTableItemViewModel;

/**
 * Base binding for item_team_table. It exposes the team logo and holds the
 * TeamTableItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemTeamTableBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass finds in slot 5 of its binding
   * array.
   */
  @NonNull
  public final ImageView teamTableLogo;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected TeamTableItemViewModel mViewModel;

  /**
   * The shown subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemTeamTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView teamTableLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamTableLogo = teamTableLogo;
  }

  public abstract void setViewModel(@Nullable TeamTableItemViewModel viewModel);

  @Nullable
  public TeamTableItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTeamTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTeamTableBinding>inflateInternal(inflater, R.layout.item_team_table, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching the row.
   */
  @NonNull
  public static ItemTeamTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTeamTableBinding>inflateInternal(inflater, R.layout.item_team_table, null, false, bindingComponent);
  }

  public static ItemTeamTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamTableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_team_table layout. The result is cast to
    // this type.
    return (ItemTeamTableBinding)bind(bindingComponent, view, R.layout.item_team_table);
  }
}
