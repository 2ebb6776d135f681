/*
 * Declares the public side of the smart lock V2 screen binding: final references to the scroll
 * container, the title bar, the main switch row and the bound sub-layouts, all set once by the
 * constructor. Static inflate and bind entry points create or look up the binding. The short
 * overloads fill in DataBindingUtil's default component and fall through to inflateInternal, or to
 * the three-argument bind, with R.layout.nokey_activity_vehicle_smart_lock_v2. The object returned
 * is the concrete binding that the library creates for that layout.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

/**
 * Abstract; NokeyActivityVehicleSmartLockV2BindingImpl looks up the views and passes them to the
 * constructor.
 */
public abstract class NokeyActivityVehicleSmartLockV2Binding extends ViewDataBinding {
  @NonNull
  public final NokeyLayoutVehicleSmartLockV2ItemBinding comfortableLayout;

  @NonNull
  public final LinearLayout mainSwitchLayout;

  @NonNull
  public final NokeyLayoutVehicleSmartLockV2OtherSetBinding otherSetLayout;

  @NonNull
  public final NokeyLayoutVehicleSmartLockV2QuestionsBinding questionLayout;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NokeyLayoutVehicleSmartLockV2ItemBinding smartLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final NokeyLayoutVehicleSmartLockV2ItemBinding yuanCheLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; it goes to
   * ViewDataBinding before any field is assigned.
   */
  public NokeyActivityVehicleSmartLockV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, NokeyLayoutVehicleSmartLockV2ItemBinding comfortableLayout,
      LinearLayout mainSwitchLayout, NokeyLayoutVehicleSmartLockV2OtherSetBinding otherSetLayout,
      NokeyLayoutVehicleSmartLockV2QuestionsBinding questionLayout, NestedScrollView rootView,
      NokeyLayoutVehicleSmartLockV2ItemBinding smartLayout, TopTitleView topTitleView,
      NokeyLayoutVehicleSmartLockV2ItemBinding yuanCheLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comfortableLayout = comfortableLayout;
    this.mainSwitchLayout = mainSwitchLayout;
    this.otherSetLayout = otherSetLayout;
    this.questionLayout = questionLayout;
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.topTitleView = topTitleView;
    this.yuanCheLayout = yuanCheLayout;
  }

  @NonNull
  public static NokeyActivityVehicleSmartLockV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component; the chain ends at the two-argument inflate below,
    // which uses a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartLockV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartLockV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<NokeyActivityVehicleSmartLockV2Binding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartLockV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree that the caller must add or
    // set as content.
    return ViewDataBinding.<NokeyActivityVehicleSmartLockV2Binding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_lock_v2, null, false, component);
  }

  public static NokeyActivityVehicleSmartLockV2Binding bind(@NonNull View view) {
    // view is expected to be the root of nokey_activity_vehicle_smart_lock_v2; the default
    // component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartLockV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id chooses which binding class the library creates.
    return (NokeyActivityVehicleSmartLockV2Binding)bind(component, view, R.layout.nokey_activity_vehicle_smart_lock_v2);
  }
}
