/*
 * Manages the user's skins and the flow for buying one, publishing its results through LiveData
 * fields. It loads the owned skins, all skins, or one skin's details, and it switches the active
 * skin through useSkinInternal once the server confirms the skin is allowed. Buying a skin is a
 * chain of calls: createOrder stores orderResult, confirmOrder reads it to start payment, and
 * payment success leads to checkOrderState, which polls the order using that same orderResult and
 * publishes paidOrder. confirmOrder, capturePayment and checkOrderState therefore only do work
 * after createOrder has filled orderResult; until then they log a warning and stop.
 */
package com.quariria.nokey.ui.theme

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.AirwallexPayment
import com.quariria.nokey.component.BackgroundSync
import com.quariria.nokey.component.PayPalHelper
import com.quariria.nokey.data.ApiService
import com.quariria.nokey.network.entity.SkinItem
import com.quariria.nokey.network.entity.request.CheckOrderStateBean
import com.quariria.nokey.network.entity.request.ConfirmOrderBean
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.utils.ActionCallback
import com.quariria.nokey.utils.BoolCallback
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.SkinConfirmHandler
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.delay

class SkinViewModel : AppViewModel() {

    private val repository: ApiService = RepositoryProvider.provideApiService()

    /**
     * Only assigned in the PayPal branch of confirmOrder, and what it receives there is the PayPal
     * order id.
     */
    var currentSkinNo: String? = null

    /**
     * Set to true only in the NoKey/Paton branch of confirmOrder and never reset in this class.
     */
    var skinUsing: Boolean = false
    /**
     * Filled by loadSkins; it holds at most three entries when that call was limited.
     */
    val ownedSkins = MutableLiveData<List<SkinItem>>()
    // 全部皮肤
    val allSkins = MutableLiveData<List<SkinItem>>()
    /**
     * The skin currently shown or in use; written by loadSkinItem, useSkinInternal and syncSkin,
     * and read by isTrialExpired.
     */
    val skinItem = MutableLiveData<SkinItem>()
    // 支付订单状态返回
    val paidOrder = MutableLiveData<CheckOrderStateResultBean>()
    // 订单接口返回
    val orderResult = MutableLiveData<CreateOrderResultBean>()

    /**
     * 领取皮肤，成功后切换到该皮肤
     */
    fun takeSkin(skinNo: String?) {
        if (skinNo.isNullOrEmpty()) {
            LogUtils.logw(getTAG(), "takeSkin skinNo is null or empty")
            return
        }
        launchGo({
            // The skin is switched only when the server reports the claim succeeded; a false
            // result changes nothing.
            if (repository.takeSkin(skinNo)) {
                useSkinInternal(skinNo)
            }
        })
    }

    /**
     * 试用皮肤，可试用时切换到该皮肤
     */
    fun trySkin(skinNo: String?) {
        if (skinNo.isNullOrEmpty()) {
            LogUtils.logw(getTAG(), "trySkin skinNo is null or empty")
            return
        }
        launchGo({
            if (repository.isSkinAvailable(skinNo)) {
                useSkinInternal(skinNo)
            }
        })
    }

    /**
     * 获取拥有的全部皮肤，[limited]为true时，有限制，最多3条记录
     */
    fun loadSkins(limited: Boolean) {
        launchGo({
            var result = repository.fetchOwnedSkins()
            // Trimming only happens when limited is true: five owned skins become the first three,
            // while two stay as they are. A null response becomes an empty list on the line after.
            if (limited && result != null) {
                if (result.size > 3) {
                    result = result.subList(0, 3)
                }
            }
            ownedSkins.setValueData(result ?: emptyList())
        }, isShowDialog = false)
    }

    /**
     * 获取全部皮肤
     */
    fun loadAllSkins() {
        launchGo({
            val result = repository.fetchAllSkins()
            allSkins.setValueData(result ?: emptyList())
        })
    }

    /**
     * 获取皮肤详情
     */
    fun loadSkinItem(skinNo: String) {
        launchGo({
            val result = repository.fetchSkinItem(skinNo)
            skinItem.setValueData(result)
        })
    }

    /**
     * 创建皮肤的购买订单
     */
    fun createOrder(skinNo: String) {
        launchGo({
            val result = repository.createOrder(skinNo)
            orderResult.setValueData(result)
        })
    }

    /**
     * 确认订单，按支付方式发起支付
     */
    fun confirmOrder(activity: ComponentActivity, payMethod: String) {
        // Requires a finished createOrder; otherwise there are no trade number or token to
        // confirm.
        val order = orderResult.value
        if (order == null) {
            LogUtils.logw(getTAG(), "confirmOrder orderResultBean is null")
            return
        }
        launchGo({
            // A null outTradeNo or payToken is sent as an empty string.
            val result = repository.confirmOrder(
                ConfirmOrderBean(
                    order.outTradeNo.orEmpty(),
                    order.payToken.orEmpty(),
                    payMethod,
                    null
                )
            )
            // In the NoKey or Paton environment a non-null result goes straight to
            // SkinConfirmHandler and no payment is started. A null result falls through to the
            // switch below, where PayPal does nothing and Google or card payment receives a null
            // airwallexOrder.
            if ((EnvironmentService.isNoKey() || EnvironmentService.isPaton()) && result != null) {
                skinUsing = true
                SkinConfirmHandler().handle(result)
                return@launchGo
            }
            // payMethod must match these lowercase strings exactly; any other value is only
            // logged.
            when (payMethod) {
                "paypal" -> {
                    val orderId = result?.payPalOrder?.id
                    if (orderId != null) {
                        currentSkinNo = orderId
                        PayPalHelper.pay(orderId)
                    }
                }
                "google" -> {
                    // The payment result callback goes to onGoogleResult, which polls the order
                    // state on success.
                    AirwallexPayment.payWithGoogle(activity, result?.airwallexOrder) { payResult: Constant.Payment.PayResult ->
                        onGoogleResult(payResult)
                    }
                }
                "credit" -> {
                    AirwallexPayment.payWithCredit(activity, result?.airwallexOrder) { payResult: Constant.Payment.PayResult ->
                        onCreditResult(payResult)
                    }
                }
                else -> LogUtils.logw(getTAG(), "confirmOrder payMethod:$payMethod no match")
            }
        })
    }

    /**
     * 使用皮肤前，先检查该皮肤是否可用，可用则切换皮肤
     */
    fun useSkin(skinNo: String?, callback: ActionCallback? = null) {
        if (skinNo.isNullOrEmpty()) {
            LogUtils.logw(getTAG(), "useSkin skinNo is null or empty")
            return
        }
        launchGo({
            useSkinInternal(skinNo, callback)
        })
    }

    /**
     * 同步当前使用中的皮肤
     */
    fun syncSkin(callback: BoolCallback? = null) {
        // The callback receives the fetchSkinUsing flag even when fetchCurrentSkin then returns
        // null and skinItem stays unchanged.
        launchGo({
            val result = repository.fetchSkinUsing()
            if (result) {
                val item = repository.fetchCurrentSkin()
                if (item != null) {
                    skinItem.setValueData(item)
                    BackgroundSync.updateSkinItem(item)
                }
            }
            callback?.onResult(result)
        })
    }

    /**
     * A successful capture starts polling, which reads orderResult, so createOrder must already
     * have run. Errors are only logged and show no toast.
     */
    fun capturePayment(skinNo: String?) {
        launchGo({
            val result = repository.capturePayment(skinNo)
            if (result) {
                checkOrderState()
            }
        }, { error: ResponseThrowable ->
            LogUtils.logw(getTAG(), "paypalCaptureOrder ${error.errMsg}")
        })
    }

    fun checkOrderState() {
        checkPaymentResult { result: CheckOrderStateResultBean? ->
            handleOrderState(result)
        }
    }

    /**
     * 皮肤可用时，获取皮肤信息并切换皮肤
     */
    private suspend fun useSkinInternal(skinNo: String, callback: ActionCallback? = null) {
        // Each early return also skips the callback and the sync restart, so callers cannot tell a
        // refused skin from one that was never fetched.
        if (!repository.canUseSkin(skinNo)) return
        // 获取皮肤信息
        val result = repository.fetchSkinItem(skinNo) ?: return
        // 更新皮肤
        skinItem.setValueData(result)
        BackgroundSync.updateSkinItem(result)
        callback?.call()

        // The restart runs only after the new item has been given to BackgroundSync.
        if (App.isSyncEnabled()) {
            BackgroundSync.restartSync()
        }
    }

    private fun onGoogleResult(payResult: Constant.Payment.PayResult) {
        if (payResult == Constant.Payment.PayResult.Success) {
            checkOrderState()
        } else {
            showToast(id2String(R.string.app_common_pay_fail_toast))
        }
    }

    private fun onCreditResult(payResult: Constant.Payment.PayResult) {
        if (payResult == Constant.Payment.PayResult.Success) {
            checkOrderState()
        } else {
            showToast(id2String(R.string.app_common_pay_fail_toast))
        }
    }

    /**
     * Only payStatus 20 counts as paid, the same value that ends polling in checkPaymentResult;
     * null or any other status shows the failure toast.
     */
    private fun handleOrderState(result: CheckOrderStateResultBean?) {
        if (result == null ||
            result.payStatus == null ||
            result.payStatus != 20) {
            showToast(id2String(R.string.app_common_pay_fail_toast))
        } else {
            // 获取支付后的订单，再进行处理
            paidOrder.setValueData(result)
            // Posts on the event bus so other subscribers refresh after a paid order.
            LiveEventBus.get<Boolean>("event_vehicle_refresh").post(true)
        }
    }

    private fun checkPaymentResult(callback: (result: CheckOrderStateResultBean?) -> Unit) {
        val order = orderResult.value
        if (order == null) {
            LogUtils.logw(getTAG(), "checkPaymentResult orderResultBean is null")
            return
        }
        // The trade number is read once before polling, so a later createOrder does not change an
        // ongoing poll.
        val orderNo = order.outTradeNo.orEmpty()
        launchGo({
            var result: CheckOrderStateResultBean? = null
            // Makes at most five requests, and each one is followed by a 2000 ms delay, including
            // the one that returns 20. A first-try success still waits 2 s; five misses wait about
            // 10 s plus request time. The callback gets the last response, which may be null or
            // unpaid.
            for (i in 1..5) {
                // 每次请求延迟2s
                result = repository.checkOrderState(
                    CheckOrderStateBean(orderNo)
                )
                delay(2000)

                if (result?.payStatus == 20) {
                    break
                }
            }
            // 切到主线程
            MainHandler.getInstance().postTask { callback.invoke(result) }
        })
    }

    /**
     * True only when skinItem exists and both isUsing and isTrialExpired are true; a null skinItem
     * or a null flag gives false.
     */
    val isTrialExpired: Boolean
        get() = skinItem.value?.isUsing == true && skinItem.value?.isTrialExpired == true
}
