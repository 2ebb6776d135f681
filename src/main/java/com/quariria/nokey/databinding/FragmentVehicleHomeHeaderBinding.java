/*
 * Holds typed references to the views of the fragment_vehicle_home_header layout and offers static
 * inflate and bind entry points. The views include two ConstraintLayout Groups, status image and
 * text views, and a nested PopWindowRepairBleBinding for an included layout. No bindable variables
 * are declared, so callers only read the public final view fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_vehicle_home_header. Both bind overloads
 * go through the base lookup by layout id, and the shorter forms supply DataBindingUtil's default
 * component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleHomeHeaderBinding extends ViewDataBinding {
  /**
   * A child binding for an included layout; its views are reached through it rather than directly.
   */
  @NonNull
  public final PopWindowRepairBleBinding bleRepairLayout;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final ImageView imgHeadLite;

  @NonNull
  public final AppCompatImageView ivBleState;

  @NonNull
  public final RelativeLayout layoutHeaderName;

  @NonNull
  public final RelativeLayout liteBleLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it only sets visibility on the views it
   * references.
   */
  @NonNull
  public final Group liteHeaderGroup;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final ImageView offlinePopupImg;

  @NonNull
  public final Group proHeaderGroup;

  @NonNull
  public final QuaririaTextView tvOnlineStatus;

  @NonNull
  public final QuaririaTextView tvVehicleName;

  /**
   * The arguments are stored exactly as given. The subclass passes them from its bindings array,
   * so each one must match the view type at its slot.
   */
  public FragmentVehicleHomeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PopWindowRepairBleBinding bleRepairLayout, ImageView headImageView,
      ImageView imgHeadLite, AppCompatImageView ivBleState, RelativeLayout layoutHeaderName,
      RelativeLayout liteBleLayout, Group liteHeaderGroup, LinearLayout networkLayout,
      ImageView offlinePopupImg, Group proHeaderGroup, QuaririaTextView tvOnlineStatus,
      QuaririaTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleRepairLayout = bleRepairLayout;
    this.headImageView = headImageView;
    this.imgHeadLite = imgHeadLite;
    this.ivBleState = ivBleState;
    this.layoutHeaderName = layoutHeaderName;
    this.liteBleLayout = liteBleLayout;
    this.liteHeaderGroup = liteHeaderGroup;
    this.networkLayout = networkLayout;
    this.offlinePopupImg = offlinePopupImg;
    this.proHeaderGroup = proHeaderGroup;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvVehicleName = tvVehicleName;
  }

  @NonNull
  public static FragmentVehicleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent LayoutParams are applied.
    return ViewDataBinding.<FragmentVehicleHomeHeaderBinding>inflateInternal(inflater, R.layout.fragment_vehicle_home_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleHomeHeaderBinding>inflateInternal(inflater, R.layout.fragment_vehicle_home_header, root, attachToRoot, component);
  }

  public static FragmentVehicleHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleHomeHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding by this layout id, so the view must come from
    // fragment_vehicle_home_header.
    return (FragmentVehicleHomeHeaderBinding)bind(component, view, R.layout.fragment_vehicle_home_header);
  }
}
