/*
 * Abstract data-binding holder for the nokey_layout_vehicle_pro_live_view layout, exposing its
 * barrier, icon, title, content text and stop button as final fields. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with this layout's resource id,
 * using DataBindingUtil's default component when none is given. The data-binding mapper then
 * builds the matching implementation subclass, which passes the resolved views to the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyLayoutVehicleProLiveViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView stopBtn;

  @NonNull
  public final QuaririaTextView title;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount tells the base
   * class how many observed local fields to track, and the Impl passes 0 because this layout
   * observes nothing.
   */
  public NokeyLayoutVehicleProLiveViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, QuaririaTextView content, ImageView icon,
      QuaririaTextView stopBtn, QuaririaTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.content = content;
    this.icon = icon;
    this.stopBtn = stopBtn;
    this.title = title;
  }

  public static NokeyLayoutVehicleProLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyLayoutVehicleProLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutVehicleProLiveViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding. The layout id is what lets
    // the mapper choose the implementation.
    return (NokeyLayoutVehicleProLiveViewBinding)bind(component, view, R.layout.nokey_layout_vehicle_pro_live_view);
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so with true the layout is added to root during
    // this call.
    return (NokeyLayoutVehicleProLiveViewBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_live_view, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyLayoutVehicleProLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the layout params unresolved, and the caller must
    // add the returned root view itself.
    return (NokeyLayoutVehicleProLiveViewBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_live_view, null, false, component);
  }
}
