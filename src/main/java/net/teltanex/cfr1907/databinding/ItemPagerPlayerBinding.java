/*
 * Gives callers a typed handle on an inflated item_pager_player layout, holding the photo field
 * and the current view model. ItemPagerPlayerBindingImpl and ItemPagerPlayerBindingV21Impl both
 * extend it. Each of their constructors passes the photo from binding slot 1. Each setViewModel
 * writes mViewModel, marks the view model flag dirty and requests a rebind. Code that needs only
 * the shared members can hold this type whichever form was inflated.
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
import net.teltanex.cfr1907.playerdetail.PlayerDetailItemViewModel;

/**
 * Base binding for item_pager_player, shared by its layout and layout-v21 forms. It exposes the
 * player's photo and holds the PlayerDetailItemViewModel. The subclasses supply setViewModel and
 * the binding logic.
 */
public abstract class ItemPagerPlayerBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; both subclasses also clear its tag and attach the click
   * listener that calls openImage.
   */
  @NonNull
  public final ImageView playerDetailImage;

  /**
   * Stays null until a subclass's setViewModel runs; while null, both texts bind to null and taps
   * on the photo do nothing.
   */
  @Bindable
  protected PlayerDetailItemViewModel mViewModel;

  protected ItemPagerPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerDetailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerDetailImage = playerDetailImage;
  }

  public abstract void setViewModel(@Nullable PlayerDetailItemViewModel viewModel);

  @Nullable
  public PlayerDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPagerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.item_pager_player; attachToRoot decides whether the inflated view is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemPagerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPagerPlayerBinding>inflateInternal(inflater, R.layout.item_pager_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPagerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPagerPlayerBinding>inflateInternal(inflater, R.layout.item_pager_player, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ItemPagerPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_pager_player layout. The result is cast to
    // this type.
    return (ItemPagerPlayerBinding)bind(bindingComponent, view, R.layout.item_pager_player);
  }
}
