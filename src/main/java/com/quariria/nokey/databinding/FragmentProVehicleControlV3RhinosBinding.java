/*
 * Declares the typed view fields of the fragment_pro_vehicle_control_v3_rhinos layout as an
 * abstract data-binding class. The layout holds a scroll view, spaces, a RecyclerView, a loading
 * ProgressBar and a warning text, plus six fields that are bindings of included layouts and one 3D
 * view binding. The static inflate and bind methods pass this layout's ID to ViewDataBinding,
 * which creates the concrete subclass and returns it cast to this type. The non-deprecated
 * overloads delegate to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentProVehicleControlV3RhinosBinding extends ViewDataBinding {
  /**
   * This field and the other five typed as data bindings hold the included layouts; the subclass
   * registers each as a contained binding and forwards invalidation, lifecycle and execution to
   * it.
   */
  @NonNull
  public final LayoutProVehicleCannotUseV3Binding cannotUseLayout;

  @NonNull
  public final ImageView car2DImg;

  @NonNull
  public final Space car2DImgPlace;

  @NonNull
  public final FragmentProVehicleControlV3RhinosConditionBinding conditionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space controlSpace;

  @NonNull
  public final Space controlSpace2;

  @NonNull
  public final FragmentProVehicleControlV3RhinosHeadBinding headLayout;

  @NonNull
  public final NokeyLayoutVehicleProHeaderBinding header;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final RecyclerView homeModeRv;

  @NonNull
  public final FragmentProVehicleControlAirBinding includeAirControl;

  @NonNull
  public final FragmentProVehicleControlCommandPtBinding includeConditioner;

  /**
   * Unlike the six included data bindings, this field is built by Layout3dViewBinding.bind from a
   * plain view. It is not registered as contained, so it takes no part in the rebind passes.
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
   * _localFieldCount goes to ViewDataBinding to size its change listeners; the subclass passes 6,
   * one for each included binding it watches.
   */
  public FragmentProVehicleControlV3RhinosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutProVehicleCannotUseV3Binding cannotUseLayout, ImageView car2DImg,
      Space car2DImgPlace, FragmentProVehicleControlV3RhinosConditionBinding conditionLayout,
      ConstraintLayout contentLayout, Space controlSpace, Space controlSpace2,
      FragmentProVehicleControlV3RhinosHeadBinding headLayout,
      NokeyLayoutVehicleProHeaderBinding header, Space headerSpace, RecyclerView homeModeRv,
      FragmentProVehicleControlAirBinding includeAirControl,
      FragmentProVehicleControlCommandPtBinding includeConditioner,
      Layout3dViewBinding surfaceViewLayout, QuaririaTextView tvWarningState,
      ProgressBar vehicle3DLoading, NestedScrollView vehicleControlScroll,
      ConstraintLayout vehicleControlScrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotUseLayout = cannotUseLayout;
    this.car2DImg = car2DImg;
    this.car2DImgPlace = car2DImgPlace;
    this.conditionLayout = conditionLayout;
    this.contentLayout = contentLayout;
    this.controlSpace = controlSpace;
    this.controlSpace2 = controlSpace2;
    this.headLayout = headLayout;
    this.header = header;
    this.headerSpace = headerSpace;
    this.homeModeRv = homeModeRv;
    this.includeAirControl = includeAirControl;
    this.includeConditioner = includeConditioner;
    this.surfaceViewLayout = surfaceViewLayout;
    this.tvWarningState = tvWarningState;
    this.vehicle3DLoading = vehicle3DLoading;
    this.vehicleControlScroll = vehicleControlScroll;
    this.vehicleControlScrollContent = vehicleControlScrollContent;
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlV3RhinosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot mean what they mean for LayoutInflater.inflate: root supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3RhinosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result, so the object returned is whatever
    // concrete binding the component maps to this layout ID.
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3RhinosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3RhinosBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_rhinos, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; it binds that view with the default component.
   */
  public static FragmentProVehicleControlV3RhinosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3RhinosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout ID, and the cast succeeds only if that
    // binding is of this type.
    return (FragmentProVehicleControlV3RhinosBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3_rhinos);
  }
}
