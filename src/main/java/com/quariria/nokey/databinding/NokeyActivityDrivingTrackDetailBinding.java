/*
 * Holds typed references to the views of the nokey_activity_driving_track_detail layout. These are
 * a bottom container, text views for start address, end address, back and time, a MapView from the
 * com.amap.api.maps library, and three nested bindings for included copies of the driving track
 * detail item layout. The nested bindings (llMile, llMovingTime, llSpeed) give access to the views
 * inside each included item through their own fields. Static inflate and bind overloads create or
 * wrap the tree. The overloads without a component add DataBindingUtil's default component and
 * forward, and the others pass this layout's resource id to ViewDataBinding. The concrete subclass
 * fills every field once from the mapped views.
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
 * Binding for layout nokey_activity_driving_track_detail.
 */
public abstract class NokeyActivityDrivingTrackDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView endAddress;

  /**
   * Refers to the binding of an included item layout, not a plain view. Its own fields reach the
   * views inside that item.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMile;

  /**
   * Another nested binding over a second included copy of the same item layout, separate from
   * llMile.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMovingTime;

  /**
   * The third included item binding. All three share the LayoutDrivingTrackDetailItemBinding type,
   * so each can be filled the same way.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llSpeed;

  /**
   * The map view sits in the layout itself rather than in an included file, so it arrives as a
   * plain view cast to MapView.
   */
  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView startAddress;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvBack;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTime;

  /**
   * The parameter order must match the casts in the implementation, which pass array slots 1 to 9
   * in this order.
   */
  protected NokeyActivityDrivingTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomLayout,
      com.quariria.nokey.widget.QuaririaTextView endAddress,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMile,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMovingTime,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llSpeed,
      com.amap.api.maps.MapView mapView,
      com.quariria.nokey.widget.QuaririaTextView startAddress,
      com.quariria.nokey.widget.QuaririaTextView tvBack,
      com.quariria.nokey.widget.QuaririaTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.endAddress = endAddress;
    this.llMile = llMile;
    this.llMovingTime = llMovingTime;
    this.llSpeed = llSpeed;
    this.mapView = mapView;
    this.startAddress = startAddress;
    this.tvBack = tvBack;
    this.tvTime = tvTime;
  }

  @NonNull
  public static NokeyActivityDrivingTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root provide layout parameters only. The caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDrivingTrackDetailBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityDrivingTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDrivingTrackDetailBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_detail, null, false, component);
  }

  public static NokeyActivityDrivingTrackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityDrivingTrackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the class registered for this layout id, which is the one this cast
    // expects.
    return (NokeyActivityDrivingTrackDetailBinding)bind(component, view, R.layout.nokey_activity_driving_track_detail);
  }
}
