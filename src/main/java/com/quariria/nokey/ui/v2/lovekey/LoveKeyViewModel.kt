/*
 * Backs the family-key (亲情钥匙) screens. It loads the vehicle detail, the existing keys, the card
 * designs, the products and the coupons into LiveData fields that the views observe. It then
 * drives creating an order, confirming it, launching payment and polling for the result. It also
 * creates and shares key cards. Every load is keyed by the vehicle sn from resolveVehicleSn. Calls
 * must follow an order: createOrder must fill createOrderResult before confirmOrderAndPay, and the
 * product must be loaded before coupons are looked up. The card selected in cardItems supplies
 * both the card id for createLoveKeyCard and the cached defaultCardPicUrl.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.buildTransaction
import com.quariria.nokey.architecture.utils.keepTwoDec
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.PaypalManager
import com.quariria.nokey.data.LoveKeyRepository
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.data.http.LoveKeyHttpClient
import com.quariria.nokey.network.entity.LoveKeyCardItem
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.LoveKeyProduct
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.network.entity.isLite
import com.quariria.nokey.network.entity.request.CheckOrderStateBean
import com.quariria.nokey.network.entity.request.ConfirmOrderBean
import com.quariria.nokey.network.entity.request.CreateOrderBean
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.MediaImageUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.SimpleCallback
import com.quariria.nokey.utils.WeChatUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoveKeyViewModel : AppViewModel() {

    /**
     * repository serves the key, card, product and share endpoints. apiService handles the user
     * profile, coupons, orders and payment. keyService handles vehicle detail and revoking shares.
     */
    private val repository = LoveKeyRepository.getInstance(LoveKeyHttpClient.getInstance())
    private val apiService = RepositoryProvider.getUserRepository()
    private val keyService = RepositoryProvider.getVehicleRepository()

    /**
     * Set to true only after shareToOther has handed a share to WeChat. It is read back through
     * isNeedRefresh.
     */
    private var needRefresh: Boolean = false

    // 购买亲情钥匙， 所有亲情钥匙卡片信息
    val cardItems = CustomMutableLiveData<List<LoveKeyCardItem>>()
    // 所有亲属钥匙信息
    val keyItems = CustomMutableLiveData<List<LoveKeyItem>>()

    /**
     * Drives the price labels, the coupon lookup and createOrder. In Tika it holds the first entry
     * of productList.
     */
    val product = CustomMutableLiveData<LoveKeyProduct>()
    val productList = CustomMutableLiveData<List<LoveKeyProduct>>()

    val createOrderResult = CustomMutableLiveData<CreateOrderResultBean>()

    val userProfile = CustomMutableLiveData<UserProfileBean>()

    /**
     * Starts as true, so the feature is allowed until loadDeviceSupportSuspend says otherwise.
     */
    val liteSupported = CustomMutableLiveData(true)
    /**
     * canAddCard and cardCount are always written together, from the same key count, by loadAll
     * and loadLoveKeyCountSuspend.
     */
    val canAddCard = MutableLiveData<Boolean>(false)
    val cardCount = MutableLiveData<Int>(0)

    val webUrl = MutableLiveData<String>()

    /**
     * Null when no coupon was found or the lookup failed. The price methods then fall back to the
     * full price.
     */
    val selectedCoupon = MutableLiveData<SelectOwnerUserCouponItemBean?>()
    /**
     * Keyed by productionId and filled only in the Tika branch of loadCouponInfoSuspend. Products
     * without a coupon have no entry.
     */
    val couponByProduct = mutableMapOf<Int, SelectOwnerUserCouponItemBean>()
    /**
     * Written only by the Tika branch of shareToOther. The observer receives plain text followed
     * by the H5 link.
     */
    val shareText = MutableLiveData<String>()

    /**
     * Set to true just before the WeChat pay call in confirmOrderAndPay, so it records that
     * payment was launched, not a server-confirmed payment.
     */
    private var orderPaid = false
    /**
     * Set from the PayPal order id in the Tika branch of confirmOrderAndPay before checkout
     * starts. Callers read it back for paypalCaptureOrder.
     */
    private var paypalOrderId: String? = null
    /**
     * The picUrl of the currently selected card. loadBuyCardItems and selectCard update it, and it
     * is copied into a key item's cardPicUrl when the item has none.
     */
    private var defaultCardPicUrl: String? = null

    val vehicleDetail = CustomMutableLiveData<VehicleDetailBean>()

    private fun resolveVehicleSn(): String? {
        // The loaded detail wins. If a current vehicle exists, its sn is used even when null, and
        // App.getDefaultVehicleSn() is used only when there is no current vehicle. A null result makes
        // callers skip their loading.
        vehicleDetail.value?.sn?.let { return it }
        val currentVehicle = App.instance().currentVehicle.value
        return if (currentVehicle != null) currentVehicle.sn else App.getDefaultVehicleSn()
    }

    fun isOrderPaid(): Boolean {
        return orderPaid
    }

    fun setOrderPaid(paid: Boolean) {
        orderPaid = paid
    }

    fun getPaypalOrderId(): String? {
        return paypalOrderId
    }

    fun setPaypalOrderId(orderId: String?) {
        paypalOrderId = orderId
    }

    fun getDefaultCardPicUrl(): String? {
        return defaultCardPicUrl
    }

    fun setDefaultCardPicUrl(url: String?) {
        defaultCardPicUrl = url
    }

    fun getApiService(): UserRepository {
        return apiService
    }

    fun getKeyService(): VehicleRepository {
        return keyService
    }

    /** 判断是否为 lite 车 */
    fun isLiteVehicle(): Boolean {
        // Prefers the loaded vehicle detail over the app's current vehicle. Any exception from
        // isLite is logged and treated as not lite.
        return runCatching {
            if (vehicleDetail.value == null) {
                App.instance().currentVehicle.value.isLite()
            } else {
                vehicleDetail.value.isLite()
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrDefault(false)
    }

    /** 初始化加载（购买流程）：查设备是否支持、商品信息、已有数量、优惠券 */
    fun loadInitData() {
        // The steps run in sequence inside one coroutine. The product must load before the
        // coupons, because loadCouponInfoSuspend reads product.value.productionId and falls back
        // to 0 when the product is missing. Tika skips coupons here; prepareBuyInfo still loads
        // them.
        launchGo({
            loadDeviceSupportSuspend()
            loadProductInfoSuspend()
            loadLoveKeyCountSuspend()
            if (!EnvironmentService.isTika()) {
                loadCouponInfoSuspend()
            }
        })
    }

    /** 拉车详情 + 亲情钥匙列表 + 默认卡面 */
    fun loadAll() {
        // With no sn, nothing is launched and all LiveData keep their previous values.
        val roleId = resolveVehicleSn() ?: return
        launchGo({
            // 先加载车辆详情
            loadVehicleDetailSuspend(roleId)
            // A failing card request does not abort loading. The keys then get a null default
            // picture.
            val defaultCardPicUrl = runCatching {
                repository.loadAllLoveKeyCard()?.getOrNull(0)?.picUrl
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }.getOrNull()

            // The vehicle detail was loaded first, so its model picture can be copied onto every
            // key item before the list is published.
            val data = repository.loadAll(roleId)
            data?.forEach {
                it.carModePicUrl = vehicleDetail.value?.vehicleModelPicture
                it.defaultCardPicUrl = defaultCardPicUrl
            }
            keyItems.setValueData(data)

            // A null list counts as 0. For example, with a maximum of 3 and 3 keys, canAddCard
            // becomes false and cardCount becomes 3.
            val count = data?.size ?: 0
            canAddCard.setValueData(count < VehicleCommonConfigManager.getMaxPurchaseQuantity())
            cardCount.setValueData(count)
        }, isShowDialog = true)
    }

    /** 重新拉车辆详情 */
    fun loadVehicleDetail() {
        val roleIds = resolveVehicleSn() ?: return
        launchGo({ loadVehicleDetailSuspend(roleIds) }, isShowDialog = false)
    }

    /**
     * Failures are logged and swallowed, so vehicleDetail keeps its old value and callers carry on
     * with it.
     */
    suspend fun loadVehicleDetailSuspend(roleId: String?) {
        runCatching {
            val detail = keyService.getVehicleDetail(roleId)
            vehicleDetail.setValueData(detail)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    fun loadUserInfo() {
        launchGo({
            // Under the VW SDK the profile is never requested and userProfile stays unset.
            if (EnvironmentService.isVwSdk()) {
                return@launchGo
            }
            val response = apiService.getUserProfile()
            userProfile.setValueData(response.data)
        }, isShowDialog = false)
    }

    private suspend fun loadProductInfoSuspend() {
        val roleIds = resolveVehicleSn() ?: return
        // Outside Tika a single product is queried. Tika queries a list and uses its first entry
        // as product, which is null when the list is empty.
        if (!EnvironmentService.isTika()) {
            val p = repository.queryProduct(roleIds)
            product.setValueData(p)
        } else {
            val list = repository.queryProductList(roleIds)
            productList.setValueData(list)
            product.setValueData(list?.firstOrNull())
        }
    }

    private suspend fun loadDeviceSupportSuspend() {
        val roleIds = resolveVehicleSn() ?: return
        // Non-lite vehicles decide support from the vehicle config; lite vehicles ask the server.
        if (!isLiteVehicle()) {
            // 非 lite 车，按车辆配置判断是否拥有智能锁
            val cfg = VehicleConfigManager.loadConfig(roleIds)
            // 未拿到配置或有智能锁时，允许使用亲情钥匙
            liteSupported.setValueData(cfg == null || cfg.showFlagForNewSmartLock)
            return
        }
        val liteBean = repository.isSupportLite(roleIds)
        // A null answer from the server counts as supported.
        liteSupported.setValueData(liteBean?.supported ?: true)
    }

    private suspend fun loadCouponInfoSuspend() {
        val roleIds = resolveVehicleSn() ?: return
        if (!EnvironmentService.isTika()) {
            // If the product has not loaded yet, the lookup is made with productionId 0.
            val productionId = product.value?.productionId ?: 0
            val selectedCoupon = runCatching {
                RepositoryProvider.getUserRepository().selectVehicleOrderCoupon(
                    roleIds, 2, productionId
                )
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }.getOrNull()
            this.selectedCoupon.setValueData(selectedCoupon)
        } else {
            // Cleared before refilling so coupons from an earlier product list do not linger. A
            // failed lookup for one product only leaves that product out.
            couponByProduct.clear()
            productList.value?.forEach {
                val couponItem = runCatching {
                    RepositoryProvider.getUserRepository().selectVehicleOrderCoupon(
                        roleIds, 2, it.productionId
                    )
                }.onFailure { error ->
                    LogUtils.logw("TAG", "runCatchingAndLog", error)
                }.getOrNull()
                if (couponItem != null) {
                    couponByProduct[it.productionId] = couponItem
                }
            }
            // Preselects the coupon of the first product. If that product has no coupon,
            // selectedCoupon becomes null even when other products have coupons.
            val select = couponByProduct[productList.value?.firstOrNull()?.productionId ?: 0]
            this.selectedCoupon.setValueData(select)
        }
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun isNeedRefresh(): Boolean {
        return needRefresh
    }

    /**
     * 拉取钥匙卡片列表（购买页面用）
     */
    fun loadBuyCardItems(loveKeyItem: LoveKeyItem?) {
        launchGo({
            val loveKeyCardList = repository.loadAllLoveKeyCard()
            // 选中与钥匙卡面一致的卡片，否则默认选第一张
            loveKeyCardList?.onEachIndexed { index, card ->
                loveKeyItem?.apply {
                    // An item with its own picture selects the card with the same URL. If no
                    // card matches, the first card is selected.
                    card.selected = if (!cardPicUrl.isNullOrEmpty()) {
                        // For example, with cards A, B and C and an item whose picture is B, only
                        // B is selected. With picture D, which matches no card, only A at index 0
                        // is selected.
                        cardPicUrl == card.picUrl || (index == 0 && loveKeyCardList.orEmpty().none { it.picUrl == cardPicUrl })
                    } else {
                        index == 0
                    }
                } ?: run {
                    card.selected = index == 0
                }
            }
            // Null when the list is null, empty, or has no selected card.
            defaultCardPicUrl = loveKeyCardList?.firstOrNull { it.selected }?.picUrl
            loveKeyItem?.also {
                // Mutates the caller's item: an item without a picture adopts the selected card's
                // URL.
                if (it.cardPicUrl.isNullOrEmpty()) {
                    it.cardPicUrl = getDefaultCardPicUrl()
                }
            }
            cardItems.setValueData(loveKeyCardList)
        }, isShowDialog = false)
    }

    fun findSelectedCardPicUrl(): String? {
        val list = cardItems.value
        // Falls back to the first card when no card is flagged, and returns null when the list is
        // missing or empty.
        return list?.firstOrNull { it.selected }?.picUrl ?: list?.firstOrNull()?.picUrl
    }

    /** 反查某 roleId 对应的钥匙并回调 */
    fun getLoveKeyItemByRoleId(roleId: String?, callback: (LoveKeyItem?) -> Unit) {
        if (roleId == null) return
        launchGo({
            val roleIds = resolveVehicleSn() ?: ""
            loadVehicleDetailSuspend(roleIds)
            // Looks for the key among the current vehicle's keys. The callback still runs with
            // null when no key has that roleId.
            val item = repository.loadAll(roleIds)?.firstOrNull { it.roleId == roleId }
            item?.carModePicUrl = vehicleDetail.value?.vehicleModelPicture
            callback(item)
        })
    }

    /** 分享标题：车系名（为空时用车型名） */
    private fun buildShareTitle(): String {
        // An empty or null series name falls back to the model name, and then to an empty string.
        val carName = vehicleDetail.value?.seriesName?.takeIf { it.isNotEmpty() }
            ?: vehicleDetail.value?.vehicleModelName ?: ""
        return "分享给你我的 $carName 亲情钥匙"
    }

    /** 优惠券标题：币种 + 金额 */
    fun buildCouponTitle(): String? {
        // Returns null when either the product or the coupon is missing, so callers can leave the
        // title out.
        val product = product.value ?: return null
        val couponItem = selectedCoupon.value ?: return null
        val money = couponItem.couponMoney?.toFloat() ?: 0f
        val price = "${product.getCurrencySymbolShow()} ${money.keepTwoDec()}"
        return R.string.app_familyKey_some_key_coupon_title.id2String(price)
    }

    fun buildPayPriceLabel(): String {
        val product = product.value ?: return "--"
        val couponItem = selectedCoupon.value
        // The coupon is subtracted from saleServiceFee and clamped at zero. For example, a fee of
        // 30 with a coupon of 50 shows the currency symbol and 0 formatted by keepTwoDec.
        val price = if (couponItem == null) {
            product.getSalePriceLabel()
        } else {
            "${product.getCurrencySymbolShow()} " +
                    "${maxOf(product.saleServiceFee - (couponItem.couponMoney?.toFloat() ?: 0f), 0f).keepTwoDec()}"
        }
        return R.string.app_familyKey_some_key_pay.id2String(price)
    }

    /** 实际待支付金额（扣掉优惠券后的金额）*/
    fun getPayableAmount(): Float {
        val product = product.value
        // Both the fee and the coupon are clamped at zero. A fee of 20 with a coupon of 5 gives
        // 15, a coupon of 25 gives 0, and no product gives 0.
        val productAmount = maxOf(product?.saleServiceFee ?: 0f, 0f)
        val cou = selectedCoupon.value?.couponMoney?.toFloat() ?: 0f

        val payableProductAmount = productAmount - maxOf(cou, 0f)
        return maxOf(payableProductAmount, 0f)
    }

    /** 已有数量加上购买数量是否超过上限 */
    fun isOverPurchaseLimit(product: LoveKeyProduct?): Boolean {
        if (product == null) {
            return false
        }
        // Reaching the maximum exactly is allowed. For example, 2 existing keys plus a quantity of
        // 2 against a maximum of 3 gives 4 > 3, which is over the limit.
        return (cardCount.value ?: 0) + product.quantity > VehicleCommonConfigManager.getMaxPurchaseQuantity()
    }

    /** 拉取已有亲情钥匙数量，判断是否还能添加 */
    private suspend fun loadLoveKeyCountSuspend() {
        val roleIds = resolveVehicleSn() ?: return
        // A null list from the repository counts as zero keys.
        val dataSize = repository.loadAll(roleIds)?.size ?: 0
        canAddCard.setValueData(dataSize < VehicleCommonConfigManager.getMaxPurchaseQuantity())
        cardCount.setValueData(dataSize)
    }

    /** 先加载已有数量，再加载优惠券，完成后回调 */
    fun prepareBuyInfo(callback: () -> Unit) {
        launchGo({
            // The count loads first and the coupons second; the callback runs only after both
            // finish.
            loadLoveKeyCountSuspend()
            loadCouponInfoSuspend()
            callback()
        })
    }

    /** 创建订单 */
    fun createOrder() {
        launchGo({
            // Without an sn or a loaded product, no order is created and createOrderResult keeps
            // its previous value.
            val roleIds = resolveVehicleSn() ?: return@launchGo
            val productId = product.value?.productionId ?: return@launchGo
            val result = apiService.createOrder(
                CreateOrderBean(orderType = 3, productId = productId, sn = roleIds)
            )
            createOrderResult.setValueData(result)
        })
    }

    /** 轮询查询订单状态。最多 5 次，每次间隔 2 秒，直到支付成功且拿到 roleId 为止 */
    fun checkPaymentResult(outTradeNo: String, callback: (CheckOrderStateResultBean?) -> Unit) {
        launchGo({
            // currentCount runs from 1 to 5, so at most 5 requests are made, each after a 2 s
            // wait, about 10 s in all. If none succeeds, the last response is passed on, and it
            // may be null.
            val maxCount = 6
            var currentCount = 1
            var orderStateBean: CheckOrderStateResultBean? = null
            while (currentCount < maxCount) {
                delay(2000L)
                orderStateBean = apiService.checkOrderState(CheckOrderStateBean(outTradeNo))
                // payStatus 为 20 且拿到 roleId 视为支付成功
                if (orderStateBean?.payStatus == 20 && orderStateBean?.roleId != null) {
                    break
                }
                currentCount++
            }
            val result = orderStateBean
            // The callback is posted through MainHandler instead of being called from the
            // coroutine.
            MainHandler.getInstance().postTask {
                callback(result)
            }
        })
    }

    /** 切换选中的卡片 */
    fun selectCard(index: Int, item: LoveKeyItem?) {
        // An index outside the list leaves no card selected. defaultCardPicUrl and the item's
        // cardPicUrl then become null.
        val list = cardItems.value ?: emptyList<LoveKeyCardItem>()
        list.onEachIndexed { i, it -> it.selected = i == index }
        // The same list, with its flags changed, is set again so that observers redraw the
        // selection.
        cardItems.setValueData(list)
        defaultCardPicUrl = list.firstOrNull { it.selected }?.picUrl
        item?.cardPicUrl = defaultCardPicUrl
    }

    /** 云端操作 网络删除 */
    fun revokeKeyFromCloud(loveKeyItem: LoveKeyItem?) {
        val item = loveKeyItem ?: return
        revokeKeyFromCloudByNetwork(item)
    }

    private fun revokeKeyFromCloudByNetwork(item: LoveKeyItem) {
        launchGo({
            // A null roleId is sent as an empty string. On success the item travels in the message
            // so the screen can react to it.
            val result = keyService.revokeShare(item.sn, item.roleId ?: "")
            if (result) {
                sendMessage(Message(code = 35, obj = item))
            } else {
                showErrorResult(description = R.string.app_common_msg_error_handle_fail.id2String())
            }
        }, err = {
            showErrorResult(description = it.errMsg)
        }, isShowDialog = true)
    }

    /** 创建亲情钥匙卡片，成功后分享 */
    fun createLoveKeyCard(
        context: Context,
        roleId: String?,
        note: String?,
        authorizedVehicle: Boolean,
        loveKeyItem: LoveKeyItem?
    ) {
        // A missing roleId stops here with a toast and no request is sent.
        if (roleId == null) {
            LogUtils.logi(TAG, "createLoveKeyCard roleId:$roleId note:$note")
            showToast(R.string.app_common_msg_error_handle_fail)
            return
        }
        launchGo({
            // Returns silently when the cards have not been loaded or no card is selected.
            val list = cardItems.value ?: return@launchGo
            val cardId = list.firstOrNull { it.selected }?.id ?: return@launchGo
            val result = repository.createLoveKeyCard(
                note ?: "",
                roleId,
                if (authorizedVehicle) 1 else 0,
                cardId
            )
            // 创建成功后分享
            if (result) {
                shareToOther(context, roleId, loveKeyItem)
            }
        })
    }

    /** 分享亲情钥匙：Tika 生成 H5 分享文案，其它走微信分享 */
    fun shareToOther(context: Context, roleId: String?, loveKeyItem: LoveKeyItem?) {
        if (roleId == null) {
            return
        }
        // Tika needs no network call. The car name comes from the app's current vehicle rather
        // than from vehicleDetail, and the text is handed to observers of shareText.
        if (EnvironmentService.isTika()) {
            val tikaKeyH5ShareUrl = Constant.URL.getTikaKeyH5ShareUrl(roleId)
            val seriesName = App.instance().currentVehicle.value?.seriesName ?: ""
            val carName = if (seriesName.isEmpty()) {
                App.instance().currentVehicle.value?.vehicleModelName
            } else {
                seriesName
            }
            shareText.setValueData(
                R.string.app_share_loveKey_h5_content.id2String(carName ?: "") + " " + tikaKeyH5ShareUrl
            )
            return
        }
        launchGo({
            val shareInfoBean = repository.queryShareInfo(roleId)

            // NoKey 环境且有 shareId 时走小程序分享，否则分享二维码图片
            if (EnvironmentService.isNoKey() && shareInfoBean != null && shareInfoBean.shareId != null) {
                val userName = WeChatUtil().getMiniProgramId()
                // Lite and non-lite vehicles open different mini-program pages.
                val path = if (isLiteVehicle())
                    "pages/packLiteCarControls/pages/kinship/getkey/getkey?s=${shareInfoBean.shareId}"
                else
                    "/pages/packCarControls/pages/kinship/getkey/getkey?s=${shareInfoBean.shareId}"
                val bitmap = downloadImageForShare(context, loveKeyItem)
                createWeChatShare(context, userName, path, bitmap)
                // Marked only after the share request has been built and sent.
                setNeedRefresh(true)
            } else if (shareInfoBean?.imageBase64 != null) {
                val imageBase64 = shareInfoBean.imageBase64 ?: return@launchGo
                val qrBitmap = createShareBitmap(context, imageBase64) ?: return@launchGo
                setNeedRefresh(true)
                WeChatUtil().shareImageToWeChat(qrBitmap)
            }
        })
    }

    private suspend fun createShareBitmap(context: Context, base64: String): Bitmap? {
        // 先判斷是否是 vw
        if (EnvironmentService.isVwSdk()) {
            return createVwShareBitmap(context, base64)
        }

        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_love_key_share_wechat, null)
        view.findViewById<ImageView>(R.id.imgQr)
            .setImageBitmap(MediaImageUtils.decodeBase64Image(base64))
        // 车型拼装
        view.findViewById<TextView>(R.id.tvTitle).text =
            "${vehicleDetail.value?.vehicleModelName ?: ""} 亲情钥匙"

        // 标题的logo
        val imgCarIcon = view.findViewById<ImageView>(R.id.imgCarIcon)
        // If no logo bitmap is returned, the layout's own image stays in place.
        val logo = loadCarIconBitmap()
        logo?.apply {
            imgCarIcon.setImageBitmap(this)
        }
        // Renders the inflated view, which is not attached to any window, into a bitmap.
        return ImageUtils.view2Bitmap(view)
    }

    private fun createVwShareBitmap(context: Context, base64: String): Bitmap? {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_love_key_share_wechat_vw, null)
        view.findViewById<ImageView>(R.id.imgQr)
            .setImageBitmap(MediaImageUtils.decodeBase64Image(base64))
        // 车型拼装
        view.findViewById<TextView>(R.id.tvTitle).text =
            "${vehicleDetail.value?.vehicleModelName} 车钥匙"
        return ImageUtils.view2Bitmap(view)
    }

    private suspend fun createWeChatShare(context: Context, userName: String?, path: String, qrBitmap: Bitmap?) {
        // Without an app id the share is dropped silently.
        val appId = WeChatUtil().getAppId() ?: return
        val iwxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
        val mini = WXMiniProgramObject()
        mini.webpageUrl = "http://www.qq.com"
        // The mini-program type depends on whether the build targets production.
        mini.miniprogramType = if (Constant.URL.isPROD()) 0 else 2
        mini.userName = userName
        mini.path = path

        // 构建微信消息体
        val msg = WXMediaMessage(mini)
        // The title uses vehicleDetail, so it is empty of a car name when the detail has not
        // loaded.
        msg.title = buildShareTitle()
        msg.description = "亲情钥匙"
        msg.setThumbImage(qrBitmap)

        // 创建分享请求
        val req = SendMessageToWX.Req()
        // Builds the transaction tag for the request through the buildTransaction extension.
        req.transaction = "miniProgram".buildTransaction()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        // 发送分享请求
        iwxapi.sendReq(req)
    }

    private suspend fun downloadImageForShare(
        context: Context, loveKeyItem: LoveKeyItem?
    ): Bitmap? {
        // The three images load one after another on the IO dispatcher, not in parallel. The
        // layout is inflated back on the calling context.
        val backgroundImg = withContext(Dispatchers.IO) {
            loadCardPicBitmap(loveKeyItem)
        }
        val carBitmap = withContext(Dispatchers.IO) {
            loadCarModelBitmap(loveKeyItem)
        }
        val carLogo = withContext(Dispatchers.IO) {
            loadCarBrandLogoBitmap()
        }
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_love_key_share_wechat_v2, null)
        // 背景图
        val imgHead = view.findViewById<ImageView>(R.id.imgHead)
        // 车模
        val imgCarModel = view.findViewById<ImageView>(R.id.imgCarModel)
        // logo
        val imgCarLogo = view.findViewById<ImageView>(R.id.imgCarLogo)

        // A null bitmap from any load leaves that part of the layout without an image.
        imgHead.background = BitmapDrawable(context.resources, backgroundImg)
        imgCarModel.setImageBitmap(carBitmap)
        imgCarLogo.setImageBitmap(carLogo)
        return ImageUtils.view2Bitmap(view)
    }

    /**
     * loadCarIconBitmap and loadCarBrandLogoBitmap both call the same function with this view
     * model.
     */
    private suspend fun loadCarIconBitmap(): Bitmap? {
        return LoadCarBrandLogoBitmap(this)
    }

    private suspend fun loadCarModelBitmap(loveKeyItem: LoveKeyItem?): Bitmap? {
        return LoadCarModelBitmap(loveKeyItem, this)
    }

    private suspend fun loadCardPicBitmap(loveKeyItem: LoveKeyItem?): Bitmap? {
        return LoadCardPicBitmap(loveKeyItem, this)
    }

    private suspend fun loadCarBrandLogoBitmap(): Bitmap? {
        return LoadCarBrandLogoBitmap(this)
    }

    /** Paypal 订单扣款，成功后回调 */
    fun paypalCaptureOrder(orderId: String?, successCallback: SimpleCallback) {
        launchGo({
            // A null orderId is sent as an empty string. The callback runs only when the capture
            // returns true, and errors are only logged.
            val result = apiService.paypalCaptureOrder(orderId ?: "")
            if (result) {
                successCallback.call()
            }
        }, err = {
            LogUtils.logw(TAG, "paypalCaptureOrder ${it.errMsg}")
        })
    }

    /** 确认订单并调起支付（微信或 Paypal） */
    fun confirmOrderAndPay() {
        // createOrder must have succeeded first; otherwise an error is shown and nothing is sent.
        if (createOrderResult.value == null) {
            showErrorResult(description = "数据异常请重试!")
            return
        }
        launchGo({
            // 支付類型
            val paymentMethod = if (EnvironmentService.isTika()) "paypal" else "wechat"

            // Missing tokens are sent as empty strings. The coupon code is null when no coupon is
            // selected.
            val orderBean = ConfirmOrderBean(
                outTradeNo = createOrderResult.value?.outTradeNo ?: "",
                payToken = createOrderResult.value?.payToken ?: "",
                payType = paymentMethod,
                couponCode = selectedCoupon.value?.couponCode
            )

            val result = apiService.confirmOrder(orderBean)
            // Coupons are reloaded right after the confirm call, before payment is launched, so
            // selectedCoupon reflects the server's state after the order.
            loadCouponInfoSuspend()
            // 按平台分别处理支付：VW 打开网页，NoKey / Paton 微信支付，Tika 走 Paypal
            when {
                EnvironmentService.isVwSdk() -> {
                    LogUtils.logw(TAG, "confirmOrder ${result?.webUrl}")
                    webUrl.setValueData(result?.webUrl)
                }
                (EnvironmentService.isNoKey() || EnvironmentService.isPaton()) && result != null -> {
                    setOrderPaid(true)
                    WeChatUtil().payOrder(result)
                }
                EnvironmentService.isTika() -> {
                    result?.payPalOrder?.id?.let {
                        setPaypalOrderId(it)
                        PaypalManager.startCheckout(it)
                    }
                }
            }
        })
    }
}
