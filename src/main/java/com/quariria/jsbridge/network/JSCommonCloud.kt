/*
 * Wraps one network service interface so that each suspend method hands its request straight to a
 * matching call on that service and returns the reply unchanged, with no retry, caching, mapping
 * or error handling of its own. Callers normally reach it through the companion's getInstance,
 * which keeps one shared object, and that object builds its service lazily on first use. Anything
 * the service throws reaches the calling coroutine untouched. Every reply comes wrapped in
 * BaseDataResultBean, so callers must judge success from that wrapper and not from the mere
 * return.
 */
package com.quariria.jsbridge.network

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.jsbridge.bean.net.request.CaptchaRequestBean
import com.quariria.jsbridge.bean.net.request.ChangeLiteVehicleModelRequestBean
import com.quariria.jsbridge.bean.net.request.DeleteShareKeyRequestBean
import com.quariria.jsbridge.bean.net.request.KeyDownLoadReq
import com.quariria.jsbridge.bean.net.request.LiteVehicleSnRequestBean
import com.quariria.jsbridge.bean.net.request.LoginRequestBean
import com.quariria.jsbridge.bean.net.request.OtaScheduleRequestBean
import com.quariria.jsbridge.bean.net.request.OtaTaskRequestBean
import com.quariria.jsbridge.bean.net.request.QRCodeDataBean
import com.quariria.jsbridge.bean.net.request.QueryHomePageSwitchReq
import com.quariria.jsbridge.bean.net.request.QueryRemandMileageRequestBean
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyReq
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyRequestBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.request.RemoteConditionAckBean
import com.quariria.jsbridge.bean.net.request.RemoteConditionReverseAckBean
import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean
import com.quariria.jsbridge.bean.net.request.SignalUploadRequestBean
import com.quariria.jsbridge.bean.net.request.UpdateBurningStatusReq
import com.quariria.jsbridge.bean.net.request.UpdateLiteNameRequestBean
import com.quariria.jsbridge.bean.net.request.UserReportMppasRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleApplyTrustKeyRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean
import com.quariria.jsbridge.bean.net.request.VehicleRestartRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleRevokeConfirmRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSetVehicleNameRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleShareRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnVmiIdRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleTransferRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleTypeRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleUnbindRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean
import com.quariria.jsbridge.bean.net.response.LoginBean
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean
import com.quariria.jsbridge.bean.net.response.QueryEcologyInfoRes
import com.quariria.jsbridge.bean.net.response.QueryHomePageSwitchRes
import com.quariria.jsbridge.bean.net.response.QueryRemandMileageResponseBean
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes
import com.quariria.jsbridge.bean.net.response.QueryVehicleTypeSameAsVBox
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.jsbridge.bean.net.response.RemoteOnlineStateResultBean
import com.quariria.jsbridge.bean.net.response.VehicleModelGroupBean
import com.quariria.jsbridge.bean.net.response.VehicleTrustKeyBean
import com.quariria.jsbridge.network.api.CommonService

/**
 *
 * 公共请求 json
 */
class JSCommonCloud {

    /**
     * Built on the first method call rather than at construction; Kotlin's default lazy is
     * synchronized, so concurrent first calls still yield one service for this object, and every
     * method below goes through it.
     */
    private val mService: CommonService by lazy {
        HttpService.create(CommonService::class.java)
    }

    /**
     * A generic passthrough where the caller supplies both the path and the body, so the endpoint
     * and the reply shape depend entirely on the caller. Callers must handle a failed wrapper.
     */
    suspend fun commonH5Network(path: String, map: HashMap<Any, Any>): BaseDataResultBean<Any> {
        return mService.commonH5Network(path, map)
    }

    /**
     * Passes the bean, null included, straight through; with Any as the data type, callers can
     * only rely on the wrapper, not on a typed payload.
     */
    suspend fun stateDataAckMqtt(bean: RemoteConditionAckBean?): BaseDataResultBean<Any> {
        return mService.stateDataAckMqtt(bean)
    }

    /**
     * Pairs with stateDataAckMqtt but takes the reverse-acknowledgement bean; nothing in this
     * class orders the two calls, so any sequencing is left to the caller.
     */
    suspend fun stateSerialNumberConfirm(bean: RemoteConditionReverseAckBean?): BaseDataResultBean<Any> {
        return mService.stateSerialNumberConfirm(bean)
    }

    suspend fun queryVehicleTypeSameAsVBox(bean: VehicleTypeRequestBean?): BaseDataResultBean<QueryVehicleTypeSameAsVBox> {
        return mService.queryVehicleTypeSameAsVBox(bean)
    }


    suspend fun queryRemainMileage(bean: QueryRemandMileageRequestBean?): BaseDataResultBean<QueryRemandMileageResponseBean> {
        return mService.queryRemainMileage(bean)
    }

    /**
     * The data type is Any?, so a successful wrapper may carry no payload at all; callers should
     * test the wrapper rather than the data.
     */
    suspend fun updatePkeBurningStatus(req: UpdateBurningStatusReq?): BaseDataResultBean<Any?> {
        return mService.updatePkeBurningStatus(req)
    }

    /**
     * Like updatePkeBurningStatus, the payload is typed Any?, so nothing here says what a download
     * reply contains.
     */
    suspend fun getFilesForRemote(req: KeyDownLoadReq?): BaseDataResultBean<Any?> {
        return mService.getFilesForRemote(req)
    }

    suspend fun queryHomePageSwitch(req: QueryHomePageSwitchReq?): BaseDataResultBean<QueryHomePageSwitchRes?> {
        return mService.queryHomePageSwitch(req)
    }

    /**
     * Shares its request type with queryHomePageSwitch; only the service call and the reply type
     * differ, so one request object can feed both queries.
     */
    suspend fun queryEcologyInfo(req: QueryHomePageSwitchReq?): BaseDataResultBean<QueryEcologyInfoRes?> {
        return mService.queryEcologyInfo(req)
    }

    suspend fun queryVehicleKeyInfo(req: QueryVehicleKeyReq?): BaseDataResultBean<QueryVehicleKeyInfoRes?> {
        return mService.queryVehicleKeyInfo(req)
    }

    /**
     * Returns a nullable list of the same QueryVehicleKeyInfoRes items that queryVehicleKeyInfo
     * returns singly, so a missing list and an empty list are separate cases for callers.
     */
    suspend fun queryVehicleKey(bean: QueryVehicleKeyRequestBean?): BaseDataResultBean<List<QueryVehicleKeyInfoRes>?> {
        return mService.queryVehicleKey(bean)
    }

    /**
     * Star-projected result: callers can read the wrapper's own fields but cannot use its data as
     * any specific type.
     */
    suspend fun signalUploadReport(bean: SignalUploadRequestBean?): BaseDataResultBean<*> {
        return mService.signalUploadReport(bean)
    }

    /**
     * Goes to the service's own submitIssue call; JSCommonRepository.submitIssue does not use this
     * method and sends its map through commonH5Network instead.
     */
    suspend fun submitIssue(map: HashMap<Any, Any>): BaseDataResultBean<Any> {
        return mService.submitIssue(map)
    }

    suspend fun getVehicleList(): BaseDataResultBean<List<VehicleListBean>> {
        return mService.getVehicleList()
    }

    /**
     * Star-projected like signalUploadReport, so after switching the current vehicle only the
     * wrapper itself is usable.
     */
    suspend fun setCurrentVehicle(bean: RoleIdRequestBean?): BaseDataResultBean<*> {
        return mService.setCurrentVehicle(bean)
    }

    /**
     * One of five methods here taking VehicleSnRequestBean (with getVehicleModelList,
     * getVehicleDetail, remoteConditionRequire and remoteOnlineState); the method chosen, not the
     * bean type, picks the endpoint.
     */
    suspend fun deleteVehicle(bean: VehicleSnRequestBean?): BaseDataResultBean<Any> {
        return mService.deleteVehicle(bean)
    }

    /**
     * Named for the lite model list but calls the service's getVehicleV3ModelList, which is the
     * name to look for on the service side.
     */
    suspend fun getLiteVehicleModel(bean: LiteVehicleSnRequestBean?): BaseDataResultBean<List<LiteVehicleModelListBean>> {
        return mService.getVehicleV3ModelList(bean)
    }

    suspend fun getVehicleModelList(bean: VehicleSnRequestBean?): BaseDataResultBean<List<VehicleModelGroupBean>> {
        return mService.getVehicleModelList(bean)
    }


    suspend fun getVehicleDetail(bean: VehicleSnRequestBean?): BaseDataResultBean<VehicleDetailBean> {
        return mService.getVehicleDetail(bean)
    }

    /**
     * Takes a non-null bean, unlike most methods here, so a login request cannot be sent as null
     * from this layer.
     */
    suspend fun preLogin(bean: LoginRequestBean): BaseDataResultBean<LoginBean> {
        return mService.preLogin(bean)
    }

    /**
     * Forwards to the service's userLogout; when the caller passes nothing, a fresh default
     * UserReportMppasRequestBean is built on every call.
     */
    suspend fun logout(bean: UserReportMppasRequestBean = UserReportMppasRequestBean()): BaseDataResultBean<Any> {
        return mService.userLogout(bean)
    }

    suspend fun captchaRequest(bean: CaptchaRequestBean?): BaseDataResultBean<Any> {
        return mService.captchaRequest(bean)
    }


    suspend fun bindVehicle(bean: VehicleBindReqBean?): BaseDataResultBean<Any> {
        return mService.bindVehicle(bean)
    }

    /**
     * Shares VehicleBindReqBean with bindVehicle but reaches a separate service call and, unlike
     * bindVehicle, does not accept null.
     */
    suspend fun bindLiteVehicle(bean: VehicleBindReqBean): BaseDataResultBean<Any> {
        return mService.bindLiteVehicle(bean)
    }


    /**
     * A single service call, so the rename and the bind are sent as one request at this layer, not
     * as two steps.
     */
    suspend fun updateLiteVehicleNameAndBind(bean: UpdateLiteNameRequestBean): BaseDataResultBean<Any> {
        return mService.updateLiteVehicleNameAndBind(bean)
    }


    /**
     * The only method in this class whose payload is typed as String.
     */
    suspend fun unbindVehicle(bean: VehicleUnbindRequestBean?): BaseDataResultBean<String> {
        return mService.unbindVehicle(bean)
    }


    suspend fun changeLiteVehicleModel(bean: ChangeLiteVehicleModelRequestBean): BaseDataResultBean<Any> {
        return mService.changeLiteVehicleModel(bean)
    }

    /**
     * Accepts null where changeLiteVehicleModel does not, and each goes to its own service call
     * with its own bean type.
     */
    suspend fun changeVehicleModel(bean: VehicleSnVmiIdRequestBean?): BaseDataResultBean<Any> {
        return mService.changeVehicleModel(bean)
    }


    suspend fun setVehicleName(bean: VehicleSetVehicleNameRequestBean?): BaseDataResultBean<Any> {
        return mService.setVehicleName(bean)
    }

    suspend fun restartVehicle(bean: VehicleRestartRequestBean?): BaseDataResultBean<Any> {
        return mService.restartVehicle(bean)
    }

    /**
     * The map and the bean travel as two separate arguments; the map may be null and allows null
     * keys, and how the service uses it is set by the service declaration, not here.
     */
    suspend fun remoteCommand(
        map: MutableMap<String?, String>?, bean: RemoteCommandRequestBean?
    ): BaseDataResultBean<RemoteCommandResultBean> {
        return mService.remoteCommand(map, bean)
    }


    suspend fun applyTrustKey(bean: VehicleApplyTrustKeyRequestBean?): BaseDataResultBean<VehicleTrustKeyBean> {
        return mService.applyTrustKey(bean)
    }


    suspend fun checkBindQRCode(bean: QRCodeDataBean?): BaseDataResultBean<QRCodeResultBean> {
        return mService.checkBindQRCode(bean)
    }

    suspend fun revokeVehicleApply(bean: VehicleRevokeApplyRequestBean?): BaseDataResultBean<Any> {
        return mService.revokeVehicleApply(bean)
    }

    /**
     * Takes the same VehicleRevokeApplyRequestBean as revokeVehicleApply but calls a different
     * service method, so which revoke is sent depends only on the method called.
     */
    suspend fun shareKeyRevoke(bean: VehicleRevokeApplyRequestBean?): BaseDataResultBean<Any> {
        return mService.shareKeyRevoke(bean)
    }

    /**
     * Uses its own confirm bean; nothing in this class requires revokeVehicleApply to run first.
     */
    suspend fun revokeVehicleConfirm(bean: VehicleRevokeConfirmRequestBean?): BaseDataResultBean<Any> {
        return mService.revokeVehicleConfirm(bean)
    }


    suspend fun transferVehicle(bean: VehicleTransferRequestBean?): BaseDataResultBean<Any> {
        return mService.transferVehicle(bean)
    }

    suspend fun deleteShareKey(bean: DeleteShareKeyRequestBean?): BaseDataResultBean<Any> {
        return mService.deleteShareKey(bean)
    }


    suspend fun shareVehicle(bean: VehicleShareRequestBean?): BaseDataResultBean<Any> {
        return mService.shareVehicle(bean)
    }


    suspend fun remoteConditionRequire(bean: VehicleSnRequestBean?): BaseDataResultBean<Any> {
        return mService.remoteConditionRequire(bean)
    }


    suspend fun remoteOnlineState(bean: VehicleSnRequestBean?): BaseDataResultBean<RemoteOnlineStateResultBean> {
        return mService.remoteOnlineState(bean)
    }


    suspend fun otaPlanDetail(bean: OtaTaskRequestBean?): BaseDataResultBean<OtaUpdateDetailBean> {
        return mService.otaPlanDetail(bean)
    }

    /**
     * Star-projected like signalUploadReport, and takes OtaScheduleRequestBean, whereas
     * otaPlanDetail and otaCancelSchedule share OtaTaskRequestBean.
     */
    suspend fun otaPlanSchedule(bean: OtaScheduleRequestBean?): BaseDataResultBean<*> {
        return mService.otaPlanSchedule(bean)
    }

    suspend fun otaCancelSchedule(bean: OtaTaskRequestBean?): BaseDataResultBean<*> {
        return mService.otaCancelSchedule(bean)
    }

    companion object {
        /**
         * Volatile makes a write to cloudJS visible to other threads at once, which the unlocked
         * first read in getInstance relies on.
         */
        @Volatile
        private var cloudJS: JSCommonCloud? = null

        /**
         * Double-checked: the fast path returns the stored object without locking; only when it is
         * null does a caller lock the companion and check again, so two threads racing on first
         * use still share one JSCommonCloud.
         */
        fun getInstance() =
            cloudJS ?: synchronized(this) {
                cloudJS ?: JSCommonCloud().also {
                    cloudJS = it
                }
            }
    }

}
