/*
 * Holds typed references to the views of the nokey_item_coupon_cannotuse layout: a
 * ConstraintLayout root and six QuaririaTextView children. Both inflate overloads inflate that
 * layout and pass the root to bind. bind looks up every child by id and builds the binding only
 * when all six are found; otherwise it throws, naming the first missing id. getRoot returns the
 * root that bind received.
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

public final class NokeyItemCouponCannotuseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView label1;

  @NonNull
  public final QuaririaTextView label2;

  @NonNull
  public final QuaririaTextView tvMoney;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvUnit;

  @NonNull
  public final QuaririaTextView typeTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private NokeyItemCouponCannotuseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView label1, @NonNull QuaririaTextView label2,
      @NonNull QuaririaTextView tvMoney, @NonNull QuaririaTextView tvTitle,
      @NonNull QuaririaTextView tvUnit, @NonNull QuaririaTextView typeTextView) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemCouponCannotuseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemCouponCannotuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it, and attachment
    // happens below instead. Passing attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.nokey_item_coupon_cannotuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemCouponCannotuseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if label1 and label2 are found but tvMoney is not, the exception names tvMoney.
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

      id = R.id.typeTextView;
      QuaririaTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NokeyItemCouponCannotuseBinding((ConstraintLayout) rootView, label1, label2,
          tvMoney, tvTitle, tvUnit, typeTextView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
