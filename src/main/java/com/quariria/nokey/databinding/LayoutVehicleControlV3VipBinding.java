/*
 * Binds the VIP card of the vehicle-control layouts: a title, a content text, an icon and a
 * ConstraintLayout that holds the content, all under a FrameLayout root. inflate builds the tree
 * from the layout resource and calls bind. bind resolves content, contentLayout, icon and title in
 * that order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutVehicleControlV3VipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  private LayoutVehicleControlV3VipBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView icon, @NonNull QuaririaTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout params; the explicit addView below
    // attaches the root when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3VipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The result is typed as ConstraintLayout; the lookup's generic return means a view with
      // this id of another class fails here with a ClassCastException instead of being reported as
      // missing.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found.
      return new LayoutVehicleControlV3VipBinding((FrameLayout) rootView, content, contentLayout,
          icon, title);
    }
    // The message names the id from the check that failed; for example, if icon and title are both
    // absent, it names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
