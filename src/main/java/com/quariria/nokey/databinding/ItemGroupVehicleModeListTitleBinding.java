/*
 * Binds a title layout with the same shape as ItemGroupVehicleModeListBinding: the LinearLayout
 * root, exposed again as llContent, and one group title text view. inflate creates the tree and
 * passes it to bind, which resolves the title and constructs the binding.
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

public final class ItemGroupVehicleModeListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child, so it is always present once bind succeeds.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final QuaririaTextView tvGroupTitle;

  private ItemGroupVehicleModeListTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemGroupVehicleModeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVehicleModeListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_vehicle_mode_list_title, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and it throws NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVehicleModeListTitleBinding bind(@NonNull View rootView) {
    // Casting before the labeled block means a root of another type throws ClassCastException
    // before the title is searched for.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_group_title;
      QuaririaTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemGroupVehicleModeListTitleBinding((LinearLayout) rootView, llContent,
          tvGroupTitle);
    }
    // Reached only when tv_group_title is absent, and that id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
