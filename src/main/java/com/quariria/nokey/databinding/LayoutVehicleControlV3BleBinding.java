/*
 * Binds six named child views of the layout_vehicle_control_v3_ble layout, including a
 * ConstraintLayout, to final fields under a FrameLayout root. The inflate overloads create the
 * view and pass it to bind, which checks each ID in order and only then constructs the binding, or
 * throws for the first view not found. A returned instance therefore has no null fields.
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

public final class LayoutVehicleControlV3BleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final QuaririaTextView tvActionBtn;

  @NonNull
  public final QuaririaTextView tvActionContent;

  /**
   * Private so that instances come only from bind, once all six views are resolved.
   */
  private LayoutVehicleControlV3BleBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBleState, @NonNull QuaririaTextView title,
      @NonNull QuaririaTextView tvActionBtn, @NonNull QuaririaTextView tvActionContent) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.ivBleState = ivBleState;
    this.title = title;
    this.tvActionBtn = tvActionBtn;
    this.tvActionContent = tvActionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3BleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is neither given container LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3BleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's own root rather than the
    // parent; bind relies on receiving that root.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_ble, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3BleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // The order of these checks decides which view the exception names; if both content and
      // title are absent, only content is reported because the first break ends the search.
      id = R.id.content;
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBleState;
      ImageView ivBleState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvActionBtn;
      QuaririaTextView tvActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBtn == null) {
        break missingId;
      }

      id = R.id.tvActionContent;
      QuaririaTextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after the
      // lookups have passed.
      return new LayoutVehicleControlV3BleBinding((FrameLayout) rootView, content, contentLayout,
          ivBleState, title, tvActionBtn, tvActionContent);
    }
    // Converts the failing ID held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
