/*
 * Wraps the nokey_layout_vip_bottom_coupon_price layout, a ConstraintLayout root whose five
 * QuaririaTextView children and one Group are bound as public final fields. inflate builds the
 * view tree and passes its root to bind, which looks up the six children by id in field order; the
 * binding is returned only when all are found, and otherwise a NullPointerException names the
 * first id missing.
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

public final class NokeyLayoutVipBottomCouponPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView couponImg;

  @NonNull
  public final QuaririaTextView couponLabel;

  @NonNull
  public final QuaririaTextView couponOrigPrice;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so
   * callers can show or hide several views through this one field.
   */
  @NonNull
  public final Group hasCouponGroup;

  @NonNull
  public final QuaririaTextView tvPrice;

  @NonNull
  public final QuaririaTextView tvPriceUnit;

  private NokeyLayoutVipBottomCouponPriceBinding(@NonNull ConstraintLayout rootView,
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
  public static NokeyLayoutVipBottomCouponPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutVipBottomCouponPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than parent, which
    // bind needs for its ConstraintLayout cast; attaching happens below.
    View root = inflater.inflate(R.layout.nokey_layout_vip_bottom_coupon_price, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutVipBottomCouponPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the throw after the block can name the view that
      // failed, for example couponOrigPrice when it alone is missing.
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

      return new NokeyLayoutVipBottomCouponPriceBinding((ConstraintLayout) rootView, couponImg,
          couponLabel, couponOrigPrice, hasCouponGroup, tvPrice, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
