/*
 * Binds the item_lite_select_key layout to typed references. inflate creates the view tree under a
 * RelativeLayout root, and bind looks up nine required child views by id in a fixed order. If all
 * of them are found, they are passed to the private constructor. The first one that is missing
 * stops the search and becomes a NullPointerException that names its resource. Callers then read
 * the public final fields and getRoot for as long as the inflated layout lives.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemLiteSelectKeyBinding implements ViewBinding {

    @NonNull
    public final QuaririaTextView antiTheftVersion;

    @NonNull
    public final QuaririaTextView antiTheftVersion2;

    @NonNull
    public final QuaririaTextView antiTheftVersion3;

    @NonNull
    public final QuaririaTextView antiTheftVersion4;

    @NonNull
    public final AppCompatCheckBox cbKeyMode;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final QuaririaTextView tvFrequency;

    @NonNull
    public final QuaririaTextView tvFunctionName;

    @NonNull
    public final LinearLayout versionLl;

    /**
     * Kept private and reached through getRoot; it is typed as RelativeLayout because bind casts
     * the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ItemLiteSelectKeyBinding(@NonNull RelativeLayout rootView,
            @NonNull QuaririaTextView antiTheftVersion, @NonNull QuaririaTextView antiTheftVersion2,
            @NonNull QuaririaTextView antiTheftVersion3, @NonNull QuaririaTextView antiTheftVersion4,
            @NonNull AppCompatCheckBox cbKeyMode, @NonNull AppCompatImageView img,
            @NonNull QuaririaTextView tvFrequency, @NonNull QuaririaTextView tvFunctionName,
            @NonNull LinearLayout versionLl) {
        this.rootView = rootView;
        this.antiTheftVersion = antiTheftVersion;
        this.antiTheftVersion2 = antiTheftVersion2;
        this.antiTheftVersion3 = antiTheftVersion3;
        this.antiTheftVersion4 = antiTheftVersion4;
        this.cbKeyMode = cbKeyMode;
        this.img = img;
        this.tvFrequency = tvFrequency;
        this.tvFunctionName = tvFunctionName;
        this.versionLl = versionLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiteSelectKeyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout_* attributes on the root are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiteSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attachment is deferred with false; addView below attaches the root when requested. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_lite_select_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiteSelectKeyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves the block, id still holds
        // the first view that was not found. For example, if both anti_theft_version and
        // version_ll are absent, anti_theft_version is reported because it is checked first.
        missingId: {
            id = R.id.anti_theft_version;
            // findChildViewById searches the root's descendants, and its result is cast to the
            // declared type. A view with this id but of another class therefore fails with
            // ClassCastException rather than the missing-id error.
            QuaririaTextView antiTheftVersion = ViewBindings.findChildViewById(rootView, id);
            if (antiTheftVersion == null) {
                break missingId;
            }

            id = R.id.anti_theft_version2;
            QuaririaTextView antiTheftVersion2 = ViewBindings.findChildViewById(rootView, id);
            if (antiTheftVersion2 == null) {
                break missingId;
            }

            id = R.id.anti_theft_version3;
            QuaririaTextView antiTheftVersion3 = ViewBindings.findChildViewById(rootView, id);
            if (antiTheftVersion3 == null) {
                break missingId;
            }

            id = R.id.anti_theft_version4;
            QuaririaTextView antiTheftVersion4 = ViewBindings.findChildViewById(rootView, id);
            if (antiTheftVersion4 == null) {
                break missingId;
            }

            id = R.id.cb_key_mode;
            AppCompatCheckBox cbKeyMode = ViewBindings.findChildViewById(rootView, id);
            if (cbKeyMode == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            QuaririaTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            QuaririaTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionName == null) {
                break missingId;
            }

            id = R.id.version_ll;
            LinearLayout versionLl = ViewBindings.findChildViewById(rootView, id);
            if (versionLl == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ItemLiteSelectKeyBinding((RelativeLayout) rootView, antiTheftVersion,
                    antiTheftVersion2, antiTheftVersion3, antiTheftVersion4, cbKeyMode, img,
                    tvFrequency, tvFunctionName, versionLl);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
