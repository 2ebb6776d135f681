/*
 * Binds the series-name text view of item_pro_vehicle_series, whose root is a RelativeLayout. Both
 * inflate overloads route through bind, and the one-argument form passes no parent and no
 * attachment. With a single child, bind checks it and throws directly, without a labeled block.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemProVehicleSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuaririaTextView seriesNameTextView;

  private ItemProVehicleSeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull QuaririaTextView seriesNameTextView) {
    this.rootView = rootView;
    this.seriesNameTextView = seriesNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProVehicleSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProVehicleSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_pro_vehicle_series, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProVehicleSeriesBinding bind(@NonNull View rootView) {
    int id = R.id.seriesNameTextView;
    QuaririaTextView seriesNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (seriesNameTextView == null) {
      // The missing ID is converted to its resource name so the message identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root; another root type throws ClassCastException after
    // the lookup succeeds.
    return new ItemProVehicleSeriesBinding((RelativeLayout) rootView, seriesNameTextView);
  }
}
