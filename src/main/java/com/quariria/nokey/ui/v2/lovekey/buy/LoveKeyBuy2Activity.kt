/*
 * Runs the screen for buying love keys, from choosing a product to checking whether the payment
 * went through. initData subscribes to the view model's LiveData, and the buy and send buttons
 * pass through prepareBuyInfo and a confirm dialog before createOrder is called. Each order result
 * opens a payment sheet with a countdown, and its confirm button calls confirmOrderAndPay. A
 * WeChat H5 URL is then loaded into the web view behind a 6-second timeout, while PayPal approve
 * and cancel callbacks capture the order. The view model's orderPaid flag tells onResume to query
 * the result once the user comes back; payDialog and messageCode are shared by these paths.
 */
package com.quariria.nokey.ui.v2.lovekey.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.applyWindowInsetsForBottom
import com.quariria.nokey.architecture.utils.subZeroAndDot
import com.quariria.nokey.component.PaypalManager
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuy2Binding
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.LoveKeySendActivity2
import com.quariria.nokey.ui.v2.lovekey.LoveKeyViewModel
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.ui.widget.FixedHeightBottomSheetDialog
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.utils.safeStartActivity
import com.quariria.nokey.widget.DialogLifecycleObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.MaterialDialog

class LoveKeyBuy2Activity : AppActivity<LoveKeyViewModel, NokeyActivityLoveKeyBuy2Binding>() {

    companion object Launcher {

        /**
         * Goes through createIntent, which returns null only for a null context, so a non-null
         * context here always yields an intent.
         */
        fun start(context: Context) {
            context.safeStartActivity(createIntent(context))
        }

        fun createIntent(context: Context?): Intent? {
            return if (context == null) null else Intent(context, LoveKeyBuy2Activity::class.java)
        }
    }

    /**
     * The payment sheet currently shown, replaced on every showPaymentDialog call; the countdown,
     * checkPayStatus, onPayClose and onPayConfirm all dismiss whichever sheet it holds.
     */
    private var payDialog: BottomSheetDialog? = null

    /**
     * Used as the `what` of the payment timeout message; it stays 0 in this class, so every
     * removeMessages(messageCode) clears any pending timeout.
     */
    private var messageCode: Int = 0

    /**
     * Ticks once per 1000 ms, writing the remaining time into the sheet's timer view, and keeps
     * the activity so that expiry can close that activity's payDialog.
     */
    class PaymentCountdownTimer(
        private val timerView: AppCompatTextView,
        private val activity: LoveKeyBuy2Activity,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Any throwable from dismiss is swallowed, so expiry of the countdown cannot crash the
         * screen.
         */
        override fun onFinish() {
            try {
                activity.payDialog?.dismiss()
            } catch (e: Throwable) {
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: for 905000 ms remaining, total is 905, min 15 and
            // seconds 5, giving " 15:05 "; 59999 ms shows " 00:59 ".
            val total = millisUntilFinished / 1000
            val min = total / 60
            val seconds = total - min * 60
            val time =
                " ${if (min < 10) "0$min" else min.toString()}:${if (seconds < 10) "0$seconds" else seconds.toString()} "
            // The formatted string embeds the time, and only that time substring is then colored
            // with R.color.AA and made bold.
            timerView.text =
                (id2String(
                        R.string.app_common_payment_dialog_countdown,
                        time
                    ).covertHighlightSpan(
                        time,
                        id2Color(R.color.AA)
                    )).covertBoldSpan(
                    time
                )

        }

    }

    /**
     * Bound to the main looper; a matching message fires 6 s after a WeChat URL is loaded unless
     * the event bus callback or onResume removes it first.
     */
    private val timeoutHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageCode) {
                showToast(R.string.app_common_msg_error_handle_fail)
                // Clearing orderPaid here stops onResume from querying the status of a payment
                // that timed out.
                viewModel?.setOrderPaid(false)
            }
        }
    }

    /**
     * On a PayPal cancel, the stored order id is still captured and the status checked, because
     * the payment may have completed anyway; the id is cleared first so a second cancel does not
     * capture it again.
     */
    private fun onPayCancel() {
        LogUtils.logi(TAG, "initSDKForPageOnCreate onCancel")
        val paypalOrderId = viewModel?.getPaypalOrderId()
        if (paypalOrderId != null) {
            viewModel?.setPaypalOrderId(null)
            viewModel?.paypalCaptureOrder(paypalOrderId) {
                checkPayStatus()
            }
        }
    }

    private fun checkPayStatus() {
        // Falls back to an empty order number when no order result exists yet; the view model
        // decides what that query returns.
        val orderId = viewModel?.createOrderResult?.value?.outTradeNo ?: ""
        viewModel?.checkPaymentResult(orderId) {
            try {
                // The sheet is closed on every status reply, paid or not, and a failure to dismiss
                // is ignored.
                payDialog?.dismiss()
            } catch (e: Throwable) {
            }
            // Only status 20 counts as paid here; any other value, or a null result, is just
            // logged.
            if (it?.payStatus == 20) {
                showToast(R.string.app_common_pay_success)
                // A missing product or quantity counts as 1. Buying a single key opens the send
                // screen for the key found by roleId; larger quantities go back to the key list,
                // and in both cases this screen finishes after 1500 ms.
                if ((viewModel?.product?.value?.quantity ?: 1) == 1) {
                    viewModel?.getLoveKeyItemByRoleId(it.roleId) { loveKeyItem ->
                        MainHandler.getInstance().postDelayed(Runnable {
                            safeStartActivity(LoveKeySendActivity2.createIntent(this, loveKeyItem))
                            finish()
                        }, 1500)
                    }
                } else {
                    MainHandler.getInstance().postDelayed(Runnable {
                        LoveKeyActivity2.start(this)
                        finish()
                    }, 1500)
                }
            } else {
                LogUtils.logi(TAG, "未获取支付状态")
            }
        }
    }

    /**
     * The about sheet cannot be cancelled or closed by an outside touch, so its submit button is
     * the only way out; the lite or regular layout is picked by isLiteVehicle.
     */
    private fun showAboutDialog() {
        val dialog = BottomSheetDialog(this)
        val isLiteVehicle = viewModel?.isLiteVehicle() ?: false
        val resId =
            if (isLiteVehicle) R.layout.layout_love_key_about_lite else R.layout.layout_love_key_about
        val inflate = LayoutInflater.from(this).inflate(resId, null)
        inflate.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            dialog.cancel()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(inflate)
        dialog.makeBackgroundTransparent()
        dialog.show()
    }

    /**
     * 数据初始化
     */
    override fun initData() {
        // All observers are registered here, before loadInitData, so the values it posts reach
        // them.
        super.initData()
        viewModel?.canAddCard?.observeSafe(this) {
            // When canAddCard is true, exactly one bottom bar shows, chosen by isTika; when it is
            // false or null, both are hidden.
            mBinding?.bottomBuyLayout?.visible(it == true && !EnvironmentService.isTika())
            mBinding?.bottomBuyLayout2?.visible(it == true && EnvironmentService.isTika())
        }
        // Every non-null order result opens a new payment sheet.
        viewModel?.createOrderResult?.observeSafe(this) { data ->
            data?.let { showPaymentDialog(data) }
        }

        LiveEventBus.get("event_call_weixin", Boolean::class.java).observe(this) {
            // 收到微信回调，移除超时检查
            timeoutHandler.removeMessages(messageCode)
        }

        // An empty or null URL is ignored. A new URL restarts the 6 s timeout, loads the payment
        // page through WeChatUtil and then resets webUrl to null so the same URL is not loaded
        // twice. It also sets orderPaid so that onResume queries the result.
        viewModel?.webUrl?.observeSafe(this) {
            if (!it.isNullOrEmpty()) {
                timeoutHandler.removeMessages(messageCode)
                timeoutHandler.sendEmptyMessageDelayed(messageCode, 6 * 1000L)
                val wechat = WeChatUtil()
                wechat.loadH5PayUrl(mBinding?.payWebView, it)
                viewModel?.webUrl?.setValueData(null)
                viewModel?.setOrderPaid(true)
            }
        }
        viewModel?.product?.observeSafe(this) {
            // Falls back to "0" and "¥" while no product is selected.
            mBinding?.priceLayout?.tvPrice?.text = it?.saleServiceFee?.toString() ?: "0"
            mBinding?.priceLayout?.tvPriceUnit?.text = it?.getCurrencySymbolShow() ?: "¥"
        }
        // Without a coupon the full fee is shown. With one, the price is the fee minus the coupon,
        // clamped at 0: fee 30 and coupon 5 show "25.0", while fee 30 and coupon 40 show "0.0".
        viewModel?.selectedCoupon?.observeSafe(this) {
            val couponMoney: Float
            if (it == null) {
                mBinding?.priceLayout?.hasCouponGroup?.gone()
                couponMoney = viewModel?.product?.value?.saleServiceFee ?: 0f
                mBinding?.priceLayout?.tvPrice?.text = couponMoney.toString()
            } else {
                mBinding?.priceLayout?.hasCouponGroup?.visible()
                val money = viewModel?.product?.value?.saleServiceFee ?: 0f
                couponMoney = it.couponMoney ?: 0f
                val yhMoney = (money.minus(couponMoney)).coerceAtLeast(0f)
                mBinding?.priceLayout?.tvPrice?.text = yhMoney.toString()
                mBinding?.priceLayout?.couponLabel?.text =
                    id2String(R.string.app_familyKey_has_deducted_money, couponMoney)
                // The original price shows the product fee, or "-" when no product is set.
                mBinding?.priceLayout?.couponOrigPrice?.text =
                    id2String(
                        R.string.app_familyKey_original_price,
                        "¥",
                        viewModel?.product?.value?.saleServiceFee ?: "-"
                    )
            }
        }
        viewModel?.loadInitData()
    }

    /**
     * @param savedInstanceState [Bundle]
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Insets are applied to the title bar and to both bottom bars, because either bar may be
        // the visible one.
        mBinding?.topTitleView?.applyWindowInsets()
        mBinding?.bottomBuyLayout?.applyWindowInsetsForBottom()
        mBinding?.bottomBuyLayout2?.applyWindowInsetsForBottom()
        // The title's close icon is reused as an info button, and DebouncingUtils filters out
        // rapid repeat taps.
        mBinding?.topTitleView?.setCloseIcon(R.drawable.icon_label_info_24) {
            if (DebouncingUtils.isValid(it)) {
                showAboutDialog()
            }
        }
        mBinding?.tvSend?.setOnDoubleCheckClick {
            onSendClicked()
        }
        mBinding?.buyBtn?.setOnDoubleCheckClick {
            onBuyClicked()
        }
        val isLiteVehicle = viewModel?.isLiteVehicle() ?: false
        if (isLiteVehicle) {
            mBinding?.img?.setImageResource(R.drawable.nokey_love_key_buy_lite_big)
        }
        // The web view is prepared here, before the webUrl observer can load any payment URL into
        // it.
        WeChatUtil().initWeChatPayWebView(this, mBinding?.payWebView)
        // The first lambda handles PayPal approval and the second handles cancellation.
        PaypalManager.setCallbacks({
            onApprove(it)
        }, {
            onPayCancel()
        })
    }

    /**
     * Captures the PayPal order with the id returned by the SDK, then runs the same status check
     * used by every payment path.
     */
    private fun onApprove(thirdOrderId: String) {
        LogUtils.logi(TAG, "initSDKForPageOnCreate onApprove thirdOrderId:$thirdOrderId")
        viewModel?.paypalCaptureOrder(thirdOrderId) {
            checkPayStatus()
        }
    }

    /**
     * Only an explicit false for liteSupported blocks the purchase; null passes. The order is
     * created only if the user agrees in the protocol dialog.
     */
    private fun onSendClicked() {
        val liteSupported = viewModel?.liteSupported?.value
        if (liteSupported == false) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        viewModel?.prepareBuyInfo {
            // 展示协议
            showProtocolDialog(onConfirmCallback = { isProtocolAgree ->
                if (isProtocolAgree) {
                    viewModel?.createOrder()
                }
            })
        }
    }

    /**
     * Uses the same liteSupported gate as onSendClicked, but confirmation comes from the product
     * list dialog instead of the protocol dialog.
     */
    private fun onBuyClicked() {
        val liteSupported = viewModel?.liteSupported?.value
        if (liteSupported == false) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        viewModel?.prepareBuyInfo {
            showBuyDialog(onConfirmCallback = { isConfirm ->
                if (isConfirm) {
                    viewModel?.createOrder()
                }
            })
        }
    }

    override fun getContentViewWithoutBackground(): View? {
        return null
    }


    override fun ignoreStatusBarDarkMode(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_love_key_buy2
    }


    /**
     * needRefresh takes priority: it opens the share-success screen, clears the flag and finishes.
     * Otherwise, a pending paid flag cancels the timeout, queries the order once and is cleared so
     * a later resume does not query again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel?.isNeedRefresh() == true) {
            safeStartActivity(Intent(this, LoveKeyShareSuccessActivity::class.java))
            viewModel?.setNeedRefresh(false)
            finish()
        } else if (viewModel?.isOrderPaid() == true) {
            timeoutHandler.removeMessages(messageCode)
            // 需要查询支付订单回调
            checkPayStatus()
            viewModel?.setOrderPaid(false)
        }
    }

    private fun onPayClose() {
        payDialog?.dismiss()
    }

    /**
     * Returns early on a finishing or destroyed activity. In the NoKey and Paton environments
     * WeChat must be installed before paying. Dismissing the sheet afterwards also cancels its
     * countdown through the dismiss listener.
     */
    private fun onPayConfirm() {
        if (isDestroyed || isFinishing) {
            return
        }
        if ((EnvironmentService.isNoKey() || EnvironmentService.isPaton()) && !WeChatUtil().isWeChatInstalled()) {
            showToast(id2String(R.string.app_common_need_install_wechat))
            return
        }
        viewModel?.confirmOrderAndPay()
        payDialog?.dismiss()
    }


    /**
     * @param onConfirmCallback (Boolean) -> Unit
     */
    private fun showBuyDialog(onConfirmCallback: (Boolean) -> Unit) {
        // Without a view model no dialog is shown, and the callback is never invoked.
        val viewModel = viewModel ?: return
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.nokey_dialog_buy_love_key_list, null)
        val isLiteVehicle = viewModel.isLiteVehicle()
        inflate.findViewById<View>(R.id.proAboutContent).visible(!isLiteVehicle)
        inflate.findViewById<View>(R.id.liteAboutContent).visible(isLiteVehicle)
        // The sheet height is fixed at 550 dp, converted to pixels.
        val optionalDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(550f))
        inflate.findViewById<TextView>(R.id.optional_dialog_cancel).setOnClickListener {
            onConfirmCallback.invoke(false)
            optionalDialog.dismiss()
        }
        inflate.findViewById<View>(R.id.okLayout).setOnDoubleCheckClick {
            onConfirmCallback.invoke(true)
            optionalDialog.dismiss()
        }
        val okTextView = inflate.findViewById<TextView>(R.id.optional_dialog_ok)
        val couponLabel = inflate.findViewById<TextView>(R.id.couponLabel)
        okTextView.text = viewModel.buildPayPriceLabel()
        val buildCouponTitle = viewModel.buildCouponTitle()
        // The coupon label is hidden when buildCouponTitle returns null or empty.
        couponLabel.visible(buildCouponTitle.isNullOrEmpty().not())
        couponLabel.text = buildCouponTitle
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = LoveKeyBuyDialogAdapter(viewModel)
        recyclerView.adapter = adapter
        // A product over the purchase limit only triggers a toast showing the configured maximum.
        // Otherwise the product and its coupon (looked up by productionId, or 0 when the product
        // is null) become the selection, and the list, price label and coupon label are refreshed.
        adapter.setOnItemClickListener { adapter, _, position ->
            val product = viewModel.productList.value?.get(position)
            if (viewModel.isOverPurchaseLimit(product = product)) {
                showToast(
                    id2String(
                        R.string.app_familyKey_some_key_more_toast,
                        VehicleCommonConfigManager.getMaxPurchaseQuantity().toString()
                    )
                )
            } else {
                viewModel.product.setValueData(product)
                viewModel.selectedCoupon.setValueData(viewModel.couponByProduct.get(product?.productionId ?: 0))
                adapter.notifyDataSetChanged()
                okTextView.text = viewModel.buildPayPriceLabel()
                val couponTitle = viewModel.buildCouponTitle()
                couponLabel.visible(couponTitle.isNullOrEmpty().not())
                couponLabel.text = couponTitle
            }
        }
        // The adapter gets a mutable copy of the product list, or an empty list when none is
        // loaded.
        adapter.setNewInstance(viewModel.productList.value?.toMutableList() ?: ArrayList())
        optionalDialog.setCancelable(false)
        optionalDialog.setCanceledOnTouchOutside(false)
        optionalDialog.setContentView(inflate)
        optionalDialog.makeBackgroundTransparent()
        optionalDialog.show()
    }


    /**
     * The dialog variable is declared before the listeners so that their lambdas can dismiss the
     * dialog that showCustomDialog assigns afterwards.
     */
    private fun showProtocolDialog(onConfirmCallback: (Boolean) -> Unit) {
        val isLiteVehicle = viewModel?.isLiteVehicle() ?: false
        val ruleContent =
            if (isLiteVehicle) R.layout.nokey_layout_love_key_buy_protocol_lite else R.layout.nokey_layout_love_key_buy_protocol
        val inflate = LayoutInflater.from(this).inflate(ruleContent, null)
        var dialog: MaterialDialog? = null


        inflate.findViewById<TextView>(R.id.optional_dialog_cancel).setOnClickListener {
            onConfirmCallback.invoke(false)
            dialog?.dismiss()
        }
        inflate.findViewById<TextView>(R.id.optional_dialog_ok).setOnClickListener {
            onConfirmCallback.invoke(true)
            dialog?.dismiss()
        }
        dialog = showCustomDialog(
            view = inflate
        )
    }


    private fun showPaymentDialog(data: CreateOrderResultBean) {
        // Overwrites payDialog, so the timer and the other handlers act on this newest sheet.
        payDialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_love_key, null)
        val timerView = view.findViewById<AppCompatTextView>(R.id.payment_dialog_price_tip_2)

        val wechatLayout = view.findViewById<View>(R.id.payment_method_wechat)
        val paypalLayout = view.findViewById<View>(R.id.payment_method_paypal)

        // WeChat is offered in the NoKey and Paton environments and PayPal in Tika; any other
        // environment shows neither.
        wechatLayout.visible(EnvironmentService.isNoKey() || EnvironmentService.isPaton())
        paypalLayout.visible(EnvironmentService.isTika())

        // timeExpire is in minutes: 15 gives 900000 ms, which the first tick shows as " 15:00 " or
        // a second less.
        val millisInFuture = data.timeExpire * 60 * 1000L
        val timer = PaymentCountdownTimer(timerView, this, millisInFuture)


        view.findViewById<AppCompatImageView>(R.id.payment_dialog_close).setOnClickListener {
            onPayClose()
        }

        view.findViewById<AppCompatTextView>(R.id.payment_dialog_conform).setOnDoubleCheckClick {
            onPayConfirm()
        }
        timer.start() // 开启倒计时
        // A missing payable amount shows as 0, formatted through subZeroAndDot.
        view.findViewById<AppCompatTextView>(R.id.payment_dialog_price).text =
            (viewModel?.getPayableAmount() ?: 0f).toString().subZeroAndDot().toString()
        view.findViewById<AppCompatTextView>(R.id.payment_dialog_price_uint).text =
            viewModel?.product?.value?.getCurrencySymbolShow() ?: "¥"

        // Dismissing the dialog stops the countdown and releases its lifecycle observer.
        val lifecycleObserver = payDialog?.let { DialogLifecycleObserver(it::dismiss) }
        payDialog?.setOnDismissListener {
            timer.cancel()
            lifecycleObserver?.let { lifecycle.removeObserver(it) }
        }
        // Only the close button, confirm, the countdown, a status reply or the lifecycle observer
        // can end the sheet, since back-cancel is disabled.
        payDialog?.setCancelable(false)
        payDialog?.setContentView(view)
        payDialog?.setOwnerActivity(this)
        payDialog?.makeBackgroundTransparent()
        payDialog?.show()
        // The observer is added only after the sheet is shown; the dismiss listener above removes
        // it.
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }
}
