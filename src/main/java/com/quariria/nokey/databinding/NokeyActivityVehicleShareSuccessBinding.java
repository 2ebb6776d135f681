/*
 * Exposes two QuaririaTextViews from the nokey_activity_vehicle_share_success layout through an
 * abstract ViewDataBinding, with model and page variables for the share success screen. Static
 * inflate overloads build the layout, and bind overloads wrap a view already inflated from it.
 * Each overload without a component fetches DataBindingUtil's default one and forwards to the
 * overload that takes it, which passes this layout id to inflateInternal or ViewDataBinding.bind.
 * The subclass implements setModel and setPage, and the getters here only return mModel and mPage.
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

/**
 * Binding for layout nokey_activity_vehicle_share_success.
 */
public abstract class NokeyActivityVehicleShareSuccessBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; final and non-null afterwards.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvShareSuccessContent;

  /**
   * Assigned once in the constructor, after tvShareSuccessContent, in parameter order.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvShareSuccessTime;

  /**
   * Null until setModel runs; protected so the subclass setter can write it.
   */
  @Bindable
  protected com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel mModel;

  /**
   * Activity instance bound as the page variable; null before setPage.
   */
  @Bindable
  protected com.quariria.nokey.ui.share.VehicleShareSuccessActivity mPage;

  /**
   * Only the two text views are passed; _localFieldCount goes to ViewDataBinding to size its
   * observed-field table.
   */
  protected NokeyActivityVehicleShareSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView tvShareSuccessContent,
      com.quariria.nokey.widget.QuaririaTextView tvShareSuccessTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShareSuccessContent = tvShareSuccessContent;
    this.tvShareSuccessTime = tvShareSuccessTime;
  }

  @Nullable
  public com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which decides what a new model triggers.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel model);

  @Nullable
  public com.quariria.nokey.ui.share.VehicleShareSuccessActivity getPage() {
    return mPage;
  }

  /**
   * Implemented by the subclass alongside setModel.
   */
  public abstract void setPage(@Nullable com.quariria.nokey.ui.share.VehicleShareSuccessActivity page);

  @NonNull
  public static NokeyActivityVehicleShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; getRoot on the result
    // gives the layout either way.
    return ViewDataBinding.<NokeyActivityVehicleShareSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_success, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleShareSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy.
    return ViewDataBinding.<NokeyActivityVehicleShareSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_success, null, false, component);
  }

  public static NokeyActivityVehicleShareSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleShareSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts bind's result to this type, so the view must come from this layout.
    return (NokeyActivityVehicleShareSuccessBinding)bind(component, view, R.layout.nokey_activity_vehicle_share_success);
  }
}
