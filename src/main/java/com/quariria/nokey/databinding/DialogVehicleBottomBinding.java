/*
 * Typed handle over the dialog_vehicle_bottom layout, exposing a title text and two action texts,
 * openLock and closeLock, as public final fields, with no bindable variables. A subclass supplies
 * the three views through the constructor. Every static inflate or bind overload ends in
 * ViewDataBinding with this layout id and returns the result typed as this class.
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
 * Binding for layout dialog_vehicle_bottom.
 */
public abstract class DialogVehicleBottomBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView closeLock;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView openLock;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogTitle;

  /**
   * Views are stored in the order given, closeLock, openLock, then tvDialogTitle; since all three
   * share one type, a subclass passing them in another order would still compile but swap the
   * fields.
   */
  protected DialogVehicleBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView closeLock,
      com.quariria.nokey.widget.QuaririaTextView openLock,
      com.quariria.nokey.widget.QuaririaTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLock = closeLock;
    this.openLock = openLock;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Adds the default DataBindingUtil component, null when none was set, and defers to the
   * four-argument overload.
   */
  @NonNull
  public static DialogVehicleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogVehicleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleBottomBinding>inflateInternal(inflater, R.layout.dialog_vehicle_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached and gets no parent layout
   * params.
   */
  @NonNull
  public static DialogVehicleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleBottomBinding>inflateInternal(inflater, R.layout.dialog_vehicle_bottom, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from dialog_vehicle_bottom, using the default
   * component.
   */
  public static DialogVehicleBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehicleBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVehicleBottomBinding)bind(component, view, R.layout.dialog_vehicle_bottom);
  }
}
