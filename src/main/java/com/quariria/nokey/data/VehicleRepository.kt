package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.jsbridge.bean.net.request.QueryHomePageSwitchReq
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyRequestBean
import com.quariria.jsbridge.bean.net.request.UploadRangeDataRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.QueryEcologyInfoRes
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.nokeeu.key.sdk.SDKInfo
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.IdRequestBean
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.NfcIdRequest
import com.quariria.nokey.network.entity.request.QueryVehicleKeyReqV2
import com.quariria.nokey.network.entity.request.VehicleModelIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleVmiIdSdkVersionRequestBean
import com.quariria.nokey.network.entity.response.QueryVehicleKeyInfoResV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * JSBridge 能力封装
 */
class VehicleRepository {

    // 自定义数据上传所用的接口仓库
    private val apiRepository = VehicleApiRepository.getInstance()

    /**
     * 获取当前用户的车辆列表
     * @return [List]<[VehicleListBean]>
     */
    suspend fun getLocalVehicleList(): List<VehicleListBean> = withContext(Dispatchers.IO) {
        // The database read is moved to Dispatchers.IO so callers on the main thread do not block.
        // The list is scoped to the current login user, so its result follows whichever user is
        // logged in at call time.
        XKeyApiWrapper.DB.get().getVehicleList(LoginUserStore.getCurrentUserId())
    }

    /**
     * 查询生态广告数据
     *
     * @return [BaseDataResultBean] < [QueryEcologyInfoRes]>
     */
    suspend fun queryEcologyInfo(type: String): BaseDataResultBean<QueryEcologyInfoRes> {
        // The first request field is always fixed at 0. Only the type string varies per call.
        val requestJson = QueryHomePageSwitchReq(0,type)
        return XKeyApiWrapper.Server.queryEcologyInfo(requestJson)
    }

    /**
     * 广告点击或者关闭操作
     */
    suspend fun adClickClose(bean: IdRequestBean): BaseDataResultBean<out Any> {
        return VehicleApiRepository.getInstance()
            .submitIdRequest(bean)
    }

    /**
     * 查询车辆钥匙信息
     *
     * @param vin
     * @param seatPosition
     * @param keyType
     * @param publicKey
     */
    suspend fun queryVehicleKey(
        vin: String,
        seatPosition: Int,
        keyType: Int,
        publicKey: String,
    ): BaseDataResultBean<List<QueryVehicleKeyInfoRes>> {
        // Unlike getLocalVehicleList, this does not switch dispatcher. Any thread change is left
        // to the called server API.
        val requestJson = QueryVehicleKeyRequestBean(vin, seatPosition, keyType, publicKey)
        return XKeyApiWrapper.Server.queryVehicleKey(requestJson)
    }

    /**
     * 自定义上传数据
     */
    suspend fun uploadCustomRangeData(
        sn: String,
        content: String
    ): BaseDataResultBean<Any> {
        // The request adds the phone's brand and model from SDKInfo to the caller's sn and
        // content.
        val request = UploadRangeDataRequestBean(
            sn,
            SDKInfo.getPhoneBrand(),
            SDKInfo.getPhoneModel(),
            content
        )
        return apiRepository.uploadRangeData(request)
    }

    /**
     * 绑定车辆
     *
     * @param type 证书类型(1:普通证书; 2:小程序手机号绑定;3:双模手机绑定)
     * @param vin 车架号
     * @param alias 车辆别名
     * @param color 颜色
     * @param vmiId vmiId
     * @param vehicleModelId 车型ID
     * @param seatId 0:主用户 1:副用户
     */
    suspend fun bindLiteVehicle(
        type: Int,
        vin: String,
        alias: String,
        color: String,
        vmiId: String,
        vehicleModelId: String,
        seatId: Int
    ): BaseDataResultBean<Any> {
        // Named arguments keep the positional parameters from being swapped. The type argument
        // becomes bindType, and seatId is 0 for the main user and 1 for a secondary user.
        val request = VehicleBindReqBean(
            bindType = type,
            vin = vin,
            alias = alias,
            color = color,
            vmiId = vmiId,
            vehicleModelId = vehicleModelId,
            seatId = seatId
        )
       return XKeyApiWrapper.Server.bindVehicle(request)

    }

    /**
     * 获取车型颜色
     *
     */
    suspend fun getModelColorList(requestBean: VehicleModelIdRequestBean): BaseDataResultBean<List<VehicleModelColor>> {
        return VehicleApiRepository.getInstance().queryVehicleModelColors(requestBean)
    }

    /**
     * 查询车辆钥匙
     *
     */
    suspend fun queryVehicleKeyByVmiId(requestBean: VehicleVmiIdSdkVersionRequestBean): BaseDataResultBean<List<QueryVehicleKeyInfoRes>> {
        return VehicleApiRepository.getInstance().queryVehicleKeyInfoBySdk(requestBean)
    }

    /**
     * 纯钥匙绑定车辆
     */
    suspend fun bindOnlyVehicle(request: VehicleBindReqBean): BaseDataResultBean<Any> {
        // This uses the same server bind call as bindLiteVehicle, but the caller builds the whole
        // request itself.
        return XKeyApiWrapper.Server.bindVehicle(request)
    }

    /**
     * NfcId查询
     */
    suspend fun getNfcByWriteId(request: NfcIdRequest): BaseDataResultBean<NfcIdQueryResBean> {
        return VehicleApiRepository.getInstance().queryNfcId(request)
    }

    /**
     * 查询车辆钥匙信息
     */
    suspend fun queryVehicleKeyInfo(request: QueryVehicleKeyReqV2): BaseDataResultBean<QueryVehicleKeyInfoResV2>{
        return  VehicleApiRepository.getInstance().queryVehicleKeyInfoV2(request)
    }

}
