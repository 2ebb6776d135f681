/*
 * View binding for the dialog_captcha_block_puzzle layout. It inflates the layout and keeps its
 * LinearLayout root together with the drag view, the delete text and the refresh image, each found
 * by id. Both inflate overloads end in bind, which stops with the resource name of the first
 * required child that is missing.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.captcha.widget.DragImageView;

public final class DialogCaptchaBlockPuzzleBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind, so the layout's root element must be a LinearLayout or bind
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DragImageView dragView;

    @NonNull
    public final TextView tvDelete;

    /**
     * Found as an ImageView, so the view with id tv_refresh in the layout must be an ImageView or
     * a subclass of it.
     */
    @NonNull
    public final ImageView tvRefresh;

    private DialogCaptchaBlockPuzzleBinding(@NonNull LinearLayout rootView,
            @NonNull DragImageView dragView, @NonNull TextView tvDelete,
            @NonNull ImageView tvRefresh) {
        this.rootView = rootView;
        this.dragView = dragView;
        this.tvDelete = tvDelete;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCaptchaBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCaptchaBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand: with attach set to true,
        // LayoutInflater returns the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.dialog_captcha_block_puzzle, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCaptchaBlockPuzzleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it holds the id of the first child that
        // is missing.
        missingId: {
            id = R.id.dragView;
            DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            return new DialogCaptchaBlockPuzzleBinding((LinearLayout) rootView, dragView, tvDelete,
                tvRefresh);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
