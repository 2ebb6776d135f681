/*
 * Lists the user's love keys, lets each one be sent or deleted, and runs the purchase of new keys
 * from choosing a product through payment to checking the result. LoveKeyViewModel LiveData feeds
 * the list adapter and the dialogs. A purchase goes from the bottom button through prepareBuyInfo,
 * a buy or protocol dialog, createOrder, the createOrderResult observer, the payment dialog and
 * confirmOrderAndPay. WeChat H5 payment marks the order paid and arms a 6-second timeout, and
 * onResume then checks the status; PayPal callbacks call checkPayStatus directly. The handler, the
 * bottomSheetDialog field and the view model's order-paid and need-refresh flags carry state
 * across these steps and the lifecycle callbacks.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.app.Activity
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.covertHighlightSpan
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
import com.quariria.nokey.architecture.utils.subZeroAndDot
import com.quariria.nokey.component.PaypalManager
import com.quariria.nokey.databinding.NokeyActivityLoveKey2Binding
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuyDialogAdapter
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyShareSuccessActivity
import com.quariria.nokey.ui.widget.FixedHeightBottomSheetDialog
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.utils.safeStartActivity
import com.quariria.nokey.widget.DialogLifecycleObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Screen bound to LoveKeyViewModel; every view model call goes through the nullable viewModel, so
 * with no view model the observers and actions do nothing.
 */
class LoveKeyActivity2 : AppActivity<LoveKeyViewModel, NokeyActivityLoveKey2Binding>() {

    override fun layoutId(): Int = R.layout.nokey_activity_love_key2

    companion object {
        /**
         * A null context returns without starting anything. CLEAR_TOP together with SINGLE_TOP
         * brings an existing instance to the front instead of stacking a second copy.
         */
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, LoveKeyActivity2::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

    }

    /**
     * The message `what` used for the payment timeout; its value is 0.
     */
    private val timeoutHandler = 0

    /**
     * The main-looper handler receives only the delayed timeout posted by the webUrl observer.
     * That message fires only if neither the WeChat event nor onResume removed it first. It then
     * reports failure and clears the order-paid flag, so onResume skips the status check.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == timeoutHandler) {
                showToast(R.string.app_common_msg_error_handle_fail)
                viewModel?.setOrderPaid(false)
            }
        }
    }

    /**
     * Lazy, so findViewById runs on first use in initView, after the layout is in place.
     */
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }
    private val adapter = LoveKeyAdapter()
    /**
     * Holds the payment dialog so checkPayStatus and PaymentCountDownTimer can close it. Each call
     * to showPaymentDialog replaces it with a new dialog.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    //启动详情页[LoveKeySendActivity2]
    private lateinit var detailPageAl: ActivityResultLauncher<Intent>

    override fun initData() {
        super.initData()
        // Each emission rebuilds the whole list. Every item is wrapped as item type 4, with the
        // lite flag read at that moment. A null or empty list gives an empty data set, which
        // clears the adapter.
        viewModel?.keyItems?.observeSafe(this) {
            val data = arrayListOf<LoveKeyItemEntity>()
            if (!it.isNullOrEmpty()) {
                data.addAll(
                    it.map { item ->
                        LoveKeyItemEntity(
                            itemType = 4,
                            item = item,
                            isLite = viewModel?.isLiteVehicle()
                        )
                    }
                )
            }
            adapter.setNewInstance(data)
        }
        // The buy bar is shown or hidden to follow canAddCard.
        viewModel?.canAddCard?.observeSafe(this) { can ->
            mBinding?.bottomBuyLayout?.visible(can)
        }
        // A null result is skipped, so clearing the order result does not open an empty payment
        // dialog.
        viewModel?.createOrderResult?.observeSafe(this) {
            it ?: return@observeSafe
            showPaymentDialog(orderInfo = it)
        }
        // Once WeChat has been called, the pending timeout is dropped. The order-paid flag stays
        // set, so onResume still checks the payment status.
        LiveEventBus.get("event_call_weixin", Boolean::class.java).observe(this) {
            handler.removeMessages(timeoutHandler)
        }
        // Runs only for a non-empty URL. It restarts the 6000 ms timeout, loads the H5 pay page
        // and then nulls webUrl so the same URL is not loaded again. Setting order-paid makes
        // onResume check the status when the user comes back.
        viewModel?.webUrl?.observeSafe(this) { url ->
            if (!url.isNullOrEmpty()) {
                handler.removeMessages(timeoutHandler)
                handler.sendEmptyMessageDelayed(timeoutHandler, 6000)
                WeChatUtil().loadH5PayUrl(mBinding?.payWebView, url)
                viewModel?.webUrl?.setValueData(null)
                viewModel?.setOrderPaid(true)
            }
        }
        // User info is requested before the initial data, in that order.
        viewModel?.loadUserInfo()
        viewModel?.loadInitData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title's info icon opens LoveKeyBuy2Activity. DebouncingUtils drops repeated taps.
        mBinding?.topTitleView?.setCloseIcon(R.drawable.icon_label_info_24) {
            if (DebouncingUtils.isValid(it)) {
                LoveKeyBuy2Activity.start(this)
            }
        }
        // Registered in initView, before the activity is started, as the Activity Result API
        // requires. Only RESULT_OK triggers a full reload.
        detailPageAl =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel?.loadAll()
                }
            }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.addFooterView(createFooterView())
        adapter.addChildClickViewIds(
            R.id.tvSend,
            R.id.imgMenu
        )
        // Repeated taps are debounced. The send button opens the send page for a result when the
        // item has no card picture URL; otherwise it shares the item directly through the view
        // model.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view)) return@setOnItemChildClickListener
            if (view.id == R.id.tvSend) {
                val item = adapter.getItem(position)
                if (item.item?.cardPicUrl.isNullOrEmpty()) {
                    detailPageAl.launch(LoveKeySendActivity2.createIntent(this, item.item))
                } else {
                    viewModel?.shareToOther(this, item.item?.roleId, item.item)
                }
            } else if (view.id == R.id.imgMenu) { //删除
                // Deleting takes two steps: first the bottom-sheet choice, then a confirm dialog
                // that warns about refunds.
                showDeleteKeyDialog { isDelete ->
                    if (isDelete) {
                        showDeleteConfirm(adapter.getItem(position).item)
                    }
                }
            }

        }
        // Only an explicit false from liteSupported blocks the purchase; a null value lets it go
        // on.
        mBinding?.tvBottomBuy?.setOnDoubleCheckClick {
            val liteSupported = viewModel?.liteSupported?.value
            if (liteSupported == false) {
                showToast(R.string.app_common_msg_error_ota_low)
                return@setOnDoubleCheckClick
            }
            // After prepareBuyInfo, Tika builds show the product-list dialog and other builds show
            // the protocol dialog. In both cases createOrder runs only when the user accepts.
            viewModel?.prepareBuyInfo {
                if (EnvironmentService.isTika()) {
                    showBuyDialog {
                        if (it) {
                            viewModel?.createOrder() //确认下单
                        }
                    }
                } else {
                    showProtocolDialog { consent ->
                        if (consent) {
                            viewModel?.createOrder() //确认下单
                        }
                    }
                }
            }
        }

        /**
         * 初始化微信H5
         */
        WeChatUtil().initWeChatPayWebView(this, mBinding?.payWebView)

        // On approve, the given PayPal order is captured. On cancel, the stored PayPal order id,
        // if any, is cleared before it is captured, so a second cancel finds nothing. Both paths
        // end in checkPayStatus.
        PaypalManager.setCallbacks(
            onApprove = { thirdOrderId ->
                LogUtils.logi(TAG, "initSDKForPageOnCreate onApprove thirdOrderId:$thirdOrderId")
                viewModel?.paypalCaptureOrder(orderId = thirdOrderId) {
                    checkPayStatus()
                }
            },
            onCancel = {
                LogUtils.logi(TAG, "initSDKForPageOnCreate onCancel")
                viewModel?.getPaypalOrderId()?.let {
                    viewModel?.setPaypalOrderId(null)
                    viewModel?.paypalCaptureOrder(orderId = it) {
                        checkPayStatus()
                    }
                }
            }
        )
        // Each share text opens a plain-text send intent. The need-refresh flag is set so the next
        // onResume opens the share-success page and closes this screen.
        viewModel?.shareText?.observeSafe(this) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, it)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, id2String(R.string.app_home_entry_share_title))
            shareIntent.putExtra(Intent.EXTRA_TITLE, id2String(R.string.app_home_entry_share_title))
            this.safeStartActivity(shareIntent)
            viewModel?.setNeedRefresh(true)
        }
    }

    /**
     * The callback runs only after one of the two buttons is tapped. Closing the sheet any other
     * way calls neither branch.
     */
    private fun showDeleteKeyDialog(callback: (Boolean) -> Unit) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.nokey_layout_delete_key_select, null)
        val tvDelete = view.findViewById<AppCompatTextView>(R.id.tv_delete)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        tvDelete.setOnClickListener {
            bottomSheetDialog.dismiss()
            callback(true)
        }
        tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
            callback(false)
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.ownerActivity = this
        bottomSheetDialog.makeBackgroundTransparent()
        bottomSheetDialog.show()
    }

    /**
     * Returns early when there is no view model; the local viewModel shadows the property from
     * then on. The sheet has a fixed 550 dp height and cannot be cancelled, so only the cancel and
     * ok buttons close it.
     */
    private fun showBuyDialog(callback: (Boolean) -> Unit) {
        val viewModel = viewModel ?: return
        val view = LayoutInflater.from(this).inflate(R.layout.nokey_dialog_buy_love_key_list, null)
        val isLite = this.viewModel?.isLiteVehicle() == true
        view.findViewById<View>(R.id.proAboutContent).visible(!isLite)
        view.findViewById<View>(R.id.liteAboutContent).visible(isLite)
        val customBottomSheetDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(550f))
        view.findViewById<TextView>(R.id.optional_dialog_cancel).setOnClickListener {
            callback(false)
            customBottomSheetDialog.dismiss()
        }

        val okLayout = view.findViewById<View>(R.id.okLayout)
        okLayout.setOnDoubleCheckClick {
            callback(true)
            customBottomSheetDialog.dismiss()
        }
        val okText = view.findViewById<TextView>(R.id.optional_dialog_ok)
        val couponLabel = view.findViewById<TextView>(R.id.couponLabel)
        okText.text = this.viewModel?.buildPayPriceLabel()
        val tag = this.viewModel?.buildCouponTitle()
        couponLabel.visible(tag.isNullOrEmpty().not())
        couponLabel.text = tag
        val productList = view.findViewById<RecyclerView>(R.id.recyclerView)
        productList.layoutManager = LinearLayoutManager(this)
        val adapter = LoveKeyBuyDialogAdapter(viewModel)
        productList.adapter = adapter
        // The position indexes productList's value, which is the same list copied into the adapter
        // below. A product over the purchase limit is rejected with the maximum-quantity toast.
        // Otherwise the product and its coupon are selected; the coupon is looked up by
        // productionId, or 0 when that is null.
        adapter.setOnItemClickListener { data, _, position ->
            val itemProduct = this.viewModel?.productList?.value?.get(position)
            if (this.viewModel?.isOverPurchaseLimit(itemProduct) == true) {
                showToast(
                    id2String(
                        R.string.app_familyKey_some_key_more_toast,
                        VehicleCommonConfigManager.getMaxPurchaseQuantity().toString()
                    )
                )
                return@setOnItemClickListener
            }

            this.viewModel?.product?.setValueData(itemProduct)
            this.viewModel?.selectedCoupon?.let { data ->
                data.setValueData(
                    this.viewModel?.couponByProduct?.get(
                        itemProduct?.productionId ?: 0
                    )
                )
            }

            // Here `data` is the adapter passed to the listener; redrawing it shows the new
            // selection.
            data.notifyDataSetChanged()

            // The price label and coupon tag are rebuilt because both depend on the product just
            // selected.
            okText.text = this.viewModel?.buildPayPriceLabel()
            val newTag = this.viewModel?.buildCouponTitle()

            couponLabel.visible(newTag.isNullOrEmpty().not())
            couponLabel.text = newTag
        }
        // A copy, so the adapter does not share the LiveData's list object; a null list gives an
        // empty one.
        val dataList = viewModel.productList.value?.toMutableList() ?: mutableListOf()
        adapter.setNewInstance(dataList)
        customBottomSheetDialog.setCancelable(false)
        customBottomSheetDialog.setCanceledOnTouchOutside(false)
        customBottomSheetDialog.setContentView(view)
        customBottomSheetDialog.makeBackgroundTransparent()
        customBottomSheetDialog.show()
    }

    private fun createFooterView(): View {
        return LayoutInflater.from(this).inflate(R.layout.layout_love_key_footer_view, null)
    }

    /**
     * Only the positive button revokes the key from the cloud; cancel does nothing.
     */
    private fun showDeleteConfirm(item: LoveKeyItem?) {
        val outOfRefundTip = id2String(R.string.app_familyKey_no_refund)
        showMultiDialogForSpannable(
            title = id2String(R.string.app_familyKey_confirm_delete),
            content = id2String(R.string.app_familyKey_dialog_confirm_delete_no_refund).covertBoldSpan(
                outOfRefundTip
            ),
            negativeRes = R.string.app_common_dialog_cancel,
            onNegative = { },
            positiveRes = R.string.app_familyKey_confirm_delete,
            onPositive = {
                viewModel?.revokeKeyFromCloud(item)
            },
            cancelable = false
        )
    }

    /**
     * 显示支付弹窗
     *
     * @param orderInfo CreateOrderResultBean
     */
    private fun showPaymentDialog(orderInfo: CreateOrderResultBean) {
        // Builds a new dialog on every call and overwrites the field.
        bottomSheetDialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_love_key, null)
        val paymentDialogPriceTip2 = view.findViewById<AppCompatTextView>(R.id.payment_dialog_price_tip_2)
        val paymentMethodWeChat = view.findViewById<View>(R.id.payment_method_wechat)
        val paymentMethodPaypal = view.findViewById<View>(R.id.payment_method_paypal)
        // WeChat is offered on NoKey or Paton builds, PayPal on Tika builds.
        paymentMethodWeChat.visible(EnvironmentService.isNoKey() || EnvironmentService.isPaton())
        paymentMethodPaypal.visible(EnvironmentService.isTika())
        // timeExpire is read as minutes; for example, 15 gives 15 × 60 × 1000 = 900000 ms of
        // countdown.
        val countDownTimer = PaymentCountDownTimer(paymentDialogPriceTip2, this, orderInfo.timeExpire * 60 * 1000L)
        view.findViewById<AppCompatImageView>(R.id.payment_dialog_close).setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        // Ignored while the activity is finishing or destroyed. On NoKey builds a missing WeChat
        // app stops payment before confirmOrderAndPay is called.
        view.findViewById<AppCompatTextView>(R.id.payment_dialog_conform).setOnDoubleCheckClick {
            if (!isDestroyed && !isFinishing) {
                //check can wx pay
                if (EnvironmentService.isNoKey() && !WeChatUtil().isWeChatInstalled()) {
                    showToast(id2String(R.string.app_common_need_install_wechat))
                    return@setOnDoubleCheckClick
                }
                viewModel?.confirmOrderAndPay()
                bottomSheetDialog?.dismiss()
            }
        }
        countDownTimer.start()

        val priceTv = view.findViewById<AppCompatTextView>(R.id.payment_dialog_price)
        // A missing payable amount shows as 0.
        priceTv.text = (viewModel?.getPayableAmount() ?: 0f).toString().subZeroAndDot().toString()
        val priceUnitTv = view.findViewById<AppCompatTextView>(R.id.payment_dialog_price_uint)
        // Falls back to ¥ when there is no product or symbol.
        val currencySymbol = viewModel?.product?.value?.getCurrencySymbolShow() ?: "¥"
        priceUnitTv.text = currencySymbol

        // The lifecycle observer is handed the dialog's dismiss. It is added after show and
        // removed on dismiss, together with cancelling the timer, so neither outlives the dialog.
        val dialogObserver = bottomSheetDialog?.let { dialog -> DialogLifecycleObserver(dialog::dismiss) }
        bottomSheetDialog?.setOnDismissListener {
            countDownTimer.cancel()
            dialogObserver?.let { lifecycle.removeObserver(it) }
        }
        bottomSheetDialog?.setCancelable(false)
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.ownerActivity = this
        bottomSheetDialog?.let {
            it.makeBackgroundTransparent()
        }
        bottomSheetDialog?.show()
        dialogObserver?.let { observer ->
            lifecycle.addObserver(
                observer
            )
        }
    }

    /**
     * 确认协议弹窗
     *
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit> 回调函数 true 同意 false 拒绝
     */
    private fun showProtocolDialog(callback: (Boolean) -> Unit) {
        // Lite vehicles get their own protocol layout.
        val viewId = if (viewModel?.isLiteVehicle() == true) {
            R.layout.nokey_layout_love_key_buy_protocol_lite
        } else {
            R.layout.nokey_layout_love_key_buy_protocol
        }
        val view = LayoutInflater.from(this).inflate(viewId, null)
        // The listeners capture this var before it is assigned; it is set by showCustomDialog
        // before any click can arrive.
        var dialog: MaterialDialog? = null
        view.findViewById<TextView>(R.id.optional_dialog_cancel).setOnClickListener {
            callback(false)
            dialog?.dismiss()
        }
        view.findViewById<TextView>(R.id.optional_dialog_ok).setOnClickListener {
            callback(true)
            dialog?.dismiss()
        }
        dialog = showCustomDialog(
            view = view
        )?.cancelOnTouchOutside(false)
    }

    /**
     * Message code 35 triggers a full reload; all other codes are left to the base class.
     */
    override fun handleEvent(msg: com.quariria.nokey.architecture.event.Message) {
        super.handleEvent(msg)
        when {
            msg.code == 35 -> {
                viewModel?.loadAll()
            }
        }
    }

    /**
     * The need-refresh check, set after a share, wins: it opens the share-success page and
     * finishes. Otherwise a pending paid order cancels the timeout, checks the status once and
     * clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel?.isNeedRefresh() == true) {
            this.safeStartActivity(Intent(this, LoveKeyShareSuccessActivity::class.java))
            viewModel?.setNeedRefresh(false)
            finish()
        } else if (viewModel?.isOrderPaid() == true) {
            handler.removeMessages(timeoutHandler)
            checkPayStatus()
            viewModel?.setOrderPaid(false)
        }
    }

    /**
     * Reloads every time the screen becomes visible, including on return from other activities.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.loadAll()
    }

    /**
     * With no order result the order number is empty. The payment dialog is closed inside
     * runCatching before the result is inspected. A null result or any payStatus other than 20
     * only logs and stops there.
     */
    private fun checkPayStatus() {
        val orderNo = viewModel?.createOrderResult?.value?.outTradeNo ?: ""
        viewModel?.checkPaymentResult(orderNo) {
            runCatching {
                bottomSheetDialog?.dismiss()
            }
            if (it == null || it.payStatus != 20) {
                LogUtils.logi(TAG, "未获取支付状态")
                return@checkPaymentResult
            }
            showToast(id2String(R.string.app_common_pay_success))
            // A null quantity counts as 1. For one key, the new item is fetched by roleId, and
            // after 1500 ms the send page opens and this screen finishes. For more keys, the list
            // reloads after 1500 ms.
            if ((viewModel?.product?.value?.quantity ?: 1) == 1) {
                //只购买了一把钥匙，直接跳转到分享页，从列表获取新的item
                viewModel?.getLoveKeyItemByRoleId(roleId = it.roleId) { cloudItem ->
                    MainHandler.getInstance().postDelayed({
                        safeStartActivity(
                            LoveKeySendActivity2.createIntent(
                                this@LoveKeyActivity2, cloudItem
                            )
                        )
                        finish()
                    }, 1500)

                }
            } else {
                MainHandler.getInstance().postDelayed({
                    viewModel?.loadAll()
                }, 1500)
            }

        }
    }

    /**
     * 倒计时的计时器
     *
     * @property view AppCompatTextView
     * @property activity LoveKeyActivity2
     */
    inner class PaymentCountDownTimer(
        private val view: AppCompatTextView,
        private val activity: LoveKeyActivity2,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Closes the payment dialog when time runs out; its dismiss listener then cancels this
         * timer.
         */
        override fun onFinish() {
            runCatching {
                activity.bottomSheetDialog?.dismiss()

            }
        }

        /**
         * Ticks every second. For example, 125000 ms gives second 125, minute 2, mod 5 and the tip
         * " 02:05 ". The tip is highlighted in color AA and made bold inside the countdown text.
         */
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            val minute = second / 60
            val mod = second - minute * 60
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            val secondStr = if (mod < 10) "0$mod" else mod.toString()
            val tip = " $minuteStr:$secondStr "
            view.text = (id2String(R.string.app_common_payment_dialog_countdown, tip).covertHighlightSpan(
                    tip,
                    id2Color(R.color.AA)
                )).covertBoldSpan(
                tip
            )
        }
    }

}
