/*
 * Creates or attaches the fragment_table view tree and returns a typed binding for it. Overloads
 * without a component argument use DataBindingUtil's default component and forward to those that
 * take one. Those inflate R.layout.fragment_table through inflateInternal, or wrap an existing
 * tree in bind. Only the progress bar is exposed here; the view model sits in a protected field
 * written by the subclass's setViewModel.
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

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.table.TableViewModel;

/**
 * Base binding for fragment_table. It exposes the progress bar and holds the TableViewModel. A
 * subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentTableBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar tableProgress;

  @Bindable
  protected TableViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; this class only passes it
   * on.
   */
  protected FragmentTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar tableProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableProgress = tableProgress;
  }

  public abstract void setViewModel(@Nullable TableViewModel viewModel);

  @Nullable
  public TableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, null, false, bindingComponent);
  }

  public static FragmentTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_table layout. The result is cast to
    // this type.
    return (FragmentTableBinding)bind(bindingComponent, view, R.layout.fragment_table);
  }
}
