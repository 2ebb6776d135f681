/*
 * Declares the view references for the nokey_activity_vehicle_transfer layout and two bindable
 * variables, a VehicleTransferViewModel and a VehicleTransferActivity. The eight views are final
 * fields fixed by the constructor. The class is abstract, so a concrete subclass implements
 * setModel and setPage, while the getters return the stored fields. Bindings come from the static
 * inflate and bind helpers, which pass this layout id to ViewDataBinding. Model and page stay null
 * until they are set.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.transfer.VehicleTransferActivity;
import com.quariria.nokey.ui.transfer.VehicleTransferViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleTransferBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change afterwards.
   */
  @NonNull
  public final AppCompatImageView addressBookIcon;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView transferCaptchaBtn;

  @NonNull
  public final QuaririaTextView transferCaptchaTitle;

  @NonNull
  public final QuaririaTextView transferMobileTitle;

  @NonNull
  public final AppCompatEditText tvTransferMobile;

  @NonNull
  public final QuaririaTextView vehicleNameTitle;

  @Bindable
  protected VehicleTransferViewModel mModel;

  /**
   * Null until setPage runs; getPage returns it unchanged.
   */
  @Bindable
  protected VehicleTransferActivity mPage;

  /**
   * _localFieldCount sizes the set of observable fields the subclass watches; the views must
   * arrive in this parameter order.
   */
  public NokeyActivityVehicleTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addressBookIcon, ConstraintLayout mobileLayout,
      TopTitleView topTitleView, QuaririaTextView transferCaptchaBtn,
      QuaririaTextView transferCaptchaTitle, QuaririaTextView transferMobileTitle,
      AppCompatEditText tvTransferMobile, QuaririaTextView vehicleNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBookIcon = addressBookIcon;
    this.mobileLayout = mobileLayout;
    this.topTitleView = topTitleView;
    this.transferCaptchaBtn = transferCaptchaBtn;
    this.transferCaptchaTitle = transferCaptchaTitle;
    this.transferMobileTitle = transferMobileTitle;
    this.tvTransferMobile = tvTransferMobile;
    this.vehicleNameTitle = vehicleNameTitle;
  }

  /**
   * Abstract, so each concrete binding decides how storing a model reaches the views; null is
   * allowed by the annotation.
   */
  public abstract void setModel(@Nullable VehicleTransferViewModel model);

  @Nullable
  public VehicleTransferViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleTransferActivity page);

  @Nullable
  public VehicleTransferActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * becomes the parent of the inflated view.
   */
  @NonNull
  public static NokeyActivityVehicleTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both two-parameter forms end in inflateInternal with this layout id; component is handed
   * through unchanged.
   */
  @Deprecated
  @NonNull
  public static NokeyActivityVehicleTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleTransferBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_transfer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static NokeyActivityVehicleTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleTransferBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_transfer, null, false, component);
  }

  /**
   * Uses the default component; view must be the root of an inflated
   * nokey_activity_vehicle_transfer layout.
   */
  public static NokeyActivityVehicleTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding built for this layout id is of this type, which holds when view
   * comes from this layout.
   */
  @Deprecated
  public static NokeyActivityVehicleTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityVehicleTransferBinding)bind(component, view, R.layout.nokey_activity_vehicle_transfer);
  }
}
