/*
 * Defines the typed view holder for the nokey_activity_vehicle_quick_set layout. It exposes
 * sixteen views as public final fields: a title view plus three groups named fix, park and wash.
 * Each group holds a RelativeLayout, a title and a content text view, a SwitchButton and a plain
 * View. The static inflate and bind factories all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the two overloads that take one explicitly are
 * deprecated. A concrete subclass supplies every view through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityVehicleQuickSetBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order and the constructor takes them in that same order,
   * which is why titleView sits between the park and wash groups.
   */
  @NonNull
  public final View fixModeClickView;

  @NonNull
  public final RelativeLayout fixModeLayout;

  @NonNull
  public final SwitchButton fixModeSwitchBtn;

  @NonNull
  public final QuaririaTextView fixModelContent;

  @NonNull
  public final QuaririaTextView fixModelTitle;

  @NonNull
  public final View parkClickView;

  @NonNull
  public final RelativeLayout parkModeLayout;

  @NonNull
  public final SwitchButton parkModeSwitchBtn;

  @NonNull
  public final QuaririaTextView parkModelContent;

  @NonNull
  public final QuaririaTextView parkModelTitle;

  @NonNull
  public final TopTitleView titleView;

  @NonNull
  public final View washClickView;

  @NonNull
  public final RelativeLayout washModeLayout;

  @NonNull
  public final SwitchButton washModeSwitchBtn;

  @NonNull
  public final QuaririaTextView washModelContent;

  @NonNull
  public final QuaririaTextView washModelTitle;

  /**
   * The parameter order must match the subclass call exactly. Many parameters share the types
   * View, QuaririaTextView, SwitchButton or RelativeLayout, so a swapped argument compiles but wires
   * the wrong view into a field.
   */
  public NokeyActivityVehicleQuickSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fixModeClickView, RelativeLayout fixModeLayout,
      SwitchButton fixModeSwitchBtn, QuaririaTextView fixModelContent, QuaririaTextView fixModelTitle,
      View parkClickView, RelativeLayout parkModeLayout, SwitchButton parkModeSwitchBtn,
      QuaririaTextView parkModelContent, QuaririaTextView parkModelTitle, TopTitleView titleView,
      View washClickView, RelativeLayout washModeLayout, SwitchButton washModeSwitchBtn,
      QuaririaTextView washModelContent, QuaririaTextView washModelTitle) {
    // The sixteen assignments below are the only writes to these final fields, so every view must
    // already be looked up by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.fixModeClickView = fixModeClickView;
    this.fixModeLayout = fixModeLayout;
    this.fixModeSwitchBtn = fixModeSwitchBtn;
    this.fixModelContent = fixModelContent;
    this.fixModelTitle = fixModelTitle;
    this.parkClickView = parkClickView;
    this.parkModeLayout = parkModeLayout;
    this.parkModeSwitchBtn = parkModeSwitchBtn;
    this.parkModelContent = parkModelContent;
    this.parkModelTitle = parkModelTitle;
    this.titleView = titleView;
    this.washClickView = washClickView;
    this.washModeLayout = washModeLayout;
    this.washModeSwitchBtn = washModeSwitchBtn;
    this.washModelContent = washModelContent;
    this.washModelTitle = washModelTitle;
  }

  @NonNull
  public static NokeyActivityVehicleQuickSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the overload that names the layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view gets no parent and is not attached, so the caller decides where it goes.
    return ViewDataBinding.<NokeyActivityVehicleQuickSetBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_activity_vehicle_quick_set, null, false, component);
  }

  @NonNull
  public static NokeyActivityVehicleQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; the view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<NokeyActivityVehicleQuickSetBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_activity_vehicle_quick_set, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleQuickSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleQuickSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this layout's type.
    return (NokeyActivityVehicleQuickSetBinding)bind(component, view, com.quariria.nokey.R.layout.nokey_activity_vehicle_quick_set);
  }
}
