/*
 * Wraps an inflated row layout, one ImageView and five QuaririaTextViews under a ConstraintLayout
 * root, in typed fields so callers need no findViewById lookups. Both inflate overloads build the
 * view tree and hand it to bind, and bind can also be called directly on a view already inflated
 * from item_driving_track. The private constructor is reached only after all six children are
 * found, so every field of a binding is non-null.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemDrivingTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final QuaririaTextView tvMile;

  @NonNull
  public final QuaririaTextView tvMileUnit;

  @NonNull
  public final QuaririaTextView tvSpeed;

  @NonNull
  public final QuaririaTextView tvTime;

  @NonNull
  public final QuaririaTextView tvTotalTime;

  private ItemDrivingTrackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull QuaririaTextView tvMile, @NonNull QuaririaTextView tvMileUnit,
      @NonNull QuaririaTextView tvSpeed, @NonNull QuaririaTextView tvTime,
      @NonNull QuaririaTextView tvTotalTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvMile = tvMile;
    this.tvMileUnit = tvMileUnit;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below, so bind always
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_driving_track, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first absent
    // view, checked in the order imgHead, tvMile, tvMileUnit, tvSpeed, tvTime, tvTotalTime.
    missingId: {
      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvMile;
      QuaririaTextView tvMile = ViewBindings.findChildViewById(rootView, id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tvMileUnit;
      QuaririaTextView tvMileUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMileUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      QuaririaTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      QuaririaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      QuaririaTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have succeeded.
      return new ItemDrivingTrackBinding((ConstraintLayout) rootView, imgHead, tvMile, tvMileUnit,
          tvSpeed, tvTime, tvTotalTime);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
