/*
 * Holds typed references to the views and nested bindings of the
 * fragment_pro_vehicle_control_v3_pt layout, and offers the static ways to obtain one. The inflate
 * methods build the view tree from that layout, while bind wraps a view that is already inflated.
 * The overloads without a component fill in DataBindingUtil's default component and pass on to the
 * versions that take one. The class is abstract, so a subclass resolves every view first and hands
 * them all to the constructor, which sets each final field once.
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

/**
 * Instances come only from a subclass; inflate and bind return whichever binding the data binding
 * library maps to this layout id, cast to this type.
 */
public abstract class FragmentProVehicleControlV3PtBinding extends ViewDataBinding {
  /**
   * cannotUseLayout, headLayout, includeAirControl and includeConditioner are bindings of included
   * layouts rather than views; the subclass forwards lifecycle and rebind calls to each of them.
   */
  @NonNull
  public final LayoutProVehicleCannotUseV3Binding cannotUseLayout;

  @NonNull
  public final ImageView car2DImg;

  @NonNull
  public final Space car2DImgPlace;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space controlSpace;

  @NonNull
  public final Space controlSpace2;

  @NonNull
  public final FragmentProVehicleControlV3HeadBinding headLayout;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final RecyclerView homeModeRv;

  @NonNull
  public final FragmentProVehicleControlAirBinding includeAirControl;

  @NonNull
  public final FragmentProVehicleControlCommandPtBinding includeConditioner;

  /**
   * May be null: the subclass passes null here when no view was found for this slot.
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
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * 4, one for each nested binding. The other arguments are stored in the matching fields in the
   * order given.
   */
  public FragmentProVehicleControlV3PtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutProVehicleCannotUseV3Binding cannotUseLayout, ImageView car2DImg,
      Space car2DImgPlace, ConstraintLayout contentLayout, Space controlSpace, Space controlSpace2,
      FragmentProVehicleControlV3HeadBinding headLayout, Space headerSpace,
      RecyclerView homeModeRv, FragmentProVehicleControlAirBinding includeAirControl,
      FragmentProVehicleControlCommandPtBinding includeConditioner,
      Layout3dViewBinding surfaceViewLayout, QuaririaTextView tvWarningState,
      ProgressBar vehicle3DLoading, NestedScrollView vehicleControlScroll,
      ConstraintLayout vehicleControlScrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotUseLayout = cannotUseLayout;
    this.car2DImg = car2DImg;
    this.car2DImgPlace = car2DImgPlace;
    this.contentLayout = contentLayout;
    this.controlSpace = controlSpace;
    this.controlSpace2 = controlSpace2;
    this.headLayout = headLayout;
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
  public static FragmentProVehicleControlV3PtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload at the end of this
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the root take its layout params from that parent; attachToRoot adds the
   * new tree to the parent at once.
   */
  @NonNull
  public static FragmentProVehicleControlV3PtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3PtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout named here and returns the binding the library maps to
    // it.
    return ViewDataBinding.<FragmentProVehicleControlV3PtBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_pt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProVehicleControlV3PtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProVehicleControlV3PtBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_v3_pt, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentProVehicleControlV3PtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlV3PtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (FragmentProVehicleControlV3PtBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_v3_pt);
  }
}
