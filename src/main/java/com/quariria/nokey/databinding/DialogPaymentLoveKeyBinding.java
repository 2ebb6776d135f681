/*
 * Gives typed references to the views of the dialog_payment_love_key layout, so callers reach each
 * child without their own lookups. Either inflate overload inflates that layout and passes the
 * root to bind. bind looks up every required child by id in a fixed order and builds an instance
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * missing id. Every view field is final and is set once by the private constructor, so an instance
 * never changes after bind returns it.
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
 * Implements ViewBinding so generic code can get the root through getRoot; it adds no behavior
 * beyond holding the found views.
 */
public final class DialogPaymentLoveKeyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose ConstraintLayout return type spares callers
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind refuses to build an instance unless this view was found, so it is non-null on any
   * instance.
   */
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

  @NonNull
  public final QuaririaTextView paymentDialogPriceUint;

  /**
   * Typed as plain View, so bind accepts any view class under this id but callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View paymentDialogSplitLine;

  @NonNull
  public final QuaririaTextView paymentDialogTitle;

  @NonNull
  public final LinearLayout paymentMethod;

  /**
   * The first of the two method rows; each row has its own icon, name and agreement icon fields,
   * and only the second row also has a tip field.
   */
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
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor checks nothing and only stores each reference.
   */
  private DialogPaymentLoveKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPaymentDialogPrice, @NonNull AppCompatImageView paymentDialogClose,
      @NonNull QuaririaTextView paymentDialogConform, @NonNull QuaririaTextView paymentDialogLabel,
      @NonNull QuaririaTextView paymentDialogPrice, @NonNull QuaririaTextView paymentDialogPriceTip2,
      @NonNull QuaririaTextView paymentDialogPriceUint, @NonNull View paymentDialogSplitLine,
      @NonNull QuaririaTextView paymentDialogTitle, @NonNull LinearLayout paymentMethod,
      @NonNull ConstraintLayout paymentMethodPaypal,
      @NonNull AppCompatImageView paymentMethodPaypalAgreementIcon,
      @NonNull AppCompatImageView paymentMethodPaypalIcon,
      @NonNull QuaririaTextView paymentMethodPaypalName,
      @NonNull ConstraintLayout paymentMethodWechat,
      @NonNull AppCompatImageView paymentMethodWechatAgreementIcon,
      @NonNull AppCompatImageView paymentMethodWechatIcon,
      @NonNull QuaririaTextView paymentMethodWechatName,
      @NonNull QuaririaTextView paymentMethodWechatTip) {
    this.rootView = rootView;
    this.layoutPaymentDialogPrice = layoutPaymentDialogPrice;
    this.paymentDialogClose = paymentDialogClose;
    this.paymentDialogConform = paymentDialogConform;
    this.paymentDialogLabel = paymentDialogLabel;
    this.paymentDialogPrice = paymentDialogPrice;
    this.paymentDialogPriceTip2 = paymentDialogPriceTip2;
    this.paymentDialogPriceUint = paymentDialogPriceUint;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentLoveKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentLoveKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return the parent instead of the layout root that bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_payment_love_key, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true requires a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a missing id is reported only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentLoveKeyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_payment_dialog_price;
      // findChildViewById searches the descendants of rootView; the result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException, not
      // the missing-view error.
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

      id = R.id.payment_dialog_price_uint;
      QuaririaTextView paymentDialogPriceUint = ViewBindings.findChildViewById(rootView, id);
      if (paymentDialogPriceUint == null) {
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

      // Reached only after all nineteen lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new DialogPaymentLoveKeyBinding((ConstraintLayout) rootView, layoutPaymentDialogPrice,
          paymentDialogClose, paymentDialogConform, paymentDialogLabel, paymentDialogPrice,
          paymentDialogPriceTip2, paymentDialogPriceUint, paymentDialogSplitLine,
          paymentDialogTitle, paymentMethod, paymentMethodPaypal, paymentMethodPaypalAgreementIcon,
          paymentMethodPaypalIcon, paymentMethodPaypalName, paymentMethodWechat,
          paymentMethodWechatAgreementIcon, paymentMethodWechatIcon, paymentMethodWechatName,
          paymentMethodWechatTip);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message names only the first
    // missing id even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
