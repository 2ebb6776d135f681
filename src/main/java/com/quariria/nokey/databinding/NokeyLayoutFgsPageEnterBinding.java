/*
 * Binds R.layout.nokey_layout_fgs_page_enter to its ConstraintLayout root, an ImageView and two
 * QuaririaTextView fields. Both inflate overloads create the tree and pass it to bind. bind checks
 * the three ids in order and calls the private constructor only when all three are found, so every
 * public field is non-null.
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

public final class NokeyLayoutFgsPageEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRangeArrow;

  @NonNull
  public final QuaririaTextView subTitle;

  @NonNull
  public final QuaririaTextView title;

  private NokeyLayoutFgsPageEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRangeArrow, @NonNull QuaririaTextView subTitle,
      @NonNull QuaririaTextView title) {
    this.rootView = rootView;
    this.imgRangeArrow = imgRangeArrow;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutFgsPageEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutFgsPageEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout parameters. It is added to
    // parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.nokey_layout_fgs_page_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutFgsPageEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is imgRangeArrow, subTitle, title. If only title is missing, the first
    // two lookups succeed and id ends as R.id.title.
    missingId: {
      id = R.id.imgRangeArrow;
      ImageView imgRangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRangeArrow == null) {
        break missingId;
      }

      id = R.id.subTitle;
      QuaririaTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new NokeyLayoutFgsPageEnterBinding((ConstraintLayout) rootView, imgRangeArrow,
          subTitle, title);
    }
    // Builds the message from the resource name of the first missing id, for example one ending in
    // "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
