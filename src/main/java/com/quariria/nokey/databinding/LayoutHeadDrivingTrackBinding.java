/*
 * Binds the driving-track header layout, whose LinearLayout root also serves as headLayout and
 * holds four text views: tvCi, tvMile, tvMileUnit and tvNumber. inflate creates the tree and calls
 * bind; bind casts the root, then resolves each text view by id in turn. A missing child stops
 * binding with a NullPointerException naming that id, so a returned instance has all fields set.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutHeadDrivingTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final QuaririaTextView tvCi;

  @NonNull
  public final QuaririaTextView tvMile;

  @NonNull
  public final QuaririaTextView tvMileUnit;

  @NonNull
  public final QuaririaTextView tvNumber;

  private LayoutHeadDrivingTrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull QuaririaTextView tvCi,
      @NonNull QuaririaTextView tvMile, @NonNull QuaririaTextView tvMileUnit,
      @NonNull QuaririaTextView tvNumber) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.tvCi = tvCi;
    this.tvMile = tvMile;
    this.tvMileUnit = tvMileUnit;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadDrivingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadDrivingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head_driving_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadDrivingTrackBinding bind(@NonNull View rootView) {
    // The root view itself is the headLayout.
    LinearLayout headLayout = (LinearLayout) rootView;

    // The cast above has already run, so a root that is not a LinearLayout fails with
    // ClassCastException before any child id is checked.
    int id;
    missingId: {
      // Children are checked in the order tvCi, tvMile, tvMileUnit, tvNumber; if tvMile and
      // tvNumber are both missing, id is R.id.tvMile at the break and only that name appears in
      // the message.
      id = R.id.tvCi;
      QuaririaTextView tvCi = ViewBindings.findChildViewById(rootView, id);
      if (tvCi == null) {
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

      id = R.id.tvNumber;
      QuaririaTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // headLayout and the cast rootView are the same object, so getRoot() and the headLayout
      // field return the same view.
      return new LayoutHeadDrivingTrackBinding((LinearLayout) rootView, headLayout, tvCi, tvMile,
          tvMileUnit, tvNumber);
    }
    // Runs only when a lookup broke out of the block, using the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
