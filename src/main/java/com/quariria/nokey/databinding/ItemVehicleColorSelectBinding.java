/*
 * Provides typed inflate and bind entry points for item_vehicle_color_select and exposes its two
 * id'd children, the colorImg image and the colorName text view, as final fields. The shorter
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * pass the layout id to ViewDataBinding and cast its result. The subclass supplies both views from
 * the array that mapBindings fills, so the fields are set once in the constructor.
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
 * Binding for layout item_vehicle_color_select.
 */
public abstract class ItemVehicleColorSelectBinding extends ViewDataBinding {
  /**
   * ItemVehicleColorSelectBindingImpl casts this from slot 1 of the mapped view array.
   */
  @NonNull
  public final android.widget.ImageView colorImg;

  /**
   * Cast from slot 2 of that same array.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView colorName;

  protected ItemVehicleColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView colorImg,
      com.quariria.nokey.widget.QuaririaTextView colorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorImg = colorImg;
    this.colorName = colorName;
  }

  @NonNull
  public static ItemVehicleColorSelectBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemVehicleColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleColorSelectBinding>inflateInternal(inflater, R.layout.item_vehicle_color_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleColorSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout params; the caller
    // must add it.
    return ViewDataBinding.<ItemVehicleColorSelectBinding>inflateInternal(inflater, R.layout.item_vehicle_color_select, null, false, component);
  }

  public static ItemVehicleColorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleColorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleColorSelectBinding)bind(component, view, R.layout.item_vehicle_color_select);
  }
}
