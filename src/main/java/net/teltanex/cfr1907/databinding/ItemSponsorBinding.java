/*
 * Gives callers a typed handle on the item_sponsor layout. The static inflate and bind methods
 * turn a LayoutInflater or an existing root view into an ItemSponsorBinding. The forms without a
 * binding component pass DataBindingUtil.getDefaultComponent() to the forms that take one, and
 * those hand R.layout.item_sponsor to ViewDataBinding. Callers then set the row's model with
 * setViewModel and reach the image through sponsorImage.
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
import net.teltanex.cfr1907.sponsors.SponsorItemViewModel;

/**
 * Base binding for item_sponsor. It exposes the sponsor's image and holds the
 * SponsorItemViewModel. A subclass supplies setViewModel and the binding logic.
 */
public abstract class ItemSponsorBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass finds in slot 1 of its binding
   * array.
   */
  @NonNull
  public final ImageView sponsorImage;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected SponsorItemViewModel mViewModel;

  protected ItemSponsorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sponsorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorImage = sponsorImage;
  }

  public abstract void setViewModel(@Nullable SponsorItemViewModel viewModel);

  @Nullable
  public SponsorItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSponsorBinding>inflateInternal(inflater, R.layout.item_sponsor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSponsorBinding>inflateInternal(inflater, R.layout.item_sponsor, null, false, bindingComponent);
  }

  public static ItemSponsorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSponsorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_sponsor layout. The result is cast to
    // this type.
    return (ItemSponsorBinding)bind(bindingComponent, view, R.layout.item_sponsor);
  }
}
