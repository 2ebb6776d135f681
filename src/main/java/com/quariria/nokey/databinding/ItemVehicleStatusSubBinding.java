/*
 * Binds the item_vehicle_status_sub layout, a ConstraintLayout holding one item key text, one
 * divider line and one value text. The inflate overloads inflate detached, optionally add the row
 * to the parent, then call bind. bind finds the three views in order and throws naming the first
 * one that is absent.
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

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemVehicleStatusSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView itemKey;

  @NonNull
  public final View itemLine;

  @NonNull
  public final QuaririaTextView itemValue;

  private ItemVehicleStatusSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView itemKey, @NonNull View itemLine, @NonNull QuaririaTextView itemValue) {
    this.rootView = rootView;
    this.itemKey = itemKey;
    this.itemLine = itemLine;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleStatusSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleStatusSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row root itself while still using the parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_vehicle_status_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleStatusSubBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id among item_key,
    // item_line and item_value.
    missingId: {
      id = R.id.item_key;
      QuaririaTextView itemKey = ViewBindings.findChildViewById(rootView, id);
      if (itemKey == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_value;
      QuaririaTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // Building the binding requires a ConstraintLayout root; another root type makes the cast
      // throw.
      return new ItemVehicleStatusSubBinding((ConstraintLayout) rootView, itemKey, itemLine,
          itemValue);
    }
    // getResourceName turns the missing id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
