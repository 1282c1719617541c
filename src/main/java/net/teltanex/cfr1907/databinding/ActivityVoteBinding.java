/*
 * Base for the activity_vote binding. ActivityVoteBindingImpl builds a view array, and the toolbar
 * and progress bar here come from its slots 2 and 3, while that subclass alone handles the list in
 * slot 1. Its setViewModel stores the VoteViewModel in mViewModel, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then puts the model's adapter and grid layout manager on the list. The
 * static factories inflate or look up this binding for R.layout.activity_vote.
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

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.vote.VoteViewModel;

/**
 * Base binding for activity_vote. It exposes the toolbar and the progress bar and holds the
 * VoteViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ActivityVoteBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar voteProgress;

  /**
   * ActivityVoteBindingImpl.executeBindings reads this field once per pass. Replacing the model
   * takes effect on the next pass, and a null model clears the list's adapter and layout manager.
   */
  @Bindable
  protected VoteViewModel mViewModel;

  protected ActivityVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ProgressBar voteProgress) {
    // ActivityVoteBindingImpl passes 0 as the count, so this binding registers no observable-field
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.voteProgress = voteProgress;
  }

  public abstract void setViewModel(@Nullable VoteViewModel viewModel);

  @Nullable
  public VoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the layout is added to root. If false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent leaves the inflated layout detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, R.layout.activity_vote, null, false, bindingComponent);
  }

  public static ActivityVoteBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_vote layout. The result is cast to
    // this type.
    return (ActivityVoteBinding)bind(bindingComponent, view, R.layout.activity_vote);
  }
}
