/*
 * Gives typed references to the views of the dialog_payment_share_product layout, which has a
 * single method row where the love-key layout has two. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up thirteen required children by id in a fixed order, and
 * the private constructor stores them once in final fields. If any child is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the class holds no
 * state beyond the found views.
 */
public final class DialogPaymentShareProductBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPaymentDialogPrice;

  @NonNull
  public final AppCompatImageView paymentDialogClose;

  @NonNull
  public final QuaririaTextView paymentDialogConform;

  @NonNull
  public final QuaririaTextView paymentDialogLabel;

  @NonNull
  public final QuaririaTextView paymentDialogPrice;

  @NonNull
  public final QuaririaTextView paymentDialogPriceTip2;

  /**
   * Plain View type, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View paymentDialogSplitLine;

  @NonNull
  public final QuaririaTextView paymentDialogTitle;

  /**
   * Here the method row is a ConstraintLayout, and its icon, name, agreement icon and tip are the
   * four fields that follow.
   */
  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodAgreementIcon;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final QuaririaTextView paymentMethodName;

  @NonNull
  public final QuaririaTextView paymentMethodTip;

  /**
   * Private so that only bind, after checking every view, can create an instance; no checks happen
   * here.
   */
  private DialogPaymentShareProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPaymentDialogPrice, @NonNull AppCompatImageView paymentDialogClose,
      @NonNull QuaririaTextView paymentDialogConform, @NonNull QuaririaTextView paymentDialogLabel,
      @NonNull QuaririaTextView paymentDialogPrice, @NonNull QuaririaTextView paymentDialogPriceTip2,
      @NonNull View paymentDialogSplitLine, @NonNull QuaririaTextView paymentDialogTitle,
      @NonNull ConstraintLayout paymentMethod,
      @NonNull AppCompatImageView paymentMethodAgreementIcon,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull QuaririaTextView paymentMethodName,
      @NonNull QuaririaTextView paymentMethodTip) {
    this.rootView = rootView;
    this.layoutPaymentDialogPrice = layoutPaymentDialogPrice;
    this.paymentDialogClose = paymentDialogClose;
    this.paymentDialogConform = paymentDialogConform;
    this.paymentDialogLabel = paymentDialogLabel;
    this.paymentDialogPrice = paymentDialogPrice;
    this.paymentDialogPriceTip2 = paymentDialogPriceTip2;
    this.paymentDialogSplitLine = paymentDialogSplitLine;
    this.paymentDialogTitle = paymentDialogTitle;
    this.paymentMethod = paymentMethod;
    this.paymentMethodAgreementIcon = paymentMethodAgreementIcon;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodTip = paymentMethodTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentShareProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentShareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that root is the layout root, not the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_payment_share_product, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, although the parameter is marked @Nullable.
      parent.addView(root);
    }
    // Runs after the add, so a missing-view exception comes after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentShareProductBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_payment_dialog_price;
      // The search covers the descendants of rootView; a view of another class under this id fails
      // with ClassCastException on assignment.
      LinearLayout layoutPaymentDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDialogPrice == null) {
        break missingId;
      }

      id = R.id.payment_dialog_close;
      AppCompatImageView paymentDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogClose == null) {
        break missingId;
      }

      id = R.id.payment_dialog_conform;
      QuaririaTextView paymentDialogConform = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogConform == null) {
        break missingId;
      }

      id = R.id.payment_dialog_label;
      QuaririaTextView paymentDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogLabel == null) {
        break missingId;
      }

      id = R.id.payment_dialog_price;
      QuaririaTextView paymentDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogPrice == null) {
        break missingId;
      }

      id = R.id.payment_dialog_price_tip_2;
      QuaririaTextView paymentDialogPriceTip2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogPriceTip2 == null) {
        break missingId;
      }

      id = R.id.payment_dialog_split_line;
      View paymentDialogSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogSplitLine == null) {
        break missingId;
      }

      id = R.id.payment_dialog_title;
      QuaririaTextView paymentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogTitle == null) {
        break missingId;
      }

      id = R.id.payment_method;
      ConstraintLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_agreementIcon;
      AppCompatImageView paymentMethodAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAgreementIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_name;
      QuaririaTextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.payment_method_tip;
      QuaririaTextView paymentMethodTip = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTip == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root must itself be a
      // ConstraintLayout, or this cast throws.
      return new DialogPaymentShareProductBinding((ConstraintLayout) rootView,
          layoutPaymentDialogPrice, paymentDialogClose, paymentDialogConform, paymentDialogLabel,
          paymentDialogPrice, paymentDialogPriceTip2, paymentDialogSplitLine, paymentDialogTitle,
          paymentMethod, paymentMethodAgreementIcon, paymentMethodIcon, paymentMethodName,
          paymentMethodTip);
    }
    // Reached only through a break; gives the resource name of the last id tried, the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
