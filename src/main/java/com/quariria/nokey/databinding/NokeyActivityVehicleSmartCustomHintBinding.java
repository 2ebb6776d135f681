/*
 * Declares the typed binding for the nokey_activity_vehicle_smart_custom_hint layout, exposing its
 * title view and the tvStar text view along with the bindable model and page variables. Each
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component when none is passed. The subclass implements the
 * abstract setters and also tracks dirty state; the getters return the stored fields.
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
import com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomHintViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSmartCustomHintBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvStar;

  @Bindable
  protected VehicleSmartCustomHintViewModel mModel;

  @Bindable
  protected VehicleSmartCustomHintActivity mPage;

  /**
   * Receives the views the subclass has already found; _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  public NokeyActivityVehicleSmartCustomHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView topTitleView, QuaririaTextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.tvStar = tvStar;
  }

  public abstract void setModel(@Nullable VehicleSmartCustomHintViewModel model);

  @Nullable
  public VehicleSmartCustomHintViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleSmartCustomHintActivity page);

  @Nullable
  public VehicleSmartCustomHintActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the call to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartCustomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomHintBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartCustomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned tree has no parent.
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomHintBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom_hint, null, false, component);
  }

  @Deprecated
  public static NokeyActivityVehicleSmartCustomHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (NokeyActivityVehicleSmartCustomHintBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_custom_hint);
  }
}
