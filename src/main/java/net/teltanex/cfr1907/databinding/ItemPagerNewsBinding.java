/*
 * Gives callers a typed handle on an inflated item_pager_news layout, holding the image field and
 * the current view model. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to their deprecated twins, which hand the layout id to the data
 * binding library. ItemPagerNewsBindingImpl extends this class: its constructor passes the image
 * from binding slot 3, and its setViewModel writes mViewModel and requests a rebind.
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
import net.teltanex.cfr1907.news.NewsItemViewModel;

/**
 * Base binding for item_pager_news. It exposes the article image and holds the NewsItemViewModel.
 * A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemPagerNewsBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so callers reach the image without a view lookup.
   */
  @NonNull
  public final ImageView pagerNewsImage;

  @Bindable
  protected NewsItemViewModel mViewModel;

  protected ItemPagerNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pagerNewsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerNewsImage = pagerNewsImage;
  }

  public abstract void setViewModel(@Nullable NewsItemViewModel viewModel);

  /**
   * Returns null until setViewModel is called, and again after it is called with null.
   */
  @Nullable
  public NewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemPagerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPagerNewsBinding>inflateInternal(inflater, R.layout.item_pager_news, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from one.
   */
  @NonNull
  public static ItemPagerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPagerNewsBinding>inflateInternal(inflater, R.layout.item_pager_news, null, false, bindingComponent);
  }

  public static ItemPagerNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_pager_news layout. The result is cast to this
    // type.
    return (ItemPagerNewsBinding)bind(bindingComponent, view, R.layout.item_pager_news);
  }
}
