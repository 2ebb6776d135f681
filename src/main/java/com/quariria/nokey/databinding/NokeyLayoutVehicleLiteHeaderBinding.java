/*
 * Declares the binding type for the vehicle lite header. It has fields for the vehicle icon and
 * name views, two relative layouts, a barrier and the ivBleState icon, plus a nested
 * NokeyLayoutHeaderNoNetworkBinding for an included layout. The constructor stores the views it
 * receives. Static inflate and bind factories resolve those views from the
 * nokey_layout_vehicle_lite_header layout through ViewDataBinding. Overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated ones that take
 * it.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NokeyLayoutVehicleLiteHeaderBinding extends ViewDataBinding {

    /**
     * networkLayout arrives as a binding object rather than a view, so callers reach the included
     * layout's views through that object.
     */
    public NokeyLayoutVehicleLiteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBleState
        , android.widget.ImageView ivVehicleIcon
        , android.widget.RelativeLayout liteBleLayout
        , com.quariria.nokey.databinding.NokeyLayoutHeaderNoNetworkBinding networkLayout
        , androidx.constraintlayout.widget.Barrier topBarrier
        , com.quariria.nokey.widget.QuaririaTextView tvVehicleName
        , android.widget.RelativeLayout vehicleNameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBleState = ivBleState;
        this.ivVehicleIcon = ivVehicleIcon;
        this.liteBleLayout = liteBleLayout;
        this.networkLayout = networkLayout;
        this.topBarrier = topBarrier;
        this.tvVehicleName = tvVehicleName;
        this.vehicleNameLayout = vehicleNameLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBleState;
    @NonNull
    public final android.widget.ImageView ivVehicleIcon;
    @NonNull
    public final android.widget.RelativeLayout liteBleLayout;
    /**
     * Holds the included layout's binding, not its root view.
     */
    @NonNull
    public final com.quariria.nokey.databinding.NokeyLayoutHeaderNoNetworkBinding networkLayout;
    /**
     * A ConstraintLayout Barrier is a helper positioned from the views it references, not a drawn
     * view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvVehicleName;
    @NonNull
    public final android.widget.RelativeLayout vehicleNameLayout;

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated header.
     */
    @NonNull
    public static NokeyLayoutVehicleLiteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutVehicleLiteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutVehicleLiteHeaderBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_vehicle_lite_header, root, attachToRoot, component);
    }
    @NonNull
    public static NokeyLayoutVehicleLiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutVehicleLiteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutVehicleLiteHeaderBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_vehicle_lite_header, null, false, component);
    }
    /**
     * Wraps a header view already inflated from this layout, using the default component.
     */
    public static NokeyLayoutVehicleLiteHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NokeyLayoutVehicleLiteHeaderBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (NokeyLayoutVehicleLiteHeaderBinding)bind(component, view, com.quariria.nokey.R.layout.nokey_layout_vehicle_lite_header);
    }
}
