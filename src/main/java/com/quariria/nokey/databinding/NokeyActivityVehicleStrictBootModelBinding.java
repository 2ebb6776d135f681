/*
 * Exposes four views of the nokey_activity_vehicle_strict_boot_model layout as typed fields and
 * declares no bindable variables. The static inflate and bind helpers all route to ViewDataBinding
 * with that layout id. The object they return is the concrete subclass, which fills these fields.
 * Callers reach the views only through these fields, because the binding holds no data of its own.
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

public abstract class NokeyActivityVehicleStrictBootModelBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the views the subclass
   * resolves by id.
   */
  @NonNull
  public final ImageView imgDes;

  @NonNull
  public final QuaririaTextView openAction;

  @NonNull
  public final QuaririaTextView subTitleTv;

  @NonNull
  public final TopTitleView titleView;

  /**
   * With no variables or observed fields, the implementation passes 0 for _localFieldCount.
   */
  public NokeyActivityVehicleStrictBootModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDes, QuaririaTextView openAction, QuaririaTextView subTitleTv,
      TopTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDes = imgDes;
    this.openAction = openAction;
    this.subTitleTv = subTitleTv;
    this.titleView = titleView;
  }

  /**
   * root supplies layout parameters; when attachToRoot is true, the inflated view is added to it.
   */
  @NonNull
  public static NokeyActivityVehicleStrictBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleStrictBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleStrictBootModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_strict_boot_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static NokeyActivityVehicleStrictBootModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleStrictBootModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleStrictBootModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_strict_boot_model, null, false, component);
  }

  /**
   * view must be the root of an inflated strict boot model layout for the cast in the two-argument
   * form to hold.
   */
  public static NokeyActivityVehicleStrictBootModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleStrictBootModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityVehicleStrictBootModelBinding)bind(component, view, R.layout.nokey_activity_vehicle_strict_boot_model);
  }
}
