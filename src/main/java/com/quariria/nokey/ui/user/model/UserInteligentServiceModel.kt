/*
 * Drives a subscription renewal and payment screen: it loads the renewal price options for a
 * vehicle, works out the amount due after a coupon, and then creates, confirms and checks a
 * payment order. The usual order is initPrice, then createOrder, then confirmOrder, then
 * refreshOrderState or paypalCaptureOrder. Each step reads state left by the step before:
 * outTradeNo holds the sn, orderResult holds the created order, and selectedRenewLiveData holds
 * the chosen option. Server calls run through launchGo, and the results reach the UI through
 * LiveData fields.
 */
package com.quariria.nokey.ui.user.model

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.PaypalManager
import com.quariria.nokey.network.entity.InteligentNavigateBean
import com.quariria.nokey.network.entity.InteligentRenewBean
import com.quariria.nokey.network.entity.request.CheckOrderStateBean
import com.quariria.nokey.network.entity.request.ConfirmOrderBean
import com.quariria.nokey.network.entity.request.CreateOrderBean
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.WeChatUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UserInteligentServiceModel : AppViewModel() {

    /**
     * Set to true only on the NoKey or Paton branch of confirmOrder, just before WeChatUtil starts
     * the payment. Nothing in this class sets it back to false.
     */
    var payInProgress = false
    private val userRepo by lazy { RepositoryProvider.vehicleRepository }

    private val orderRepo by lazy { RepositoryProvider.userRepository }

    val localVehicleData = App.instance().currentVehicle
    val orderResult = CustomMutableLiveData<CreateOrderResultBean>()


    val renewBtnCanClickable=CustomMutableLiveData(false)

    /**
     * Despite its name, this holds the vehicle sn stored by initPrice, and createOrder sends it as
     * sn. If createOrder runs before initPrice, it sends "".
     */
    var outTradeNo = ""

    val checkOrderState=CustomMutableLiveData<CheckOrderStateResultBean>()
    val webUrl = MutableLiveData<String?>()

    fun refreshOrderState() {

        // A null result is replaced with an empty bean, so observers of checkOrderState always get
        // a value, even when every poll failed.
        checkPaymentResult {
            checkOrderState.setValueData(it?:CheckOrderStateResultBean())
            LiveEventBus.get<Boolean>("event_vehicle_refresh").post(true) //刷新车辆列表
        }
    }

    // Polls the order state up to 5 times, 2 seconds apart, until it is paid
    private fun checkPaymentResult(callback: (result: CheckOrderStateResultBean?) -> Unit) {

        // The order number comes from orderResult, not from the outTradeNo field, which holds the
        // sn.
        val outTradeNo = orderResult.value?.outTradeNo ?: ""

        launchGo({

            var result:CheckOrderStateResultBean? = null

            // The range gives five tries. The delay also runs after a fifth unpaid try, so when
            // the order is never paid the callback comes after five calls and about ten seconds of
            // waiting, with the last response, which may be null.
            for (i in 1 until 6) {
                result = orderRepo.checkOrderState(CheckOrderStateBean(outTradeNo))
                if (result?.payStatus == 20) {
                    break
                }
                delay(2000)
            }

            // The callback is posted to the main thread, so callers may set LiveData and post
            // events inside it.
            MainHandler.getInstance().postTask {
                callback(result)
            }
        })
    }

    fun confirmOrder() {

        // createOrder must have succeeded first, because the order number and payToken come from
        // its result.
        if (orderResult.value == null) {
            showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }

        launchGo({

            val selectedPayType = if(EnvironmentService.isTika()) "paypal" else "wechat"

            val result = orderRepo.confirmOrder(
                ConfirmOrderBean(
                    orderResult.value?.outTradeNo ?: "",
                    orderResult.value?.payToken ?: "",
                    selectedPayType,
                    couponLiveData.value?.couponCode
                )
            )
            // The coupon is fetched again before the result is used for the payment environment
            // branch.
            loadCouponInfoSuspend()
            if (EnvironmentService.isVwSdk()) {
                LogUtils.logw(TAG,"confirmOrder ${result?.webUrl}")
                webUrl.setValueData(result?.webUrl)
            } else if((EnvironmentService.isNoKey() || EnvironmentService.isPaton()) && result != null){
                // This branch runs only when result is not null. The Tika branch instead skips
                // checkout when there is no payPalOrder id.
                payInProgress = true
                WeChatUtil().payOrder(result)
            } else if(EnvironmentService.isTika()){
                val orderId = result?.payPalOrder?.id
                if (orderId != null) {
                    payPalOrderId = orderId
                    PaypalManager.startCheckout(orderId)
                }
            }
        })
    }

    /**
     * Remembered so the matching capture can use this id after checkout.
     */
    var payPalOrderId:String? = null

    fun paypalCaptureOrder(orderId:String?) {
        launchGo({
            // A null orderId is sent as an empty string. Only a true result triggers the polling
            // in refreshOrderState.
            val result = orderRepo.paypalCaptureOrder(orderId.orEmpty())
            if(result){
                refreshOrderState()
            }
        },{
            LogUtils.logw(TAG, "paypalCaptureOrder " + it.errMsg)
        })
    }


    val couponLiveData = MutableLiveData<SelectOwnerUserCouponItemBean?>()

    val selectedRenewLiveData = MutableLiveData<InteligentRenewBean?>()


    /**
     * Read from priceItems rather than from selectedRenewLiveData. onRenewSelected and initPrice
     * keep the two in step.
     */
    val selectedRenew: InteligentRenewBean?
        get() = priceItems.firstOrNull { it.selected }

    fun createOrder() {

        val renew = selectedRenew

        if (renew == null) {
            showToast(R.string.app_common_msg_error_incomplete_param)
            return
        }

        launchGo({

            val result = orderRepo.createOrder(
                CreateOrderBean(
                    productId = renew.productionId,
                    sn = outTradeNo
                )
            )
            orderResult.setValueData(result)

        })
    }

    /**
     * This must be declared above priceItemBinding. Property initializers run top to bottom, so
     * declaring it lower would bind a null listener.
     */
    val itemClickListener = object : RenewSelectionListener {

        override fun onRenewSelected(item: InteligentRenewBean) {
            priceItems.forEach {
                // Marks only the tapped item, so at most one option stays selected. Its coupon is
                // then reloaded for the new productionId.
                it.selected = it == item
            }
            selectedRenewLiveData.setValueData(priceItems.firstOrNull{it.selected})
            loadCouponInfo()
        }
    }

    val items = ObservableArrayList<InteligentNavigateBean>()

    val itemBinding: ItemBinding<InteligentNavigateBean> =
        ItemBinding.of<InteligentNavigateBean>(BR.itemBean, R.layout.item_inteligent_navigate)
            .bindExtra(BR.listener,null)

    val priceItems = ObservableArrayList<InteligentRenewBean>()

    val priceItemBinding: ItemBinding<InteligentRenewBean> =
        ItemBinding.of<InteligentRenewBean>(BR.itemBean, R.layout.item_inteligent_revew)
            .bindExtra(BR.listener, itemClickListener)

    private val nokeyRenewItemBinding: ItemBinding<InteligentRenewBean> =
        ItemBinding.of<InteligentRenewBean>(BR.itemBean, R.layout.nokey_item_inteligent_revew)
            .bindExtra(BR.listener, itemClickListener)


    fun initPrice(sn: String) {

        launchGo({

            val renewList = userRepo.getRenewInfo(sn).data
            // Takes the first entry for this sn that has a non-empty feeList. Entries for other
            // vehicles or without fees are ignored.
            val feeList = renewList?.firstOrNull {
                !it.feeList.isNullOrEmpty() && it.sn == sn
            }?.feeList
            // Prefers an option the server already marked as selected, and otherwise uses the
            // first one. For example, for fees [A, B(selected)] the choice is B.
            val renewBean = feeList?.firstOrNull { it?.selected == true } ?: feeList?.firstOrNull()

            renewBean?.selected = true
            this@UserInteligentServiceModel.priceItems.clear()
            if (feeList != null) {
                this@UserInteligentServiceModel.priceItems.addAll(feeList)
            }
            selectedRenewLiveData.setValueData(renewBean)

            // The renew button becomes clickable only after the prices load successfully.
            renewBtnCanClickable.setValueData(true)

            outTradeNo = sn
            // The coupon lookup takes sn from localVehicleData, not from the sn parameter.
            loadCouponInfoSuspend()
        }, isShowDialog = false)
    }


    fun addNavigateItems( navigateList: List<InteligentNavigateBean>){
        this.items.addAll(navigateList)
    }


    fun getAmountDue():Float{
        // Fee minus discount, with both limited to zero or more. For example, a fee of 30 with a
        // coupon of 5 gives 25, and a coupon of 40 gives 0.
        return ((selectedRenewLiveData.value?.saleServiceFee?:0.0f).coerceAtLeast(0.0f) - getCouponDiscount()).coerceAtLeast(0.0f)
    }

    fun getCouponDiscount():Float{
        // A missing coupon or a negative couponMoney counts as zero.
        return (couponLiveData.value?.couponMoney?:0.0f).coerceAtLeast(0.0f)
    }

    private suspend fun loadCouponInfoSuspend() {

        // Returns without changing couponLiveData when there is no vehicle or no selected option,
        // so an earlier coupon stays in place.
        val sn = localVehicleData.value?.sn ?: return
        val productionId = selectedRenewLiveData.value?.productionId?: return

        val couponInfo = try {
            Result.success(RepositoryProvider.userRepository.selectVehicleOrderCoupon(sn, 1, productionId))
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            Result.failure(e)
        }.getOrNull()

        // A failed lookup stores null, so the discount falls to 0.
        couponLiveData.setValueData(couponInfo)
    }

    private fun loadCouponInfo(){
        launchGo({
            loadCouponInfoSuspend()
        }, isShowDialog = false)

    }

    fun loadLocalVehicle() {
        launchGo({
            val vehicleBean = userRepo.refreshSelectedVehicle()
            // Only a changed vehicle is stored, and Message(16) is sent after every successful
            // refresh.
            localVehicleData.setValueDataOnlyChange(vehicleBean)
            sendMessage(Message(16))
        }, isShowDialog = false)
    }

    interface RenewSelectionListener {
        fun onRenewSelected(item: InteligentRenewBean)
    }


}
