/*
 * Declares the typed view holder for the nokey_activity_vehicle_map layout, where each public
 * final field is one view, or the binding of an included layout, that a subclass fills once in its
 * constructor. The static bind and inflate methods pass the layout resource id to ViewDataBinding,
 * which creates the concrete subclass registered for that id, and the result is cast back to this
 * type. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.bind or
 * inflateInternal.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final AppCompatImageView ivFresh;

  @NonNull
  public final AppCompatImageView ivMenuCar;

  @NonNull
  public final AppCompatImageView ivMenuMe;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar refreshProgressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView tvAddress;

  @NonNull
  public final QuaririaTextView tvBack;

  @NonNull
  public final QuaririaTextView tvCarName;

  @NonNull
  public final QuaririaTextView tvUpdateTime;

  /**
   * Holds the binding of an included layout rather than a View; the subclass builds it from the
   * included root view, and that binding's own fields expose the included children.
   */
  @NonNull
  public final LayoutVehicleLocationConfigCloseBinding vehicleLocationConfigClose;

  @NonNull
  public final LayoutVehicleLocationNoNetBinding vehicleLocationNoNet;

  /**
   * Parameters follow the fields' alphabetical order, so a subclass must pass each view in the
   * matching slot; _localFieldCount tells the base class how many observable fields it tracks.
   */
  public NokeyActivityVehicleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, AppCompatImageView ivFresh, AppCompatImageView ivMenuCar,
      AppCompatImageView ivMenuMe, AppCompatImageView ivNavigation, MapView mapView,
      ProgressBar refreshProgressBar, ConstraintLayout rootView, QuaririaTextView tvAddress,
      QuaririaTextView tvBack, QuaririaTextView tvCarName, QuaririaTextView tvUpdateTime,
      LayoutVehicleLocationConfigCloseBinding vehicleLocationConfigClose,
      LayoutVehicleLocationNoNetBinding vehicleLocationNoNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.ivFresh = ivFresh;
    this.ivMenuCar = ivMenuCar;
    this.ivMenuMe = ivMenuMe;
    this.ivNavigation = ivNavigation;
    this.mapView = mapView;
    this.refreshProgressBar = refreshProgressBar;
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvCarName = tvCarName;
    this.tvUpdateTime = tvUpdateTime;
    this.vehicleLocationConfigClose = vehicleLocationConfigClose;
    this.vehicleLocationNoNet = vehicleLocationNoNet;
  }

  /**
   * Binds a view tree that is already inflated, using the default component, instead of inflating
   * a new one.
   */
  public static NokeyActivityVehicleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed here, so the view must have been inflated from
    // nokey_activity_vehicle_map for the base class to return a binding of this type.
    return (NokeyActivityVehicleMapBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_map);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true the new tree is added to root,
    // otherwise root only supplies layout params.
    return (NokeyActivityVehicleMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_map, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no layout
    // params from a parent until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NokeyActivityVehicleMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_map, null, false, component);
  }
}
