/*
 * Declares the typed base for the vehicle-name layout. It exposes the name input field and the
 * title view, and carries two bindable variables: the page activity and a VehicleSettingViewModel.
 * The setters are abstract, so the subclass decides how assigning each variable affects rebinding.
 * The getters return whatever was last stored. The static inflate and bind overloads look up the
 * default component when none is given, then inflate or bind
 * R.layout.nokey_activity_vehicle_set_vehicle_name and cast the result to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyActivityVehicleSetVehicleNameBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInputTxt;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * This field is protected so the subclass setter can store into it directly. It stays null
     * until setPage runs.
     */
    @Bindable
    protected com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity mPage;
    /**
     * The model is read by the subclass's binding pass and inverse listener. While it is null,
     * both do nothing with it.
     */
    @Bindable
    protected com.quariria.nokey.ui.setting.model.VehicleSettingViewModel mModel;
    public NokeyActivityVehicleSetVehicleNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText nameInputTxt
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInputTxt = nameInputTxt;
        this.topTitleView = topTitleView;
    }
    /**
     * In the subclass, only setModel marks the binding dirty; setPage just stores the value.
     */
    public abstract void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity page);
    public abstract void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleSettingViewModel model);
    /**
     * Returns the last page assigned, or null if none was set.
     */
    @Nullable
    public com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity getPage() {
        return mPage;
    }
    @Nullable
    public com.quariria.nokey.ui.setting.model.VehicleSettingViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static NokeyActivityVehicleSetVehicleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NokeyActivityVehicleSetVehicleNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of the vehicle-name layout for the cast in the forwarded call to
     * hold.
     */
    public static NokeyActivityVehicleSetVehicleNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehicleSetVehicleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation and attachment to the parent are left to ViewDataBinding.inflateInternal. The
        // result is then cast to this base type.
        return (NokeyActivityVehicleSetVehicleNameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_set_vehicle_name, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehicleSetVehicleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root whose XML layout
        // parameters are dropped.
        return (NokeyActivityVehicleSetVehicleNameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_vehicle_set_vehicle_name, null, false, bindingComponent);
    }
    @Deprecated
    public static NokeyActivityVehicleSetVehicleNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NokeyActivityVehicleSetVehicleNameBinding)bind(bindingComponent, view, R.layout.nokey_activity_vehicle_set_vehicle_name);
    }
}
