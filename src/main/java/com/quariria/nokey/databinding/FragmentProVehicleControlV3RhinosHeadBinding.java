/*
 * Declares the typed view handles of the rhinos head layout and the static entry points that
 * create them. The inflate and bind calls resolve through ViewDataBinding against
 * R.layout.fragment_pro_vehicle_control_v3_rhinos_head. A subclass such as
 * FragmentProVehicleControlV3RhinosHeadBindingImpl sets the nine final fields once, through the
 * constructor, from its mapped view array. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentProVehicleControlV3RhinosHeadBinding extends ViewDataBinding {
  @NonNull
  public final Barrier addressConditionTimeBarrier;

  @NonNull
  public final Group addressGroup;

  @NonNull
  public final LinearLayout llLeaveWarningContainer;

  @NonNull
  public final Group shareTimeGroup;

  @NonNull
  public final QuaririaTextView tvAddress;

  @NonNull
  public final QuaririaTextView tvAddressTitle;

  @NonNull
  public final QuaririaTextView tvShareTime;

  @NonNull
  public final QuaririaTextView tvShareTimeTitle;

  @NonNull
  public final QuaririaTextView tvVehicleStatus;

  /**
   * Views are assigned by position. Swapping two arguments of the same type (the two Groups or the
   * five QuaririaTextViews) still compiles but binds the wrong view. The order must match the cast
   * order in the subclass.
   */
  public FragmentProVehicleControlV3RhinosHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addressConditionTimeBarrier, Group addressGroup,
      LinearLayout llLeaveWarningContainer, Group shareTimeGroup, QuaririaTextView tvAddress,
      QuaririaTextView tvAddressTitle, QuaririaTextView tvShareTime, QuaririaTextView tvShareTimeTitle,
      QuaririaTextView tvVehicleStatus) {
    // Passes the local field count up unchanged. The Impl subclass passes 0 because nothing
    // observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressConditionTimeBarrier = addressConditionTimeBarrier;
    this.addressGroup = addressGroup;
    this.llLeaveWarningContainer = llLeaveWarningContainer;
    this.shareTimeGroup = shareTimeGroup;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvShareTime = tvShareTime;
    this.tvShareTimeTitle = tvShareTimeTitle;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app installs one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3RhinosHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflation. With true, the new view is added to root. With
    // false, root still supplies the layout params but the view stays detached.
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosHeadBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated with a null root and attachToRoot false, so no parent
    // layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3RhinosHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosHeadBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos_head, null, false, component);
  }

  public static FragmentProVehicleControlV3RhinosHeadBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3RhinosHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the result is cast to
    // this type.
    return (FragmentProVehicleControlV3RhinosHeadBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3_rhinos_head);
  }
}
