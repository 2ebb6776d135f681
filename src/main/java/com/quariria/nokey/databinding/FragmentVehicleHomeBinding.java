/*
 * Declares the typed view handles and the bindable variables for the fragment_vehicle_home layout,
 * and offers static inflate and bind entry points for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_vehicle_home. Both bind overloads go
 * through the base lookup by layout id. The shorter public forms only supply DataBindingUtil's
 * default component. Subclasses implement setModel and setPage, and the getters return the
 * protected mModel and mPage fields.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment;
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel;

public abstract class FragmentVehicleHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVehicleFragment;

  @NonNull
  public final ImageView homeTopBgImg;

  /**
   * A child binding for an included layout rather than a plain view; the include's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTopViewTipsVwBinding includeTopTipsVw;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutControl;

  /**
   * Also a child binding, for the header include, which exposes the header's views.
   */
  @NonNull
  public final FragmentVehicleHomeHeaderBinding vehicleHomeHeader;

  @Bindable
  protected VehicleHomeViewModel mModel;

  @Bindable
  protected VehicleHomeFragment mPage;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments arrive already resolved from the subclass's bindings array.
   */
  public FragmentVehicleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVehicleFragment, ImageView homeTopBgImg,
      LayoutTopViewTipsVwBinding includeTopTipsVw, SwipeRefreshLayout refreshLayoutControl,
      FragmentVehicleHomeHeaderBinding vehicleHomeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVehicleFragment = flVehicleFragment;
    this.homeTopBgImg = homeTopBgImg;
    this.includeTopTipsVw = includeTopTipsVw;
    this.refreshLayoutControl = refreshLayoutControl;
    this.vehicleHomeHeader = vehicleHomeHeader;
  }

  public abstract void setModel(@Nullable VehicleHomeViewModel model);

  @Nullable
  public VehicleHomeViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleHomeFragment page);

  @Nullable
  public VehicleHomeFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent; when attachToRoot is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so no parent
    // LayoutParams are applied.
    return ViewDataBinding.<FragmentVehicleHomeBinding>inflateInternal(inflater, R.layout.fragment_vehicle_home, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleHomeBinding>inflateInternal(inflater, R.layout.fragment_vehicle_home, root, attachToRoot, component);
  }

  public static FragmentVehicleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by this layout id, so the view must have been inflated
    // from fragment_vehicle_home.
    return (FragmentVehicleHomeBinding)bind(component, view, R.layout.fragment_vehicle_home);
  }
}
