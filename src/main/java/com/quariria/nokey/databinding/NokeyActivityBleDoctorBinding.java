/*
 * Declares the handles for a Bluetooth diagnostics screen: four Buttons, a Switch, a title view
 * and four TextViews, together with the static inflate and bind entry points. Every inflate
 * overload reaches inflateInternal with the ble_doctor layout, and every bind overload reaches the
 * parent bind with that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). All fields are final and are assigned only in the
 * constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityBleDoctorBinding extends ViewDataBinding {
  @NonNull
  public final Button createBondBtn;

  @NonNull
  public final Button removeBondBtn;

  @NonNull
  public final Button startBleConnectBtn;

  @NonNull
  public final Button startBleScanBtn;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBleConnectInfo;

  @NonNull
  public final TextView tvBleScanInfo;

  @NonNull
  public final TextView tvPermissionInfo;

  /**
   * Parameters come in alphabetical field order. There are four Button parameters and four
   * TextView parameters, so a subclass that swaps two of the same type still compiles but wires
   * the wrong view.
   */
  public NokeyActivityBleDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createBondBtn, Button removeBondBtn, Button startBleConnectBtn,
      Button startBleScanBtn, Switch switchButton, TopTitleView topTitleView, TextView tvBaseInfo,
      TextView tvBleConnectInfo, TextView tvBleScanInfo, TextView tvPermissionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBondBtn = createBondBtn;
    this.removeBondBtn = removeBondBtn;
    this.startBleConnectBtn = startBleConnectBtn;
    this.startBleScanBtn = startBleScanBtn;
    this.switchButton = switchButton;
    this.topTitleView = topTitleView;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBleConnectInfo = tvBleConnectInfo;
    this.tvBleScanInfo = tvBleScanInfo;
    this.tvPermissionInfo = tvPermissionInfo;
  }

  @NonNull
  public static NokeyActivityBleDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which in turn inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBleDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root only happens when attachToRoot is true and root is not null. The binding
    // is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBleDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use the ble_doctor layout here or in the next method, so
    // every entry point builds the same set of fields.
    return ViewDataBinding.<NokeyActivityBleDoctorBinding>inflateInternal(inflater, R.layout.nokey_activity_ble_doctor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBleDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityBleDoctorBinding>inflateInternal(inflater, R.layout.nokey_activity_ble_doctor, null, false, component);
  }

  public static NokeyActivityBleDoctorBinding bind(@NonNull View view) {
    // Builds a binding over a ble_doctor view that is already inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBleDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating a subclass of this type for the ble_doctor resource
    // id.
    return (NokeyActivityBleDoctorBinding)bind(component, view, R.layout.nokey_activity_ble_doctor);
  }
}
