/*
 * Binds the nokey_item_love_key_buy_product layout: a ConstraintLayout root, a nested
 * ConstraintLayout named contentLayout and four QuaririaTextView children. inflate builds the view
 * tree and passes it to bind. bind locates each child by id and returns a binding only when all
 * five exist. If one is absent, it throws a NullPointerException naming that id.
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

public final class NokeyItemLoveKeyBuyProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final QuaririaTextView tvDiscount;

  @NonNull
  public final QuaririaTextView tvMarketPrice;

  @NonNull
  public final QuaririaTextView tvProductName;

  @NonNull
  public final QuaririaTextView tvSalePrice;

  /**
   * Private, so bind is the only source of instances and every field is set from a lookup that
   * succeeded.
   */
  private NokeyItemLoveKeyBuyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull QuaririaTextView tvDiscount,
      @NonNull QuaririaTextView tvMarketPrice, @NonNull QuaririaTextView tvProductName,
      @NonNull QuaririaTextView tvSalePrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvDiscount = tvDiscount;
    this.tvMarketPrice = tvMarketPrice;
    this.tvProductName = tvProductName;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemLoveKeyBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemLoveKeyBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nokey_item_love_key_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemLoveKeyBuyProductBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves the missing view's id behind; with
    // contentLayout present but tvDiscount absent, the exception names tvDiscount.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // contentLayout is a child found below the root, so it is a different object from rootView
      // even though both are ConstraintLayouts.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      QuaririaTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      QuaririaTextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      QuaririaTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      QuaririaTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new NokeyItemLoveKeyBuyProductBinding((ConstraintLayout) rootView, contentLayout,
          tvDiscount, tvMarketPrice, tvProductName, tvSalePrice);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
