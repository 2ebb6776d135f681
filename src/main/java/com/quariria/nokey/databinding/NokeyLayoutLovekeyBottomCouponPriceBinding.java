/*
 * Binds the love key bottom coupon price layout: a ConstraintLayout root with price and price unit
 * text, three coupon text views and a Group named hasCouponGroup. inflate creates the tree and
 * passes it to bind. bind finds the six children in declaration order and constructs the binding
 * only if each lookup returns a view. The first missing one is named in the thrown
 * NullPointerException.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyLayoutLovekeyBottomCouponPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView couponImg;

  @NonNull
  public final QuaririaTextView couponLabel;

  @NonNull
  public final QuaririaTextView couponOrigPrice;

  /**
   * A ConstraintLayout helper, not a container. Changing its visibility applies to the views it
   * references in the layout XML, so which views it toggles depends on that XML.
   */
  @NonNull
  public final Group hasCouponGroup;

  @NonNull
  public final QuaririaTextView tvPrice;

  @NonNull
  public final QuaririaTextView tvPriceUnit;

  private NokeyLayoutLovekeyBottomCouponPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView couponImg, @NonNull QuaririaTextView couponLabel,
      @NonNull QuaririaTextView couponOrigPrice, @NonNull Group hasCouponGroup,
      @NonNull QuaririaTextView tvPrice, @NonNull QuaririaTextView tvPriceUnit) {
    this.rootView = rootView;
    this.couponImg = couponImg;
    this.couponLabel = couponLabel;
    this.couponOrigPrice = couponOrigPrice;
    this.hasCouponGroup = hasCouponGroup;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutLovekeyBottomCouponPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutLovekeyBottomCouponPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent only provides layout parameters, and it must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.nokey_layout_lovekey_bottom_coupon_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutLovekeyBottomCouponPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that a missing view can be reported by name.
    int id;
    // Lookups run couponImg, couponLabel, couponOrigPrice, hasCouponGroup, tvPrice, tvPriceUnit.
    // For example, if both couponLabel and tvPrice are absent, the sequence stops at couponLabel
    // and only that name appears in the message.
    missingId: {
      id = R.id.couponImg;
      QuaririaTextView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      QuaririaTextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.couponOrigPrice;
      QuaririaTextView couponOrigPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponOrigPrice == null) {
        break missingId;
      }

      id = R.id.hasCouponGroup;
      // findChildViewById is generic, so the Group type is enforced only by the cast on
      // assignment. A view of another type under this ID fails with ClassCastException, not with
      // the missing-view message.
      Group hasCouponGroup = ViewBindings.findChildViewById(rootView, id);
      if (hasCouponGroup == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      QuaririaTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      QuaririaTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a missing child is always
      // reported before a root of the wrong type.
      return new NokeyLayoutLovekeyBottomCouponPriceBinding((ConstraintLayout) rootView, couponImg,
          couponLabel, couponOrigPrice, hasCouponGroup, tvPrice, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
