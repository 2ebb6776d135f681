/*
 * Exposes the RecyclerView and root LinearLayout of the nokey_activity_vehicle_share_key_record
 * layout through an abstract ViewDataBinding, together with model and page variables. Static
 * inflate overloads build the layout and return this binding, and bind overloads wrap a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload hands the fixed
 * layout id to inflateInternal or ViewDataBinding.bind. The concrete subclass implements setModel
 * and setPage, and the getters here only read back mModel and mPage.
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
 * Binding for layout nokey_activity_vehicle_share_key_record.
 */
public abstract class NokeyActivityVehicleShareKeyRecordBinding extends ViewDataBinding {
  /**
   * Filled from the subclass's bindings array at construction; final and non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes bindings[0] here, the layout's top-level LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Null until setModel runs; protected so the subclass setter can write it.
   */
  @Bindable
  protected com.quariria.nokey.ui.key.KeyListViewModel mModel;

  /**
   * Null until setPage runs; no getter here changes it.
   */
  @Bindable
  protected com.quariria.nokey.ui.share.VehicleShareKeyRecordActivity mPage;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the subclass
   * passes 0.
   */
  protected NokeyActivityVehicleShareKeyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Nullable
  public com.quariria.nokey.ui.key.KeyListViewModel getModel() {
    return mModel;
  }

  /**
   * The implementation also marks the model dirty and requests a rebind, not just the field write.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.key.KeyListViewModel model);

  @Nullable
  public com.quariria.nokey.ui.share.VehicleShareKeyRecordActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.share.VehicleShareKeyRecordActivity page);

  @NonNull
  public static NokeyActivityVehicleShareKeyRecordBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityVehicleShareKeyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; either way the binding
    // reaches it through getRoot.
    return ViewDataBinding.<NokeyActivityVehicleShareKeyRecordBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_key_record, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleShareKeyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleShareKeyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself.
    return ViewDataBinding.<NokeyActivityVehicleShareKeyRecordBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_share_key_record, null, false, component);
  }

  public static NokeyActivityVehicleShareKeyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleShareKeyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the view must have been inflated from this
    // layout.
    return (NokeyActivityVehicleShareKeyRecordBinding)bind(component, view, R.layout.nokey_activity_vehicle_share_key_record);
  }
}
