/*
 * Fetches and creates love-key data for a device serial number through LoveKeyHttpClient. Each
 * call is passed as a lambda to a request helper inherited from BaseModel, which produces the
 * typed result or the Boolean outcome. The repository is created once per process and shared.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean
import com.quariria.nokey.architecture.base.BaseModel
import com.quariria.nokey.data.http.LoveKeyHttpClient
import com.quariria.nokey.network.entity.CreateLoveKeyCardRequest
import com.quariria.nokey.network.entity.IsSupportLiteBean
import com.quariria.nokey.network.entity.LoveKeyCardItem
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.LoveKeyProduct
import com.quariria.nokey.network.entity.ShareInfoBean
import com.quariria.nokey.network.entity.SnRequestBean

class LoveKeyRepository private constructor(private val cloudApi: LoveKeyHttpClient) : BaseModel() {

    companion object {
        @Volatile
        private var instance: LoveKeyRepository? = null

        /**
         * Double-checked locking builds a single instance. A client passed after the first
         * creation is ignored, and the first client is kept.
         */
        fun getInstance(cloud: LoveKeyHttpClient) = instance
                ?: synchronized(this) { instance ?: LoveKeyRepository(cloud).also { instance = it } }
    }

    suspend fun loadAll(sn: String): List<LoveKeyItem> {
        // The bare serial number is wrapped in SnRequestBean, the request body that most of these
        // calls use.
        return requestWithData { cloudApi.getLoveKeyList(SnRequestBean(sn)) }
    }

    suspend fun loadAllLoveKeyCard(): List<LoveKeyCardItem> {
        return requestWithData { cloudApi.getLoveKeyCards() }
    }

    suspend fun createLoveKeyCard(sn: String, roleId: String, cardType: Int, keyType: Int): Boolean {
        // Uses the no-payload helper, so the caller gets a Boolean instead of a created card
        // object.
        return requestWithOutDataThrowable {
            cloudApi.createLoveKeyCard(
                    CreateLoveKeyCardRequest(sn, roleId, cardType, keyType)
            )
        }
    }

    suspend fun isSupportLite(sn: String): IsSupportLiteBean {
        return requestWithData {
            cloudApi.checkLiteSupport(SnRequestBean(sn))
        }
    }

    suspend fun queryProduct(sn: String): LoveKeyProduct {
        return requestWithData {
            cloudApi.getLoveKeyProduct(SnRequestBean(sn))
        }
    }

    suspend fun queryProductList(sn: String): List<LoveKeyProduct> {
        return requestWithData {
            cloudApi.getLoveKeyProducts(SnRequestBean(sn))
        }
    }

    suspend fun queryShareInfo(sn: String): ShareInfoBean{
        return requestWithData {
            // Unlike the other calls that take a serial number, this one sends sn inside a
            // RoleIdRequestBean.
            cloudApi.getShareInfo(RoleIdRequestBean(sn))
        }
    }
}
