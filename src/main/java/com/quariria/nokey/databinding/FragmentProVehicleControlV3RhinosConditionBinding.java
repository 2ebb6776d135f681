/*
 * Declares typed fields for the fragment_pro_vehicle_control_v3_rhinos_condition layout, which the
 * vehicle control screen binding contains as an included layout. The fields cover an update-time
 * row with a title and a value, a mileage RiseNumberTextView with a unit label, a ProgressBar, and
 * ConstraintLayout helpers. Like the other data-binding classes here, this abstract type is
 * obtained through its static inflate or bind methods. Those methods pass this layout's ID to
 * ViewDataBinding and cast the concrete result back to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.numberText.RiseNumberTextView;

public abstract class FragmentProVehicleControlV3RhinosConditionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final LinearLayout conditionUpdateTimeGroup;

  /**
   * A ConstraintLayout Barrier: views constrained to it follow the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier mileBarrier;

  @NonNull
  public final Space mileSpace;

  /**
   * A ConstraintLayout Group, so setting visibility on it applies to every view it references at
   * once.
   */
  @NonNull
  public final Group oilAndMileageGroup;

  @NonNull
  public final QuaririaTextView tvConditionUpdateTime;

  @NonNull
  public final QuaririaTextView tvConditionUpdateTimeTitle;

  @NonNull
  public final QuaririaTextView tvMileUnit;

  @NonNull
  public final RiseNumberTextView tvMileage;

  /**
   * The concrete subclass supplies these views from its binding slots, along with the number of
   * observable fields it listens to.
   */
  public FragmentProVehicleControlV3RhinosConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circularProgressBar, LinearLayout conditionUpdateTimeGroup,
      Barrier mileBarrier, Space mileSpace, Group oilAndMileageGroup,
      QuaririaTextView tvConditionUpdateTime, QuaririaTextView tvConditionUpdateTimeTitle,
      QuaririaTextView tvMileUnit, RiseNumberTextView tvMileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.conditionUpdateTimeGroup = conditionUpdateTimeGroup;
    this.mileBarrier = mileBarrier;
    this.mileSpace = mileSpace;
    this.oilAndMileageGroup = oilAndMileageGroup;
    this.tvConditionUpdateTime = tvConditionUpdateTime;
    this.tvConditionUpdateTimeTitle = tvConditionUpdateTimeTitle;
    this.tvMileUnit = tvMileUnit;
    this.tvMileage = tvMileage;
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, the same as calling inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the inflated view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3RhinosConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates and then binds, returning the concrete binding the component maps
    // to this layout ID.
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosConditionBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3RhinosConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosConditionBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos_condition, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, and binds it with the default component.
   */
  public static FragmentProVehicleControlV3RhinosConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3RhinosConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by layout ID, and the cast fails if the component maps this ID to a
    // binding of another type.
    return (FragmentProVehicleControlV3RhinosConditionBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3_rhinos_condition);
  }
}
