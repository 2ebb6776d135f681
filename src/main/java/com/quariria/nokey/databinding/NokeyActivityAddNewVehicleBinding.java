/*
 * Exposes the views of nokey_activity_add_new_vehicle that callers work with directly: two image
 * views, a ConstraintLayout named layoutInfo and five text views. A subclass locates them and
 * hands them to the protected constructor, which stores each one in a public final field. Static
 * inflate overloads create the layout and return its binding through
 * ViewDataBinding.inflateInternal. Bind overloads wrap an existing root through
 * ViewDataBinding.bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent.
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
 * Binding for layout nokey_activity_add_new_vehicle.
 */
public abstract class NokeyActivityAddNewVehicleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgInfoOK;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgScanOK;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutInfo;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvInfoContent;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvInfoTitle;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvOk;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvScanAction;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvScanContent;

  protected NokeyActivityAddNewVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgInfoOK,
      androidx.appcompat.widget.AppCompatImageView imgScanOK,
      androidx.constraintlayout.widget.ConstraintLayout layoutInfo,
      com.quariria.nokey.widget.QuaririaTextView tvInfoContent,
      com.quariria.nokey.widget.QuaririaTextView tvInfoTitle,
      com.quariria.nokey.widget.QuaririaTextView tvOk,
      com.quariria.nokey.widget.QuaririaTextView tvScanAction,
      com.quariria.nokey.widget.QuaririaTextView tvScanContent) {
    // _localFieldCount is how many observable fields the base class watches;
    // NokeyActivityAddNewVehicleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so a binding keeps the same eight views for its whole lifetime.
    this.imgInfoOK = imgInfoOK;
    this.imgScanOK = imgScanOK;
    this.layoutInfo = layoutInfo;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
    this.tvOk = tvOk;
    this.tvScanAction = tvScanAction;
    this.tvScanContent = tvScanContent;
  }

  @NonNull
  public static NokeyActivityAddNewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityAddNewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<NokeyActivityAddNewVehicleBinding>inflateInternal(inflater, R.layout.nokey_activity_add_new_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityAddNewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityAddNewVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, no container's layout params are applied and the caller
    // must add the root itself.
    return ViewDataBinding.<NokeyActivityAddNewVehicleBinding>inflateInternal(inflater, R.layout.nokey_activity_add_new_vehicle, null, false, component);
  }

  public static NokeyActivityAddNewVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityAddNewVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout and casts the result of ViewDataBinding.bind to this
    // type.
    return (NokeyActivityAddNewVehicleBinding)bind(component, view, R.layout.nokey_activity_add_new_vehicle);
  }
}
