/*
 * Exposes the views of the fragment_vehicle_select_list layout: a SmartRefreshLayout, a
 * TopTitleView and a RecyclerView. It also declares bindable model and page variables typed to
 * VehicleSelectListViewModel and VehicleSelectListActivity. Subclasses implement setModel and
 * setPage, and the getters return mModel and mPage. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_vehicle_select_list, and the bind
 * overloads use the base lookup by layout id. The shorter forms supply DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.control.VehicleSelectListActivity;
import com.quariria.nokey.ui.control.VehicleSelectListViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.refresh.SmartRefreshLayout;

public abstract class FragmentVehicleSelectListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayoutVehicleList;

  @NonNull
  public final TopTitleView titleView;

  @NonNull
  public final RecyclerView vehicleListVew;

  @Bindable
  protected VehicleSelectListViewModel mModel;

  @Bindable
  protected VehicleSelectListActivity mPage;

  /**
   * The views arrive already resolved by the subclass; this constructor only stores them.
   */
  public FragmentVehicleSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayoutVehicleList, TopTitleView titleView,
      RecyclerView vehicleListVew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayoutVehicleList = refreshLayoutVehicleList;
    this.titleView = titleView;
    this.vehicleListVew = vehicleListVew;
  }

  public abstract void setModel(@Nullable VehicleSelectListViewModel model);

  @Nullable
  public VehicleSelectListViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleSelectListActivity page);

  @Nullable
  public VehicleSelectListActivity getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent LayoutParams are applied.
    return ViewDataBinding.<FragmentVehicleSelectListBinding>inflateInternal(inflater, R.layout.fragment_vehicle_select_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleSelectListBinding>inflateInternal(inflater, R.layout.fragment_vehicle_select_list, root, attachToRoot, component);
  }

  public static FragmentVehicleSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleSelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from fragment_vehicle_select_list, because the base bind
    // selects the binding by this layout id.
    return (FragmentVehicleSelectListBinding)bind(component, view, R.layout.fragment_vehicle_select_list);
  }
}
