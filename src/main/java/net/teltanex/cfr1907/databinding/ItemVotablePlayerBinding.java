/*
 * Gives callers a typed handle on the item_votable_player layout. The static inflate and bind
 * methods turn a LayoutInflater or an existing root view into an ItemVotablePlayerBinding. The
 * forms without a binding component pass DataBindingUtil.getDefaultComponent() to the forms that
 * take one, and those hand R.layout.item_votable_player to ViewDataBinding. Callers then set the
 * cell's model with setViewModel and reach the photo through votablePlayerImage.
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
import net.teltanex.cfr1907.vote.VotePlayerItemViewModel;

/**
 * Base binding for item_votable_player. It exposes the player's photo and holds the
 * VotePlayerItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemVotablePlayerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass finds in slot 3 of its binding
   * array.
   */
  @NonNull
  public final ImageView votablePlayerImage;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected VotePlayerItemViewModel mViewModel;

  /**
   * The shown subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemVotablePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView votablePlayerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.votablePlayerImage = votablePlayerImage;
  }

  public abstract void setViewModel(@Nullable VotePlayerItemViewModel viewModel);

  @Nullable
  public VotePlayerItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated cell is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ItemVotablePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotablePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVotablePlayerBinding>inflateInternal(inflater, R.layout.item_votable_player, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching the cell.
   */
  @NonNull
  public static ItemVotablePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotablePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVotablePlayerBinding>inflateInternal(inflater, R.layout.item_votable_player, null, false, bindingComponent);
  }

  public static ItemVotablePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVotablePlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_votable_player layout. The result is cast to
    // this type.
    return (ItemVotablePlayerBinding)bind(bindingComponent, view, R.layout.item_votable_player);
  }
}
