/*
 * Binds a vehicle list item for an ad, typed as fields. The item has a background image, a close
 * image, an icon, a title and a content text under a FrameLayout root. The inflate overloads
 * create the tree from the layout resource and pass it to bind. bind looks up bgImg, closeImg,
 * content, icon and title in that order. It throws a NullPointerException with the resource name
 * of the first one that is missing.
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

public final class LayoutVehicleItemAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QuaririaTextView title;

  /**
   * Private, so only bind creates instances, and only when all five children exist.
   */
  private LayoutVehicleItemAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView closeImg, @NonNull QuaririaTextView content, @NonNull ImageView icon,
      @NonNull QuaririaTextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.closeImg = closeImg;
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
  public static LayoutVehicleItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only supplies layout params; the root is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleItemAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bgImg is checked first, so with bgImg and title both missing, the exception names bgImg.
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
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

      // The FrameLayout cast happens after every lookup succeeds; a root of another type then
      // fails with a ClassCastException.
      return new LayoutVehicleItemAdBinding((FrameLayout) rootView, bgImg, closeImg, content, icon,
          title);
    }
    // The id left from the failed check becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
