/*
 * Holds typed references to a row layout with a label, a value and a unit text view inside a
 * RelativeLayout. inflate creates the view tree and, if asked, adds it to a parent, then hands it
 * to bind. bind looks each required child up by id and builds the binding, or throws when one is
 * absent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutDrivingDataItemBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout llValue;

    @NonNull
    public final QuaririaTextView tvLabel;

    @NonNull
    public final QuaririaTextView tvUnit;

    @NonNull
    public final QuaririaTextView tvValue;

    private LayoutDrivingDataItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llValue, @NonNull QuaririaTextView tvLabel,
            @NonNull QuaririaTextView tvUnit, @NonNull QuaririaTextView tvValue) {
        this.rootView = rootView;
        this.llValue = llValue;
        this.tvLabel = tvLabel;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrivingDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent-generated LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrivingDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent is only used to build LayoutParams and
        // the view is added once, below.
        View root = inflater.inflate(R.layout.layout_driving_data_item, parent, false);
        // parent must be non-null when attachToParent is true, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrivingDataItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path can name the one that was missing.
        int id;
        // Each lookup that fails breaks out of this block, skipping the remaining lookups and the
        // constructor.
        missingId: {
            id = R.id.ll_value;
            RelativeLayout llValue = ViewBindings.findChildViewById(rootView, id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            QuaririaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            QuaririaTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tvValue;
            QuaririaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new LayoutDrivingDataItemBinding((RelativeLayout) rootView, llValue, tvLabel,
                    tvUnit, tvValue);
        }
        // For example, if tvUnit is absent, id is still R.id.tvUnit here and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
