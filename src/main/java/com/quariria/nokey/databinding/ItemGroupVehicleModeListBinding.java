/*
 * Binds a layout whose LinearLayout root holds one group title text view, and exposes that root a
 * second time as llContent. inflate builds the tree and calls bind, and bind checks the single
 * required child before it constructs the binding.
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

public final class ItemGroupVehicleModeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it is always present once bind returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final QuaririaTextView tvGroupTitle;

  private ItemGroupVehicleModeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull QuaririaTextView tvGroupTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVehicleModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVehicleModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_vehicle_mode_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVehicleModeListBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the title is checked.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    // If tv_group_title is absent, id still holds its value and the code after the block puts that
    // resource name in a NullPointerException.
    missingId: {
      id = R.id.tv_group_title;
      QuaririaTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemGroupVehicleModeListBinding((LinearLayout) rootView, llContent, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
