/*
 * Declares the data-binding base type for a layout showing a vehicle-cannot-be-used notice,
 * holding a LinearLayout and three text views as final fields set once by the constructor. The
 * static inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads do the actual
 * work through ViewDataBinding with this layout's resource. A concrete subclass supplies the
 * binding behaviour.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutLiteVehicleCannotUseV3Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cannotUseCenterLayout;

    @NonNull
    public final QuaririaTextView tvCannotTitle;

    @NonNull
    public final QuaririaTextView tvDeleteVehicle;

    @NonNull
    public final QuaririaTextView tvDisableLabel;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the four views
     * are kept as public fields so callers can use them directly.
     */
    public LayoutLiteVehicleCannotUseV3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout cannotUseCenterLayout, QuaririaTextView tvCannotTitle,
        QuaririaTextView tvDeleteVehicle, QuaririaTextView tvDisableLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cannotUseCenterLayout = cannotUseCenterLayout;
        this.tvCannotTitle = tvCannotTitle;
        this.tvDeleteVehicle = tvDeleteVehicle;
        this.tvDisableLabel = tvDisableLabel;
    }

    @NonNull
    public static LayoutLiteVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that have none can still inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiteVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiteVehicleCannotUseV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLiteVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into the given root and returns its binding; the
        // type argument fixes the return type to this class.
        return ViewDataBinding.<LayoutLiteVehicleCannotUseV3Binding>inflateInternal(inflater, com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutLiteVehicleCannotUseV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload, with a null root and no attaching.
        return ViewDataBinding.<LayoutLiteVehicleCannotUseV3Binding>inflateInternal(inflater, com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3, null, false, component);
    }

    @Deprecated
    public static LayoutLiteVehicleCannotUseV3Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The inherited three-argument bind looks up a binding for an existing view by layout id;
        // the cast narrows its result to this type.
        return (LayoutLiteVehicleCannotUseV3Binding)bind(component, view, com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3);
    }
}
