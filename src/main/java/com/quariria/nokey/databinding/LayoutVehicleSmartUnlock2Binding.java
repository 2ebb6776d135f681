/*
 * Declares typed references to the nine views of layout_vehicle_smart_unlock_2: three title texts,
 * two content texts, two LinearLayouts and two SwitchButtons. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, with DataBindingUtil's default component used when none is passed.
 * LayoutVehicleSmartUnlock2BindingImpl resolves the views and passes them to the constructor, so
 * each field is set once and never reassigned.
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

public abstract class LayoutVehicleSmartUnlock2Binding extends ViewDataBinding {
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
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments
   * arrive already cast by the subclass and are stored as given.
   */
  public LayoutVehicleSmartUnlock2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSmartUnLock1, LinearLayout llSmartUnLock2, SwitchButton sbSmartUnlock1,
      SwitchButton sbSmartUnlock2, QuaririaTextView tvContent1, QuaririaTextView tvContent2,
      QuaririaTextView tvTitle, QuaririaTextView tvTitle1, QuaririaTextView tvTitle2) {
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
  public static LayoutVehicleSmartUnlock2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVehicleSmartUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleSmartUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding
    // registered for that layout id.
    return ViewDataBinding.<LayoutVehicleSmartUnlock2Binding>inflateInternal(inflater, R.layout.layout_vehicle_smart_unlock_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleSmartUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVehicleSmartUnlock2Binding>inflateInternal(inflater, R.layout.layout_vehicle_smart_unlock_2, null, false, component);
  }

  public static LayoutVehicleSmartUnlock2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVehicleSmartUnlock2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for view, and the cast holds only if view
    // was inflated from layout_vehicle_smart_unlock_2.
    return (LayoutVehicleSmartUnlock2Binding)bind(component, view, R.layout.layout_vehicle_smart_unlock_2);
  }
}
