/*
 * Declares the view fields of the seat and steering wheel layout and the static factory methods
 * that produce a binding for it. A binding comes from inflating the layout or from wrapping an
 * existing view. The shorter overloads add DataBindingUtil's default component and, for inflation,
 * a null parent with no attaching. They then reach ViewDataBinding's inflateInternal or bind,
 * keyed by this layout's resource id.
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

public abstract class NokeyActivityVehicleSeatSteeringWheelBinding extends ViewDataBinding {
    /**
     * The ten fields are the layout's views with ids: three RelativeLayout sections, each holding
     * a heat CheckBox and an air CheckBox, plus the title view.
     */
    @NonNull
    public final android.widget.CheckBox mainAirCheckBox;
    @NonNull
    public final android.widget.RelativeLayout mainDriverLayout;
    @NonNull
    public final android.widget.CheckBox mainHeatCheckBox;
    @NonNull
    public final android.widget.CheckBox minorAirCheckBox;
    @NonNull
    public final android.widget.RelativeLayout minorDriverLayout;
    @NonNull
    public final android.widget.CheckBox minorHeatCheckBox;
    @NonNull
    public final android.widget.CheckBox steeringWheelAirCheckBox;
    @NonNull
    public final android.widget.CheckBox steeringWheelHeatCheckBox;
    @NonNull
    public final android.widget.RelativeLayout steeringWheelLayout;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * Parameters arrive in field order and each is stored once in a final field. _localFieldCount
     * goes to the parent as the number of observed fields.
     */
    public NokeyActivityVehicleSeatSteeringWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox mainAirCheckBox
        , android.widget.RelativeLayout mainDriverLayout
        , android.widget.CheckBox mainHeatCheckBox
        , android.widget.CheckBox minorAirCheckBox
        , android.widget.RelativeLayout minorDriverLayout
        , android.widget.CheckBox minorHeatCheckBox
        , android.widget.CheckBox steeringWheelAirCheckBox
        , android.widget.CheckBox steeringWheelHeatCheckBox
        , android.widget.RelativeLayout steeringWheelLayout
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainAirCheckBox = mainAirCheckBox;
        this.mainDriverLayout = mainDriverLayout;
        this.mainHeatCheckBox = mainHeatCheckBox;
        this.minorAirCheckBox = minorAirCheckBox;
        this.minorDriverLayout = minorDriverLayout;
        this.minorHeatCheckBox = minorHeatCheckBox;
        this.steeringWheelAirCheckBox = steeringWheelAirCheckBox;
        this.steeringWheelHeatCheckBox = steeringWheelHeatCheckBox;
        this.steeringWheelLayout = steeringWheelLayout;
        this.topTitleView = topTitleView;
    }

  @NonNull
  public static NokeyActivityVehicleSeatSteeringWheelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The shortest form adds DataBindingUtil's default component and continues to the two-argument
    // overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NokeyActivityVehicleSeatSteeringWheelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSeatSteeringWheelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout under root. When attachToRoot is true, the new view is also added to
    // root.
    return ViewDataBinding.<NokeyActivityVehicleSeatSteeringWheelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_seat_steering_wheel, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSeatSteeringWheelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSeatSteeringWheelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_seat_steering_wheel, null, false, component);
  }
  public static NokeyActivityVehicleSeatSteeringWheelBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NokeyActivityVehicleSeatSteeringWheelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the result is cast to this class.
    return (NokeyActivityVehicleSeatSteeringWheelBinding)bind(component, view, R.layout.nokey_activity_vehicle_seat_steering_wheel);
  }
}
