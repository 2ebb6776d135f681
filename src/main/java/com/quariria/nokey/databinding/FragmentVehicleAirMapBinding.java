/*
 * View binding for fragment_vehicle_air_map: it finds six child views by id under a LinearLayout
 * root and keeps them in final fields. inflate builds the view tree and hands it to bind. bind
 * looks the views up one at a time and throws a NullPointerException naming the first missing id,
 * so any binding it returns has every field set. There are no variables or rebind steps; the class
 * only holds view references.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.HomeAirItem;
import com.quariria.nokey.widget.QuaririaTextView;

public final class FragmentVehicleAirMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final QuaririaTextView mapLongContent;

    @NonNull
    public final QuaririaTextView mapLongTitle;

    @NonNull
    public final LinearLayout smallLocationLayout;

    @NonNull
    public final HomeAirItem vehicleControlAirItem;

    private FragmentVehicleAirMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1, @NonNull RelativeLayout layout2, @NonNull QuaririaTextView mapLongContent, @NonNull QuaririaTextView mapLongTitle, @NonNull LinearLayout smallLocationLayout, @NonNull HomeAirItem vehicleControlAirItem) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.mapLongContent = mapLongContent;
        this.mapLongTitle = mapLongTitle;
        this.smallLocationLayout = smallLocationLayout;
        this.vehicleControlAirItem = vehicleControlAirItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVehicleAirMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is returned detached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentVehicleAirMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so the layout's own root is returned
        // rather than the parent, and that root is what bind casts to LinearLayout. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_vehicle_air_map, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleAirMapBinding bind(@NonNull View rootView) {
        // Holds the id of the first view not found; each lookup runs only when the one before it
        // succeeded.
        int id;
        // findChildViewById searches the root's descendants for the id and yields null when none
        // matches.
        LinearLayout layout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.layout1);
        if (layout1 == null) {
            id = R.id.layout1;
        } else {
            RelativeLayout layout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.layout2);
            if (layout2 == null) {
                id = R.id.layout2;
            } else {
                QuaririaTextView mapLongContent = (QuaririaTextView)ViewBindings.findChildViewById(rootView, R.id.map_long_content);
                if (mapLongContent == null) {
                    id = R.id.map_long_content;
                } else {
                    QuaririaTextView mapLongTitle = (QuaririaTextView)ViewBindings.findChildViewById(rootView, R.id.map_long_title);
                    if (mapLongTitle == null) {
                        id = R.id.map_long_title;
                    } else {
                        LinearLayout smallLocationLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.smallLocationLayout);
                        if (smallLocationLayout == null) {
                            id = R.id.smallLocationLayout;
                        } else {
                            HomeAirItem vehicleControlAirItem = (HomeAirItem)ViewBindings.findChildViewById(rootView, R.id.vehicle_control_air_item);
                            if (vehicleControlAirItem == null) {
                                id = R.id.vehicle_control_air_item;
                            } else {
                                // The root must be a LinearLayout; any other root type fails this
                                // cast.
                                return new FragmentVehicleAirMapBinding((LinearLayout)rootView, layout1, layout2, mapLongContent, mapLongTitle, smallLocationLayout, vehicleControlAirItem);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
