/*
 * Holds typed references to a track-detail row layout with a label, a value and a unit text view
 * inside a RelativeLayout. inflate builds the tree, optionally adds it to a parent and passes it
 * to bind. bind checks the four required children in a fixed order and throws on the first one
 * that is missing.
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

public final class LayoutDrivingTrackDetailItemBinding implements ViewBinding {

    /**
     * Root of the inflated row, exposed through getRoot.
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

    private LayoutDrivingTrackDetailItemBinding(@NonNull RelativeLayout rootView,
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
    public static LayoutDrivingTrackDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, no attachment. The caller must add the returned root to
        // a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrivingTrackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply LayoutParams without adding
        // the view twice.
        View root = inflater.inflate(R.layout.layout_driving_track_detail_item, parent, false);
        // When attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrivingTrackDetailItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that it always holds the id that failed.
        int id;
        // Lookups run in the order ll_value, tvLabel, tvUnit, tvValue, so the first missing one is
        // the one reported.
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

            // The root is cast to RelativeLayout, so binding any other root type throws
            // ClassCastException.
            return new LayoutDrivingTrackDetailItemBinding((RelativeLayout) rootView, llValue,
                    tvLabel, tvUnit, tvValue);
        }
        // getResourceName turns the int id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
