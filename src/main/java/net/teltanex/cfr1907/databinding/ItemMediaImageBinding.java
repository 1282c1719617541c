/*
 * Creates and looks up the binding for the item_media_image layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_media_image, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). The view model reaches mViewModel only through
 * setViewModel, which in ItemMediaImageBindingImpl also marks the binding dirty and requests a
 * rebind. getViewModel just reads the field back.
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
import net.teltanex.cfr1907.media.MediaImageItemViewModel;

/**
 * Base binding for item_media_image. It exposes the image, which is also the layout's root, and
 * holds the MediaImageItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemMediaImageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. ItemMediaImageBindingImpl passes bindings[0], the root, and
   * attaches its click listener here on a full invalidate.
   */
  @NonNull
  public final ImageView mediaImage;

  /**
   * Stays null until setViewModel runs. A tap while it is null does nothing in
   * ItemMediaImageBindingImpl.
   */
  @Bindable
  protected MediaImageItemViewModel mViewModel;

  protected ItemMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaImage = mediaImage;
  }

  public abstract void setViewModel(@Nullable MediaImageItemViewModel viewModel);

  @Nullable
  public MediaImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMediaImageBinding>inflateInternal(inflater, R.layout.item_media_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemMediaImageBinding>inflateInternal(inflater, R.layout.item_media_image, null, false, bindingComponent);
  }

  public static ItemMediaImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_media_image layout. The result is cast to this
    // type.
    return (ItemMediaImageBinding)bind(bindingComponent, view, R.layout.item_media_image);
  }
}
