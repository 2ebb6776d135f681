/*
 * Declares the binding type for the VehicleBindLiteKey screen. It holds a RecyclerView and a title
 * view, both supplied by a subclass, and keeps model and page variables behind abstract setters.
 * Static inflate and bind methods build or attach a binding for
 * nokey_activity_vehicle_bind_lite_key, and they all route through inflateInternal or
 * ViewDataBinding.bind with that layout id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.VehicleBindLiteKeyActivity;
import com.quariria.nokey.ui.lite.VehicleBindLiteKeyViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityVehicleBindLiteKeyBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected VehicleBindLiteKeyViewModel mModel;

  @Bindable
  protected VehicleBindLiteKeyActivity mPage;

  // views
  @NonNull
  public final RecyclerView rcview;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Stores the views the subclass looked up; rcview and topTitleView are final, so they are fixed
   * once the binding exists.
   */
  public NokeyActivityVehicleBindLiteKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcview, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.rcview = rcview;
    this.topTitleView = topTitleView;
  }

  /**
   * Returns whatever was last set, or null before any setModel call.
   */
  public @Nullable VehicleBindLiteKeyViewModel getModel() {
    return mModel;
  }

  public @Nullable VehicleBindLiteKeyActivity getPage() {
    return mPage;
  }

  /**
   * Abstract so the subclass chooses whether a new model marks views dirty and triggers a rebind.
   */
  public abstract void setModel(@Nullable VehicleBindLiteKeyViewModel model);

  public abstract void setPage(@Nullable VehicleBindLiteKeyActivity page);

  @NonNull
  public static NokeyActivityVehicleBindLiteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleBindLiteKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleBindLiteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NokeyActivityVehicleBindLiteKeyBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_bind_lite_key, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleBindLiteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use this layout resource, so casting the result to this
    // type holds.
    return (NokeyActivityVehicleBindLiteKeyBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_bind_lite_key, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleBindLiteKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleBindLiteKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; a view from another layout does not yield this
    // type.
    return (NokeyActivityVehicleBindLiteKeyBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_bind_lite_key);
  }
}
