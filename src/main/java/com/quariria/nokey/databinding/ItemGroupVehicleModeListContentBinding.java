/*
 * Binds a content item made of a LinearLayout root, which is also exposed as llContent, together
 * with a FlexboxLayout, an icon, a RelativeLayout and a name text view. inflate creates the tree
 * and forwards it to bind. bind resolves the children in the order flex_layout, iv_function,
 * rl_vehicle_title, tv_function_name. The first one that is absent ends the labeled block, and its
 * resource name is reported in a NullPointerException.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemGroupVehicleModeListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlVehicleTitle;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  private ItemGroupVehicleModeListContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull AppCompatImageView ivFunction,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlVehicleTitle,
      @NonNull QuaririaTextView tvFunctionName) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.ivFunction = ivFunction;
    this.llContent = llContent;
    this.rlVehicleTitle = rlVehicleTitle;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVehicleModeListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so the root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVehicleModeListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added to it separately, so the
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_group_vehicle_mode_list_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVehicleModeListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      // llContent is the root itself, so it never triggers the missing-id path. Because the cast
      // sits between the lookups, a root that is not a LinearLayout fails with ClassCastException
      // only after flex_layout and iv_function have been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_vehicle_title;
      RelativeLayout rlVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleTitle == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      QuaririaTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // rootView and llContent end up as the same LinearLayout instance.
      return new ItemGroupVehicleModeListContentBinding((LinearLayout) rootView, flexLayout,
          ivFunction, llContent, rlVehicleTitle, tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
