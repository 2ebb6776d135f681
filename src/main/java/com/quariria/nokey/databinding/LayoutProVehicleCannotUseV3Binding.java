/*
 * Gives typed access to three text views in layout_pro_vehicle_cannot_use_v3 through the data
 * binding library: tvCannotTitle, tvDeleteVehicle and tvDisableLabel. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads wrap a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass looks up the three views and passes
 * them to the protected constructor, which keeps them in final fields.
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
 * Binding for layout layout_pro_vehicle_cannot_use_v3.
 */
public abstract class LayoutProVehicleCannotUseV3Binding extends ViewDataBinding {
  /**
   * The view with id tvCannotTitle. It is assigned once in the constructor.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCannotTitle;

  /**
   * The view with id tvDeleteVehicle.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDeleteVehicle;

  /**
   * The view with id tvDisableLabel.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDisableLabel;

  /**
   * LayoutProVehicleCannotUseV3BindingImpl passes 0 for _localFieldCount and the three views in
   * the order of their slots in its bindings array, 1 to 3.
   */
  protected LayoutProVehicleCannotUseV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView tvCannotTitle,
      com.quariria.nokey.widget.QuaririaTextView tvDeleteVehicle,
      com.quariria.nokey.widget.QuaririaTextView tvDisableLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCannotTitle = tvCannotTitle;
    this.tvDeleteVehicle = tvDeleteVehicle;
    this.tvDisableLabel = tvDisableLabel;
  }

  @NonNull
  public static LayoutProVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutProVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With a null root and false, it
    // is returned detached.
    return ViewDataBinding.<LayoutProVehicleCannotUseV3Binding>inflateInternal(inflater, R.layout.layout_pro_vehicle_cannot_use_v3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, attributes on the layout's root that need a parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutProVehicleCannotUseV3Binding>inflateInternal(inflater, R.layout.layout_pro_vehicle_cannot_use_v3, null, false, component);
  }

  public static LayoutProVehicleCannotUseV3Binding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProVehicleCannotUseV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library picks the binding from this layout's id, and the result is cast to
    // this type.
    return (LayoutProVehicleCannotUseV3Binding)bind(component, view, R.layout.layout_pro_vehicle_cannot_use_v3);
  }
}
