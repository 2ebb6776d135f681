/*
 * Holds typed references to the nine views of layout_vehicle_smart_unlock_2_vw: three title texts,
 * two content texts, two LinearLayouts and two SwitchButtons, the same field set as the binding
 * for layout_vehicle_smart_unlock_2. Inflation runs through ViewDataBinding.inflateInternal with
 * this layout id and binding through ViewDataBinding.bind, using DataBindingUtil's default
 * component where none is passed. LayoutVehicleSmartUnlock2VwBindingImpl finds the views and hands
 * them to the constructor, and the final fields never change afterwards.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class LayoutVehicleSmartUnlock2VwBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSmartUnLock1;

  @NonNull
  public final LinearLayout llSmartUnLock2;

  @NonNull
  public final SwitchButton sbSmartUnlock1;

  @NonNull
  public final SwitchButton sbSmartUnlock2;

  @NonNull
  public final QuaririaTextView tvContent1;

  @NonNull
  public final QuaririaTextView tvContent2;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvTitle1;

  @NonNull
  public final QuaririaTextView tvTitle2;

  /**
   * Stores each view reference once; _bindingComponent and _localFieldCount are passed unchanged
   * to ViewDataBinding.
   */
  public LayoutVehicleSmartUnlock2VwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSmartUnLock1, LinearLayout llSmartUnLock2,
      SwitchButton sbSmartUnlock1, SwitchButton sbSmartUnlock2, QuaririaTextView tvContent1,
      QuaririaTextView tvContent2, QuaririaTextView tvTitle, QuaririaTextView tvTitle1,
      QuaririaTextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSmartUnLock1 = llSmartUnLock1;
    this.llSmartUnLock2 = llSmartUnLock2;
    this.sbSmartUnlock1 = sbSmartUnlock1;
    this.sbSmartUnlock2 = sbSmartUnlock2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static LayoutVehicleSmartUnlock2VwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVehicleSmartUnlock2VwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in; attachToRoot true
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleSmartUnlock2VwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVehicleSmartUnlock2VwBinding>inflateInternal(inflater, R.layout.layout_vehicle_smart_unlock_2_vw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleSmartUnlock2VwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<LayoutVehicleSmartUnlock2VwBinding>inflateInternal(inflater, R.layout.layout_vehicle_smart_unlock_2_vw, null, false, component);
  }

  public static LayoutVehicleSmartUnlock2VwBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVehicleSmartUnlock2VwBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class built for view, so view must come from
    // layout_vehicle_smart_unlock_2_vw for the cast to hold.
    return (LayoutVehicleSmartUnlock2VwBinding)bind(component, view, R.layout.layout_vehicle_smart_unlock_2_vw);
  }
}
