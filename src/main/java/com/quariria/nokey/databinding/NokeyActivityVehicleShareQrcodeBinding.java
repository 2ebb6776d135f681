/*
 * Holds two AppCompatImageViews and two QuaririaTextViews from the
 * nokey_activity_vehicle_share_qrcode layout, along with model and page variables for the QR code
 * screen. Static inflate overloads build the layout and return this binding, and bind overloads
 * wrap a view already inflated from it. Overloads lacking a component fetch DataBindingUtil's
 * default one and delegate, so every factory path ends in inflateInternal or ViewDataBinding.bind
 * with this layout id. The concrete subclass passes the views to the constructor and implements
 * both setters, which the getters here only read back.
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
 * Binding for layout nokey_activity_vehicle_share_qrcode.
 */
public abstract class NokeyActivityVehicleShareQrcodeBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings[1]; the four views arrive in the order of the constructor
   * parameters.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivQrCode;

  /**
   * Comes from bindings[2] in the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTimeOutBg;

  /**
   * Comes from bindings[3] in the subclass.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTime;

  /**
   * Comes from bindings[4] in the subclass.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTimeOut;

  /**
   * Null until setModel runs; protected so the subclass setter can write it.
   */
  @Bindable
  protected com.quariria.nokey.ui.share.model.VehicleShareQrCodeViewModel mModel;

  /**
   * Activity instance bound as the page variable; null before setPage.
   */
  @Bindable
  protected com.quariria.nokey.ui.share.VehicleShareQrCodeActivity mPage;

  /**
   * The root LinearLayout is not a parameter; the subclass keeps it in a field of its own.
   */
  protected NokeyActivityVehicleShareQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivQrCode,
      androidx.appcompat.widget.AppCompatImageView ivTimeOutBg,
      com.quariria.nokey.widget.QuaririaTextView tvTime,
      com.quariria.nokey.widget.QuaririaTextView tvTimeOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.ivTimeOutBg = ivTimeOutBg;
    this.tvTime = tvTime;
    this.tvTimeOut = tvTimeOut;
  }

  @Nullable
  public com.quariria.nokey.ui.share.model.VehicleShareQrCodeViewModel getModel() {
    return mModel;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.share.model.VehicleShareQrCodeViewModel model);

  @Nullable
  public com.quariria.nokey.ui.share.VehicleShareQrCodeActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.share.VehicleShareQrCodeActivity page);

  @NonNull
  public static NokeyActivityVehicleShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; otherwise it stays
    // detached.
    return ViewDataBinding.<NokeyActivityVehicleShareQrcodeBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleShareQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach getRoot itself.
    return ViewDataBinding.<NokeyActivityVehicleShareQrcodeBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_qrcode, null, false, component);
  }

  public static NokeyActivityVehicleShareQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleShareQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts bind's result to this type, so the view must come from this layout.
    return (NokeyActivityVehicleShareQrcodeBinding)bind(component, view, R.layout.nokey_activity_vehicle_share_qrcode);
  }
}
