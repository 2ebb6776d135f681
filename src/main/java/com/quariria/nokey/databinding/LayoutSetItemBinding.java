/*
 * Holds typed references to the five children of the layout_set_item layout: two image views and
 * three custom text views under a ConstraintLayout root. Inflation through either inflate overload
 * ends in bind, and bind can also wrap a view inflated elsewhere. The holder is built only after
 * every child is found, so all its view fields stay non-null for its whole life.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final AppCompatImageView imgRedPoint;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvContentStatus;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private LayoutSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowRight, @NonNull AppCompatImageView imgRedPoint,
      @NonNull QuaririaTextView tvContent, @NonNull QuaririaTextView tvContentStatus,
      @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgRedPoint = imgRedPoint;
    this.tvContent = tvContent;
    this.tvContentStatus = tvContentStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the first missing view in the
    // order arrow, red point, content, content status, title.
    missingId: {
      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.imgRedPoint;
      AppCompatImageView imgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPoint == null) {
        break missingId;
      }

      id = R.id.tvContent;
      QuaririaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentStatus;
      QuaririaTextView tvContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new LayoutSetItemBinding((ConstraintLayout) rootView, imgArrowRight, imgRedPoint,
          tvContent, tvContentStatus, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
