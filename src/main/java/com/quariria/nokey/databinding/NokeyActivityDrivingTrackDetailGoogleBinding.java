/*
 * Binds the nokey_activity_driving_track_detail_google layout. It holds typed references to a
 * bottom container, text views for start address, end address, back and time, start and end image
 * views, and three nested bindings for included copies of the driving track detail item layout.
 * Unlike NokeyActivityDrivingTrackDetailBinding, it has no map view field but adds the two icon
 * image views. Static inflate and bind overloads create or wrap the tree. The overloads without a
 * component add DataBindingUtil's default component and forward, and the rest pass this layout's
 * resource id to ViewDataBinding, which builds the concrete binding that fills these fields.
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
 * Binding for layout nokey_activity_driving_track_detail_google; its Impl maps the views and variables.
 */
public abstract class NokeyActivityDrivingTrackDetailGoogleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView endAddress;

  /**
   * A plain image view, set once by the constructor like every field here.
   */
  @NonNull
  public final android.widget.ImageView endIcon;

  /**
   * A nested binding for an included item layout. Its own fields reach that item's views.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMile;

  /**
   * A separate nested binding over a second copy of the same item layout.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMovingTime;

  /**
   * The third nested item binding, of the same type as llMile and llMovingTime.
   */
  @NonNull
  public final com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llSpeed;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView startAddress;

  /**
   * The start image view, paired with endIcon as the counterpart for the start point.
   */
  @NonNull
  public final android.widget.ImageView startIcon;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvBack;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTime;

  /**
   * The constructor fills the fields in exactly this parameter order, so a caller's arguments must
   * follow the same sequence.
   */
  protected NokeyActivityDrivingTrackDetailGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomLayout,
      com.quariria.nokey.widget.QuaririaTextView endAddress,
      android.widget.ImageView endIcon,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMile,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llMovingTime,
      com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding llSpeed,
      com.quariria.nokey.widget.QuaririaTextView startAddress,
      android.widget.ImageView startIcon,
      com.quariria.nokey.widget.QuaririaTextView tvBack,
      com.quariria.nokey.widget.QuaririaTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.endAddress = endAddress;
    this.endIcon = endIcon;
    this.llMile = llMile;
    this.llMovingTime = llMovingTime;
    this.llSpeed = llSpeed;
    this.startAddress = startAddress;
    this.startIcon = startIcon;
    this.tvBack = tvBack;
    this.tvTime = tvTime;
  }

  @NonNull
  public static NokeyActivityDrivingTrackDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree for nokey_activity_driving_track_detail_google and returns the binding the
    // library builds for that layout id.
    return ViewDataBinding.<NokeyActivityDrivingTrackDetailGoogleBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_detail_google, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityDrivingTrackDetailGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackDetailGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<NokeyActivityDrivingTrackDetailGoogleBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_detail_google, null, false, component);
  }

  public static NokeyActivityDrivingTrackDetailGoogleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from nokey_activity_driving_track_detail_google, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityDrivingTrackDetailGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for this layout id, which is the type this cast
    // expects.
    return (NokeyActivityDrivingTrackDetailGoogleBinding)bind(component, view, R.layout.nokey_activity_driving_track_detail_google);
  }
}
