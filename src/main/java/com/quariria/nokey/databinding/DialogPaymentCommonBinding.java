/*
 * View binding for the dialog_payment_common layout, which has a ConstraintLayout root and sixteen
 * required children. These cover the price block, close, confirm, label, title and split line, and
 * a payment method group with a WeChat entry made of icon, agreement icon, name and tip. inflate
 * always inflates unattached so that the returned view is the layout root, adds it to the parent
 * only on request, and passes it to bind. bind finds each child by id in a fixed order under the
 * root and builds the binding only when none is missing. Otherwise it throws with the resource
 * name of the first absent id.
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

public final class DialogPaymentCommonBinding implements ViewBinding {
    /**
     * Set from casting the inflated root in bind, so the layout's top element must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout element with id layout_payment_dialog_price must be a LinearLayout or a subclass
     * of it; another view type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutPaymentDialogPrice;

    /**
     * Found as AppCompatImageView, so the close element has to be that class or a subclass of it,
     * not a plain ImageView.
     */
    @NonNull
    public final AppCompatImageView paymentDialogClose;

    /**
     * This and the other QuaririaTextView fields each need that exact class or a subclass in the
     * layout; a plain TextView with the same id fails the cast in bind.
     */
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
     * Typed as a plain View, so the split line may be any kind of view.
     */
    @NonNull
    public final View paymentDialogSplitLine;

    @NonNull
    public final QuaririaTextView paymentDialogTitle;

    /**
     * paymentMethod and paymentMethodGroup are separate ids and separate lookups, and each must be
     * a LinearLayout.
     */
    @NonNull
    public final LinearLayout paymentMethod;

    @NonNull
    public final LinearLayout paymentMethodGroup;

    /**
     * The element with id payment_method_wechat must be a ConstraintLayout or a subclass of it.
     */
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
     * Private, so instances come only from bind, and every argument has passed its null check
     * there.
     */
    private DialogPaymentCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutPaymentDialogPrice,
            @NonNull AppCompatImageView paymentDialogClose,
            @NonNull QuaririaTextView paymentDialogConform,
            @NonNull QuaririaTextView paymentDialogLabel,
            @NonNull QuaririaTextView paymentDialogPrice,
            @NonNull QuaririaTextView paymentDialogPriceTip2,
            @NonNull QuaririaTextView paymentDialogPriceUint, @NonNull View paymentDialogSplitLine,
            @NonNull QuaririaTextView paymentDialogTitle, @NonNull LinearLayout paymentMethod,
            @NonNull LinearLayout paymentMethodGroup,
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
        this.paymentMethodGroup = paymentMethodGroup;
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
    public static DialogPaymentCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the view that is returned is not inside any
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. With true, LayoutInflater would return
        // the parent, and bind would then search the parent and cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_payment_common, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; calling with a null parent and attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentCommonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup writes its id first, so breaking out of the block leaves id set to the
        // first missing child, in the order written below.
        missingId: {
            id = R.id.layout_payment_dialog_price;
            // findChildViewById looks only among the descendants of rootView, so an id on the root
            // element itself would not be found.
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

            id = R.id.payment_method_group;
            LinearLayout paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodGroup == null) {
                break missingId;
            }

            id = R.id.payment_method_wechat;
            ConstraintLayout paymentMethodWechat = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodWechat == null) {
                break missingId;
            }

            id = R.id.payment_method_wechat_agreementIcon;
            // The id is payment_method_wechat_agreementIcon, so renaming it in the layout means
            // changing this reference and the resource name together.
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

            // Reached only when all sixteen lookups returned views, so every public field of the
            // binding is non-null.
            return new DialogPaymentCommonBinding((ConstraintLayout) rootView,
                layoutPaymentDialogPrice, paymentDialogClose, paymentDialogConform,
                paymentDialogLabel, paymentDialogPrice, paymentDialogPriceTip2,
                paymentDialogPriceUint, paymentDialogSplitLine, paymentDialogTitle, paymentMethod,
                paymentMethodGroup, paymentMethodWechat, paymentMethodWechatAgreementIcon,
                paymentMethodWechatIcon, paymentMethodWechatName, paymentMethodWechatTip);
        }
        // getResourceName turns the numeric id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not as a layout or resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
