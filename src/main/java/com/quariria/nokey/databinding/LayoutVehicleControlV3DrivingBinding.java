/*
 * Binds four named child views of the layout_vehicle_control_v3_driving layout to final fields
 * under a FrameLayout root. Inflation in either inflate overload ends in bind, which resolves each
 * ID in order and constructs the binding only when all four are present, otherwise throwing for
 * the first missing one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutVehicleControlV3DrivingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final QuaririaTextView tvMile;

  /**
   * Private and called only by bind after all four lookups succeed, so no field is null.
   */
  private LayoutVehicleControlV3DrivingBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ImageView icon, @NonNull QuaririaTextView title,
      @NonNull QuaririaTextView tvMile) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.title = title;
    this.tvMile = tvMile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3DrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller supplies LayoutParams and placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3DrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept non-attaching so the returned view is the layout's FrameLayout root, not the parent;
    // attaching follows below.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_driving, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3DrivingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.content;
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Checked last, so it is named only when content, icon and title were all found.
      id = R.id.tvMile;
      QuaririaTextView tvMile = ViewBindings.findChildViewById(rootView, id);
      if (tvMile == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a FrameLayout.
      return new LayoutVehicleControlV3DrivingBinding((FrameLayout) rootView, content, icon, title,
          tvMile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
