/*
 * Holds typed references to three children of the layout_set_item_switch layout: a SwitchButton, a
 * plain View with its own id, and a custom text view, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, which builds the holder only after it has found every child.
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
import com.quariria.nokey.widget.SwitchButton;

public final class LayoutSetItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final View switchButtonClickView;

  @NonNull
  public final QuaririaTextView tvTitle;

  private LayoutSetItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull View switchButtonClickView,
      @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.switchButtonClickView = switchButtonClickView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the root. addView below attaches it, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_set_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a failed lookup leaves it on the first missing view in
    // the order switch, click view, title.
    missingId: {
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButtonClickView;
      View switchButtonClickView = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonClickView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new LayoutSetItemSwitchBinding((ConstraintLayout) rootView, switchButton,
          switchButtonClickView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
