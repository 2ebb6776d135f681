/*
 * Abstract typed holder for eleven views of the vehicle header layout, with static factories. Two
 * of the fields, networkLayout and topMarqueeLayout, are nested bindings for included layouts.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those bind or inflate nokey_layout_vehicle_pro_header and cast the result
 * to this type. Fields are final and are set only once, in the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyLayoutVehicleProHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final ImageView imgOnlineStatus;

  @NonNull
  public final ImageView ivVehicleIcon;

  /**
   * A nested binding for an included layout, so its own views are reached through this object's
   * fields.
   */
  @NonNull
  public final NokeyLayoutHeaderNoNetworkBinding networkLayout;

  @NonNull
  public final ImageView offlinePopupImg;

  @NonNull
  public final LinearLayout onlineStatusLayout;

  /**
   * A ConstraintLayout Barrier is a positioning helper with no visible content of its own.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Like networkLayout, this is a nested binding whose views are accessed through its own fields.
   */
  @NonNull
  public final NokeyLayoutTopMarqueeBinding topMarqueeLayout;

  @NonNull
  public final QuaririaTextView tvOnlineStatus;

  @NonNull
  public final QuaririaTextView tvVehicleName;

  @NonNull
  public final RelativeLayout vehicleNameLayout;

  /**
   * The eleven view arguments follow alphabetical field order, not layout order. Implementations
   * must pass them in this sequence, or the wrong view ends up in a field of the same type.
   * ImageView and QuaririaTextView appear several times, so a mix-up would not fail a cast.
   */
  public NokeyLayoutVehicleProHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headImageView, ImageView imgOnlineStatus,
      ImageView ivVehicleIcon, NokeyLayoutHeaderNoNetworkBinding networkLayout,
      ImageView offlinePopupImg, LinearLayout onlineStatusLayout, Barrier topBarrier,
      NokeyLayoutTopMarqueeBinding topMarqueeLayout, QuaririaTextView tvOnlineStatus,
      QuaririaTextView tvVehicleName, RelativeLayout vehicleNameLayout) {
    // This only stores references and looks up no views. Each argument must therefore already be
    // the view that matches its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImageView = headImageView;
    this.imgOnlineStatus = imgOnlineStatus;
    this.ivVehicleIcon = ivVehicleIcon;
    this.networkLayout = networkLayout;
    this.offlinePopupImg = offlinePopupImg;
    this.onlineStatusLayout = onlineStatusLayout;
    this.topBarrier = topBarrier;
    this.topMarqueeLayout = topMarqueeLayout;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvVehicleName = tvVehicleName;
    this.vehicleNameLayout = vehicleNameLayout;
  }

  public static NokeyLayoutVehicleProHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyLayoutVehicleProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the new view even when attachToRoot is false. The view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutVehicleProHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view and layout id is of
    // another class.
    return (NokeyLayoutVehicleProHeaderBinding)bind(bindingComponent, view, R.layout.nokey_layout_vehicle_pro_header);
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NokeyLayoutVehicleProHeaderBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NokeyLayoutVehicleProHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false create the header view detached, without layout parameters from a
    // parent.
    return (NokeyLayoutVehicleProHeaderBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_header, null, false, bindingComponent);
  }
}
