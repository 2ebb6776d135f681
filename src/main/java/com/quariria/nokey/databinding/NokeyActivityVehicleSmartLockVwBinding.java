/*
 * Declares the public side of the Vw smart lock screen binding: final fields for the screen's
 * switches, rows, range labels, question frames, title bar and the included Vw unlock-panel
 * binding. The constructor passes the local field count to ViewDataBinding and then stores every
 * view in field order. Static inflate and bind overloads fill in DataBindingUtil's default
 * component and end at inflateInternal, or at the three-argument bind, with
 * R.layout.nokey_activity_vehicle_smart_lock_vw. NokeyActivityVehicleSmartLockVwBindingImpl
 * supplies the views and the rebinding logic.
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

/**
 * Abstract; NokeyActivityVehicleSmartLockVwBindingImpl maps the views and fills these fields
 * through the constructor.
 */
public abstract class NokeyActivityVehicleSmartLockVwBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flQ1;

  @NonNull
  public final FrameLayout flQ2;

  @NonNull
  public final FrameLayout flQ3;

  @NonNull
  public final ImageView imgRangeArrow;

  /**
   * A binding object rather than a View; the panel's own views are reached through it, and its
   * rebinding is driven by this binding.
   */
  @NonNull
  public final LayoutVehicleSmartUnlock2VwBinding includeSmartUnLock2;

  /**
   * ivInfo, like vSmartLock, is typed as a RelativeLayout container.
   */
  @NonNull
  public final RelativeLayout ivInfo;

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
   * The Impl fills sbSmartLock from slot 9 (sb_smart_lock) and sbSmartUnlock from slot 6
   * (sb_smart_unlock).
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
   * Parameters are in field-name order and must match the Impl's super call position by position.
   * Several share a type (three FrameLayouts, four LinearLayouts), so a swap would still compile
   * but would wire the wrong views.
   */
  public NokeyActivityVehicleSmartLockVwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flQ1, FrameLayout flQ2, FrameLayout flQ3,
      ImageView imgRangeArrow, LayoutVehicleSmartUnlock2VwBinding includeSmartUnLock2,
      RelativeLayout ivInfo, AppCompatImageView ivPop, LinearLayout llSmartLock,
      LinearLayout llSmartLockChild, LinearLayout llSmartUnLock, LinearLayout llSmartUnLockChild,
      SwitchButton sbSmartLock, SwitchButton sbSmartUnlock, TopTitleView topTitleView,
      QuaririaTextView tvRangeData, QuaririaTextView tvTitleRange, RelativeLayout vSmartLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flQ1 = flQ1;
    this.flQ2 = flQ2;
    this.flQ3 = flQ3;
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
  public static NokeyActivityVehicleSmartLockVwBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component; the chain ends at the two-argument inflate with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartLockVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartLockVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<NokeyActivityVehicleSmartLockVwBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock_vw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartLockVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached.
    return ViewDataBinding.<NokeyActivityVehicleSmartLockVwBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock_vw, null, false, component);
  }

  public static NokeyActivityVehicleSmartLockVwBinding bind(@NonNull View view) {
    // view is expected to be the root of nokey_activity_vehicle_smart_lock_vw; the default
    // component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartLockVwBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id chooses which binding class the library creates.
    return (NokeyActivityVehicleSmartLockVwBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_lock_vw);
  }
}
