/*
 * Typed view holder for nokey_activity_vehicle_offline_doctor_result, exposing a submit Button, a
 * state image, two state labels and a title bar. Each bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, which creates the registered
 * subclass; the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleOfflineDoctorResultBinding extends ViewDataBinding {
  /**
   * A plain Button here, unlike the QuaririaTextView submit view in the offline doctor layout, so
   * code shared by the two screens cannot treat both fields as one type.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final QuaririaTextView stateLabel1;

  @NonNull
  public final QuaririaTextView stateLabel2;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Arguments follow the alphabetical field order; a subclass that passed views in another order
   * would fill the wrong fields or fail the parameter types.
   */
  public NokeyActivityVehicleOfflineDoctorResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ImageView stateImg, QuaririaTextView stateLabel1,
      QuaririaTextView stateLabel2, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.stateImg = stateImg;
    this.stateLabel1 = stateLabel1;
    this.stateLabel2 = stateLabel2;
    this.topTitleView = topTitleView;
  }

  /**
   * Binds a view already inflated from this layout rather than creating new views.
   */
  public static NokeyActivityVehicleOfflineDoctorResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleOfflineDoctorResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleOfflineDoctorResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding by layout id and returns it; the cast relies on that id.
    return (NokeyActivityVehicleOfflineDoctorResultBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_offline_doctor_result);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleOfflineDoctorResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Does the same inflation as the three-argument overload, but with a caller-chosen component.
    return (NokeyActivityVehicleOfflineDoctorResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_doctor_result, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleOfflineDoctorResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the root is returned without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleOfflineDoctorResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false directly, so any component the caller gives is the only thing that
    // differs from the single-argument overload.
    return (NokeyActivityVehicleOfflineDoctorResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_doctor_result, null, false, component);
  }
}
