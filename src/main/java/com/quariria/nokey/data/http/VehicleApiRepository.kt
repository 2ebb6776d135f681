/*
 * Exposes one process-wide object through which callers reach the vehicle HTTP endpoints as
 * suspend functions. Each method makes one call on a VehicleApi proxy and returns that result
 * unchanged, with no caching, retries or mapping. The proxy is built by HttpService.create the
 * first time any method reads api, not when getInstance constructs the repository. Errors thrown
 * by the proxy are not caught here, so they reach the calling coroutine. Repository names often
 * differ from the VehicleApi method they call, so trace an endpoint by the called method rather
 * than by the wrapper's name.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.BleFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.jsbridge.bean.net.request.RangeDataRequestBean
import com.quariria.jsbridge.bean.net.request.UploadRangeDataRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBeanList
import com.quariria.nokey.network.api.VehicleApi
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.CommonConfigBean
import com.quariria.nokey.network.entity.IdRequestBean
import com.quariria.nokey.network.entity.InteligentRenewParentBean
import com.quariria.nokey.network.entity.MqttConditionAckRequest
import com.quariria.nokey.network.entity.NfcBindRequest
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.NfcIdRequest
import com.quariria.nokey.network.entity.NfcListItem
import com.quariria.nokey.network.entity.OtaFileUrlDownBean
import com.quariria.nokey.network.entity.ShareCarKeyWeChatCodeRequest
import com.quariria.nokey.network.entity.ShareKeyQrCodeResponse
import com.quariria.nokey.network.entity.UpdateOtaRecordBean
import com.quariria.nokey.network.entity.VehicleSeriesBean
import com.quariria.nokey.network.entity.request.ChangeColorRequestBean
import com.quariria.nokey.network.entity.request.GetNXPFileRequest
import com.quariria.nokey.network.entity.request.GetTIFileRequest
import com.quariria.nokey.network.entity.request.LiteReportVersionRequestBean
import com.quariria.nokey.network.entity.request.OTAUpDataStatusReq
import com.quariria.nokey.network.entity.request.OTAUpgradeReq
import com.quariria.nokey.network.entity.request.ProReportKeyGenerateRequest
import com.quariria.nokey.network.entity.request.QueryVehicleKeyReqV2
import com.quariria.nokey.network.entity.request.ReportVersionRequestBean
import com.quariria.nokey.network.entity.request.ReportVinRequest
import com.quariria.nokey.network.entity.request.SnTimeRequestBean
import com.quariria.nokey.network.entity.request.UnbindPasswordRequestBean
import com.quariria.nokey.network.entity.request.VehicleConfigRequestBean
import com.quariria.nokey.network.entity.request.VehicleGetConfigRequestBean
import com.quariria.nokey.network.entity.request.VehicleModelIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleOtaDownRequestBean
import com.quariria.nokey.network.entity.request.VehicleOtaUpdateRequestBean
import com.quariria.nokey.network.entity.request.VehicleShareToWechatRequestBean
import com.quariria.nokey.network.entity.request.VehicleSnRoleIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleSnVmiIdRequestBean
import com.quariria.nokey.network.entity.request.VehicleVmiIdSdkVersionRequestBean
import com.quariria.nokey.network.entity.response.KeyItemBean
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.network.entity.response.LiteOTAVersionRes
import com.quariria.nokey.network.entity.response.QueryVehicleKeyInfoResV2
import com.quariria.nokey.network.entity.response.RangeDataResultBean
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareAvailableBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.network.entity.response.UserAuthorizationTripartiteBean
import com.quariria.nokey.network.entity.response.VehicleShareToWechatBean
import com.quariria.nokey.network.entity.response.VehicleStateResultBean
import okhttp3.ResponseBody

/**
 * Lazy-backed repository that forwards requests to [VehicleApi] without caching.
 */
class VehicleApiRepository : HttpApi() {

    /**
     * Holds the lazily created singleton; getInstance is the intended way to obtain a repository.
     */
    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read INSTANCE
         * on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: VehicleApiRepository? = null

        fun getInstance(): VehicleApiRepository {
            // Once INSTANCE is set, this returns without taking the lock.
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a repository; the loser of the race gets the winner's instance.
                INSTANCE ?: VehicleApiRepository().also { INSTANCE = it }
            }
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share one
     * HttpService.create result.
     */
    private val apiLazy: Lazy<VehicleApi> = lazy { HttpService.create(VehicleApi::class.java) }

    /**
     * Each method reads the proxy through this getter, so whichever method runs first triggers
     * creation of the proxy.
     */
    private val api: VehicleApi
        get() = apiLazy.value

    /**
     * Calls saveVin. reportVinResult further down takes the same ReportVinRequest type but calls
     * reportVin, so the two are not interchangeable.
     */
    suspend fun reportVin(request: ReportVinRequest): BaseDataResultBean<Any> {
        return api.saveVin(request)
    }

    suspend fun reportVersion(request: ReportVersionRequestBean): BaseDataResultBean<Any> {
        return api.reportOtaVersion(request)
    }

    /**
     * getOtaFileUrl and getBleFirmwareUpdate take the same VehicleOtaDownRequestBean but call
     * downloadOtaFile and checkOta respectively.
     */
    suspend fun getOtaFileUrl(request: VehicleOtaDownRequestBean): BaseDataResultBean<OtaFileUrlDownBean?> {
        return api.downloadOtaFile(request)
    }

    suspend fun getBleFirmwareUpdate(request: VehicleOtaDownRequestBean): BaseDataResultBean<BleFirmwareUpdateBean?> {
        return api.checkOta(request)
    }

    suspend fun updateVehicleOta(request: VehicleOtaUpdateRequestBean): BaseDataResultBean<Any> {
        return api.updateVehicleOta(request)
    }

    /**
     * Despite the query name, this calls changeVehicleModel and returns an untyped payload.
     */
    suspend fun queryVehicleVmiId(request: VehicleSnVmiIdRequestBean): BaseDataResultBean<Any> {
        return api.changeVehicleModel(request)
    }

    suspend fun queryVehicleModelColors(request: VehicleModelIdRequestBean): BaseDataResultBean<List<VehicleModelColor>> {
        return api.getModelColors(request)
    }

    /**
     * The star-projected result lets callers read data only as Any?, so its shape must be known
     * from the endpoint.
     */
    suspend fun changeVehicleColor(request: ChangeColorRequestBean): BaseDataResultBean<*> {
        return api.changeModelColor(request)
    }

    /**
     * Calls receiveShareKey, not a role lookup endpoint, even though the request carries a role
     * id.
     */
    suspend fun queryVehicleRoleId(request: VehicleSnRoleIdRequestBean): BaseDataResultBean<Any> {
        return api.receiveShareKey(request)
    }

    suspend fun unbindPassword(request: UnbindPasswordRequestBean): BaseDataResultBean<String?> {
        return api.unbindPassword(request)
    }

    suspend fun getCommonConfig(request: VehicleSnRequestBean): BaseDataResultBean<CommonConfigBean?> {
        return api.getCommonConfig(request)
    }

    /**
     * This and queryShareToWechat send the same request type. This one goes to the H5 share
     * endpoint and the next goes to the applet endpoint.
     */
    suspend fun shareVehicleToWechat(request: VehicleShareToWechatRequestBean): BaseDataResultBean<VehicleShareToWechatBean?> {
        return api.shareToWechatH5(request)
    }

    suspend fun queryShareToWechat(request: VehicleShareToWechatRequestBean): BaseDataResultBean<VehicleShareToWechatBean?> {
        return api.shareToWechatApplet(request)
    }

    /**
     * Calls revokeVehicleKeyV2. cancelVehicleRevokeApply below sends the same request type to
     * revokeVehicleKey, the non-V2 endpoint.
     */
    suspend fun setTemporarySharingVehicleKey(request: VehicleRevokeApplyRequestBean): BaseDataResultBean<*> {
        return api.revokeVehicleKeyV2(request)
    }

    suspend fun getRangeData(request: RangeDataRequestBean): BaseDataResultBean<RangeDataResultBean?> {
        return api.queryRangeData(request)
    }

    /**
     * Calls getModels. getVehicleSeries near the end returns the same list type but calls
     * getBindModels.
     */
    suspend fun queryVehicleSeries(request: VehicleSnRequestBean): BaseDataResultBean<List<VehicleSeriesBean>?> {
        return api.getModels(request)
    }

    suspend fun cancelVehicleRevokeApply(request: VehicleRevokeApplyRequestBean): BaseDataResultBean<*> {
        return api.revokeVehicleKey(request)
    }

    suspend fun uploadRangeData(request: UploadRangeDataRequestBean): BaseDataResultBean<Any> {
        return api.uploadRangeData(request)
    }

    suspend fun updateVehicleConfig(request: VehicleConfigRequestBean): BaseDataResultBean<Any> {
        return api.setVehicleConfig(request)
    }

    suspend fun getVehicleConfig(request: VehicleGetConfigRequestBean): BaseDataResultBean<VehicleSettingConfigBean?> {
        return api.getVehicleConfig(request)
    }

    suspend fun saveVehicleSettingConfig(request: VehicleSettingConfigBeanList): BaseDataResultBean<Any> {
        return api.batchSyncVehicleConfig(request)
    }

    suspend fun queryVehicleKeyInfoBySdk(request: VehicleVmiIdSdkVersionRequestBean): BaseDataResultBean<List<QueryVehicleKeyInfoRes>?> {
        return api.queryVehicleKeyByVmiId(request)
    }

    suspend fun reportKeyGenerate(request: ProReportKeyGenerateRequest): BaseDataResultBean<Any> {
        return api.reportGenerateKey(request)
    }

    /**
     * This is the method that reaches the VehicleApi reportVin endpoint. reportVin at the top of
     * the class calls saveVin instead.
     */
    suspend fun reportVinResult(request: ReportVinRequest): BaseDataResultBean<*> {
        return api.reportVin(request)
    }

    suspend fun reportTime(request: SnTimeRequestBean): BaseDataResultBean<Any> {
        return api.checkShareKeyTime(request)
    }

    suspend fun queryVehicleKeyInfoV2(request: QueryVehicleKeyReqV2): BaseDataResultBean<QueryVehicleKeyInfoResV2?> {
        return api.queryVehicleKeyInfo(request)
    }

    /**
     * getTiFile and getNxpFile both return an untyped payload, so callers decide how to read the
     * file data.
     */
    suspend fun getTiFile(request: GetTIFileRequest): BaseDataResultBean<Any> {
        return api.getTiFiles(request)
    }

    suspend fun getNxpFile(request: GetNXPFileRequest): BaseDataResultBean<Any> {
        return api.getNxpFiles(request)
    }

    suspend fun reportLiteVersion(request: LiteReportVersionRequestBean): BaseDataResultBean<LiteOTAVersionRes?> {
        return api.reportLiteBleVersion(request)
    }

    /**
     * The name says upgrade, but the call is queryOtaInfo, which returns the Lite firmware update
     * info.
     */
    suspend fun upgradeLiteOta(request: OTAUpgradeReq): BaseDataResultBean<LiteOTAFirmwareUpdateRes?> {
        return api.queryOtaInfo(request)
    }

    suspend fun reportOtaStatus(request: OTAUpDataStatusReq): BaseDataResultBean<Any> {
        return api.reportOtaStatus(request)
    }

    /**
     * Calls renewOtaInfo with only a serial-number request to get the 4G firmware update data.
     */
    suspend fun getBle4GFirmwareUpdate(request: VehicleSnRequestBean): BaseDataResultBean<Ble4GFirmwareUpdateBean?> {
        return api.renewOtaInfo(request)
    }

    /**
     * This is the only method here that sends no request object.
     */
    suspend fun getNfcList(): BaseDataResultBean<List<NfcListItem>> {
        return api.queryNfcList()
    }

    suspend fun queryNfcId(request: NfcIdRequest): BaseDataResultBean<NfcIdQueryResBean?> {
        return api.queryNfcByWriteId(request)
    }

    suspend fun bindNfc(request: NfcBindRequest): BaseDataResultBean<*> {
        return api.bindNfc(request)
    }

    suspend fun getShareKeyWeChatCode(request: ShareCarKeyWeChatCodeRequest): BaseDataResultBean<ShareKeyQrCodeResponse?> {
        return api.getShareCarKeyWeChatCode(request)
    }

    /**
     * Acknowledges an MQTT condition through confirmStateSerialNumber.
     */
    suspend fun ackMqttCondition(request: MqttConditionAckRequest): BaseDataResultBean<*> {
        return api.confirmStateSerialNumber(request)
    }

    /**
     * Despite the generic name, this calls closeAd with the id request.
     */
    suspend fun submitIdRequest(request: IdRequestBean): BaseDataResultBean<*> {
        return api.closeAd(request)
    }

    /**
     * Backed by getMemberFeeList.
     */
    suspend fun getInteligentRenewList(request: VehicleSnRequestBean): BaseDataResultBean<List<InteligentRenewParentBean>?> {
        return api.getMemberFeeList(request)
    }

    suspend fun getAdList(request: VehicleSnRequestBean): BaseDataResultBean<List<AdListItem>?> {
        return api.listAds(request)
    }

    /**
     * Unlike the other list results, this declares a mutable ArrayList.
     */
    suspend fun getUpdateOtaRecords(request: VehicleSnRequestBean): BaseDataResultBean<ArrayList<UpdateOtaRecordBean>?> {
        return api.getOtaUpgradeLogs(request)
    }

    /**
     * Returns the raw OkHttp ResponseBody, not a BaseDataResultBean. The caller reads the bytes
     * and must close the body so its connection is released.
     */
    suspend fun downloadFileByUrl(fileUrl: String): ResponseBody {
        return api.downloadFile(fileUrl)
    }

    suspend fun getShareStatistics(request: VehicleSnRequestBean): BaseDataResultBean<ShareStatisticsBean?> {
        return api.getShareStatistics(request)
    }

    suspend fun getKeyItems(request: VehicleSnRequestBean): BaseDataResultBean<List<KeyItemBean>?> {
        return api.getShareList(request)
    }

    suspend fun getVehicleSeries(request: VehicleSnRequestBean): BaseDataResultBean<List<VehicleSeriesBean>?> {
        return api.getBindModels(request)
    }

    /**
     * The type argument is non-nullable here, unlike getSelectDeviceTagInfo below, which declares
     * its data as nullable.
     */
    suspend fun getVehicleState(request: VehicleSnRequestBean): BaseDataResultBean<VehicleStateResultBean> {
        return api.getVehicleState(request)
    }

    suspend fun getSelectDeviceTagInfo(request: VehicleSnRequestBean): BaseDataResultBean<SelectDeviceTagInfoBean?> {
        return api.getSelectDeviceTagInfo(request)
    }

    suspend fun getUserAuthorizationTripartite(request: VehicleSnRequestBean): BaseDataResultBean<UserAuthorizationTripartiteBean?> {
        return api.getUserAuthorizationTripartite(request)
    }

    suspend fun getShareAvailable(request: VehicleSnRequestBean): BaseDataResultBean<ShareAvailableBean?> {
        return api.isShareAvailable(request)
    }

    /**
     * Calls remoteConditionRequire and returns its untyped result.
     */
    suspend fun requireRemoteCondition(request: VehicleSnRequestBean): BaseDataResultBean<Any> {
        return api.remoteConditionRequire(request)
    }
}
