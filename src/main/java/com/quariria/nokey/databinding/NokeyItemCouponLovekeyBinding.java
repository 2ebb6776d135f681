/*
 * Binds the nokey_item_coupon_lovekey layout, a ConstraintLayout root with six QuaririaTextView
 * children, to final fields. Each inflate overload inflates the layout and passes its root to
 * bind. bind resolves each child by id in a fixed order and constructs the binding only when all
 * are present. If any child is absent, it throws a NullPointerException carrying that child's
 * resource name.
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

public final class NokeyItemCouponLovekeyBinding implements ViewBinding {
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

  private NokeyItemCouponLovekeyBinding(@NonNull ConstraintLayout rootView,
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
  public static NokeyItemCouponLovekeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the inflated root is returned unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemCouponLovekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and it needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.nokey_item_coupon_lovekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemCouponLovekeyBinding bind(@NonNull View rootView) {
    // The labeled block acts as an early exit: the first failed lookup breaks out with id still
    // naming the missing view, and the order here decides which one is reported when several are
    // absent.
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

      // rootView is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new NokeyItemCouponLovekeyBinding((ConstraintLayout) rootView, label1, label2, tvGo2Use,
          tvMoney, tvTitle, tvUnit);
    }
    // Only runs after a break, converting the failing id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
