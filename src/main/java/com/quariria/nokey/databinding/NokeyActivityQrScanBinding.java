/*
 * Typed handle for the QR scan layout: five view references set once in the constructor, model and
 * page variables read through getters and set by abstract setters, and static inflate and bind
 * methods that pass this layout's id to the base class.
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

/**
 * Binding for layout nokey_activity_qr_scan; its Impl maps the views and variables.
 */
public abstract class NokeyActivityQrScanBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView flashLightBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView galleryBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final android.widget.FrameLayout rim;

  @NonNull
  public final android.widget.ImageView scanArea;

  /**
   * Both variables are null until set; the getters return the last stored value.
   */
  @Bindable
  protected com.quariria.nokey.ui.bind.VehicleQRCodeViewModel mModel;

  @Bindable
  protected com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity mPage;

  protected NokeyActivityQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView flashLightBtn,
      androidx.appcompat.widget.AppCompatImageView galleryBtn,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      android.widget.FrameLayout rim,
      android.widget.ImageView scanArea) {
    // _localFieldCount is handed on so the base class can size the table of observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.flashLightBtn = flashLightBtn;
    this.galleryBtn = galleryBtn;
    this.ivBack = ivBack;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Nullable
  public com.quariria.nokey.ui.bind.VehicleQRCodeViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.quariria.nokey.ui.bind.VehicleQRCodeViewModel model);

  @Nullable
  public com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity page);

  @NonNull
  public static NokeyActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root, when given, only
    // supplies layout parameters.
    return ViewDataBinding.<NokeyActivityQrScanBinding>inflateInternal(inflater, R.layout.nokey_activity_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: the root comes back detached, with no layout parameters from a
    // parent, to be added by the caller.
    return ViewDataBinding.<NokeyActivityQrScanBinding>inflateInternal(inflater, R.layout.nokey_activity_qr_scan, null, false, component);
  }

  public static NokeyActivityQrScanBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated nokey_activity_qr_scan; the result is cast to this
    // type.
    return (NokeyActivityQrScanBinding)bind(component, view, R.layout.nokey_activity_qr_scan);
  }
}
