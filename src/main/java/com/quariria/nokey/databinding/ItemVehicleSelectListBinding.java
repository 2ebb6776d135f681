/*
 * Binds one vehicle-selection list row to a VehicleListBean, using the item_vehicle_select_list
 * layout. It holds the row's seven view references and the bindable bean. Every inflate and bind
 * overload passes that layout resource to the ViewDataBinding helpers, with the default binding
 * component unless one is given. A concrete subclass supplies setItemBean and copies bean data
 * into the views.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.jsbridge.bean.db.VehicleListBean;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemVehicleSelectListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectItemContent;

  @NonNull
  public final AppCompatImageView itemSelectIcon;

  @NonNull
  public final AppCompatImageView vehicleItemImg;

  @NonNull
  public final QuaririaTextView vehicleItemModelName;

  @NonNull
  public final QuaririaTextView vehicleItemName;

  @NonNull
  public final AppCompatImageView vehicleRoleTxt;

  @NonNull
  public final QuaririaTextView vehicleStatusTxt;

  @Bindable
  protected VehicleListBean mItemBean;

  /**
   * Takes views that the caller has already found in the inflated tree and stores them as final
   * fields, so they never change after construction. _localFieldCount is the number of observable
   * local fields the superclass tracks.
   */
  public ItemVehicleSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectItemContent, AppCompatImageView itemSelectIcon,
      AppCompatImageView vehicleItemImg, QuaririaTextView vehicleItemModelName,
      QuaririaTextView vehicleItemName, AppCompatImageView vehicleRoleTxt,
      QuaririaTextView vehicleStatusTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectItemContent = clSelectItemContent;
    this.itemSelectIcon = itemSelectIcon;
    this.vehicleItemImg = vehicleItemImg;
    this.vehicleItemModelName = vehicleItemModelName;
    this.vehicleItemName = vehicleItemName;
    this.vehicleRoleTxt = vehicleRoleTxt;
    this.vehicleStatusTxt = vehicleStatusTxt;
  }

  /**
   * Implementations store the bean and schedule a rebind. A null bean is allowed and renders the
   * row with default values.
   */
  public abstract void setItemBean(@Nullable VehicleListBean itemBean);

  @Nullable
  public VehicleListBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component set on DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated row is added to parent. Parent can still supply
    // layout parameters when it is not attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the item_vehicle_select_list layout and returns the binding tied to
    // its root.
    return ViewDataBinding.<ItemVehicleSelectListBinding>inflateInternal(inflater, R.layout.item_vehicle_select_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less overload, but with a caller-chosen component.
    return ViewDataBinding.<ItemVehicleSelectListBinding>inflateInternal(inflater, R.layout.item_vehicle_select_list, null, false, component);
  }

  public static ItemVehicleSelectListBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind checks the view against the item_vehicle_select_list layout id. The cast
    // narrows its general result to this type.
    return (ItemVehicleSelectListBinding)bind(component, view, R.layout.item_vehicle_select_list);
  }
}
