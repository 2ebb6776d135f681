/*
 * Declares the typed view fields and variable slots of the lite vehicle home layout, along with
 * the static entry points that create a binding for it. The inflate overloads without a component
 * fall back to DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which inflate fragment_lite_vehicle_home through ViewDataBinding.inflateInternal.
 * bind does the same for a view that is already inflated. The concrete subclass supplies the views
 * to the constructor and implements setModel and setPage.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v3.LiteVehicleFragment;
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel;

public abstract class FragmentLiteVehicleHomeBinding extends ViewDataBinding {
    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through these fields rather than directly.
     */
    @NonNull
    public final LayoutLiteVehicleCannotUseV3Binding cannotUseLayout;
    @NonNull
    public final ImageView car2DImg;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final LinearLayout generateKeyLayout;
    @NonNull
    public final RecyclerView homeModeRv;
    @NonNull
    public final LayoutControlCommandLiteBinding includeControlCommand;
    @NonNull
    public final FragmentVehicleControlLiteHeadBinding includeLiteHead;
    @NonNull
    public final LinearLayout llControlVehicleContainer;
    @NonNull
    public final NestedScrollView nsvVehicleHome;
    @Bindable
    protected LiteVehicleViewModel mModel;
    @Bindable
    protected LiteVehicleFragment mPage;

    /**
     * Stores the views the subclass found; _localFieldCount is the number of observable slots the
     * subclass tracks.
     */
    public FragmentLiteVehicleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutLiteVehicleCannotUseV3Binding cannotUseLayout, ImageView car2DImg, RelativeLayout contentContainer, FrameLayout flRoot, LinearLayout generateKeyLayout, RecyclerView homeModeRv, LayoutControlCommandLiteBinding includeControlCommand, FragmentVehicleControlLiteHeadBinding includeLiteHead, LinearLayout llControlVehicleContainer, NestedScrollView nsvVehicleHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cannotUseLayout = cannotUseLayout;
        this.car2DImg = car2DImg;
        this.contentContainer = contentContainer;
        this.flRoot = flRoot;
        this.generateKeyLayout = generateKeyLayout;
        this.homeModeRv = homeModeRv;
        this.includeControlCommand = includeControlCommand;
        this.includeLiteHead = includeLiteHead;
        this.llControlVehicleContainer = llControlVehicleContainer;
        this.nsvVehicleHome = nsvVehicleHome;
    }

    @NonNull
    public static FragmentLiteVehicleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the layout root is not attached to any view group.
     */
    @NonNull
    public static FragmentLiteVehicleHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LiteVehicleViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable LiteVehicleViewModel Model);

    @Nullable
    public LiteVehicleFragment getPage() {
        return mPage;
    }

    public abstract void setPage(@Nullable LiteVehicleFragment Page);

    @NonNull
    @Deprecated
    public static FragmentLiteVehicleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiteVehicleHomeBinding>inflateInternal(inflater, R.layout.fragment_lite_vehicle_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLiteVehicleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiteVehicleHomeBinding>inflateInternal(inflater, R.layout.fragment_lite_vehicle_home, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_lite_vehicle_home; the layout id passed in the
     * overload below lets the framework build the matching binding.
     */
    public static FragmentLiteVehicleHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiteVehicleHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiteVehicleHomeBinding)bind(component, view, R.layout.fragment_lite_vehicle_home);
    }
}
