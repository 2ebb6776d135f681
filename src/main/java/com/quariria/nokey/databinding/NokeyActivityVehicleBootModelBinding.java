/*
 * Gives typed access to the views of nokey_activity_vehicle_boot_model: two selectable rows with a
 * selection image each, plus a title bar. Each view field is final and set once by the constructor
 * from values the concrete subclass supplies. Instances come from an inflate overload, which
 * creates the view tree, or from bind on an existing root. Each path uses the default binding
 * component unless one is given.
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
 * Binding for layout nokey_activity_vehicle_boot_model.
 */
public abstract class NokeyActivityVehicleBootModelBinding extends ViewDataBinding {
  /**
   * Image inside the normal row, reached by id imgSelectNormal.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSelectNormal;

  /**
   * Image inside the strict row, reached by id imgSelectStrict.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSelectStrict;

  /**
   * Row container with id rlNormal.
   */
  @NonNull
  public final android.widget.RelativeLayout rlNormal;

  /**
   * Row container with id rlStrict.
   */
  @NonNull
  public final android.widget.RelativeLayout rlStrict;

  /**
   * Title bar with id title_view. The field name differs from the id spelling.
   */
  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView titleView;

  /**
   * Parameters follow the field order. The subclass must pass views in this order, since
   * same-typed pairs would be swapped silently.
   */
  protected NokeyActivityVehicleBootModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgSelectNormal,
      androidx.appcompat.widget.AppCompatImageView imgSelectStrict,
      android.widget.RelativeLayout rlNormal,
      android.widget.RelativeLayout rlStrict,
      com.quariria.nokey.ui.widget.TopTitleView titleView) {
    // The base class is set up first, so the view fields are assigned after the component and root
    // are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectNormal = imgSelectNormal;
    this.imgSelectStrict = imgSelectStrict;
    this.rlNormal = rlNormal;
    this.rlStrict = rlStrict;
    this.titleView = titleView;
  }

  /**
   * Default component. With attachToRoot true the new tree is added to root.
   */
  @NonNull
  public static NokeyActivityVehicleBootModelBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleBootModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_boot_model, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static NokeyActivityVehicleBootModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleBootModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleBootModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_boot_model, null, false, component);
  }

  /**
   * Wraps an existing root of this layout with the default component.
   */
  public static NokeyActivityVehicleBootModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleBootModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is resolved for this layout's resource id.
    return (NokeyActivityVehicleBootModelBinding)bind(component, view, R.layout.nokey_activity_vehicle_boot_model);
  }
}
