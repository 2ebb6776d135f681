/*
 * Declares the typed binding for the vw variant of the custom-success layout. It exposes three
 * text views and bindable page and model variables, where the page is a
 * VWVehicleSmartCustomSuccessActivity. Every inflate and bind method resolves to the layout
 * nokey_activity_vehicle_smart_custom_success_vw. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSmartCustomSuccessVwBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvFinish;

  @NonNull
  public final QuaririaTextView tvSuccess;

  @NonNull
  public final QuaririaTextView tvTest;

  /**
   * Returned by getPage; only the subclass setter writes it.
   */
  @Bindable
  protected VWVehicleSmartCustomSuccessActivity mPage;

  @Bindable
  protected VehicleSmartCustomSuccessViewModel mModel;

  /**
   * Callers must pass tvFinish, tvSuccess and tvTest in this order. All three share one type, so
   * swapping two still compiles but wires the wrong view.
   */
  public NokeyActivityVehicleSmartCustomSuccessVwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView tvFinish, QuaririaTextView tvSuccess,
      QuaririaTextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinish = tvFinish;
    this.tvSuccess = tvSuccess;
    this.tvTest = tvTest;
  }

  /**
   * Abstract so the concrete binding can mark the page dirty and schedule a rebind.
   */
  public abstract void setPage(@Nullable VWVehicleSmartCustomSuccessActivity page);

  @Nullable
  public VWVehicleSmartCustomSuccessActivity getPage() {
    return mPage;
  }

  /**
   * The subclass decides whether setting the model has any effect on the views.
   */
  public abstract void setModel(@Nullable VehicleSmartCustomSuccessViewModel model);

  @Nullable
  public VehicleSmartCustomSuccessViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessVwBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessVwBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessVwBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachment leave the root detached for the caller to place.
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomSuccessVwBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_success_vw, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessVwBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomSuccessVwBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_success_vw, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleSmartCustomSuccessVwBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartCustomSuccessVwBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the vw layout for the cast to this binding to hold.
    return (NokeyActivityVehicleSmartCustomSuccessVwBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_custom_success_vw);
  }
}
