/*
 * Abstract data-binding class for fragment_vehicle_control_air. It holds seven views: the root
 * RelativeLayout, a switch frame with its icon and progress spinner, a second progress bar, and
 * label and temperature text views. It declares no bindable variables, so it only supplies view
 * references. The static inflate and bind factories give the layout id to ViewDataBinding, which
 * builds the concrete subclass, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleControlAirBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeControlAirSwitch;

    @NonNull
    public final AppCompatImageView homeSwitchIcon;

    @NonNull
    public final ProgressBar homeSwitchLoading;

    /**
     * Typed as a ProgressBar, so callers reach it through ProgressBar methods.
     */
    @NonNull
    public final ProgressBar ivControlAir;

    /**
     * The layout's root view, which the concrete binding takes from slot 0 of its mapped array.
     */
    @NonNull
    public final RelativeLayout rlVehicleControlAirRootView;

    @NonNull
    public final QuaririaTextView tvControlLabel;

    @NonNull
    public final QuaririaTextView tvControlTemp;

    /**
     * The subclass locates the views and passes them in; _localFieldCount is 0 there because
     * nothing is observed.
     */
    public FragmentVehicleControlAirBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeControlAirSwitch, AppCompatImageView homeSwitchIcon, ProgressBar homeSwitchLoading, ProgressBar ivControlAir, RelativeLayout rlVehicleControlAirRootView, QuaririaTextView tvControlLabel, QuaririaTextView tvControlTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeControlAirSwitch = flHomeControlAirSwitch;
        this.homeSwitchIcon = homeSwitchIcon;
        this.homeSwitchLoading = homeSwitchLoading;
        this.ivControlAir = ivControlAir;
        this.rlVehicleControlAirRootView = rlVehicleControlAirRootView;
        this.tvControlLabel = tvControlLabel;
        this.tvControlTemp = tvControlTemp;
    }

    @NonNull
    public static FragmentVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the choice of concrete class are left to ViewDataBinding, keyed by this
        // layout id.
        return ViewDataBinding.<FragmentVehicleControlAirBinding>inflateInternal(inflater, R.layout.fragment_vehicle_control_air, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleControlAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root is detached until the caller adds it.
        return ViewDataBinding.<FragmentVehicleControlAirBinding>inflateInternal(inflater, R.layout.fragment_vehicle_control_air, null, false, component);
    }

    public static FragmentVehicleControlAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleControlAirBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of this layout for the layout id to select the right
        // binding.
        return (FragmentVehicleControlAirBinding)bind(component, view, R.layout.fragment_vehicle_control_air);
    }
}
