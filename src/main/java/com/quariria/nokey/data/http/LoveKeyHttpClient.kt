/*
 * A single shared client serves the love key endpoints, and getInstance returns the one
 * LoveKeyHttpClient. Every method is a thin suspend wrapper that passes its request bean straight
 * to a LoveKeyApi service and returns the BaseDataResultBean as received. Nothing here catches
 * exceptions, so failures from the service calls reach the caller.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.network.api.LoveKeyApi
import com.quariria.nokey.network.entity.CreateLoveKeyCardRequest
import com.quariria.nokey.network.entity.IsSupportLiteBean
import com.quariria.nokey.network.entity.LoveKeyCardItem
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.LoveKeyProduct
import com.quariria.nokey.network.entity.ShareInfoBean
import com.quariria.nokey.network.entity.SnRequestBean

@Suppress("VariableNaming")
class LoveKeyHttpClient
    /**
     * 防止外部直接调用
     */
    private constructor() {
        // This is created on first use, so building the client through getInstance does no service
        // setup.
        private val loveKeyApi by lazy {
            HttpService.create(LoveKeyApi::class.java)
        }

        // Forwards to loveKeyApi.getKinshipKeyList with the vehicle request.
        suspend fun getLoveKeyList(
            bean: SnRequestBean,
        ): BaseDataResultBean<List<LoveKeyItem>> = loveKeyApi.getKinshipKeyList(bean)

        // This takes no request bean: the card list comes from findAllLoveKeyCards with no vehicle
        // or user parameter.
        suspend fun getLoveKeyCards(): BaseDataResultBean<List<LoveKeyCardItem>> =
            loveKeyApi.findAllLoveKeyCards()

        suspend fun getShareInfo(bean: RoleIdRequestBean): BaseDataResultBean<ShareInfoBean> =
            loveKeyApi.getCarKeyShareInfo(bean)

        // This forwards to updateLoveKeyRole, and the returned data is untyped (Any?).
        suspend fun createLoveKeyCard(request: CreateLoveKeyCardRequest): BaseDataResultBean<Any?> =
            loveKeyApi.updateLoveKeyRole(request)

        /** 检查车辆是否支持 Lite 能力。 */
        suspend fun checkLiteSupport(bean: SnRequestBean): BaseDataResultBean<IsSupportLiteBean> =
            loveKeyApi.checkSupportLite(bean)

        /** 按车辆获取亲情钥匙商品信息。 */
        suspend fun getLoveKeyProduct(bean: SnRequestBean): BaseDataResultBean<LoveKeyProduct> =
            loveKeyApi.queryKinshipKeyProduct(bean)

        /** 按车辆获取亲情钥匙商品列表。 */
        suspend fun getLoveKeyProducts(
            bean: SnRequestBean,
        ): BaseDataResultBean<List<LoveKeyProduct>> = loveKeyApi.queryKinshipKeyProducts(bean)

        companion object {
            @Volatile
            private var instance: LoveKeyHttpClient? = null
                private set(value) {
                    field = value
                }

            fun getInstance(): LoveKeyHttpClient =
                instance ?: synchronized(this) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance. @Volatile on instance makes the published
                    // object visible to threads that skip the lock.
                    instance ?: LoveKeyHttpClient().also { instance = it }
                }
        }
    }
