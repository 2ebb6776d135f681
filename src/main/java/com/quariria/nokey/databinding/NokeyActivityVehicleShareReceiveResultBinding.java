/*
 * Exposes an AppCompatImageView and three QuaririaTextViews from the
 * nokey_activity_vehicle_share_receive_result layout through an abstract ViewDataBinding. The
 * binding declares no bindable variables, so callers only read the views. Static inflate overloads
 * build the layout, and bind overloads wrap a view already inflated from it. Those without a
 * component take DataBindingUtil's default component and forward, so every path reaches
 * inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Binding for layout nokey_activity_vehicle_share_receive_result.
 */
public abstract class NokeyActivityVehicleShareReceiveResultBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings[1]; the views arrive in the order of the constructor parameters.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgResult;

  /**
   * Comes from bindings[2] in the subclass.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView subTitleResult;

  /**
   * Comes from bindings[3] in the subclass.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView titleResult;

  /**
   * Comes from bindings[4] in the subclass.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvOk;

  /**
   * The root LinearLayout is not a parameter; the subclass holds it itself.
   */
  protected NokeyActivityVehicleShareReceiveResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgResult,
      com.quariria.nokey.widget.QuaririaTextView subTitleResult,
      com.quariria.nokey.widget.QuaririaTextView titleResult,
      com.quariria.nokey.widget.QuaririaTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgResult = imgResult;
    this.subTitleResult = subTitleResult;
    this.titleResult = titleResult;
    this.tvOk = tvOk;
  }

  @NonNull
  public static NokeyActivityVehicleShareReceiveResultBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleShareReceiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; the returned binding
    // reaches it through getRoot.
    return ViewDataBinding.<NokeyActivityVehicleShareReceiveResultBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_receive_result, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleShareReceiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleShareReceiveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot in a hierarchy.
    return ViewDataBinding.<NokeyActivityVehicleShareReceiveResultBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_receive_result, null, false, component);
  }

  public static NokeyActivityVehicleShareReceiveResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleShareReceiveResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts bind's result, so the view must have been inflated from this layout.
    return (NokeyActivityVehicleShareReceiveResultBinding)bind(component, view, R.layout.nokey_activity_vehicle_share_receive_result);
  }
}
