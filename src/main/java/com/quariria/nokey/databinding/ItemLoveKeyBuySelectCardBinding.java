/*
 * Binds item_love_key_buy_select_card, whose RelativeLayout root holds three required ImageViews.
 * inflate creates the tree, and bind looks up imgHead, imgSelect and imgStyle by id in that order.
 * A complete lookup builds the binding; the first absent view ends it with a NullPointerException
 * naming its id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class ItemLoveKeyBuySelectCardBinding implements ViewBinding {

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView imgStyle;

    @NonNull
    private final RelativeLayout rootView;

    private ItemLoveKeyBuySelectCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgHead, @NonNull ImageView imgSelect, @NonNull ImageView imgStyle) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.imgSelect = imgSelect;
        this.imgStyle = imgStyle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoveKeyBuySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoveKeyBuySelectCardBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so the same bind call serves both cases; a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_love_key_buy_select_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoveKeyBuySelectCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the missing view; if imgSelect
        // is absent, imgStyle is never searched and imgSelect is reported.
        missingId: {
            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.imgStyle;
            ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemLoveKeyBuySelectCardBinding((RelativeLayout) rootView, imgHead, imgSelect,
                    imgStyle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
