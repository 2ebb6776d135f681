/*
 * Declares the view fields of the vehicle model selection layout: two RecyclerViews and a title
 * view. It also provides the static methods that inflate the layout or wrap an existing view.
 * Shorter overloads add DataBindingUtil's default component and, when inflating, a null parent
 * with attachToRoot false. They end in ViewDataBinding's inflateInternal or bind with this
 * layout's resource id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyActivityVehicleSelectModelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * A second list, separate from recyclerView. The subclass fills it from slot 2, ahead of
     * recyclerView in slot 3.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView yearRecyclerView;
    /**
     * Each view is stored once in a final field in parameter order. _localFieldCount goes straight
     * to the parent as the count of observed fields.
     */
    public NokeyActivityVehicleSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
        , androidx.recyclerview.widget.RecyclerView yearRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitleView = topTitleView;
        this.yearRecyclerView = yearRecyclerView;
    }

  @NonNull
  public static NokeyActivityVehicleSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NokeyActivityVehicleSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSelectModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_model, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false returns the view unattached, and its XML root's
    // layout params are not applied.
    return ViewDataBinding.<NokeyActivityVehicleSelectModelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_model, null, false, component);
  }
  public static NokeyActivityVehicleSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NokeyActivityVehicleSelectModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding on an already inflated view by this layout's id and casts it to this
    // class.
    return (NokeyActivityVehicleSelectModelBinding)bind(component, view, R.layout.nokey_activity_vehicle_select_model);
  }
}
