/*
 * Binds the time text of item_ota_subscribe_select_time, whose root is a LinearLayout that is also
 * exposed publicly as llRoot. Both inflate overloads end in bind; the one-argument form passes no
 * parent and no attachment. bind needs only one lookup, so it has no labeled block.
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

public final class ItemOtaSubscribeSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QuaririaTextView tvTime;

  private ItemOtaSubscribeSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull QuaririaTextView tvTime) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtaSubscribeSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtaSubscribeSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only provides layout parameters and the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.item_ota_subscribe_select_time, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtaSubscribeSelectTimeBinding bind(@NonNull View rootView) {
    // llRoot is the root view itself and not a child lookup, so llRoot and getRoot return the same
    // object; a root that is not a LinearLayout throws ClassCastException here, before the lookup.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id = R.id.tv_time;
    QuaririaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      // The ID is converted to its resource name so the message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemOtaSubscribeSelectTimeBinding((LinearLayout) rootView, llRoot, tvTime);
  }
}
