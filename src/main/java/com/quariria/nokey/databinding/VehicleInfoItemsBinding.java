/*
 * Binds the vehicle_info_items layout to a VehicleConditionItemBean and a VehicleInfoViewModel,
 * and exposes its icon and three text views as final fields. The static inflate and bind factories
 * create a binding for that layout or attach one to it. A concrete subclass implements the
 * abstract setters and turns the stored bean into view updates. The getters return whatever those
 * setters last stored.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.info.VehicleInfoViewModel;
import com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class VehicleInfoItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatusItemIcon;

  @NonNull
  public final QuaririaTextView tvStatusItemSubTitle;

  @NonNull
  public final QuaririaTextView tvStatusItemTitle;

  @NonNull
  public final QuaririaTextView tvStatusItemUnit;

  /**
   * Written only by the subclass setters and read back by the getters; both variables stay null
   * until a setter runs.
   */
  @Bindable
  protected VehicleInfoViewModel mModel;

  @Bindable
  protected VehicleConditionItemBean mItemBean;

  /**
   * The base class is set up first with the component, the root and the count of observed fields,
   * then the view references supplied by the subclass are kept.
   */
  public VehicleInfoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatusItemIcon, QuaririaTextView tvStatusItemSubTitle,
      QuaririaTextView tvStatusItemTitle, QuaririaTextView tvStatusItemUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusItemIcon = ivStatusItemIcon;
    this.tvStatusItemSubTitle = tvStatusItemSubTitle;
    this.tvStatusItemTitle = tvStatusItemTitle;
    this.tvStatusItemUnit = tvStatusItemUnit;
  }

  public abstract void setModel(@Nullable VehicleInfoViewModel model);

  @Nullable
  public VehicleInfoViewModel getModel() {
    return mModel;
  }

  public abstract void setItemBean(@Nullable VehicleConditionItemBean itemBean);

  @Nullable
  public VehicleConditionItemBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static VehicleInfoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VehicleInfoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleInfoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleInfoItemsBinding>inflateInternal(inflater, R.layout.vehicle_info_items, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VehicleInfoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleInfoItemsBinding>inflateInternal(inflater, R.layout.vehicle_info_items, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleInfoItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleInfoItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast relies on bind returning a binding
    // made for vehicle_info_items.
    return (VehicleInfoItemsBinding)bind(component, view, R.layout.vehicle_info_items);
  }
}
