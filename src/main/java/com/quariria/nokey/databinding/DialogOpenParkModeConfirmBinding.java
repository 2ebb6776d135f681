/*
 * View binding for the dialog_open_park_mode_confirm layout. inflate always builds the view tree
 * unattached, optionally adds it to a parent, and then hands it to bind. bind finds seven required
 * children under the root in a fixed order: the ignore image and its layout, a button divider,
 * cancel and OK texts, and the content and title texts. If every lookup succeeds, it builds the
 * binding around the LinearLayout root. The first lookup that finds nothing ends the block, and
 * the resource name of that id is reported.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class DialogOpenParkModeConfirmBinding implements ViewBinding {
    /**
     * Comes from casting the inflated root, so the layout's top element must be a LinearLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ignoreImg;

    @NonNull
    public final LinearLayout ignoreLayout;

    /**
     * Typed as a plain View, so any kind of view may carry this id without breaking bind.
     */
    @NonNull
    public final View optionalDialogButtonDivider;

    /**
     * The cancel, OK, content and title fields must all be QuaririaTextView in the layout; a plain
     * TextView with one of these ids makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final QuaririaTextView optionalDialogCancel;

    @NonNull
    public final QuaririaTextView optionalDialogOk;

    @NonNull
    public final QuaririaTextView tvDialogContent;

    @NonNull
    public final QuaririaTextView tvDialogTitle;

    /**
     * Private, so bind is the only way to make an instance, and every field it sets has already
     * passed a null check there.
     */
    private DialogOpenParkModeConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ignoreImg, @NonNull LinearLayout ignoreLayout,
            @NonNull View optionalDialogButtonDivider,
            @NonNull QuaririaTextView optionalDialogCancel,
            @NonNull QuaririaTextView optionalDialogOk,
            @NonNull QuaririaTextView tvDialogContent,
            @NonNull QuaririaTextView tvDialogTitle) {
        this.rootView = rootView;
        this.ignoreImg = ignoreImg;
        this.ignoreLayout = ignoreLayout;
        this.optionalDialogButtonDivider = optionalDialogButtonDivider;
        this.optionalDialogCancel = optionalDialogCancel;
        this.optionalDialogOk = optionalDialogOk;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenParkModeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the layout's root has no parent to build its layout params
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenParkModeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root instead of the parent.
        // bind needs that root both to search from and to cast to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_open_park_mode_confirm, parent, false);
        if (attachToParent) {
            // Safe to reach only with a non-null parent; a null parent with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenParkModeConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before the null check, so a break reports the first
        // missing child in the order below, even if later ones are missing too.
        missingId: {
            id = R.id.ignoreImg;
            // findChildViewById searches only below rootView, so an id on the root element itself
            // is never matched.
            ImageView ignoreImg = ViewBindings.findChildViewById(rootView, id);
            if (ignoreImg == null) {
                break missingId;
            }

            id = R.id.ignoreLayout;
            LinearLayout ignoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (ignoreLayout == null) {
                break missingId;
            }

            id = R.id.optional_dialog_button_divider;
            View optionalDialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (optionalDialogButtonDivider == null) {
                break missingId;
            }

            id = R.id.optional_dialog_cancel;
            QuaririaTextView optionalDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (optionalDialogCancel == null) {
                break missingId;
            }

            id = R.id.optional_dialog_ok;
            QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (optionalDialogOk == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            QuaririaTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            QuaririaTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views, which keeps the @NonNull promise
            // on the public fields.
            return new DialogOpenParkModeConfirmBinding((LinearLayout) rootView, ignoreImg,
                ignoreLayout, optionalDialogButtonDivider, optionalDialogCancel, optionalDialogOk,
                tvDialogContent, tvDialogTitle);
        }
        // Turns the numeric id into its "package:id/name" resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is NullPointerException even though the cause is a layout that lacks a
        // required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
