/*
 * Holds typed references to the views of the nokey_vip_dialog_payment layout so callers can use
 * them without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or by passing an already built tree straight to bind.
 * bind looks up seventeen child views by resource ID in a fixed order. It returns a binding only
 * if every one of them is present, and otherwise throws before any instance exists.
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

public final class NokeyVipDialogPaymentBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's outermost element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View paymentDialogSplitLine;

  @NonNull
  public final QuaririaTextView paymentDialogTitle;

  /**
   * The lookups in bind search the whole subtree below the root, so this container and the option
   * rows after it need not be direct children of the root.
   */
  @NonNull
  public final LinearLayout paymentMethod;

  @NonNull
  public final ConstraintLayout paymentMethodPaypal;

  @NonNull
  public final AppCompatImageView paymentMethodPaypalAgreementIcon;

  @NonNull
  public final AppCompatImageView paymentMethodPaypalIcon;

  @NonNull
  public final QuaririaTextView paymentMethodPaypalName;

  @NonNull
  public final ConstraintLayout paymentMethodWechat;

  @NonNull
  public final AppCompatImageView paymentMethodWechatAgreementIcon;

  @NonNull
  public final AppCompatImageView paymentMethodWechatIcon;

  @NonNull
  public final QuaririaTextView paymentMethodWechatName;

  @NonNull
  public final QuaririaTextView paymentMethodWechatTip;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. The
   * constructor itself does no checking and only stores the references.
   */
  private NokeyVipDialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentDialogClose, @NonNull QuaririaTextView paymentDialogConform,
      @NonNull QuaririaTextView paymentDialogLabel, @NonNull QuaririaTextView paymentDialogPrice,
      @NonNull QuaririaTextView paymentDialogPriceTip2, @NonNull View paymentDialogSplitLine,
      @NonNull QuaririaTextView paymentDialogTitle, @NonNull LinearLayout paymentMethod,
      @NonNull ConstraintLayout paymentMethodPaypal,
      @NonNull AppCompatImageView paymentMethodPaypalAgreementIcon,
      @NonNull AppCompatImageView paymentMethodPaypalIcon,
      @NonNull QuaririaTextView paymentMethodPaypalName, @NonNull ConstraintLayout paymentMethodWechat,
      @NonNull AppCompatImageView paymentMethodWechatAgreementIcon,
      @NonNull AppCompatImageView paymentMethodWechatIcon,
      @NonNull QuaririaTextView paymentMethodWechatName,
      @NonNull QuaririaTextView paymentMethodWechatTip) {
    this.rootView = rootView;
    this.paymentDialogClose = paymentDialogClose;
    this.paymentDialogConform = paymentDialogConform;
    this.paymentDialogLabel = paymentDialogLabel;
    this.paymentDialogPrice = paymentDialogPrice;
    this.paymentDialogPriceTip2 = paymentDialogPriceTip2;
    this.paymentDialogSplitLine = paymentDialogSplitLine;
    this.paymentDialogTitle = paymentDialogTitle;
    this.paymentMethod = paymentMethod;
    this.paymentMethodPaypal = paymentMethodPaypal;
    this.paymentMethodPaypalAgreementIcon = paymentMethodPaypalAgreementIcon;
    this.paymentMethodPaypalIcon = paymentMethodPaypalIcon;
    this.paymentMethodPaypalName = paymentMethodPaypalName;
    this.paymentMethodWechat = paymentMethodWechat;
    this.paymentMethodWechatAgreementIcon = paymentMethodWechatAgreementIcon;
    this.paymentMethodWechatIcon = paymentMethodWechatIcon;
    this.paymentMethodWechatName = paymentMethodWechatName;
    this.paymentMethodWechatTip = paymentMethodWechatTip;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view gets no layout parameters from a container and stays detached.
   * The caller must add getRoot to a window or view itself.
   */
  @NonNull
  public static NokeyVipDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyVipDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // parent, while attachment is left to the step below. The view returned here is therefore the
    // inflated root itself, not parent.
    View root = inflater.inflate(R.layout.nokey_vip_dialog_payment, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // while the root may already be inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every required ID. Otherwise the method throws
   * a NullPointerException naming the first missing view, or a ClassCastException for a view of
   * the wrong type.
   */
  @NonNull
  public static NokeyVipDialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching and breaks out of this labelled block on the
    // first view not found. After the block, id therefore names exactly the missing view, and the
    // views after it are never searched.
    missingId: {
      id = R.id.payment_dialog_close;
      // The generic result is assigned to the declared type without a check. A view of the wrong
      // class therefore fails here with ClassCastException rather than with the missing-view
      // message.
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
      LinearLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_paypal;
      ConstraintLayout paymentMethodPaypal = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPaypal == null) {
        break missingId;
      }

      id = R.id.payment_method_paypal_agreementIcon;
      AppCompatImageView paymentMethodPaypalAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPaypalAgreementIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_paypal_icon;
      AppCompatImageView paymentMethodPaypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPaypalIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_paypal_name;
      QuaririaTextView paymentMethodPaypalName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPaypalName == null) {
        break missingId;
      }

      id = R.id.payment_method_wechat;
      ConstraintLayout paymentMethodWechat = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWechat == null) {
        break missingId;
      }

      id = R.id.payment_method_wechat_agreementIcon;
      AppCompatImageView paymentMethodWechatAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWechatAgreementIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_wechat_icon;
      AppCompatImageView paymentMethodWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWechatIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_wechat_name;
      QuaririaTextView paymentMethodWechatName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWechatName == null) {
        break missingId;
      }

      id = R.id.payment_method_wechat_tip;
      QuaririaTextView paymentMethodWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWechatTip == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new NokeyVipDialogPaymentBinding((ConstraintLayout) rootView, paymentDialogClose,
          paymentDialogConform, paymentDialogLabel, paymentDialogPrice, paymentDialogPriceTip2,
          paymentDialogSplitLine, paymentDialogTitle, paymentMethod, paymentMethodPaypal,
          paymentMethodPaypalAgreementIcon, paymentMethodPaypalIcon, paymentMethodPaypalName,
          paymentMethodWechat, paymentMethodWechatAgreementIcon, paymentMethodWechatIcon,
          paymentMethodWechatName, paymentMethodWechatTip);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. For example, if
    // close, conform and label are found but payment_dialog_price is absent, the message ends in
    // id/payment_dialog_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
