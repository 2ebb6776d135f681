/*
 * Declares the typed handle to the air-control fragment layout. Five public fields hold its
 * progress view, switch image, switch frame and two text views, and a subclass constructor fills
 * them once. Each static bind and inflate overload resolves to a layout-specific call on
 * ViewDataBinding and casts the result to this type. When the caller gives no binding component,
 * the default one is passed.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v3.AirControlProgressView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentProVehicleControlAirBinding extends ViewDataBinding {
  @NonNull
  public final AirControlProgressView airControlProgress;

  @NonNull
  public final ImageView airSwitch;

  @NonNull
  public final FrameLayout airSwitchLayout;

  @NonNull
  public final QuaririaTextView tvAcState;

  @NonNull
  public final QuaririaTextView tvInnerTemp;

  /**
   * Only subclasses call this constructor, passing the local observable field count and the views
   * that mapBindings found. The fields are final, so they point at the same views for the whole
   * life of the binding.
   */
  public FragmentProVehicleControlAirBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AirControlProgressView airControlProgress, ImageView airSwitch,
      FrameLayout airSwitchLayout, QuaririaTextView tvAcState, QuaririaTextView tvInnerTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airControlProgress = airControlProgress;
    this.airSwitch = airSwitch;
    this.airSwitchLayout = airSwitchLayout;
    this.tvAcState = tvAcState;
    this.tvInnerTemp = tvInnerTemp;
  }

  public static FragmentProVehicleControlAirBinding bind(@NonNull View view) {
    // Maps a view that was already inflated from the air-control layout, using the default
    // component set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlAirBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProVehicleControlAirBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_air);
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProVehicleControlAirBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_air, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false. Parent layout params are therefore not
    // applied, and the caller must add the returned root view itself.
    return (FragmentProVehicleControlAirBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_air, null, false, component);
  }
}
