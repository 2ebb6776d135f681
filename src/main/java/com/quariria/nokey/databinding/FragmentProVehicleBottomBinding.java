/*
 * Holds the single RecyclerView of the pro vehicle bottom layout and offers static ways to create
 * the binding. inflate builds the views from fragment_pro_vehicle_bottom, while bind wraps a view
 * that already exists. The overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;

public abstract class FragmentProVehicleBottomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvHomeModel;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; the subclass decides how many
     * observable slots it uses.
     */
    public FragmentProVehicleBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHomeModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHomeModel = rvHomeModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentProVehicleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProVehicleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProVehicleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProVehicleBottomBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_bottom, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentProVehicleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProVehicleBottomBinding>inflateInternal(inflater, R.layout.fragment_pro_vehicle_bottom, null, false, component);
    }

    public static FragmentProVehicleBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProVehicleBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the framework create the concrete binding that matches this view.
        return (FragmentProVehicleBottomBinding)bind(component, view, R.layout.fragment_pro_vehicle_bottom);
    }
}
