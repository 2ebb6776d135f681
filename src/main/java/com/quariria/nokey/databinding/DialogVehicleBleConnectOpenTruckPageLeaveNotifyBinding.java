/*
 * Typed handle over the dialog_vehicle_ble_connect_open_truck_page_leave_notify layout, exposing
 * three row containers, their three state text views, a content text and an OK text as public
 * final fields. The layout declares no bindable variables.
 * DialogVehicleBleConnectOpenTruckPageLeaveNotifyBindingImpl maps the views and passes them to the
 * constructor. Each static inflate or bind overload ends in ViewDataBinding, which does the
 * inflating or view walk for this layout id and returns the result typed as this class.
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
 * Binding for layout dialog_vehicle_ble_connect_open_truck_page_leave_notify.
 */
public abstract class DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bleBondLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView bleBondState;

  @NonNull
  public final android.widget.LinearLayout bleEnableLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView bleEnableState;

  @NonNull
  public final android.widget.LinearLayout blePermissionLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView blePermissionState;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvContent;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvOk;

  /**
   * The subclass passes bindings slots 1 to 8 in this exact order; since layouts and text views
   * alternate and repeat, swapping two same-typed arguments would compile yet bind fields to the
   * wrong views.
   */
  protected DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bleBondLayout,
      com.quariria.nokey.widget.QuaririaTextView bleBondState,
      android.widget.LinearLayout bleEnableLayout,
      com.quariria.nokey.widget.QuaririaTextView bleEnableState,
      android.widget.LinearLayout blePermissionLayout,
      com.quariria.nokey.widget.QuaririaTextView blePermissionState,
      com.quariria.nokey.widget.QuaririaTextView tvContent,
      com.quariria.nokey.widget.QuaririaTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleBondLayout = bleBondLayout;
    this.bleBondState = bleBondState;
    this.bleEnableLayout = bleEnableLayout;
    this.bleEnableState = bleEnableState;
    this.blePermissionLayout = blePermissionLayout;
    this.blePermissionState = blePermissionState;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component held by DataBindingUtil, null unless the app installed one, then
    // calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the inflated layout a child of root; the binding for the layout's
    // own root is returned in both cases.
    return ViewDataBinding.<DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding>inflateInternal(inflater, R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify, root, attachToRoot, component);
  }

  /**
   * Inflated with no parent, so the root is not attached and receives no parent layout params; the
   * caller places it.
   */
  @NonNull
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding>inflateInternal(inflater, R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify, null, false, component);
  }

  /**
   * For views already inflated from this layout, bound with the default component.
   */
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding)bind(component, view, R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify);
  }
}
