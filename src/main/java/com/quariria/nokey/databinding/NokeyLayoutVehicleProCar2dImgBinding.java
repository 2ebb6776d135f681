/*
 * Declares the binding type for the vehicle car 2D image layout. It holds an ImageView, a
 * QuaririaTextView and three NokeyLayoutThemeImgBinding objects for included layouts. The
 * constructor stores whatever the subclass passes. The static factories inflate or bind
 * nokey_layout_vehicle_pro_car_2d_img through ViewDataBinding. Calls without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NokeyLayoutVehicleProCar2dImgBinding extends ViewDataBinding {

    /**
     * carBgImg, carForeground1Img and carForeground2Img share one type, so passing them in a
     * different order would swap them with no compile-time error.
     */
    public NokeyLayoutVehicleProCar2dImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView car2DImg
        , com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carBgImg
        , com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carForeground1Img
        , com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carForeground2Img
        , com.quariria.nokey.widget.QuaririaTextView tvCannotTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.car2DImg = car2DImg;
        this.carBgImg = carBgImg;
        this.carForeground1Img = carForeground1Img;
        this.carForeground2Img = carForeground2Img;
        this.tvCannotTitle = tvCannotTitle;
    }

    @NonNull
    public final android.widget.ImageView car2DImg;
    /**
     * Holds a binding object for an included layout rather than a view; the same holds for the two
     * fields below it.
     */
    @NonNull
    public final com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carBgImg;
    @NonNull
    public final com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carForeground1Img;
    @NonNull
    public final com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding carForeground2Img;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvCannotTitle;

    /**
     * With attachToRoot false, root only lends layout parameters and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static NokeyLayoutVehicleProCar2dImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutVehicleProCar2dImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutVehicleProCar2dImgBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_car_2d_img, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so no container layout parameters apply.
     */
    @NonNull
    public static NokeyLayoutVehicleProCar2dImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutVehicleProCar2dImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutVehicleProCar2dImgBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_car_2d_img, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, cast to this type, using the default
     * component.
     */
    public static NokeyLayoutVehicleProCar2dImgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NokeyLayoutVehicleProCar2dImgBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (NokeyLayoutVehicleProCar2dImgBinding)bind(component, view, com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_car_2d_img);
    }
}
