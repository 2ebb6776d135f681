/*
 * Resolves the item_love_key_buy_new layout into typed references. inflate creates the view tree
 * and passes its root to bind, which finds each child by id and builds the binding through the
 * private constructor. The lookups run in a fixed sequence and share one id variable, so a failure
 * reports exactly which resource was absent. Once built, the binding only hands out the views it
 * captured and holds no other state.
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

/**
 * Holds nine required views of item_love_key_buy_new under a ConstraintLayout root; four
 * ImageViews come first, then five QuaririaTextViews.
 */
public final class ItemLoveKeyBuyNewBinding implements ViewBinding {

    @NonNull
    public final ImageView imgCarModel;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final ImageView imgFace;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final QuaririaTextView tvPermission;

    @NonNull
    public final QuaririaTextView tvRecName;

    @NonNull
    public final QuaririaTextView tvReceiveTime;

    @NonNull
    public final QuaririaTextView tvSend;

    @NonNull
    public final QuaririaTextView tvStatus;

    /**
     * Exposed through getRoot as a ConstraintLayout, matching the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemLoveKeyBuyNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCarModel, @NonNull ImageView imgCard, @NonNull ImageView imgFace,
            @NonNull ImageView imgMenu, @NonNull QuaririaTextView tvPermission,
            @NonNull QuaririaTextView tvRecName, @NonNull QuaririaTextView tvReceiveTime,
            @NonNull QuaririaTextView tvSend, @NonNull QuaririaTextView tvStatus) {
        this.rootView = rootView;
        this.imgCarModel = imgCarModel;
        this.imgCard = imgCard;
        this.imgFace = imgFace;
        this.imgMenu = imgMenu;
        this.tvPermission = tvPermission;
        this.tvRecName = tvRecName;
        this.tvReceiveTime = tvReceiveTime;
        this.tvSend = tvSend;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoveKeyBuyNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent, the root is inflated without layout params from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoveKeyBuyNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the explicit addView below
        // attaches only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_love_key_buy_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoveKeyBuyNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below without
        // repeating it nine times; id always names the last lookup tried, which on a break is the
        // missing one. For example, if imgFace is absent, imgCarModel and imgCard are found, the
        // third lookup returns null, and the exception names imgFace while the five text views are
        // never searched.
        missingId: {
            id = R.id.imgCarModel;
            // Looks only among descendants of rootView; the returned view is cast to ImageView, so
            // an id that belongs to another view class throws ClassCastException.
            ImageView imgCarModel = ViewBindings.findChildViewById(rootView, id);
            if (imgCarModel == null) {
                break missingId;
            }

            id = R.id.imgCard;
            ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            id = R.id.imgFace;
            ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
            if (imgFace == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.tvPermission;
            QuaririaTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tvRecName;
            QuaririaTextView tvRecName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecName == null) {
                break missingId;
            }

            id = R.id.tvReceiveTime;
            QuaririaTextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveTime == null) {
                break missingId;
            }

            id = R.id.tvSend;
            QuaririaTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            QuaririaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new ItemLoveKeyBuyNewBinding((ConstraintLayout) rootView, imgCarModel, imgCard,
                    imgFace, imgMenu, tvPermission, tvRecName, tvReceiveTime, tvSend, tvStatus);
        }
        // Turns the numeric id into its resource name so the message shows the id as written in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
