/*
 * Gives typed access to the views of nokey_activity_vehicle_change_color: a text view naming the
 * current colour, a grid, an image and a title bar. All four fields are final and filled once, in
 * constructor order, with views supplied by the concrete subclass. Instances come from an inflate
 * overload or from bind on an existing root. Each path takes the default binding component unless
 * one is passed.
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
 * Binding for layout nokey_activity_vehicle_change_color.
 */
public abstract class NokeyActivityVehicleChangeColorBinding extends ViewDataBinding {
  /**
   * Text view with id currentColorName.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView currentColorName;

  /**
   * GridLayout with id gridLayout. The field only exposes the grid and adds no cells itself.
   */
  @NonNull
  public final android.widget.GridLayout gridLayout;

  /**
   * Image view with id img.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView img;

  /**
   * Title bar with id top_title_view.
   */
  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;

  /**
   * Parameters are in field order. The subclass passes views from its index array in exactly this
   * order, and each must match its declared type.
   */
  protected NokeyActivityVehicleChangeColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView currentColorName,
      android.widget.GridLayout gridLayout,
      androidx.appcompat.widget.AppCompatImageView img,
      com.quariria.nokey.ui.widget.TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentColorName = currentColorName;
    this.gridLayout = gridLayout;
    this.img = img;
    this.topTitleView = topTitleView;
  }

  /**
   * Default component. attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static NokeyActivityVehicleChangeColorBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleChangeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleChangeColorBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_change_color, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static NokeyActivityVehicleChangeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleChangeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleChangeColorBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_change_color, null, false, component);
  }

  /**
   * Wraps a view already inflated from nokey_activity_vehicle_change_color.
   */
  public static NokeyActivityVehicleChangeColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleChangeColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed to this layout's resource id.
    return (NokeyActivityVehicleChangeColorBinding)bind(component, view, R.layout.nokey_activity_vehicle_change_color);
  }
}
