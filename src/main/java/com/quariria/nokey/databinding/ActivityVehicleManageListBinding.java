/*
 * Typed view access for the activity_vehicle_manage_list layout: exposes the empty-state group
 * (icon, tips and their container) and the refreshable list, holds a bindable activity and view
 * model, and offers static inflate and bind calls through the library's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.list.VehicleManageListActivity;
import com.quariria.nokey.ui.list.VehicleManageListViewModel;

public abstract class ActivityVehicleManageListBinding extends ViewDataBinding {
  @Bindable
  protected VehicleManageListActivity mActivity;

  @Bindable
  protected VehicleManageListViewModel mViewModel;

  /**
   * Five views taken from the layout at construction and never reassigned.
   */
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters come in alphabetical order of view name, not in layout order, so a subclass must
   * pass each view to its matching slot.
   */
  public ActivityVehicleManageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIcon, LinearLayout emptyLayout, TextView emptyTips,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyTips = emptyTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public @Nullable VehicleManageListActivity getActivity() {
    return mActivity;
  }

  /**
   * Abstract like the view-model setter below, so the concrete binding decides whether either one
   * schedules a rebind.
   */
  public abstract void setActivity(@Nullable VehicleManageListActivity activity);

  public @Nullable VehicleManageListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable VehicleManageListViewModel viewModel);

  @NonNull
  public static ActivityVehicleManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding the library creates, which is cast to this type;
    // attachToRoot controls adding the root to the given parent.
    return (ActivityVehicleManageListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_vehicle_manage_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVehicleManageListBinding bind(@NonNull View view) {
    return (ActivityVehicleManageListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vehicle_manage_list);
  }
}
