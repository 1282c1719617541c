/*
 * Declares the views and the view-model slot for the activity_media layout, plus static factories
 * that create a binding for it. Each inflate or bind call goes through ViewDataBinding with
 * R.layout.activity_media and returns the generated subclass cast to this type. That subclass
 * fills these final fields from its mapped view slots and writes mViewModel in setViewModel.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.media.MediaViewModel;

/**
 * Base binding for activity_media. It exposes the media grid, the progress bar and the toolbar
 * and holds the MediaViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ActivityMediaBinding extends ViewDataBinding {
  /**
   * Given its adapter, layout manager and spacing decoration by the subclass from the view model.
   */
  @NonNull
  public final RecyclerView mediaList;

  /**
   * Id-only view with no bound expression, so callers set its visibility directly.
   */
  @NonNull
  public final ProgressBar mediaProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands.
   */
  @Bindable
  protected MediaViewModel mViewModel;

  /**
   * The field count is how many observable fields the subclass registers; ActivityMediaBindingImpl
   * passes 0.
   */
  protected ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mediaList, ProgressBar mediaProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaList = mediaList;
    this.mediaProgress = mediaProgress;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MediaViewModel viewModel);

  @Nullable
  public MediaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, null, false, bindingComponent);
  }

  /**
   * Binds views that are already inflated instead of creating new ones.
   */
  public static ActivityMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_media layout. The result is cast to this
    // type.
    return (ActivityMediaBinding)bind(bindingComponent, view, R.layout.activity_media);
  }
}
