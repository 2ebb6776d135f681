/*
 * Binds the settings card of the vehicle-control layouts: a title, a content text and an icon
 * under a FrameLayout root. inflate builds the tree from the layout resource, attaches it only
 * when asked, then calls bind. bind resolves the children in the order content, icon, title. It
 * fails with a NullPointerException that names the first missing id.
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

public final class LayoutVehicleControlV3SettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to FrameLayout to
   * fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  private LayoutVehicleControlV3SettingBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ImageView icon, @NonNull QuaririaTextView title) {
    this.rootView = rootView;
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
  public static LayoutVehicleControlV3SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with default layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root out of the parent until the explicit
    // addView below; with attachToParent set to true, a null parent throws there.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3SettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when content was found, so a failure from here on names icon or title.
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

      // The cast runs after every child is found; a root of another type then fails with a
      // ClassCastException, not the missing-view message.
      return new LayoutVehicleControlV3SettingBinding((FrameLayout) rootView, content, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
