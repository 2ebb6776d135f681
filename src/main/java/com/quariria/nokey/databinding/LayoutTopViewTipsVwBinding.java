/*
 * Wraps a tips banner layout with a ConstraintLayout root and three required children: a close
 * image, a ring image and a title text view. inflate inflates the layout unattached, adds the root
 * to the parent only on request, and passes it to bind. bind finds the children in the order
 * close, ring, title and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class LayoutTopViewTipsVwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRing;

  @NonNull
  public final TextView title;

  private LayoutTopViewTipsVwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgRing, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgRing = imgRing;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopViewTipsVwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopViewTipsVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout root as the returned view.
    View root = inflater.inflate(R.layout.layout_top_view_tips_vw, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopViewTipsVwBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (imgClose == null) {
        // imgClose is checked first, so a layout missing several children reports imgClose.
        id = R.id.imgClose;
        break missingId;
      }

      ImageView imgRing = ViewBindings.findChildViewById(rootView, R.id.imgRing);
      if (imgRing == null) {
        id = R.id.imgRing;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutTopViewTipsVwBinding((ConstraintLayout) rootView, imgClose, imgRing, title);
    }
    // The int id is turned into its resource name so the exception message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
