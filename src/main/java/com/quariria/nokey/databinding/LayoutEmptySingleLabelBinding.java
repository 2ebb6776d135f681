/*
 * Holds a typed reference to the single text view of a layout whose root is a ConstraintLayout.
 * inflate builds the tree and optionally adds it to a parent, and bind requires the label child
 * and throws if it is absent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutEmptySingleLabelBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final QuaririaTextView label;

    private LayoutEmptySingleLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull QuaririaTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptySingleLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the root where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptySingleLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below by addView rather than by the inflater, so the view is
        // added only once.
        View root = inflater.inflate(R.layout.layout_empty_single_label, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptySingleLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // label is the only required child. If it is missing, the block is left with id still
            // set to it.
            id = R.id.label;
            QuaririaTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutEmptySingleLabelBinding((ConstraintLayout) rootView, label);
        }
        // Builds the message from the resource name of the missing id, then throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
