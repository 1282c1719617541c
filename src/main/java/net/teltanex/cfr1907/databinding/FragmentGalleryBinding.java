/*
 * Declares the gallery screen's binding type: public references to the list and progress views, a
 * bindable GalleryViewModel slot, and static factories that either inflate
 * R.layout.fragment_gallery or bind an already inflated view. Variants without a component
 * argument pass the default component from DataBindingUtil, and the subclass supplies
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.gallery.GalleryViewModel;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final ProgressBar galleryProgress;

  /**
   * The last view model passed to setViewModel; getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  protected GalleryViewModel mViewModel;

  /**
   * Called by the subclass with views it has already looked up; _localFieldCount is the number of
   * observable slots that subclass watches.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView galleryList, ProgressBar galleryProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryList = galleryList;
    this.galleryProgress = galleryProgress;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout is inflated detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, bindingComponent);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from R.layout.fragment_gallery.
    return (FragmentGalleryBinding)bind(bindingComponent, view, R.layout.fragment_gallery);
  }
}
