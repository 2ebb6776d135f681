/*
 * Wraps the nokey_layout_vehicle_smart_lock_v2_questions layout, a LinearLayout root with two
 * children bound by id: a LinearLayout and a TextView. inflate hands its result to bind, which
 * returns a binding only when both are found and otherwise throws, naming the missing id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class NokeyLayoutVehicleSmartLockV2QuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Uses the same id, R.id.tvOtherSetTitle, as the other-set layout; lookups search only this
   * root's tree, so the two bindings do not pick up each other's view.
   */
  @NonNull
  public final TextView tvOtherSetTitle;

  private NokeyLayoutVehicleSmartLockV2QuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull TextView tvOtherSetTitle) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.tvOtherSetTitle = tvOtherSetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2QuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2QuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent and bind would cast it; keeping it false
    // returns this layout's root, attached separately below.
    View root = inflater.inflate(R.layout.nokey_layout_vehicle_smart_lock_v2_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2QuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tvOtherSetTitle;
      // Reached only after listLayout was found, so a layout missing both views reports
      // listLayout.
      TextView tvOtherSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSetTitle == null) {
        break missingId;
      }

      return new NokeyLayoutVehicleSmartLockV2QuestionsBinding((LinearLayout) rootView, listLayout,
          tvOtherSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
