/*
 * A Kotlin object holds the three binding calls. The language initializes it once, so it needs no
 * getInstance. Each suspend method forwards its request to a VehicleBindApi service that is built
 * on first access.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean
import com.quariria.nokey.network.api.VehicleBindApi
import com.quariria.nokey.network.entity.GetConditionStatusByVinRequest
import com.quariria.nokey.network.entity.GetConditionStatusByVinResponse
import com.quariria.nokey.network.entity.VwBindVehicleRequest
import com.quariria.nokey.network.entity.request.VwQRCodeDataBean

/** Vehicle binding HTTP calls. */
@Suppress("VariableNaming")
object VwHttpClient {
    private val vwApi by lazy { HttpService.create(VehicleBindApi::class.java) }

    suspend fun getConditionStatusByVin(
        request: GetConditionStatusByVinRequest,
    ): BaseDataResultBean<GetConditionStatusByVinResponse> =
        vwApi.getConditionStatusByVin(request)

    suspend fun bindVwVehicle(request: VwBindVehicleRequest): BaseDataResultBean<Any> =
        vwApi.bindVehicle(request)

    /**
     * The name speaks of QR code data, but this calls checkBindingQrCode, and the nullable
     * QRCodeResultBean? type means the returned data may be null.
     */
    suspend fun getVwQrCodeData(bean: VwQRCodeDataBean): BaseDataResultBean<QRCodeResultBean?> =
        vwApi.checkBindingQrCode(bean)
}
