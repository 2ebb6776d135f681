/*
 * Binds the single text view of item_pro_vehicle_select_model_title, whose root is a
 * RelativeLayout. Both inflate overloads route through bind, and the one-argument form passes no
 * parent and no attachment. With only one child to check, bind throws directly instead of using a
 * labeled block.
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

public final class ItemProVehicleSelectModelTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuaririaTextView textView;

  private ItemProVehicleSelectModelTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull QuaririaTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProVehicleSelectModelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProVehicleSelectModelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.item_pro_vehicle_select_model_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProVehicleSelectModelTitleBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    QuaririaTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // The missing ID is turned into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root; any other root type throws ClassCastException once
    // the text view is found.
    return new ItemProVehicleSelectModelTitleBinding((RelativeLayout) rootView, textView);
  }
}
