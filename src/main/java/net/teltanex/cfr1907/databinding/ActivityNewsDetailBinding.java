/*
 * Declares the views and the view-model slot for the activity_news_detail layout, plus static
 * factories that create a binding for it. The inflate overloads and bind route through
 * ViewDataBinding with R.layout.activity_news_detail and return the generated subclass cast to
 * this type. That subclass fills these final fields in its constructor and keeps mViewModel in
 * setViewModel, where it also registers it for change callbacks.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.newsdetail.NewsDetailViewModel;

/**
 * Base binding for activity_news_detail. It exposes the content block, the progress bar, the web
 * view for the article body and the toolbar, and holds the NewsDetailViewModel. A subclass
 * supplies setViewModel and the binding logic.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  /**
   * Id-only view: ActivityNewsDetailBindingImpl fills it from a mapped slot but binds no
   * expression to it, so callers set its content and visibility directly.
   */
  @NonNull
  public final LinearLayout newsDetailContent;

  @NonNull
  public final ProgressBar newsDetailProgress;

  /**
   * Bound to nothing here; the article body must be loaded into it by the caller.
   */
  @NonNull
  public final WebView newsDetailsWeb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands.
   */
  @Bindable
  protected NewsDetailViewModel mViewModel;

  /**
   * ActivityNewsDetailBindingImpl passes 1 as the field count, for the observed view model.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout newsDetailContent, ProgressBar newsDetailProgress, WebView newsDetailsWeb,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDetailContent = newsDetailContent;
    this.newsDetailProgress = newsDetailProgress;
    this.newsDetailsWeb = newsDetailsWeb;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the layout parameters of the XML root are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, bindingComponent);
  }

  /**
   * Binds existing views instead of inflating, using the default component.
   */
  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_news_detail layout. The result is cast to
    // this type.
    return (ActivityNewsDetailBinding)bind(bindingComponent, view, R.layout.activity_news_detail);
  }
}
