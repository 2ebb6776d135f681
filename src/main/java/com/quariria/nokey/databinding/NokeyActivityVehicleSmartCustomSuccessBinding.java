/*
 * Declares the typed binding for the custom-success layout. It exposes four views from the
 * inflated layout and two bindable variables, a page and a model, whose setters a subclass must
 * supply. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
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
import com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSmartCustomSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvFinish;

  @NonNull
  public final QuaririaTextView tvSuccess;

  @NonNull
  public final QuaririaTextView tvTest;

  /**
   * Read by getPage and written only by the subclass setter, so this value can differ from what
   * the views last showed until a rebind runs.
   */
  @Bindable
  protected VehicleSmartCustomSuccessActivity mPage;

  /**
   * Held for getModel; the subclass setter decides whether a change here reaches any view.
   */
  @Bindable
  protected VehicleSmartCustomSuccessViewModel mModel;

  /**
   * Callers must pass each view in this parameter order, and each must be the view with the
   * matching id. Three arguments share the QuaririaTextView type, so swapping two of them still
   * compiles but wires the wrong view.
   */
  public NokeyActivityVehicleSmartCustomSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView topTitleView, QuaririaTextView tvFinish,
      QuaririaTextView tvSuccess, QuaririaTextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.tvFinish = tvFinish;
    this.tvSuccess = tvSuccess;
    this.tvTest = tvTest;
  }

  /**
   * Left abstract so the concrete binding can record that the page changed and schedule a rebind,
   * rather than only storing the reference.
   */
  public abstract void setPage(@Nullable VehicleSmartCustomSuccessActivity page);

  @Nullable
  public VehicleSmartCustomSuccessActivity getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable VehicleSmartCustomSuccessViewModel model);

  @Nullable
  public VehicleSmartCustomSuccessViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can ignore that
    // parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root has no parent and the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartCustomSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_success, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static NokeyActivityVehicleSmartCustomSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartCustomSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built, so the view must come from this same layout
    // for the cast to hold.
    return (NokeyActivityVehicleSmartCustomSuccessBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_custom_success);
  }
}
