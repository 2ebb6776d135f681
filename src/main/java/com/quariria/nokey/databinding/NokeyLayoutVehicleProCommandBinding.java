/*
 * Abstract typed holder for the five command views of the vehicle command layout, with static
 * factories. Each bind or inflate overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart. That counterpart binds or inflates
 * nokey_layout_vehicle_pro_command and casts the result to this type. Fields are final and are set
 * only once, in the constructor.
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
import com.quariria.nokey.ui.v2.control.view.SmallCommandView;

public abstract class NokeyLayoutVehicleProCommandBinding extends ViewDataBinding {
  @NonNull
  public final SmallCommandView commandEngine;

  @NonNull
  public final SmallCommandView commandLock;

  @NonNull
  public final SmallCommandView commandSearch;

  @NonNull
  public final SmallCommandView commandTrunk;

  @NonNull
  public final SmallCommandView commandWindow;

  /**
   * Views arrive in alphabetical field order, not layout order. All five share one type, so a
   * subclass that swaps two arguments would still compile and cast without error. _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  public NokeyLayoutVehicleProCommandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmallCommandView commandEngine, SmallCommandView commandLock,
      SmallCommandView commandSearch, SmallCommandView commandTrunk,
      SmallCommandView commandWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandEngine = commandEngine;
    this.commandLock = commandLock;
    this.commandSearch = commandSearch;
    this.commandTrunk = commandTrunk;
    this.commandWindow = commandWindow;
  }

  public static NokeyLayoutVehicleProCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyLayoutVehicleProCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the new view even when attachToRoot is false. The view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutVehicleProCommandBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view and layout id is of
    // another class.
    return (NokeyLayoutVehicleProCommandBinding)bind(bindingComponent, view, R.layout.nokey_layout_vehicle_pro_command);
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NokeyLayoutVehicleProCommandBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_command, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NokeyLayoutVehicleProCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false gives a detached view, created without layout parameters
    // from any parent.
    return (NokeyLayoutVehicleProCommandBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_command, null, false, bindingComponent);
  }
}
