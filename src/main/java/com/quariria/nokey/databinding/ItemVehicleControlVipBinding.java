/*
 * Gives item_vehicle_control_vip typed inflate and bind entry points built on androidx data
 * binding, without view fields or variables. The shorter overloads add DataBindingUtil's default
 * component and defer to the deprecated ones. Those give the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the binding it returns.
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
 * Binding for layout item_vehicle_control_vip.
 */
public abstract class ItemVehicleControlVipBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local field count straight to ViewDataBinding;
   * ItemVehicleControlVipBindingImpl calls this with 0.
   */
  protected ItemVehicleControlVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVehicleControlVipBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemVehicleControlVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only if attachToRoot is true; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemVehicleControlVipBinding>inflateInternal(inflater, R.layout.item_vehicle_control_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleControlVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleControlVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleControlVipBinding>inflateInternal(inflater, R.layout.item_vehicle_control_vip, null, false, component);
  }

  public static ItemVehicleControlVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleControlVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class by R.layout.item_vehicle_control_vip, so view should come from
    // that layout.
    return (ItemVehicleControlVipBinding)bind(component, view, R.layout.item_vehicle_control_vip);
  }
}
