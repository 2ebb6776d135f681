/*
 * Shows a payment bottom sheet where the user picks a payment method before a time limit runs out,
 * then hands the chosen method to the caller. onViewCreated sets the title for the scenario and
 * builds one checkbox row per code from AppFunctionGate.payCodes() through the bind helpers, which
 * tag each checkbox with its code. The confirm button turns the checked tag into a method string
 * for payNowCallback. The countdown timer is created along with the dialog and started in
 * onViewCreated; each second it writes the remaining time into priceTipView, and it dismisses the
 * dialog when it ends. The overridden dismiss also cancels the timer.
 */
package com.quariria.nokey.component.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isRhinos
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.AirwallexPayment
import com.quariria.nokey.component.AppFunctionGate
import com.quariria.nokey.utils.SkinConfirmHandler
import com.quariria.nokey.widget.DialogLifecycleObserver

/**
 * The caller supplies the scenario, which sets the title and the close behaviour, the time limit
 * in minutes, the price text and symbol shown unchanged, and a callback that runs only after
 * confirm succeeds.
 */
class CommonPayDialog(
    private val payScenarios: Constant.PayScenarios,
    private val durationMinutes: Int,
    private val price: String,
    private val symbol: String,
    private val payNowCallback: (String) -> Unit // "wechat", "paypal", "google" or "credit"
) : Base2BottomSheetFragment(R.layout.dialog_payment_common) {

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val title: AppCompatTextView = rootView.findViewById(R.id.payment_dialog_label)
        title.text = when (payScenarios) {
            Constant.PayScenarios.VIP -> {
                id2String(R.string.app_vip_smart_service)
            }
            Constant.PayScenarios.LoveKey -> {
                id2String(R.string.app_familyKey_title)
            }
            Constant.PayScenarios.Skin -> {
                id2String(R.string.app_skin_title)
            }
        }

        priceTipView = rootView.findViewById(R.id.payment_dialog_price_tip_2)

        // WeChat Pay is only offered in the NoKey and Paton environments
        val payWechat: View = rootView.findViewById(R.id.payment_method_wechat)
        payWechat.visible(
            (EnvironmentService.isNoKey() || EnvironmentService.isPaton())
        )
        val paymentGroup: LinearLayout = rootView.findViewById(R.id.payment_method_group)
        // Clears any children the layout declares, so the group holds one row per pay code in the
        // order payCodes returns them.
        paymentGroup.removeAllViews()
        val payCodeList = AppFunctionGate.payCodes()
        val viewList = ArrayList<Pair<String, View>>()
        payCodeList.forEach {
            val itemView =
                LayoutInflater.from(rootView.context).inflate(R.layout.nokey_dialog_item_payment, null)

            // A code that matches none of these branches still gets a row, but its checkbox
            // carries no pay-code tag, so confirming with it selected ends in the error toast.
            if (it == Constant.AppFunctionCode.GooglePay.code) {
                //Google支付
                bindGooglePayItem(itemView)
            } else if (it == Constant.AppFunctionCode.Paypal.code) {
                //Paypal
                bindPayPalItem(itemView)
            } else if (it == Constant.AppFunctionCode.CreditPay.code) {
                //信用卡在线支付
                bindCreditCardItem(itemView)
            }
            paymentGroup.addView(itemView)
            viewList.add(Pair(it, itemView))
        }

        val checkboxList = arrayListOf<AppCompatCheckBox>()
        viewList.forEach {
            checkboxList.add(it.second.findViewById(R.id.payCheckbox))
        }
        // Makes the checkboxes a single-choice group: checking one clears all the others.
        // Unchecking changes nothing else, so the user can end up with none checked, which confirm
        // reports as an error.
        checkboxList.forEach {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    checkboxList.forEach { checkBox ->
                        if (checkBox != it) {
                            checkBox.isChecked = false
                        }
                    }
                }
            }
        }
        // The listeners are attached before this runs, so the single-choice rule already applies
        // to this default choice.
        checkboxList.firstOrNull()?.isChecked = true

        // Tapping anywhere on a row checks its box, and the listener above then clears the others.
        viewList.forEach { (_, itemView) ->
            itemView.setOnDoubleCheckClick {
                itemView.findViewById<AppCompatCheckBox>(R.id.payCheckbox).isChecked = true
            }
        }
        val close = rootView.findViewById<View>(R.id.payment_dialog_close)
        close.setOnDoubleCheckClick {
            requestClose()
        }
        val conform = rootView.findViewById<AppCompatTextView>(R.id.payment_dialog_conform)
        conform.setOnDoubleCheckClick {
            // In NoKey the method is always WeChat, so confirm is refused with a toast until
            // WeChat is installed, and the dialog stays open.
            if (EnvironmentService.isNoKey() && !SkinConfirmHandler().isWechatInstalled()) {
                ToastUtils.s(id2String(R.string.app_common_need_install_wechat))
                return@setOnDoubleCheckClick
            }
            // NoKey and Paton ignore the checkboxes and always pay with "wechat". Other
            // environments read the tag of the first checked box: a checked PayPal row yields its
            // Paypal code and so "paypal". No checked box, or an untagged one, yields "" and then
            // null.
            val payway = if (!EnvironmentService.isNoKey() && !EnvironmentService.isPaton()) {
                val code = checkboxList.filter {
                    it.isChecked
                }.firstOrNull()?.getTag(R.id.quariria_tag_pay_code) as? String ?: ""
                when (code) {
                    Constant.AppFunctionCode.Paypal.code -> {
                        "paypal"
                    }
                    Constant.AppFunctionCode.GooglePay.code -> {
                        "google"
                    }
                    Constant.AppFunctionCode.CreditPay.code -> {
                        "credit"
                    }
                    else -> {
                        null
                    }
                }
            } else {
                "wechat"
            }
            if (payway == null) {
                ToastUtils.s(id2String(R.string.app_common_msg_error_handle_fail))
                return@setOnDoubleCheckClick
            }

            payNowCallback.invoke(payway)
            dismiss()
        }
        // Started only after priceTipView has been looked up, so ticks have a view to write to.
        countDownTimer.start()
        rootView.findViewById<AppCompatTextView>(R.id.payment_dialog_price).text = price
        rootView.findViewById<AppCompatTextView>(R.id.payment_dialog_price_uint).text = symbol

        // Back press and outside taps no longer close the sheet. That leaves the close button,
        // confirm, the timer and the lifecycle observer as the ways to close it.
        this.isCancelable = false
        lifecycle.addObserver(DialogLifecycleObserver(::dismiss))
    }

    private fun bindGooglePayItem(itemView: View) {
        // Visible only in Tika or Rhinos and when AirwallexPayment reports it is available. Hidden
        // rows remain in the group and in the checkbox list.
        itemView.visible((EnvironmentService.isTika() || EnvironmentService.isRhinos()) && AirwallexPayment.isAvailable())
        val record: TextView = itemView.findViewById(R.id.payName)
        val icon: ImageView = itemView.findViewById(R.id.payIcon)
        itemView.findViewById<AppCompatCheckBox>(R.id.payCheckbox)
            .setTag(R.id.quariria_tag_pay_code, Constant.AppFunctionCode.GooglePay.code)
        record.text = "Google Pay"
        icon.setImageResource(R.drawable.payment_method_googlepay)
    }

    private fun bindPayPalItem(itemView: View) {
        itemView.visible((EnvironmentService.isTika() || EnvironmentService.isRhinos()))
        val record: TextView = itemView.findViewById(R.id.payName)
        val icon: ImageView = itemView.findViewById(R.id.payIcon)
        record.text = "PayPal"
        icon.setImageResource(R.drawable.payment_method_paypal)
        itemView.findViewById<AppCompatCheckBox>(R.id.payCheckbox)
            .setTag(R.id.quariria_tag_pay_code, Constant.AppFunctionCode.Paypal.code)
    }

    private fun bindCreditCardItem(itemView: View) {
        itemView.visible((EnvironmentService.isTika() || EnvironmentService.isRhinos()))
        val record: TextView = itemView.findViewById(R.id.payName)
        val icon: ImageView = itemView.findViewById(R.id.payIcon)
        record.text = "Credit card"
        icon.gone()
        itemView.findViewById<AppCompatCheckBox>(R.id.payCheckbox)
            .setTag(R.id.quariria_tag_pay_code, Constant.AppFunctionCode.CreditPay.code)
    }

    /**
     * This is a field because the timer, which exists before the view does, writes to it. While it
     * is null, ticks skip the text update.
     */
    private var priceTipView: TextView? = null

    private fun requestClose() {
        // Only the VIP scenario asks for confirmation before closing; the others close at once.
        if (payScenarios != Constant.PayScenarios.VIP) {
            dismiss()
            return
        }
        (activity as? AppActivity)?.apply {
            showConfirmDialog(
                message = id2String(R.string.app_common_payment_dialog_confirm_title),
                confirmBtnText = R.string.app_common_think_again,
                confirmClick = {
                    it.cancel()
                },
                cancelBtnText = R.string.app_common_dialog_exit,
                cancelClick = {
                    dismiss()
                },
                canceled = false
            )
        }
    }

    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(durationMinutes * 60 * 1000L, 1000L) {
            override fun onFinish() {
                // Any exception from dismiss is swallowed, so the timer callback cannot crash the
                // app.
                runCatching { dismiss() }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder. For example, 754,300 ms left gives 754 s,
                // which is 12 minutes and 34 seconds and shows as " 12:34 ", with leading zeros
                // below 10 and a space on each side.
                val allSeconds = millisUntilFinished / 1000L
                val minutes = allSeconds / 60L
                val seconds = allSeconds - minutes * 60
                val timeText = " " + (if (minutes < 10) "0$minutes" else "$minutes") + ":" +
                        (if (seconds < 10) "0$seconds" else "$seconds") + " "
                // The formatted time is placed into the countdown string, and then that same
                // substring is coloured and made bold.
                priceTipView?.text = id2String(R.string.app_common_payment_dialog_countdown, timeText).covertHighlightSpan(
                    timeText,
                    id2Color(R.color.AA)
                ).covertBoldSpan(
                    timeText
                )
            }
        }

    override fun dismiss() {
        // The timer is cancelled after the base dismiss, and runCatching keeps any failure from
        // cancel from escaping. When onFinish triggers the dismiss, cancel runs on a timer that
        // has already finished.
        super.dismiss()
        runCatching {
            countDownTimer.cancel()
        }
    }
}
