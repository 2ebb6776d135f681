/*
 * Binds the item_vehicle_status layout, whose root is a ConstraintLayout, to typed references for
 * its five required child views. Both inflate overloads inflate detached and then call bind. bind
 * looks up each view by id in a fixed order and builds the binding only if all five are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemVehicleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemExpandContainer;

  @NonNull
  public final View itemLine;

  @NonNull
  public final QuaririaTextView itemSubTitle;

  @NonNull
  public final QuaririaTextView itemTitle;

  @NonNull
  public final View topMarginView;

  private ItemVehicleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemExpandContainer, @NonNull View itemLine,
      @NonNull QuaririaTextView itemSubTitle, @NonNull QuaririaTextView itemTitle,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.itemExpandContainer = itemExpandContainer;
    this.itemLine = itemLine;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root rather than the parent. The
    // parent's layout parameters are still applied, and bind needs that root.
    View root = inflater.inflate(R.layout.item_vehicle_status, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true; with null, this
      // addView call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. A break therefore leaves id naming the first
    // view not found; for example, if item_line is absent, the message names item_line even when
    // later views are also absent.
    missingId: {
      id = R.id.item_expand_container;
      LinearLayout itemExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandContainer == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_sub_title;
      QuaririaTextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      QuaririaTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type fails here with
      // ClassCastException.
      return new ItemVehicleStatusBinding((ConstraintLayout) rootView, itemExpandContainer,
          itemLine, itemSubTitle, itemTitle, topMarginView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
