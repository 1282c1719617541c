/*
 * Inflates or attaches item_gallery_child and returns its typed binding, with the preview
 * ImageView held in a public final field. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * this layout's id. The shorter overloads add DataBindingUtil.getDefaultComponent(). The subclass
 * constructor passes in the image view it located by id and supplies setViewModel.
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
import net.teltanex.cfr1907.gallery.GalleryChildItemViewModel;

/**
 * Base binding for item_gallery_child. It exposes the preview image and holds the
 * GalleryChildItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemGalleryChildBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id gallery_child_image, which
   * ItemGalleryChildBindingImpl takes from bindings[3]. executeBindings there never writes to it.
   */
  @NonNull
  public final ImageView galleryChildImage;

  /**
   * Null until setViewModel first runs; getViewModel hands back the last value stored.
   */
  @Bindable
  protected GalleryChildItemViewModel mViewModel;

  /**
   * galleryChildImage must be the ImageView found in this inflated layout, because the field keeps
   * it for the binding's whole life and it is never reassigned.
   */
  protected ItemGalleryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryChildImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryChildImage = galleryChildImage;
  }

  public abstract void setViewModel(@Nullable GalleryChildItemViewModel viewModel);

  @Nullable
  public GalleryChildItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGalleryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the row is returned detached, and root is used only to resolve its
    // layout parameters.
    return ViewDataBinding.<ItemGalleryChildBinding>inflateInternal(inflater, R.layout.item_gallery_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGalleryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the layout parameters of the cell's root view are not resolved against any
    // container.
    return ViewDataBinding.<ItemGalleryChildBinding>inflateInternal(inflater, R.layout.item_gallery_child, null, false, bindingComponent);
  }

  public static ItemGalleryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_gallery_child layout. The result is cast to
    // this type.
    return (ItemGalleryChildBinding)bind(bindingComponent, view, R.layout.item_gallery_child);
  }
}
