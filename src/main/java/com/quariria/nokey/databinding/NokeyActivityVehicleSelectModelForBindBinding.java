/*
 * Declares the two view fields of the model selection layout used for binding: one RecyclerView
 * and a title view. It also provides the static methods that produce a binding. Inflate overloads
 * add DataBindingUtil's default component and, when needed, a null parent with no attaching, then
 * call ViewDataBinding's inflateInternal. The bind overloads wrap an existing view through
 * ViewDataBinding's bind. Both paths use this layout's resource id.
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

public abstract class NokeyActivityVehicleSelectModelForBindBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * Stores each view once in a final field. Only a subclass can call this, because the class is
     * abstract.
     */
    public NokeyActivityVehicleSelectModelForBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitleView = topTitleView;
    }

  @NonNull
  public static NokeyActivityVehicleSelectModelForBindBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Adds the default component and continues to the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NokeyActivityVehicleSelectModelForBindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSelectModelForBindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSelectModelForBindBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_model_for_bind, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSelectModelForBindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view comes back unattached and its XML
    // root's layout params are not applied.
    return ViewDataBinding.<NokeyActivityVehicleSelectModelForBindBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_model_for_bind, null, false, component);
  }
  public static NokeyActivityVehicleSelectModelForBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NokeyActivityVehicleSelectModelForBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's resource id on the given view and casts it to this
    // class.
    return (NokeyActivityVehicleSelectModelForBindBinding)bind(component, view, R.layout.nokey_activity_vehicle_select_model_for_bind);
  }
}
