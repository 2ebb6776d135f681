/*
 * Binds a layout with one text view, tvReload, under a ConstraintLayout root that is also exposed
 * as the public field rootView. The inflate overloads build the tree from the layout resource and
 * call bind. bind casts the root first, then finds tvReload. It fails with a NullPointerException
 * naming that id if the lookup returns null.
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

public final class LayoutVehicleLocationNoNetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that rootView refers to, since bind passes the cast
   * root twice.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A public reference to the root view itself, not to a child inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView tvReload;

  private LayoutVehicleLocationNoNetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView, @NonNull QuaririaTextView tvReload) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutVehicleLocationNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleLocationNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only affects layout params here; the explicit addView below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_location_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleLocationNoNetBinding bind(@NonNull View rootView) {
    // The cast happens first, so a wrong root type throws a ClassCastException before tvReload is
    // looked up.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tvReload;
      QuaririaTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new LayoutVehicleLocationNoNetBinding((ConstraintLayout) rootView, rootView_, tvReload);
    }
    // Only a missing tvReload reaches here, so the message always carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
