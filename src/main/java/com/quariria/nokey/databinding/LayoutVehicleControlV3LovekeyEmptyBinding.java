/*
 * Binds a vehicle-control card layout that has only a title, a content text and an icon, and no
 * header row. The inflate overloads build the tree from the layout resource and pass the root to
 * bind. bind resolves the three children in the order content, icon, title. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutVehicleControlV3LovekeyEmptyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind must receive a FrameLayout for the cast at construction to
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  private LayoutVehicleControlV3LovekeyEmptyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutVehicleControlV3LovekeyEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3LovekeyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached in the next
    // step if attachToParent is set, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_lovekey_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3LovekeyEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both content and title are missing, the exception names content, because it is checked
      // first.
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

      // The root is cast only after all three lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new LayoutVehicleControlV3LovekeyEmptyBinding((FrameLayout) rootView, content, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
