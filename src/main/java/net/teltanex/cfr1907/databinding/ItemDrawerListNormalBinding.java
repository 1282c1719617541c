/*
 * Inflates or attaches item_drawer_list_normal and returns its typed binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with this layout's id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The view model lives in the protected field here; the
 * subclass's setViewModel writes it and schedules a rebind.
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
import net.teltanex.cfr1907.main.DrawerListItemViewModel;

/**
 * Base binding for item_drawer_list_normal, an ordinary drawer row. Its views have no ids, so it exposes none, and it holds the
 * DrawerListItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemDrawerListNormalBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is first called. getViewModel returns whatever was stored last,
   * including a null that was set on purpose.
   */
  @Bindable
  protected DrawerListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers;
   * ItemDrawerListNormalBindingImpl passes 0.
   */
  protected ItemDrawerListNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DrawerListItemViewModel viewModel);

  @Nullable
  public DrawerListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDrawerListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false the new row is not added to root, but root still supplies the
    // layout parameters the inflater resolves.
    return ViewDataBinding.<ItemDrawerListNormalBinding>inflateInternal(inflater, R.layout.item_drawer_list_normal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDrawerListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the layout parameters of the row's root view are not resolved
    // against any container.
    return ViewDataBinding.<ItemDrawerListNormalBinding>inflateInternal(inflater, R.layout.item_drawer_list_normal, null, false, bindingComponent);
  }

  public static ItemDrawerListNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerListNormalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_drawer_list_normal layout. The result is cast to
    // this type.
    return (ItemDrawerListNormalBinding)bind(bindingComponent, view, R.layout.item_drawer_list_normal);
  }
}
