/*
 * Data binding base type for the dialog_ble_permission_guide layout. Alongside four text views it
 * exposes four nested ItemBlePermissionGuideBinding instances for the location, BLE permission,
 * BLE enable and GPS rows, so callers reach each row's views through that row's own binding.
 * Instances come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding and return the concrete subclass. The shorter overloads supply DataBindingUtil's
 * default component.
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
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class DialogBlePermissionGuideBinding extends ViewDataBinding {
  /**
   * The subclass builds each row binding from that row's view and passes null for any row whose
   * view was not found.
   */
  @NonNull
  public final ItemBlePermissionGuideBinding bleEnableLayout;

  @NonNull
  public final ItemBlePermissionGuideBinding blePermissionLayout;

  @NonNull
  public final ItemBlePermissionGuideBinding gpsLayout;

  @NonNull
  public final ItemBlePermissionGuideBinding locationLayout;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvOpenNow;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the view array, so the
   * subclass maps each slot to its position explicitly.
   */
  public DialogBlePermissionGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemBlePermissionGuideBinding bleEnableLayout,
      ItemBlePermissionGuideBinding blePermissionLayout, ItemBlePermissionGuideBinding gpsLayout,
      ItemBlePermissionGuideBinding locationLayout, QuaririaTextView tvCancel,
      QuaririaTextView tvContent, QuaririaTextView tvOpenNow, QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleEnableLayout = bleEnableLayout;
    this.blePermissionLayout = blePermissionLayout;
    this.gpsLayout = gpsLayout;
    this.locationLayout = locationLayout;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpenNow = tvOpenNow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBlePermissionGuideBinding>inflateInternal(inflater, R.layout.dialog_ble_permission_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBlePermissionGuideBinding>inflateInternal(inflater, R.layout.dialog_ble_permission_guide, null, false, component);
  }

  public static DialogBlePermissionGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlePermissionGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever binding is registered for dialog_ble_permission_guide, cast
    // to this type.
    return (DialogBlePermissionGuideBinding)bind(component, view, R.layout.dialog_ble_permission_guide);
  }
}
