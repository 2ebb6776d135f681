/*
 * Binds the guide layout for the unbonded Bluetooth LE state, exposing the RelativeLayout root, an
 * image, title and content texts, and two actions: tvCancel and tvGo2BleBond. Control flows from
 * inflate into bind, which checks the required children one at a time in a fixed order and either
 * returns a fully populated binding or throws. A returned instance therefore never holds a null
 * child view.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutGuideBleUnbondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvGo2BleBond;

  @NonNull
  public final QuaririaTextView tvTitle;

  private LayoutGuideBleUnbondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgContent, @NonNull QuaririaTextView tvCancel,
      @NonNull QuaririaTextView tvContent, @NonNull QuaririaTextView tvGo2BleBond,
      @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGo2BleBond = tvGo2BleBond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBleUnbondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBleUnbondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens only through the addView
    // branch, which relies on parent being non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_ble_unbond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBleUnbondBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imgContent, tvCancel, tvContent, tvGo2BleBond, tvTitle; that order decides
    // which id is reported when several are missing. With only tvGo2BleBond and tvTitle absent,
    // the break happens at the fourth lookup and the message names tvGo2BleBond.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      QuaririaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo2BleBond;
      // findChildViewById searches below the root and returns null when nothing matches, which is
      // the signal this check relies on.
      QuaririaTextView tvGo2BleBond = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2BleBond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children are confirmed non-null at this point; the cast to RelativeLayout still
      // fails with ClassCastException if the layout's root is a different type.
      return new LayoutGuideBleUnbondBinding((RelativeLayout) rootView, imgContent, tvCancel,
          tvContent, tvGo2BleBond, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
