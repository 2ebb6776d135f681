/*
 * Holds one lazily created VWAPIService and forwards each request bean to the service method of
 * the same name, returning its result unchanged. Nothing is caught here, so any failure thrown by
 * a service call reaches the caller of these suspend functions.
 */
package com.quariria.jsbridge.network.vw

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.vw.VWBindVehicleAndLoginRequestBean
import com.quariria.jsbridge.bean.net.vw.VWBindVehicleAndLoginResultBean
import com.quariria.jsbridge.bean.net.vw.VWConfirmQRCodeLoginRequestBean
import com.quariria.jsbridge.bean.net.vw.VWConfirmQRCodeLoginResultBean
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckRequestBean
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckResultBean
import com.quariria.jsbridge.bean.net.vw.VWShareKeySMSRequestBean
import com.quariria.jsbridge.bean.net.vw.VWUnbindVehicleRequestBean
import com.quariria.jsbridge.network.api.VWAPIService

object VWAPICloud {

    /**
     * Created by HttpService.create on first access. The default lazy mode synchronizes, so
     * concurrent first callers share one instance.
     */
    private val mService: VWAPIService by lazy { HttpService.create(VWAPIService::class.java) }
    
    suspend fun checkBindQRCode(requestBean: VWQRCodeCheckRequestBean): BaseDataResultBean<VWQRCodeCheckResultBean> {
        return mService.checkBindQRCode(requestBean)
    }
    
    suspend fun bindVehicleAndLogin(requestBean: VWBindVehicleAndLoginRequestBean): BaseDataResultBean<VWBindVehicleAndLoginResultBean> {
        return mService.bindVehicleAndLogin(requestBean)
    }
    
    suspend fun confirmQrCodeLogin(requestBean: VWConfirmQRCodeLoginRequestBean): BaseDataResultBean<VWConfirmQRCodeLoginResultBean> {
        return mService.confirmQrCodeLogin(requestBean)
    }
    
    /**
     * The payload is typed Any?, so no particular data type is expected from the share or unbind
     * calls.
     */
    suspend fun shareSMS(requestBean: VWShareKeySMSRequestBean): BaseDataResultBean<Any?> {
        return mService.shareSMS(requestBean)
    }
    
    suspend fun unBindVehicle(requestBean: VWUnbindVehicleRequestBean): BaseDataResultBean<Any?> {
        return mService.unBindVehicle(requestBean)
    }
}
