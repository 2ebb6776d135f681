/*
 * Binds a layout with one text view, tvGo2Setting, under a ConstraintLayout root. That root is
 * also exposed as the public field rootView. The inflate overloads create the tree and pass its
 * root to bind. bind casts the root and then looks up tvGo2Setting. It throws a
 * NullPointerException naming that id if it is absent.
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

public final class LayoutVehicleLocationConfigCloseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view here and to rootView, so both fields refer to
   * one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A public reference to the root itself, filled from the same cast root as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView tvGo2Setting;

  private LayoutVehicleLocationConfigCloseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView, @NonNull QuaririaTextView tvGo2Setting) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvGo2Setting = tvGo2Setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutVehicleLocationConfigCloseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleLocationConfigCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only gives layout params; attaching happens below when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_location_config_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleLocationConfigCloseBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before tvGo2Setting is checked.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tvGo2Setting;
      QuaririaTextView tvGo2Setting = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Setting == null) {
        break missingId;
      }

      return new LayoutVehicleLocationConfigCloseBinding((ConstraintLayout) rootView, rootView_,
          tvGo2Setting);
    }
    // This is reached only when tvGo2Setting is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
