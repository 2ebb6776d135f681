/*
 * Declares the typed base for the series-selection layout, exposing its RecyclerView and title
 * view as final fields that a subclass fills through the constructor. The inflate and bind
 * overloads without a component look up DataBindingUtil's default component. They then forward to
 * the overloads that take one. Those run the inflation or binding against
 * R.layout.nokey_activity_vehicle_select_series and cast the result to this type. The casts hold
 * only when that layout is a data-binding layout mapped to this class.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyActivityVehicleSelectSeriesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * The local field count is the number of observable slots the subclass will watch. It is
     * passed through unchanged.
     */
    public NokeyActivityVehicleSelectSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitleView = topTitleView;
    }
    @NonNull
    public static NokeyActivityVehicleSelectSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload passes attachToRoot through, so the inflated root is added to the given
        // parent only when that flag is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NokeyActivityVehicleSelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated on its own and not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of the series-selection layout for the cast in the forwarded call
     * to succeed.
     */
    public static NokeyActivityVehicleSelectSeriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehicleSelectSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NokeyActivityVehicleSelectSeriesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_series, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehicleSelectSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root's own layout parameters from the XML are not applied,
        // because LayoutInflater needs a parent to build them.
        return (NokeyActivityVehicleSelectSeriesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_select_series, null, false, bindingComponent);
    }
    @Deprecated
    public static NokeyActivityVehicleSelectSeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding lookup which layout the view is expected to come from.
        return (NokeyActivityVehicleSelectSeriesBinding)bind(bindingComponent, view, R.layout.nokey_activity_vehicle_select_series);
    }
}
