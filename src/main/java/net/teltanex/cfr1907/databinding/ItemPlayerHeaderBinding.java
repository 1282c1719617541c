package net.teltanex.cfr1907.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.R;

/**
 * Base binding for item_player_header, the position header row of the team and vote lists. It has
 * no views with ids and holds one String variable, position, instead of a view model. A subclass
 * supplies setPosition and the binding logic.
 */
public abstract class ItemPlayerHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mPosition;

  protected ItemPlayerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPlayerHeaderBinding>inflateInternal(inflater, R.layout.item_player_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the layout is inflated without being attached, and no parent
    // layout params are applied.
    return ViewDataBinding.<ItemPlayerHeaderBinding>inflateInternal(inflater, R.layout.item_player_header, null, false, bindingComponent);
  }

  public static ItemPlayerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_player_header layout. The result is cast to
    // this type.
    return (ItemPlayerHeaderBinding)bind(bindingComponent, view, R.layout.item_player_header);
  }
}
