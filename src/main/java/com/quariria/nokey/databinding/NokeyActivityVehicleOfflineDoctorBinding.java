/*
 * Typed view holder for nokey_activity_vehicle_offline_doctor: two progress bars with their text
 * labels, a state image, a submit text view and a title bar, each filled once by the subclass
 * constructor. The static factories resolve the concrete class through ViewDataBinding using this
 * layout id. The overloads without a component forward with DataBindingUtil.getDefaultComponent(),
 * and the deprecated ones let a caller pass its own component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleOfflineDoctorBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView btnSubmit;

  @NonNull
  public final ProgressBar checkProgressBar1;

  @NonNull
  public final ProgressBar checkProgressBar2;

  @NonNull
  public final QuaririaTextView checkTextView1;

  @NonNull
  public final QuaririaTextView checkTextView2;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Views arrive in alphabetical field order; _localFieldCount goes straight to ViewDataBinding
   * and sets how many observable fields it tracks.
   */
  public NokeyActivityVehicleOfflineDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView btnSubmit, ProgressBar checkProgressBar1,
      ProgressBar checkProgressBar2, QuaririaTextView checkTextView1, QuaririaTextView checkTextView2,
      ImageView stateImg, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkProgressBar1 = checkProgressBar1;
    this.checkProgressBar2 = checkProgressBar2;
    this.checkTextView1 = checkTextView1;
    this.checkTextView2 = checkTextView2;
    this.stateImg = stateImg;
    this.topTitleView = topTitleView;
  }

  /**
   * Binds an existing view from this layout using the default component.
   */
  public static NokeyActivityVehicleOfflineDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleOfflineDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleOfflineDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the base class creates for this layout id, cast to this type.
    return (NokeyActivityVehicleOfflineDoctorBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_offline_doctor);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleOfflineDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true the tree is added to root, otherwise
    // root only provides layout params.
    return (NokeyActivityVehicleOfflineDoctorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleOfflineDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attachToRoot is false and the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleOfflineDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (NokeyActivityVehicleOfflineDoctorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_doctor, null, false, component);
  }
}
