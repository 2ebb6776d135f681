/*
 * Wraps the nokey_item_coupon_vip layout: a ConstraintLayout root plus six QuaririaTextView
 * children exposed as final fields. inflate creates the view tree and passes its root to bind.
 * bind finds each child by id in a fixed order. A binding is returned only once every child
 * exists, and otherwise a NullPointerException names the first id that could not be found.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyItemCouponVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView label1;

  @NonNull
  public final QuaririaTextView label2;

  @NonNull
  public final QuaririaTextView tvGo2Use;

  @NonNull
  public final QuaririaTextView tvMoney;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvUnit;

  /**
   * Kept private so that bind's lookups are the sole way to build an instance with all fields set.
   */
  private NokeyItemCouponVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView label1, @NonNull QuaririaTextView label2,
      @NonNull QuaririaTextView tvGo2Use, @NonNull QuaririaTextView tvMoney,
      @NonNull QuaririaTextView tvTitle, @NonNull QuaririaTextView tvUnit) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.tvGo2Use = tvGo2Use;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemCouponVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemCouponVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, addView attaches the root,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.nokey_item_coupon_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemCouponVipBinding bind(@NonNull View rootView) {
    // Each step records its id before looking the view up. For example, a layout lacking tvGo2Use
    // stops at the third lookup, and the message names tvGo2Use even if later views are missing
    // too.
    int id;
    missingId: {
      id = R.id.label1;
      QuaririaTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      QuaririaTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tvGo2Use;
      QuaririaTextView tvGo2Use = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Use == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      QuaririaTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      QuaririaTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root is cast to ConstraintLayout, so a different root
      // type throws ClassCastException.
      return new NokeyItemCouponVipBinding((ConstraintLayout) rootView, label1, label2, tvGo2Use,
          tvMoney, tvTitle, tvUnit);
    }
    // Only a break reaches this point, and getResourceName gives the message a readable id in
    // place of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
