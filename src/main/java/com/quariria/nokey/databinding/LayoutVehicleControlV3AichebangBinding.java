/*
 * Wraps a vehicle control card layout with a FrameLayout root and three required children: content
 * text, icon image and title text. Both inflate overloads inflate the layout without attaching it
 * and then call bind. bind looks up content, icon and title in that order and stops at the first
 * missing one. That child's resource name goes into a NullPointerException.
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

public final class LayoutVehicleControlV3AichebangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  private LayoutVehicleControlV3AichebangBinding(@NonNull FrameLayout rootView,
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
  public static LayoutVehicleControlV3AichebangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3AichebangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_aichebang, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3AichebangBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        // content is checked first, so it is the id reported when several children are missing.
        id = R.id.content;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      QuaririaTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new LayoutVehicleControlV3AichebangBinding((FrameLayout) rootView, content, icon,
          title);
    }
    // Only the id from the first failed check is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
