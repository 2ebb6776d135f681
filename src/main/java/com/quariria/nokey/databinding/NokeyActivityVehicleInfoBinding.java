/*
 * Typed handle on the nokey_activity_vehicle_info layout: five views held as final fields, plus
 * two bindable variables, model (a VehicleInfoViewModel) and page (a VehicleConditionActivity).
 * The getters here return the stored variables. The abstract setters are left to the concrete
 * subclass, which records the change in its dirty flags and asks for a rebind. The static inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * ViewDataBinding, which builds the binding for the layout.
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
 * Binding for layout nokey_activity_vehicle_info.
 */
public abstract class NokeyActivityVehicleInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView carImg;

  @NonNull
  public final android.widget.LinearLayout emptyLayoutInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The list whose adapter the subclass sets from the model's items and row binding; the other
   * views are exposed for code to drive directly.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVehicleStatus;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvConditionUpdateTime;

  /**
   * Read by the subclass's executeBindings to fetch the item list and onItemBind; stays null until
   * setModel is called.
   */
  @Bindable
  protected com.quariria.nokey.ui.info.VehicleInfoViewModel mModel;

  /**
   * Stored under BR.page, but no expression in the subclass reads it, so setting it only raises a
   * property change and a rebind.
   */
  @Bindable
  protected com.quariria.nokey.ui.info.VehicleConditionActivity mPage;

  /**
   * The subclass passes 1 for _localFieldCount, the slot it uses to observe model.mItems.
   */
  protected NokeyActivityVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView carImg,
      android.widget.LinearLayout emptyLayoutInfo,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.recyclerview.widget.RecyclerView rvVehicleStatus,
      com.quariria.nokey.widget.QuaririaTextView tvConditionUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImg = carImg;
    this.emptyLayoutInfo = emptyLayoutInfo;
    this.rootView = rootView;
    this.rvVehicleStatus = rvVehicleStatus;
    this.tvConditionUpdateTime = tvConditionUpdateTime;
  }

  @Nullable
  public com.quariria.nokey.ui.info.VehicleInfoViewModel getModel() {
    return mModel;
  }

  /**
   * An implementation must store model in mModel, mark it dirty and request a rebind; the list
   * appears only after that rebind runs.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.info.VehicleInfoViewModel model);

  @Nullable
  public com.quariria.nokey.ui.info.VehicleConditionActivity getPage() {
    return mPage;
  }

  /**
   * An implementation stores page in mPage and requests a rebind, as setModel does.
   */
  public abstract void setPage(@Nullable com.quariria.nokey.ui.info.VehicleConditionActivity page);

  @NonNull
  public static NokeyActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding for the new view tree.
    return ViewDataBinding.<NokeyActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is left unattached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<NokeyActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_info, null, false, component);
  }

  public static NokeyActivityVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast narrows the result
    // to this type.
    return (NokeyActivityVehicleInfoBinding)bind(component, view, R.layout.nokey_activity_vehicle_info);
  }
}
