/*
 * Declares the typed view holder for the header section of the vehicle control screen, which the
 * parent binding holds as headLayout. Its fields cover the mileage number and unit, a
 * CircularProgressBar with its text, and the address, share time and condition update time rows
 * with their ConstraintLayout Group and Barrier helpers, plus a LinearLayout container. Fields are
 * assigned once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind on the header layout resource, and the
 * short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentProVehicleControlV3HeadBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing. Constrained views position against the farthest edge of the views it
   * references.
   */
  @NonNull
  public final Barrier addressConditionTimeBarrier;

  /**
   * Setting visibility on a Group applies it to every view the group references, so one call can
   * show or hide a whole row.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Same Group mechanism as addressGroup, for the condition update time row.
   */
  @NonNull
  public final Group conditionUpdateTimeGroup;

  @NonNull
  public final LinearLayout llLeaveWarningContainer;

  @NonNull
  public final Barrier mileBarrier;

  /**
   * A Space takes layout room but draws nothing.
   */
  @NonNull
  public final Space mileSpace;

  @NonNull
  public final Group shareTimeGroup;

  @NonNull
  public final QuaririaTextView tvAddress;

  @NonNull
  public final QuaririaTextView tvAddressTitle;

  @NonNull
  public final QuaririaTextView tvCloseWashMode;

  @NonNull
  public final QuaririaTextView tvConditionUpdateTime;

  @NonNull
  public final QuaririaTextView tvConditionUpdateTimeTitle;

  @NonNull
  public final QuaririaTextView tvMileUnit;

  @NonNull
  public final RiseNumberTextView tvMileage;

  @NonNull
  public final QuaririaTextView tvProgress;

  @NonNull
  public final QuaririaTextView tvShareTime;

  @NonNull
  public final QuaririaTextView tvShareTimeTitle;

  @NonNull
  public final QuaririaTextView tvVehicleStatus;

  /**
   * _localFieldCount goes straight to the base class. The concrete subclass passes 0 because this
   * layout observes nothing.
   */
  public FragmentProVehicleControlV3HeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addressConditionTimeBarrier, Group addressGroup,
      CircularProgressBar circularProgressBar, Group conditionUpdateTimeGroup,
      LinearLayout llLeaveWarningContainer, Barrier mileBarrier, Space mileSpace, Group shareTimeGroup,
      QuaririaTextView tvAddress, QuaririaTextView tvAddressTitle, QuaririaTextView tvCloseWashMode,
      QuaririaTextView tvConditionUpdateTime, QuaririaTextView tvConditionUpdateTimeTitle,
      QuaririaTextView tvMileUnit, RiseNumberTextView tvMileage, QuaririaTextView tvProgress,
      QuaririaTextView tvShareTime, QuaririaTextView tvShareTimeTitle, QuaririaTextView tvVehicleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressConditionTimeBarrier = addressConditionTimeBarrier;
    this.addressGroup = addressGroup;
    this.circularProgressBar = circularProgressBar;
    this.conditionUpdateTimeGroup = conditionUpdateTimeGroup;
    this.llLeaveWarningContainer = llLeaveWarningContainer;
    this.mileBarrier = mileBarrier;
    this.mileSpace = mileSpace;
    this.shareTimeGroup = shareTimeGroup;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCloseWashMode = tvCloseWashMode;
    this.tvConditionUpdateTime = tvConditionUpdateTime;
    this.tvConditionUpdateTimeTitle = tvConditionUpdateTimeTitle;
    this.tvMileUnit = tvMileUnit;
    this.tvMileage = tvMileage;
    this.tvProgress = tvProgress;
    this.tvShareTime = tvShareTime;
    this.tvShareTimeTitle = tvShareTimeTitle;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @NonNull
  public static FragmentProVehicleControlV3HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, through the overload at 460.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlV3HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_pro_vehicle_control_v3_head, attaches it to parent only
    // when attachToParent is true, and returns its binding.
    return ViewDataBinding.<FragmentProVehicleControlV3HeadBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_head, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3HeadBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_head, null, false, component);
  }

  public static FragmentProVehicleControlV3HeadBinding bind(@NonNull View view) {
    // Binds a header view that was already inflated, for example one found inside the parent
    // screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3HeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_pro_vehicle_control_v3_head, the id
    // passed to the base bind.
    return (FragmentProVehicleControlV3HeadBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3_head);
  }
}
