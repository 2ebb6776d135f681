/*
 * Gives typed access to the views of the nokey_activity_head_driving_track layout: a chart view,
 * two included header layouts and a month label under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id, wraps the two included layouts in their
 * own binding classes, and throws if any required id is absent. Instances are built only through
 * bind, so every field is non-null once an object exists.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyActivityHeadDrivingTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final LayoutHeadDrivingTrackBinding headLayout;

  @NonNull
  public final LayoutHeadTitleDrivingTrackBinding trackListHead;

  @NonNull
  public final QuaririaTextView tvMonthLayout;

  private NokeyActivityHeadDrivingTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView chartView, @NonNull LayoutHeadDrivingTrackBinding headLayout,
      @NonNull LayoutHeadTitleDrivingTrackBinding trackListHead,
      @NonNull QuaririaTextView tvMonthLayout) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.headLayout = headLayout;
    this.trackListHead = trackListHead;
    this.tvMonthLayout = tvMonthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyActivityHeadDrivingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyActivityHeadDrivingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater returns the layout's own root rather than the
    // parent, and the view is then added by hand. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.nokey_activity_head_driving_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyActivityHeadDrivingTrackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.chartView;
      AAChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // The included view is bound through its nested binding class at once. A child missing
      // inside the include therefore fails there, before the remaining ids are checked.
      LayoutHeadDrivingTrackBinding binding_headLayout = LayoutHeadDrivingTrackBinding.bind(headLayout);

      id = R.id.trackListHead;
      View trackListHead = ViewBindings.findChildViewById(rootView, id);
      if (trackListHead == null) {
        break missingId;
      }
      LayoutHeadTitleDrivingTrackBinding binding_trackListHead = LayoutHeadTitleDrivingTrackBinding.bind(trackListHead);

      id = R.id.tvMonthLayout;
      QuaririaTextView tvMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root view of any other type gives a
      // ClassCastException here.
      return new NokeyActivityHeadDrivingTrackBinding((ConstraintLayout) rootView, chartView,
          binding_headLayout, binding_trackListHead, tvMonthLayout);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
