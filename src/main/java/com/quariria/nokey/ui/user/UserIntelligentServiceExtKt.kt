/*
 * Builds and shows the payment bottom sheet for an order. It wires a countdown, a close
 * confirmation and a confirm button to one sheet stored on the activity. The timer, the tips
 * dialog and the dismiss listener all reach that sheet through getBottomSheetDialog. A Ref lets
 * the timer cancel a tips dialog that only exists once the close button is pressed.
 */
package com.quariria.nokey.ui.user

import com.afollestad.materialdialogs.MaterialDialog
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.utils.id2String
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.withoutDot
import com.quariria.nokey.utils.showOptionalDialogById
import com.quariria.nokey.network.entity.InteligentRenewBean
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.utils.WeChatUtil
import kotlin.jvm.internal.Ref

@SuppressLint("SetTextI18n")
fun UserIntelligentServiceActivity.showPaymentDialog(
    price: Float,
    inteligentRenewBean: InteligentRenewBean?,
    createOrderResultBean: CreateOrderResultBean
) {
    // 判断activity是否销毁
    if (isDestroyed || isFinishing) return
    // Replaces any earlier sheet on the activity, so later getBottomSheetDialog calls, including
    // those from the timer, target this one.
    setBottomSheetDialog(BottomSheetDialog(this))
    // Starts empty and is filled by showPaymentTipsDialog, so the timer sees the current tips
    // dialog when it finishes.
    val timeDialog = Ref.ObjectRef<MaterialDialog>()
    val view = LayoutInflater.from(this).inflate(R.layout.nokey_vip_dialog_payment, null)
    val cuePrice = view.findViewById<AppCompatTextView>(R.id.payment_dialog_price_tip_2)
    val wechatPayLayout = view.findViewById<View>(R.id.payment_method_wechat)
    val paypalPayLayout = view.findViewById<View>(R.id.payment_method_paypal)
    // The WeChat row shows only in the NoKey and Paton environments, and the PayPal row only in
    // Tika.
    wechatPayLayout.visible(EnvironmentService.isNoKey() || EnvironmentService.isPaton())
    paypalPayLayout.visible(EnvironmentService.isTika())
    //倒计时
    val countDown = PaymentCountDownTimer(
        cuePrice,
        timeDialog,
        this,
        createOrderResultBean.timeExpire * 60 * 1000L
    )
    view.findViewById<AppCompatImageView>(R.id.payment_dialog_close).setOnClickListener {
        showPaymentTipsDialog(this, timeDialog, countDown, it)
    }
    val confirm = view.findViewById<AppCompatTextView>(R.id.payment_dialog_conform)
    confirm.setOnDoubleCheckClick {
        // 判断activity是否销毁
        if (isDestroyed || isFinishing) return@setOnDoubleCheckClick
        //微信是否安装
        if ((EnvironmentService.isNoKey() || EnvironmentService.isPaton()) && !WeChatUtil().isWeChatInstalled()) {
            // A missing WeChat app stops the order here with a toast, but only in the NoKey and
            // Paton environments.
            showToast(id2String(R.string.app_common_need_install_wechat))
            return@setOnDoubleCheckClick
        }
        viewModel?.confirmOrder()
        // Dismissing fires the dismiss listener below, which cancels the countdown.
        getBottomSheetDialog()?.dismiss()
    }
    // timeExpire is taken as minutes: 15 becomes 15 * 60 * 1000 = 900000 ms.
    countDown.start()
    view.findViewById<AppCompatTextView>(R.id.payment_dialog_price).text =
        "${inteligentRenewBean?.currencySymbolShow}${price.withoutDot()}"
    confirm.text =
        "${inteligentRenewBean?.currencySymbolShow}${price.withoutDot()} ${id2String(R.string.app_common_payment_immediate)}"
    getBottomSheetDialog()?.also { dia ->
        dia.setOnDismissListener { dialog ->
            // 判断activity是否销毁
            if (isDestroyed || isFinishing) return@setOnDismissListener
            // Skipped while the activity is finishing, so the timer is cancelled here only for a
            // live screen.
            countDown.cancel()
        }
        // Back presses and outside taps no longer close the sheet. It closes through confirm, the
        // exit choice in the tips dialog, or expiry.
        dia.setCancelable(false)
        dia.setContentView(view)
        dia.setOwnerActivity(this)
        getBottomSheetDialog()?.makeBackgroundTransparent()
        getBottomSheetDialog()?.show()
    }
}

private fun showPaymentTipsDialog(
    activity: UserIntelligentServiceActivity,
    tipsDialog: Ref.ObjectRef<MaterialDialog>,
    countDown: PaymentCountDownTimer,
    it: View?
) {
    // 判断activity是否销毁
    if (activity.isDestroyed || activity.isFinishing) return
    // Each press builds a new dialog and overwrites the Ref, so onFinish cancels only the latest
    // one.
    tipsDialog.element = MaterialDialog(activity).apply {
        showOptionalDialogById(
            "",
            id2String(R.string.app_common_payment_dialog_confirm_title),
            R.string.app_common_think_again,
            {
                // Keeps the sheet and the countdown running.
                cancel()
            },
            R.string.app_common_dialog_exit,
            {
                // Cancels the timer directly, since the dismiss listener skips cancelling while
                // the activity is finishing.
                countDown.cancel()
                cancel()
                activity.getBottomSheetDialog()?.dismiss()
            },
            false
        )
    }
    tipsDialog.element?.show()
}

/**
 * Passes the order state to the result screen as an extra under "PaymentResultCheck".
 */
fun UserIntelligentServiceActivity.openPaymentResult(resultBean: CheckOrderStateResultBean) {
    Intent(this, PaymentResultActivity::class.java).apply {
        putExtra("PaymentResultCheck", resultBean)
        startActivity(this)
    }
}
