/*
 * Wraps the layout_vehicle_control_v3_quick layout, a FrameLayout holding two ImageViews (bgImg
 * and icon) and two QuaririaTextViews (content and title). Both inflate overloads build the views
 * and pass them to bind. bind fetches each child by id in a fixed order and either returns the
 * binding or throws naming the first absent id.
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

public final class LayoutVehicleControlV3QuickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  /**
   * Private; bind is its only caller, so the references are always resolved children of rootView.
   */
  private LayoutVehicleControlV3QuickBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImg, @NonNull QuaririaTextView content, @NonNull ImageView icon,
      @NonNull QuaririaTextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3QuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3QuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3QuickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bgImg;
      // The generic lookup result is cast on assignment, so a view of another type under this id
      // throws ClassCastException here.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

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

      // Requires the layout root to be a FrameLayout; any other root type fails this cast.
      return new LayoutVehicleControlV3QuickBinding((FrameLayout) rootView, bgImg, content, icon,
          title);
    }
    // Resource name of the first id that was not found, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
