/*
 * Wraps the single-label layout so callers reach its ConstraintLayout root and one
 * QuaririaTextView through typed fields. Both inflate overloads build the view tree and pass it to
 * bind, and bind is also public for a tree inflated elsewhere; every path ends in the private
 * constructor, so any instance holds a non-null label.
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

public final class LayoutFullEmptySingleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView label;

  private LayoutFullEmptySingleLabelBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFullEmptySingleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullEmptySingleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_full_empty_single_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullEmptySingleLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      // A null result means no view under the root has this id; id keeps its value after the break
      // so the code after the block can name it.
      QuaririaTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutFullEmptySingleLabelBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
