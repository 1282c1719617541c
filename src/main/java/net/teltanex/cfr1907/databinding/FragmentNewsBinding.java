/*
 * Creates or attaches the fragment_news view tree and returns a typed binding for it. Each inflate
 * and bind overload without a component argument fills in DataBindingUtil's default component. It
 * then forwards to the overload that takes one, which either inflates R.layout.fragment_news
 * through inflateInternal or wraps an existing tree. The view model is kept in a protected field
 * that only the subclass's setViewModel writes and that getViewModel reads back.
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
import net.teltanex.cfr1907.news.NewsViewModel;

/**
 * Base binding for fragment_news. It exposes the list and progress views and holds the
 * NewsViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ProgressBar newsProgress;

  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; this class only
   * passes it on, and the two views arrive already mapped.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsList, ProgressBar newsProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsList = newsList;
    this.newsProgress = newsProgress;
  }

  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, bindingComponent);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_news layout. The result is cast to this
    // type.
    return (FragmentNewsBinding)bind(bindingComponent, view, R.layout.fragment_news);
  }
}
