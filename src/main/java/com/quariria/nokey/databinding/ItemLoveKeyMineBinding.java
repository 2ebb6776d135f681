/*
 * Binds item_love_key_mine. inflate produces a tree rooted in a ConstraintLayout, and bind looks
 * up an image, a LinearLayout and two QuaririaTextViews by id in that order. When every lookup
 * succeeds, the private constructor stores the views in final fields for callers. Otherwise the
 * first absent id becomes a NullPointerException naming that resource.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemLoveKeyMineBinding implements ViewBinding {

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final LinearLayout llSyncWeChat;

    @NonNull
    public final QuaririaTextView tvKeyName;

    @NonNull
    public final QuaririaTextView tvName;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemLoveKeyMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
            @NonNull LinearLayout llSyncWeChat, @NonNull QuaririaTextView tvKeyName,
            @NonNull QuaririaTextView tvName) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.llSyncWeChat = llSyncWeChat;
        this.tvKeyName = tvKeyName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoveKeyMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoveKeyMineBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is added to it below when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_love_key_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoveKeyMineBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the error path with id holding the failed lookup; if tvKeyName and
        // tvName are both absent, only tvKeyName is reported.
        missingId: {
            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.llSyncWeChat;
            // Typed as LinearLayout, so a view with this id but of another class throws
            // ClassCastException instead of reaching the missing-id error.
            LinearLayout llSyncWeChat = ViewBindings.findChildViewById(rootView, id);
            if (llSyncWeChat == null) {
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

            // Requires the root to be a ConstraintLayout for the cast to succeed.
            return new ItemLoveKeyMineBinding((ConstraintLayout) rootView, imgHead, llSyncWeChat,
                    tvKeyName, tvName);
        }
        // getResourceName gives the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
