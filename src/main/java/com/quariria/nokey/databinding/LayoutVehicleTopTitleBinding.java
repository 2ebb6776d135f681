/*
 * Binds the layout_vehicle_top_title layout, a ConstraintLayout with three AppCompatImageViews and
 * one QuaririaTextView, into a holder with one final field per view. inflate builds the tree and
 * passes it to bind, which looks the views up in a fixed order and returns a binding only when all
 * four are found; otherwise it throws, naming the first id that was missing.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutVehicleTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleScan;

  @NonNull
  public final AppCompatImageView ivTitleSwitch;

  @NonNull
  public final AppCompatImageView remarkPoint;

  @NonNull
  public final QuaririaTextView vehicleName;

  private LayoutVehicleTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleScan, @NonNull AppCompatImageView ivTitleSwitch,
      @NonNull AppCompatImageView remarkPoint, @NonNull QuaririaTextView vehicleName) {
    this.rootView = rootView;
    this.ivTitleScan = ivTitleScan;
    this.ivTitleSwitch = ivTitleSwitch;
    this.remarkPoint = remarkPoint;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view by hand when attachToParent is true; parent must be
    // non-null in that case and otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.layout_vehicle_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleTopTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookups run in field order, so if both iv_title_scan and vehicle_name are absent, the
      // error names iv_title_scan.
      id = R.id.iv_title_scan;
      AppCompatImageView ivTitleScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleScan == null) {
        break missingId;
      }

      id = R.id.iv_title_switch;
      AppCompatImageView ivTitleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSwitch == null) {
        break missingId;
      }

      id = R.id.remark_point;
      AppCompatImageView remarkPoint = ViewBindings.findChildViewById(rootView, id);
      if (remarkPoint == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      QuaririaTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new LayoutVehicleTopTitleBinding((ConstraintLayout) rootView, ivTitleScan,
          ivTitleSwitch, remarkPoint, vehicleName);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
