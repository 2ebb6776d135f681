/*
 * Abstract data-binding holder for the nokey_layout_vehicle_pro_scroll layout, whose root is a
 * NestedScrollView. Two includes, the live view and the command panel, are held as their own data
 * bindings. The layout also holds a theme-image include, a Space and a RelativeLayout. Each bind
 * and inflate overload passes this layout's id to ViewDataBinding.bind or inflateInternal,
 * defaulting the component from DataBindingUtil.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyLayoutVehicleProScrollBinding extends ViewDataBinding {
  /**
   * This is a child data binding, so the Impl registers it as contained and forwards invalidation,
   * pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final NokeyLayoutVehicleProCommandBinding commandLayout;

  @NonNull
  public final Space controlSpace;

  /**
   * Built by NokeyLayoutThemeImgBinding.bind from the included view rather than through the
   * mapper. It is not registered as contained, so it takes no part in this binding's rebind cycle.
   */
  @NonNull
  public final NokeyLayoutThemeImgBinding functionTopImg;

  @NonNull
  public final NokeyLayoutVehicleProLiveViewBinding liveViewLayout;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final NestedScrollView vehicleControlScroll;

  /**
   * _localFieldCount is the number of observed child bindings. The Impl passes 2, one slot each
   * for commandLayout and liveViewLayout.
   */
  public NokeyLayoutVehicleProScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NokeyLayoutVehicleProCommandBinding commandLayout, Space controlSpace,
      NokeyLayoutThemeImgBinding functionTopImg,
      NokeyLayoutVehicleProLiveViewBinding liveViewLayout, RelativeLayout rvLayout,
      NestedScrollView vehicleControlScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandLayout = commandLayout;
    this.controlSpace = controlSpace;
    this.functionTopImg = functionTopImg;
    this.liveViewLayout = liveViewLayout;
    this.rvLayout = rvLayout;
    this.vehicleControlScroll = vehicleControlScroll;
  }

  public static NokeyLayoutVehicleProScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyLayoutVehicleProScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutVehicleProScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view's layout maps to this binding type.
    return (NokeyLayoutVehicleProScrollBinding)bind(component, view, R.layout.nokey_layout_vehicle_pro_scroll);
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so with true the scroll view is added to root
    // during inflation.
    return (NokeyLayoutVehicleProScrollBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyLayoutVehicleProScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, layout params come from nowhere, and the caller must attach the returned view.
    return (NokeyLayoutVehicleProScrollBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_scroll, null, false, component);
  }
}
