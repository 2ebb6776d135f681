/*
 * Declares the binding type for the VehicleBindLiteHint screen. It exposes its four views,
 * including the nextStep button and the activation key row and image, and holds a single page
 * variable with no model. Static inflate and bind methods create or attach a binding for
 * nokey_activity_vehicle_bind_lite_hint. A subclass supplies the views and implements setPage.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleBindLiteHintBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected VehicleBindLiteHintActivity mPage;

  // views
  @NonNull
  public final AppCompatImageView activationKeyImg;

  @NonNull
  public final LinearLayout activationKeyLl;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Receives views the subclass has already looked up and cast, and stores them in final fields,
   * so they never change for the life of the binding.
   */
  public NokeyActivityVehicleBindLiteHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView activationKeyImg, LinearLayout activationKeyLl,
      QuaririaTextView nextStep, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.activationKeyImg = activationKeyImg;
    this.activationKeyLl = activationKeyLl;
    this.nextStep = nextStep;
    this.topTitleView = topTitleView;
  }

  public @Nullable VehicleBindLiteHintActivity getPage() {
    return mPage;
  }

  /**
   * Abstract so the subclass decides how a new page reaches the views, such as the nextStep click
   * handler.
   */
  public abstract void setPage(@Nullable VehicleBindLiteHintActivity page);

  @NonNull
  public static NokeyActivityVehicleBindLiteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleBindLiteHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleBindLiteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NokeyActivityVehicleBindLiteHintBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_bind_lite_hint, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleBindLiteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads inflate the same layout resource, so the returned binding
    // can be cast to this type.
    return (NokeyActivityVehicleBindLiteHintBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_bind_lite_hint, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleBindLiteHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleBindLiteHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout, or the returned binding is not of this type and the
    // cast fails.
    return (NokeyActivityVehicleBindLiteHintBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_vehicle_bind_lite_hint);
  }
}
