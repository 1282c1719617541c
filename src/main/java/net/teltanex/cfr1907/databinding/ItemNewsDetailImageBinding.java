/*
 * Creates and looks up the binding for item_news_detail_image. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with
 * R.layout.item_news_detail_image. The short forms supply DataBindingUtil.getDefaultComponent().
 * Callers hold this base type whichever of ItemNewsDetailImageBindingImpl or
 * ItemNewsDetailImageBindingV21Impl is built. Both implement setViewModel the same way: they store
 * into mViewModel, set dirty flag 0x1 and request a rebind.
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
import net.teltanex.cfr1907.newsdetail.NewsDetailImageItemViewModel;

/**
 * Base binding for item_news_detail_image, shared by the plain and the layout-v21 variant. It
 * exposes the image, which is also the layout's root, and holds the NewsDetailImageItemViewModel.
 * A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemNewsDetailImageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. Both subclasses pass bindings[0], the root, and attach the click
   * listener to it on a full invalidate; a tap hands this view to openImage.
   */
  @NonNull
  public final ImageView newsDetailImage;

  /**
   * Read at click time rather than at bind time, so a later setViewModel takes effect without
   * reattaching the listener. While it is null, a tap does nothing.
   */
  @Bindable
  protected NewsDetailImageItemViewModel mViewModel;

  protected ItemNewsDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsDetailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDetailImage = newsDetailImage;
  }

  public abstract void setViewModel(@Nullable NewsDetailImageItemViewModel viewModel);

  @Nullable
  public NewsDetailImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNewsDetailImageBinding>inflateInternal(inflater, R.layout.item_news_detail_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ItemNewsDetailImageBinding>inflateInternal(inflater, R.layout.item_news_detail_image, null, false, bindingComponent);
  }

  public static ItemNewsDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsDetailImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_news_detail_image layout. The result is cast to
    // this type.
    return (ItemNewsDetailImageBinding)bind(bindingComponent, view, R.layout.item_news_detail_image);
  }
}
