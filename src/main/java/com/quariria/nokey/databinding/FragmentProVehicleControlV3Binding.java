/*
 * Declares the typed view holder for the vehicle control screen layout. Each public final field is
 * one view or nested binding from that layout, and the constructor assigns each one once. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout resource, so callers get a concrete subclass without looking up views
 * themselves. The shorter forms supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take an explicit component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentProVehicleControlV3Binding extends ViewDataBinding {
  /**
   * Nested binding for an included layout; its own fields reach the views inside that include.
   */
  @NonNull
  public final LayoutProVehicleCannotUseV3Binding cannotUseLayout;

  @NonNull
  public final ImageView car2DImg;

  @NonNull
  public final Space car2DImgPlace;

  @NonNull
  public final Space controlSpace;

  @NonNull
  public final Space controlSpace2;

  @NonNull
  public final View fullView;

  /**
   * Nested binding for the header include, typed as FragmentProVehicleControlV3HeadBinding, so
   * header views are reached as headLayout.tvMileage and so on.
   */
  @NonNull
  public final FragmentProVehicleControlV3HeadBinding headLayout;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final FragmentProVehicleControlAirBinding includeAirControl;

  @NonNull
  public final FragmentProVehicleControlCommandBinding includeConditioner;

  @NonNull
  public final RelativeLayout rvLayout;

  /**
   * Binding built from a plain view rather than a registered include, so it takes no part in the
   * parent's change tracking.
   */
  @NonNull
  public final Layout3dViewBinding surfaceViewLayout;

  @NonNull
  public final QuaririaTextView tvWarningState;

  @NonNull
  public final ProgressBar vehicle3DLoading;

  @NonNull
  public final NestedScrollView vehicleControlScroll;

  @NonNull
  public final ConstraintLayout vehicleControlScrollContent;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The concrete
   * subclass passes 4, one for each included binding it listens to.
   */
  public FragmentProVehicleControlV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutProVehicleCannotUseV3Binding cannotUseLayout, ImageView car2DImg,
      Space car2DImgPlace, Space controlSpace, Space controlSpace2, View fullView,
      FragmentProVehicleControlV3HeadBinding headLayout, Space headerSpace,
      FragmentProVehicleControlAirBinding includeAirControl,
      FragmentProVehicleControlCommandBinding includeConditioner, RelativeLayout rvLayout,
      Layout3dViewBinding surfaceViewLayout, QuaririaTextView tvWarningState,
      ProgressBar vehicle3DLoading, NestedScrollView vehicleControlScroll,
      ConstraintLayout vehicleControlScrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotUseLayout = cannotUseLayout;
    this.car2DImg = car2DImg;
    this.car2DImgPlace = car2DImgPlace;
    this.controlSpace = controlSpace;
    this.controlSpace2 = controlSpace2;
    this.fullView = fullView;
    this.headLayout = headLayout;
    this.headerSpace = headerSpace;
    this.includeAirControl = includeAirControl;
    this.includeConditioner = includeConditioner;
    this.rvLayout = rvLayout;
    this.surfaceViewLayout = surfaceViewLayout;
    this.tvWarningState = tvWarningState;
    this.vehicle3DLoading = vehicle3DLoading;
    this.vehicleControlScroll = vehicleControlScroll;
    this.vehicleControlScrollContent = vehicleControlScrollContent;
  }

  @NonNull
  public static FragmentProVehicleControlV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, through the overload at 117.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_pro_vehicle_control_v3 into parent only when
    // attachToParent is true, and returns the binding created for that root.
    return ViewDataBinding.<FragmentProVehicleControlV3Binding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3Binding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the view must be the root of this layout.
   */
  public static FragmentProVehicleControlV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the cast holds only when
    // the view came from fragment_pro_vehicle_control_v3.
    return (FragmentProVehicleControlV3Binding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3);
  }
}
