/*
 * Typed handle to the command-row layout. It exposes five SmallCommandView buttons and the
 * LinearLayout that holds them as public fields, which a subclass sets once. The static bind and
 * inflate overloads forward to ViewDataBinding with the layout id, using the default binding
 * component when none is given.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.view.SmallCommandView;

public abstract class FragmentProVehicleControlCommandBinding extends ViewDataBinding {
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
   * In the implementation this row is also the layout's root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llCommand;

  /**
   * The view arguments arrive in alphabetical order of their names. All five buttons share one
   * type, so a swapped argument still compiles and silently binds the wrong view.
   */
  public FragmentProVehicleControlCommandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmallCommandView commandEngine, SmallCommandView commandLock,
      SmallCommandView commandSearch, SmallCommandView commandTrunk,
      SmallCommandView commandWindow, LinearLayout llCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandEngine = commandEngine;
    this.commandLock = commandLock;
    this.commandSearch = commandSearch;
    this.commandTrunk = commandTrunk;
    this.commandWindow = commandWindow;
    this.llCommand = llCommand;
  }

  public static FragmentProVehicleControlCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root when attachToRoot is true. Otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlCommandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProVehicleControlCommandBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_command);
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProVehicleControlCommandBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_command, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProVehicleControlCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return (FragmentProVehicleControlCommandBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_command, null, false, component);
  }
}
