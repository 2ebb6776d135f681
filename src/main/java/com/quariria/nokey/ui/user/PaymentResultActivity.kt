/*
 * Shows the outcome of a payment, starting in a waiting state and moving to success or failure
 * based on a pay status code. The first code comes from the order-check bean in the intent extra,
 * and later codes come from the view model's resultCode LiveData. Each show method sets
 * paymentState together with the visibility, text and loading LiveData that the bound layout
 * reads. Clicks dispatch on paymentState: in the waiting state the action button re-checks the
 * order and sets statusPending, so that a still-unknown status then opens a dialog.
 */
package com.quariria.nokey.ui.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityPaymentReslutBinding
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.ui.user.model.UserPaymentResultViewModel
import com.quariria.nokey.ui.user.model.UserPaymentResultViewModel.PaymentState
import com.quariria.nokey.ui.widget.TopTitleView
import com.quariria.nokey.utils.AppPhoneUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Date

class PaymentResultActivity :
    AppActivity<UserPaymentResultViewModel, NokeyActivityPaymentReslutBinding>() {
    /**
     * Order data from the intent. Its payTime and dueDate are used when success is shown, and its
     * outTradeNo is used for each re-check.
     */
    private var checkOrderResult: CheckOrderStateResultBean? = null
    /**
     * Stays false until the user asks for a re-check, so the status first applied from the intent
     * never opens the processing dialog. It is never reset, so every later unknown code opens the
     * dialog again.
     */
    private var statusPending = false

    private fun showPaymentFailed() {
        viewModel?.paymentState?.value = PaymentState.PAYMENT_FAILED
        viewModel?.apply {
            // 支付失败
            visible?.value = false
            statusHint?.value = id2String(R.string.app_vip_pay_failed)
            statusText?.value = id2String(R.string.app_common_dialog_sure)
            loading?.value = false
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showPaymentSuccess() {
        viewModel?.paymentState?.value = PaymentState.PAYMENT_SUCCESS
        viewModel?.apply {
            // 支付成功
            visible?.value = true
            statusHint?.value = id2String(R.string.app_vip_pay_success)
            statusText?.value = id2String(R.string.app_common_finish)
            val sdf = SimpleDateFormat(id2String(R.string.app_common_time_yyyy_mm_dd))
            // A null bean or date falls back to 0L, so the date of the epoch is shown instead of
            // the call failing.
            dueDate?.value = sdf.format(Date(checkOrderResult?.dueDate ?: 0L))
            payTime?.value = sdf.format(Date(checkOrderResult?.payTime ?: 0L))
            loading?.value = false
        }
    }

    private fun showPaymentDefault() {
        viewModel?.paymentState?.value = PaymentState.PAYMENT_DEFAULT
        viewModel?.apply {
            // 还没有获取到支付的结果
            visible?.value = false
            statusHint?.value = id2String(R.string.app_vip_pay_ask_result)
            statusText?.value = id2String(R.string.app_vip_pay_done)
            loading?.value = true
        }
    }

    override fun layoutId() = R.layout.nokey_activity_payment_reslut

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.apply {
            page = this@PaymentResultActivity
            model = viewModel
        }

        findViewById<TopTitleView>(R.id.payment_result_title).getBack().setOnClickListener {
            onActionButtonClicked(it)
        }
    }

    override fun initData() {
        super.initData()

        // The waiting state is set before anything else, so paymentState is non-null before any
        // click and the loading hint shows while no result is known.
        showPaymentDefault()

        // The safe cast gives null for a missing or differently typed extra. The status then
        // defaults to 0, which leaves the screen in the waiting state.
        checkOrderResult = intent?.getSerializableExtra("PaymentResultCheck") as? CheckOrderStateResultBean

        applyPayStatus(checkOrderResult?.payStatus ?: 0)

        // Codes that arrive later take the same applyPayStatus path as the code from the intent.
        viewModel?.resultCode?.observeSafe(this, Observer<Int> {
            applyPayStatus(it)
        })

        viewModel?.dueDate?.observeSafe(this, Observer<String> {
            mBinding?.paymentValidTv?.text = id2String(R.string.app_vip_pay_expire_date, it)
        })

        viewModel?.payTime?.observeSafe(this, Observer<String> {
            mBinding?.payDateTv?.text = id2String(R.string.app_vip_pay_date, it)
        })

    }

    fun onSecondButtonClicked(view: View) {
        finish()
    }

    fun onButtonClicked(view: View) {
        // Only the action button is guarded by this network check. The back arrow calls
        // onActionButtonClicked directly.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network)
        } else {
            onActionButtonClicked(view)
        }
    }

    private fun onActionButtonClicked(view: View) {
        // A null paymentState, for example when viewModel is null, falls into the empty else
        // branch and the click does nothing.
        when (viewModel?.paymentState?.value) {
            PaymentState.PAYMENT_DEFAULT -> {
                when {
                    // The back arrow is recognised by comparing it with the title bar's back view.
                    // Any other view counts as the action button and starts a re-check.
                    view == findViewById<TopTitleView>(R.id.payment_result_title).getBack() -> {
                        openResultOrFinish(false)
                    }
                    else -> {
                        statusPending = true
                        viewModel?.checkPaymentResult(checkOrderResult?.outTradeNo ?: "")
                    }
                }
            }

            PaymentState.PAYMENT_SUCCESS -> {
                openResultOrFinish(true)

            }

            PaymentState.PAYMENT_FAILED -> {
                openResultOrFinish(false)

            }

            else -> {
            }
        }
    }

    /**
     * Code 20 is treated as success and 30 as failure. Any other code, including the default 0,
     * keeps the current state.
     */
    private fun applyPayStatus(code: Int) {
        when (code) {

            20 -> {// 支付成功
                // Success first posts true on event_vehicle_refresh so that subscribers can
                // refresh, then updates this screen.
                LiveEventBus.get("event_vehicle_refresh", Boolean::class.java).post(true)
                showPaymentSuccess()

            }
            30 -> { // 支付失败
                showPaymentFailed()

            }
            else -> {
                // The dialog appears only after a user-started re-check. Confirming it closes the
                // dialog and calls openResultOrFinish(false).
                if (statusPending) {
                    val title = id2String(R.string.app_common_tips)
                    showSingleDialog(
                        title,
                        id2String(
                            R.string.app_vip_pay_order_status_processing,
                            AppPhoneUtils.getAboutPhone()
                        ),
                        R.string.app_common_dialog_i_know, { dialog ->
                            dialog.cancel()
                            this@PaymentResultActivity.openResultOrFinish(false)
                        }, false
                    )
                }
            }
        }
    }
}
