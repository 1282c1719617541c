/*
 * Base for the fragment_match_history binding. FragmentMatchHistoryBindingImpl builds a view
 * array, and the header TextView and progress bar here come from its slots 2 and 3, while that
 * subclass alone binds the list in slot 1. Its setViewModel stores the MatchHistoryViewModel, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then gives the list the model's adapter and
 * LinearLayoutManager, or null for both when no model is set. executeBindings never writes to the
 * header. The static factories inflate or look up this binding for
 * R.layout.fragment_match_history.
 */
package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.matchhistory.MatchHistoryViewModel;

/**
 * Base binding for fragment_match_history. It exposes the season header and the progress bar and
 * holds the MatchHistoryViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView matchHistoryHeader;

  @NonNull
  public final ProgressBar matchHistoryProgress;

  /**
   * getViewModel returns this field as it is, so the value is null until setViewModel runs.
   * Setting null later clears the list on the next binding pass.
   */
  @Bindable
  protected MatchHistoryViewModel mViewModel;

  protected FragmentMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView matchHistoryHeader, ProgressBar matchHistoryProgress) {
    // FragmentMatchHistoryBindingImpl passes 0 for _localFieldCount, so no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Both view fields are final and assigned only here, in the order the subclass passes slots 2
    // and 3.
    this.matchHistoryHeader = matchHistoryHeader;
    this.matchHistoryProgress = matchHistoryProgress;
  }

  public abstract void setViewModel(@Nullable MatchHistoryViewModel viewModel);

  @Nullable
  public MatchHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the layout is not added to
    // it.
    return ViewDataBinding.<FragmentMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_match_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attach return a detached root view, which the caller must add to a
    // hierarchy.
    return ViewDataBinding.<FragmentMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_match_history, null, false, bindingComponent);
  }

  public static FragmentMatchHistoryBinding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_match_history layout. The result is cast to
    // this type.
    return (FragmentMatchHistoryBinding)bind(bindingComponent, view, R.layout.fragment_match_history);
  }
}
