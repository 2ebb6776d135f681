/*
 * Provides typed ways to inflate item_child_vehicle_mode_list, or to attach to a view already
 * inflated from it, using the androidx data binding library. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. The deprecated
 * overloads hand the layout id to ViewDataBinding, which builds the concrete binding, and the
 * result is cast back to this type. No view fields are exposed, so callers reach child views only
 * through getRoot.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

/**
 * Binding for layout item_child_vehicle_mode_list.
 */
public abstract class ItemChildVehicleModeListBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observables the subclass watches;
   * ItemChildVehicleModeListBindingImpl passes 0.
   */
  protected ItemChildVehicleModeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChildVehicleModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemChildVehicleModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChildVehicleModeListBinding>inflateInternal(inflater, R.layout.item_child_vehicle_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildVehicleModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildVehicleModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChildVehicleModeListBinding>inflateInternal(inflater, R.layout.item_child_vehicle_mode_list, null, false, component);
  }

  public static ItemChildVehicleModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildVehicleModeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChildVehicleModeListBinding)bind(component, view, R.layout.item_child_vehicle_mode_list);
  }
}
