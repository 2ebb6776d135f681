/*
 * Declares the typed binding for the smart lock layout. It holds nineteen final fields: eighteen
 * views and the binding of an included layout. It declares no bindable variables or setters, so it
 * serves only as typed access to views found in the inflated tree. Every inflate and bind overload
 * resolves to the layout nokey_activity_vehicle_smart_lock, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityVehicleSmartLockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomIssuesLayout;

  @NonNull
  public final FrameLayout flQ1;

  @NonNull
  public final FrameLayout flQ2;

  @NonNull
  public final FrameLayout flQ3;

  @NonNull
  public final FrameLayout flQ4;

  @NonNull
  public final ImageView imgRangeArrow;

  /**
   * This is the included layout's own binding, not a view, so its views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutVehicleSmartUnlock2Binding includeSmartUnLock2;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivPop;

  @NonNull
  public final LinearLayout llSmartLock;

  @NonNull
  public final LinearLayout llSmartLockChild;

  @NonNull
  public final LinearLayout llSmartUnLock;

  @NonNull
  public final LinearLayout llSmartUnLockChild;

  /**
   * One of two SwitchButton fields. The other, sbSmartUnlock, has the same type, so the field name
   * is the only way to tell them apart.
   */
  @NonNull
  public final SwitchButton sbSmartLock;

  @NonNull
  public final SwitchButton sbSmartUnlock;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvRangeData;

  @NonNull
  public final QuaririaTextView tvTitleRange;

  @NonNull
  public final RelativeLayout vSmartLock;

  /**
   * Arguments must follow this exact order. Several share a type: four FrameLayout, five
   * LinearLayout, two ImageView, two SwitchButton and two QuaririaTextView. Swapping two of the
   * same type compiles but wires the wrong view.
   */
  public NokeyActivityVehicleSmartLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomIssuesLayout, FrameLayout flQ1, FrameLayout flQ2,
      FrameLayout flQ3, FrameLayout flQ4, ImageView imgRangeArrow,
      LayoutVehicleSmartUnlock2Binding includeSmartUnLock2, ImageView ivInfo,
      AppCompatImageView ivPop, LinearLayout llSmartLock, LinearLayout llSmartLockChild,
      LinearLayout llSmartUnLock, LinearLayout llSmartUnLockChild, SwitchButton sbSmartLock,
      SwitchButton sbSmartUnlock, TopTitleView topTitleView, QuaririaTextView tvRangeData,
      QuaririaTextView tvTitleRange, RelativeLayout vSmartLock) {
    // The local field count comes from the subclass and tells the parent how many observed fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIssuesLayout = bottomIssuesLayout;
    this.flQ1 = flQ1;
    this.flQ2 = flQ2;
    this.flQ3 = flQ3;
    this.flQ4 = flQ4;
    this.imgRangeArrow = imgRangeArrow;
    this.includeSmartUnLock2 = includeSmartUnLock2;
    this.ivInfo = ivInfo;
    this.ivPop = ivPop;
    this.llSmartLock = llSmartLock;
    this.llSmartLockChild = llSmartLockChild;
    this.llSmartUnLock = llSmartUnLock;
    this.llSmartUnLockChild = llSmartUnLockChild;
    this.sbSmartLock = sbSmartLock;
    this.sbSmartUnlock = sbSmartUnlock;
    this.topTitleView = topTitleView;
    this.tvRangeData = tvRangeData;
    this.tvTitleRange = tvTitleRange;
    this.vSmartLock = vSmartLock;
  }

  @NonNull
  public static NokeyActivityVehicleSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment return a detached root that the caller adds to a
    // hierarchy.
    return ViewDataBinding.<NokeyActivityVehicleSmartLockBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartLockBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static NokeyActivityVehicleSmartLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartLockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, so the view must have been inflated from the smart lock
    // layout for this cast to hold.
    return (NokeyActivityVehicleSmartLockBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_lock);
  }
}
