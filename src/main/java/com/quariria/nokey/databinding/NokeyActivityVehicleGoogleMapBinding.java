/*
 * Gives typed access to the nokey_activity_vehicle_google_map screen: four image buttons, a
 * progress bar, four text views, the ConstraintLayout root, and two nested bindings for included
 * sub-layouts. Every field is final and set once by the constructor from values the concrete
 * subclass resolves. The nested bindings give the caller access to the included layouts' own
 * views. Instances come from an inflate overload or from bind on an existing root, each defaulting
 * to the default binding component.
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

/**
 * Binding for layout nokey_activity_vehicle_google_map.
 */
public abstract class NokeyActivityVehicleGoogleMapBinding extends ViewDataBinding {
  /**
   * Image view with id ivFresh.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFresh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMenuCar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMenuMe;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNavigation;

  /**
   * Progress bar with id refreshProgressBar.
   */
  @NonNull
  public final android.widget.ProgressBar refreshProgressBar;

  /**
   * The layout's root container itself, so getRoot() and this field refer to the same view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Text view with id tvAddress.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvAddress;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvBack;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarName;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvUpdateTime;

  /**
   * Binding for the included layout whose root carries id vehicleLocationConfigClose. Its views
   * are reached through this object.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutVehicleLocationConfigCloseBinding vehicleLocationConfigClose;

  /**
   * Binding for the included layout with id vehicleLocationNoNet.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutVehicleLocationNoNetBinding vehicleLocationNoNet;

  /**
   * Parameters are in alphabetical field order, not slot order. The subclass reorders its index
   * array to match, for example passing slot 10 as the fifth argument.
   */
  protected NokeyActivityVehicleGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivFresh,
      androidx.appcompat.widget.AppCompatImageView ivMenuCar,
      androidx.appcompat.widget.AppCompatImageView ivMenuMe,
      androidx.appcompat.widget.AppCompatImageView ivNavigation,
      android.widget.ProgressBar refreshProgressBar,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      com.quariria.nokey.widget.QuaririaTextView tvAddress,
      com.quariria.nokey.widget.QuaririaTextView tvBack,
      com.quariria.nokey.widget.QuaririaTextView tvCarName,
      com.quariria.nokey.widget.QuaririaTextView tvUpdateTime,
      com.quariria.nokey.databinding.LayoutVehicleLocationConfigCloseBinding vehicleLocationConfigClose,
      com.quariria.nokey.databinding.LayoutVehicleLocationNoNetBinding vehicleLocationNoNet) {
    // The base class is set up before the twelve fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFresh = ivFresh;
    this.ivMenuCar = ivMenuCar;
    this.ivMenuMe = ivMenuMe;
    this.ivNavigation = ivNavigation;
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
   * Default component. With attachToRoot true the tree is added to root.
   */
  @NonNull
  public static NokeyActivityVehicleGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleGoogleMapBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_google_map, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static NokeyActivityVehicleGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleGoogleMapBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_google_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from nokey_activity_vehicle_google_map.
   */
  public static NokeyActivityVehicleGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being resolved for this layout's resource id.
    return (NokeyActivityVehicleGoogleMapBinding)bind(component, view, R.layout.nokey_activity_vehicle_google_map);
  }
}
