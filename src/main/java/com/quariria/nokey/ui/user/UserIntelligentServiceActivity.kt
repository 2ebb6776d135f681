/*
 * Shows a vehicle's VIP service renewal options with the price, any coupon deduction and the
 * vehicle's brand icon, and starts payment for the chosen option. Tapping renew asks the view
 * model to create an order; the order result opens a payment dialog, and a web pay URL is loaded
 * into a hidden web view under a 6-second timeout. The view model's payInProgress flag is shared
 * with this screen: loading a pay URL sets it, and the timeout or the next onResume clears it,
 * with onResume refreshing the order state first. PayPal approval or cancellation sends the order
 * id back to the view model for capture.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.withoutDot
import com.quariria.nokey.component.PaypalManager
import com.quariria.nokey.network.entity.isSaicVW
import com.quariria.nokey.ui.user.model.UserInteligentServiceModel
import com.quariria.nokey.ui.widget.DividerGridItemDecoration
import com.quariria.nokey.utils.CropCircleWithBorderTransformation
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.utils.setTextStroke
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quariria.nokey.databinding.NokeyActivityUserIntelligentServiceBinding

class UserIntelligentServiceActivity :
    AppActivity<UserInteligentServiceModel, NokeyActivityUserIntelligentServiceBinding>() {
    /**
     * Stored and returned only through the accessors at the end of this class.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    init {
        // Runs in the constructor, so the screen is always light, whatever the system night mode.
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * 58dp converted to pixels, used as both width and height of the brand icon.
     */
    private val bottomSheetHeight = SizeUtils.dp2px(58f)
    /**
     * Every timeout post and removal uses this one code, so removeMessages always cancels
     * whichever timeout is pending.
     */
    private var timeoutMessageWhat = 0
    /**
     * Runs on the main thread; if the pay page is loaded and nothing cancels the timeout within 6
     * seconds, it shows a failure toast and clears payInProgress so onResume skips the order
     * refresh.
     */
    private val timeoutHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == timeoutMessageWhat) {
                showToast(R.string.app_common_msg_error_handle_fail)
                viewModel?.apply {
                    payInProgress = false
                }
            }
        }
    }

    /**
     * The VW hint is used for a SAIC VW vehicle in the NoKey environment, or for any vehicle in
     * the VW SDK environment; otherwise the generic hint is used.
     */
    private fun getBottomHintText(): String {
         return when {
            EnvironmentService.isNoKey() && viewModel?.localVehicleData?.value.isSaicVW() -> {
                id2String(R.string.app_vip_bottom_hint_vw)
            }
            EnvironmentService.isVwSdk() -> {
                id2String(R.string.app_vip_bottom_hint_vw)
            }
            else -> {
                id2String(R.string.app_vip_bottom_hint)
            }
        }
    }

    /**
     * Both hint views get the same text.
     */
    private fun updateBottomHint() {
        val hint = getBottomHintText()
        mBinding?.tvBottomHint?.text = hint
        mBinding?.tvBottomHint4g?.text = hint
    }

    /**
     * Loads the icon as a square of bottomSheetHeight, shows the default brand drawable on error
     * and crops it to a bordered circle; it throws if the binding is null.
     */
    private fun loadVehicleBrandIcon() {
        val brandIconUrl = viewModel?.localVehicleData?.value?.vehicleBrandIcon
        val size = bottomSheetHeight
        Glide.with(this)
            .load(brandIconUrl)
            .override(size, size)
            .apply(RequestOptions().error(R.drawable.icon_vehicle_brand_default))
            .apply(
                RequestOptions.bitmapTransform(
                    CropCircleWithBorderTransformation(
                        1,
                        id2Color(R.color.color_1a000000)
                    )
                )
            )
            .into(mBinding!!.ivVehicleModel)
    }

    /**
     * Falls back to a sale fee of 0 and a "¥" unit when nothing is selected. The big price is the
     * view model's amount due, not the sale fee. For example, a fee of 30 with a coupon worth 5
     * shows "deducted 5" and "original 30", while a zero or missing discount hides the coupon
     * group.
     */
    private fun updatePrices() {
        val price = viewModel?.selectedRenewLiveData?.value?.saleServiceFee ?: 0f
        val unit = viewModel?.selectedRenewLiveData?.value?.currencySymbolShow ?: "¥"

        mBinding?.priceLayout?.tvPrice?.text = viewModel?.getAmountDue()?.withoutDot()
        mBinding?.priceLayout?.tvPriceUnit?.text = unit

        val couponDiscount = viewModel?.getCouponDiscount()
        if (couponDiscount == null || couponDiscount <= 0) {
            mBinding?.priceLayout?.hasCouponGroup?.gone()
        } else {
            mBinding?.priceLayout?.hasCouponGroup?.visible()
            mBinding?.priceLayout?.couponLabel?.text =
                id2String(R.string.app_familyKey_has_deducted_money, unit, couponDiscount.withoutDot())
            mBinding?.priceLayout?.couponOrigPrice?.text =
                id2String(R.string.app_familyKey_original_price, unit, price.withoutDot())
        }
    }

    override fun handleEvent(message: com.quariria.nokey.architecture.event.Message) {
        super.handleEvent(message)
        if (message.code == 16) {
            // 车辆刷新生效
            loadVehicleBrandIcon()
            // Reloads prices for the same serial so they match the refreshed vehicle.
            viewModel?.initPrice(vehicleSn)
        }
    }

    override fun initData() {
        viewModel?.initPrice(vehicleSn)
        viewModel?.addNavigateItems(this@UserIntelligentServiceActivity.buildVipServiceList())
        // Each new order result opens the payment dialog with the amount due (0 without a view
        // model) and the selected renewal.
        viewModel?.orderResult?.observeSafe(this) {
            showPaymentDialog(viewModel?.getAmountDue() ?: 0f, viewModel?.selectedRenew, it)
        }

        viewModel?.checkOrderState?.observeSafe(this) {
            this@UserIntelligentServiceActivity.openPaymentResult(it)
        }

        // 监听车辆同步
        LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
            .observe(this, Observer {
                // 生效的车辆
                viewModel?.loadLocalVehicle()
            })

        // Reaching WeChat means the pay page worked, so the pending failure timeout is cancelled.
        LiveEventBus.get("event_call_weixin", Boolean::class.java)
            .observe(this, Observer {
                timeoutHandler.removeMessages(timeoutMessageWhat)
            })

        mBinding?.topTitleView?.setOnClickListener {
            // Ignores repeated taps within the debounce window.
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            // 关闭当前Activity
            finish()
        }

        viewModel?.localVehicleData?.observeSafe(this) {
            // update vehicle brandIcon.
            loadVehicleBrandIcon()
            updateBottomHint()
        }

        // Empty URLs are skipped. Any earlier timeout is replaced by a fresh 6000 ms one before
        // loading. Resetting the value to null afterwards stops the same URL from loading again
        // when the observer fires once more.
        viewModel?.webUrl?.observeSafe(this) {
            if (it.isNullOrEmpty()) {
                return@observeSafe
            }
            timeoutHandler.removeMessages(timeoutMessageWhat)
            timeoutHandler.sendEmptyMessageDelayed(timeoutMessageWhat, 6 * 1000L)

            WeChatUtil().loadH5PayUrl(mBinding?.payWebView, it)
            viewModel?.webUrl?.setValueData(null)
            viewModel?.payInProgress = true
        }

        // Redraws the list so the selected renewal is highlighted.
        viewModel?.selectedRenewLiveData?.observeSafe(this) {
            mBinding?.rvServiceRenew?.adapter?.notifyDataSetChanged()
            updatePrices()
        }

        viewModel?.couponLiveData?.observeSafe(this) {
            updatePrices()
        }
    }

    /**
     * Read again on every access: the serial passed in the intent, else the current vehicle's
     * serial, else an empty string.
     */
    private val vehicleSn: String
        get() {
            var sn = XActivity.IntentOptions.getSn(intent)
            if (sn == null) {
                val curVehicle = App.instance().currentVehicle.value
                sn = curVehicle?.sn ?: ""
            }
            return sn
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.model = viewModel
        mBinding?.page = this
        // All four titles get the same 1.6 stroke.
        mBinding?.tvServiceRenew?.setTextStroke(1.6f)
        mBinding?.tvHintService?.setTextStroke(1.6f)
        mBinding?.tvBottomHintTitle?.setTextStroke(1.6f)

        mBinding?.tvConfirm?.setTextStroke(1.6f)

        mBinding?.rvServiceRenew?.addItemDecoration(
            DividerGridItemDecoration(
                id2PixelSize(
                    R.dimen.quariria_item_vertical_space
                ), id2Color(R.color.transparent)
            )
        )

        mBinding?.rvNavigate?.addItemDecoration(
            DividerGridItemDecoration(
                SizeUtils.dp2px(1f),
                id2Color(R.color.color_0af2f3f5)
            )
        )

        WeChatUtil().initWeChatPayWebView(this, mBinding?.payWebView)

        // On cancel, the stored order id is cleared before capture, so a second cancel does not
        // capture the same order again.
        PaypalManager.setCallbacks(
            onApprove = { thirdOrderId ->
                LogUtils.logi(TAG, "initSDKForPageOnCreate onApprove thirdOrderId:$thirdOrderId")
                viewModel?.paypalCaptureOrder(thirdOrderId)
            },
            onCancel = {
                LogUtils.logi(TAG, "initSDKForPageOnCreate onCancel")
                val thirdOrderId = viewModel?.payPalOrderId
                if (thirdOrderId != null) {
                    // set thirdOrderId to null
                    viewModel?.payPalOrderId = null
                    viewModel?.paypalCaptureOrder(thirdOrderId)
                }
            }
        )
    }

    /**
     * Called from the layout through the page binding. Exits silently on a null view or a
     * debounced tap, and with a toast when offline. Only the NoKey, Tika and Paton environments
     * create an order; the rest get a no-payment-needed toast.
     */
    fun onVipRenewClicked(view: View?) {
        if (view == null) {
            return
        }
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network)
            return
        }
        if (EnvironmentService.isNoKey() || EnvironmentService.isTika() || EnvironmentService.isPaton()) {
            // vip购买，创建订单
            viewModel?.createOrder()
        } else {
            showToast(R.string.app_vip_not_need_pay)
        }
    }

    fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Returning from the payment app cancels the timeout; if a payment was started, the order
     * state is refreshed once and the flag cleared so later resumes do not refresh again.
     */
    override fun onResume() {
        super.onResume()
        timeoutHandler.removeMessages(timeoutMessageWhat)
        val hasOrder = viewModel?.payInProgress ?: false
        if (hasOrder) {
            viewModel?.refreshOrderState()
            viewModel?.payInProgress = false
        }
    }

    override fun onDestroy() {
        // Removes the pending timeout so it cannot toast after the screen is gone.
        timeoutHandler.removeMessages(timeoutMessageWhat)
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_user_intelligent_service
    }

    companion object {
        /**
         * A null serial is allowed; vehicleSn then falls back to the current vehicle.
         */
        fun createIntent(context: Context, sn: String?): Intent {
            val intent = Intent(context, UserIntelligentServiceActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            return intent
        }

        fun start(context: Context, sn: String?) {
            context.startActivity(createIntent(context, sn))
        }
    }

    fun getBottomSheetDialog(): BottomSheetDialog? = bottomSheetDialog

    fun setBottomSheetDialog(bottomSheetDialog: BottomSheetDialog?) {
        this.bottomSheetDialog = bottomSheetDialog
    }
}
