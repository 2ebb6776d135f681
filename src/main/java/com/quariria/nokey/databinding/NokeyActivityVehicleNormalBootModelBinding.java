/*
 * Typed view holder for the nokey_activity_vehicle_normal_boot_model layout, exposing the title
 * bar, the subtitle, an image and the action text as final fields. Its static bind and inflate
 * methods pass that layout id to ViewDataBinding, which builds the registered subclass, and the
 * shorter overloads forward with DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleNormalBootModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDes;

  @NonNull
  public final QuaririaTextView openAction;

  @NonNull
  public final QuaririaTextView subTitleTv;

  @NonNull
  public final TopTitleView titleView;

  /**
   * Parameter order is alphabetical by field name, and the subclass must supply views in exactly
   * this order.
   */
  public NokeyActivityVehicleNormalBootModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDes, QuaririaTextView openAction, QuaririaTextView subTitleTv,
      TopTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDes = imgDes;
    this.openAction = openAction;
    this.subTitleTv = subTitleTv;
    this.titleView = titleView;
  }

  /**
   * The layout id is fixed, so the view must have been inflated from this layout.
   */
  public static NokeyActivityVehicleNormalBootModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleNormalBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleNormalBootModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityVehicleNormalBootModelBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_normal_boot_model);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleNormalBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, so a caller can swap in its own binding
    // component here.
    return (NokeyActivityVehicleNormalBootModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_normal_boot_model, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleNormalBootModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root view is returned unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleNormalBootModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (NokeyActivityVehicleNormalBootModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_normal_boot_model, null, false, component);
  }
}
