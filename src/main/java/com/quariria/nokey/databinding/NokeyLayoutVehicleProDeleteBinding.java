/*
 * Abstract typed holder for the two text views of the vehicle delete layout, with static
 * factories. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those bind or inflate nokey_layout_vehicle_pro_delete and
 * cast the result.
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
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyLayoutVehicleProDeleteBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvDeleteVehicle;

  @NonNull
  public final QuaririaTextView tvDisableLabel;

  /**
   * Arguments follow alphabetical field order. Both views are QuaririaTextView, so a subclass that
   * swapped tvDeleteVehicle and tvDisableLabel would still compile and cast.
   */
  public NokeyLayoutVehicleProDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView tvDeleteVehicle, QuaririaTextView tvDisableLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteVehicle = tvDeleteVehicle;
    this.tvDisableLabel = tvDisableLabel;
  }

  public static NokeyLayoutVehicleProDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyLayoutVehicleProDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the new view even when attachToRoot is false. The view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutVehicleProDeleteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view and layout id is of
    // another class.
    return (NokeyLayoutVehicleProDeleteBinding)bind(bindingComponent, view, R.layout.nokey_layout_vehicle_pro_delete);
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (NokeyLayoutVehicleProDeleteBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_delete, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NokeyLayoutVehicleProDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyLayoutVehicleProDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached view, created without layout parameters from a
    // parent.
    return (NokeyLayoutVehicleProDeleteBinding)inflateInternal(inflater, R.layout.nokey_layout_vehicle_pro_delete, null, false, bindingComponent);
  }
}
