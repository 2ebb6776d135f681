/*
 * Binds the item_love_key_buy layout. inflate builds the tree under a ConstraintLayout root, and
 * bind resolves four required children, a head image and three QuaririaTextViews, by id. The views
 * are looked up in field order and all of them must exist. The first missing id ends the lookup
 * with a NullPointerException naming that resource; otherwise the private constructor stores the
 * views in final fields that callers read.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemLoveKeyBuyBinding implements ViewBinding {

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final QuaririaTextView tvBuy;

    @NonNull
    public final QuaririaTextView tvKeyName;

    @NonNull
    public final QuaririaTextView tvName;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemLoveKeyBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
            @NonNull QuaririaTextView tvBuy, @NonNull QuaririaTextView tvKeyName,
            @NonNull QuaririaTextView tvName) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.tvBuy = tvBuy;
        this.tvKeyName = tvKeyName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets this method attach the root itself and still
        // return the binding. Passing true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_love_key_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoveKeyBuyBinding bind(@NonNull View rootView) {
        int id;
        // A break sends control past the return to the error path, with id set to the view that
        // was not found; if imgHead exists but tvBuy does not, the message names tvBuy.
        missingId: {
            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            QuaririaTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvKeyName;
            QuaririaTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyName == null) {
                break missingId;
            }

            id = R.id.tvName;
            QuaririaTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root isn't a ConstraintLayout.
            return new ItemLoveKeyBuyBinding((ConstraintLayout) rootView, imgHead, tvBuy,
                    tvKeyName, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
