/*
 * Groups three nested objects that pass calls on to lower layers without changing them. Server
 * exposes suspend calls that forward their request beans to the JSCommonCloud singleton and return
 * its BaseDataResultBean as-is. The one exception is configHeader, which starts a background login
 * and returns at once. BleKey forwards Bluetooth key operations to XKeyApi, and most of its
 * methods are @Synchronized on the BleKey object, so they run one at a time. DB hands out DAOs
 * read from XDatabase.instance under the DB object's own lock. The wrapper keeps no state of its
 * own.
 */
package com.quariria.jsbridge

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.google.gson.Gson
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.jsbridge.bean.net.request.CaptchaRequestBean
import com.quariria.jsbridge.bean.net.request.DeleteShareKeyRequestBean
import com.quariria.jsbridge.bean.net.request.KeyDownLoadReq
import com.quariria.jsbridge.bean.net.request.LiteVehicleSnRequestBean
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
import com.quariria.jsbridge.db.CommonDao
import com.quariria.jsbridge.db.KeyValueDao
import com.quariria.jsbridge.db.XDatabase
import com.quariria.jsbridge.extend.LoginExtend
import com.quariria.jsbridge.network.JSCommonCloud
import com.quariria.jsbridge.network.response.JSResponseThrowable
import com.quariria.jsbridge.utils.JSContextProvider
import com.quariria.jsbridge.utils.JSLog
import com.quariria.nokeeu.key.ble.bean.send.BleBaseRequest
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty
import com.quariria.nokeeu.key.callback.QuaririaCallback
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty
import com.quariria.nokeeu.key.listener.VehicleCommandListener
import com.quariria.nokeeu.key.listener.VehicleCommandSendListener
import com.quariria.nokeeu.key.listener.VehicleConnectListener
import com.quariria.nokeeu.key.listener.VehicleCustomDataListener
import com.quariria.nokeeu.key.sdk.QuaririaVersion
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokeeu.key.xplan.bean.XFirmwareUpgradeTransmission
import com.quariria.nokeeu.key.xplan.bean.XUserBean
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokeeu.key.xplan.listener.XDataTransportBridge
import com.quariria.nokeeu.key.xplan.listener.XFirmwareUpgradeTransmissionListener
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener
import com.quariria.nokeeu.key.xplan.user.XUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SDK api <br/>
 * SDK对外部提供的api
 */
@Suppress("UNUSED", "UNUSED_PARAMETER")
object XKeyApiWrapper {

    /**
     * 云端接口地址api <br/>
     * api在JSCommonCloud类中
     * @see JSCommonCloud
     * @see BaseDataResultBean
     */
    object Server {

        /**
         * token设置
         *
         * @param bean
         */
        fun configHeader(bean: LoginBean): Boolean {
            // Validity comes only from LoginBean.isValid. An invalid bean returns false at once
            // and launches nothing, so false means no login was attempted.
            if (bean.isValid) {
                // 使用协程在异步处理
                CoroutineScope(Dispatchers.IO).launch {
                    // The try sits inside the coroutine. Exceptions from subLogin are caught there
                    // and never reach the caller of configHeader, which has usually returned by
                    // then.
                    try {
                        // Each configHeader call builds a new CoroutineScope on Dispatchers.IO
                        // that nothing keeps a reference to. Callers cannot await or cancel this
                        // login, and two quick calls can run two logins at the same time.
                        LoginExtend.subLogin(bean, false)
                    } catch (e: Exception) {
                        // A failure is only logged, with the wrapper's class name as the tag.
                        // Nothing is retried or rolled back, so the true that configHeader already
                        // returned still stands.
                        JSLog.e(
                            XKeyApiWrapper::class.java.name,
                            StringBuilder().apply {
                                // A JSResponseThrowable contributes its code and errMsg joined by
                                // one space. For example, code 500 with errMsg "fail" produces the
                                // log text "500 fail".
                                if (e is JSResponseThrowable) {
                                    append(e.code)
                                    append(' ')
                                    append(e.errMsg)
                                } else {
                                    // Any other exception is rendered by Gson into JSON from its
                                    // fields and followed by a single space. The log then carries
                                    // whatever fields Gson reads from that exception object.
                                    append(Gson().toJson(e))
                                    append(' ')
                                }
                            }.toString()
                        )
                    }
                }
                // Reached as soon as launch returns, before subLogin has run or finished. It
                // reports only that the bean passed isValid, never that the login succeeded.
                return true
            }
            return false
        }

        /**
         * Every method from here to the end of Server has this shape: a suspend function that
         * passes its argument unchanged to JSCommonCloud and returns the result without looking at
         * it. Callers must be inside a coroutine, and null handling, error mapping and threading
         * all come from JSCommonCloud.
         */
        suspend fun queryVehicleTypeSameAsVBox(
            bean: VehicleTypeRequestBean?
        ): BaseDataResultBean<QueryVehicleTypeSameAsVBox> {
            // getInstance() is called on every request rather than cached in Server, so each call
            // uses whatever instance JSCommonCloud returns at that moment.
            return JSCommonCloud.getInstance().queryVehicleTypeSameAsVBox(bean)
        }

        /**
         * 车辆解绑
         *
         * @param bean
         * @return
         */
        suspend fun unbindVehicle(bean: VehicleUnbindRequestBean?): BaseDataResultBean<String> {
            // The request bean is nullable and is not checked here, so a null unbind request
            // reaches the cloud layer as null.
            return JSCommonCloud.getInstance().unbindVehicle(bean)
        }

        /**
         * 车辆列表
         *
         * @return
         */
        suspend fun getVehicleList(): BaseDataResultBean<List<VehicleListBean>> {
            // No request bean is passed, so this wrapper supplies no parameters of its own for the
            // vehicle list.
            return JSCommonCloud.getInstance().getVehicleList()

        }

        /**
         * 车型列表
         *
         * @param bean
         * @return
         */
        suspend fun getVehicleModelList(bean: VehicleSnRequestBean?): BaseDataResultBean<List<VehicleModelGroupBean>> {
            // Returns models grouped as VehicleModelGroupBean. getLiteVehicleModel below returns a
            // flat LiteVehicleModelListBean list for its own request type instead.
            return JSCommonCloud.getInstance().getVehicleModelList(bean)
        }

        /**
         * 车辆详情
         *
         * @param bean
         * @return
         */
        suspend fun getVehicleDetail(bean: VehicleSnRequestBean?): BaseDataResultBean<VehicleDetailBean> {
            return JSCommonCloud.getInstance().getVehicleDetail(bean)
        }

        /**
         * 车辆共享
         *
         * @param bean
         * @return
         */
        suspend fun shareVehicle(bean: VehicleShareRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().shareVehicle(bean)
        }

        /**
         * 删除共享钥匙
         *
         * @param bean
         * @return
         */
        suspend fun deleteShareKey(bean: DeleteShareKeyRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().deleteShareKey(bean)
        }

        /**
         * 申请车辆过户
         *
         * @param bean
         * @return
         */
        suspend fun transferVehicle(bean: VehicleTransferRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().transferVehicle(bean)
        }

        /**
         * 车辆重新下载
         *
         * @param bean
         * @return
         */
        suspend fun restartVehicle(bean: VehicleRestartRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().restartVehicle(bean)
        }

        /**
         * 撤销车辆申请（从接收方）
         *
         * @param bean
         * @return
         */
        suspend fun revokeVehicleApply(bean: VehicleRevokeApplyRequestBean?): BaseDataResultBean<Any> {
            // The same request type, VehicleRevokeApplyRequestBean, is also taken by
            // shareKeyRevoke, but that method calls a different cloud method. Choosing the wrapper
            // method, not the bean, decides which request is made.
            return JSCommonCloud.getInstance().revokeVehicleApply(bean)
        }

        /**
         * 撤销车辆申请（从发起方）
         *
         * @param bean
         * @return
         */
        suspend fun revokeVehicleConfirm(bean: VehicleRevokeConfirmRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().revokeVehicleConfirm(bean)
        }

        /**
         * 撤销共享钥匙
         *
         * @param bean
         * @return
         */
        suspend fun shareKeyRevoke(bean: VehicleRevokeApplyRequestBean?): BaseDataResultBean<Any> {
            // Uses the same bean type as revokeVehicleApply. Only the called cloud method,
            // shareKeyRevoke, differs.
            return JSCommonCloud.getInstance().shareKeyRevoke(bean)
        }

        /**
         * 用户重新定义车型
         *
         * @param bean
         * @return
         */
        suspend fun changeVehicleModel(bean: VehicleSnVmiIdRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().changeVehicleModel(bean)
        }

        /**
         * 车辆绑定
         *
         * @param bean
         * @return
         */
        suspend fun bindVehicle(bean: VehicleBindReqBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().bindVehicle(bean)
        }

        /**
         * 车型校验
         *
         * @param bean
         * @return
         */
        suspend fun checkBindQRCode(bean: QRCodeDataBean?): BaseDataResultBean<QRCodeResultBean> {
            return JSCommonCloud.getInstance().checkBindQRCode(bean)
        }

        /**
         * 设置车辆名称
         *
         * @param bean
         * @return
         */
        suspend fun setVehicleName(bean: VehicleSetVehicleNameRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().setVehicleName(bean)
        }

        /**
         * 切换车辆
         *
         * @param bean
         * @return
         */
        suspend fun setCurrentVehicle(bean: RoleIdRequestBean?): BaseDataResultBean<*> {
            // The star-projected BaseDataResultBean<*> lets callers read the wrapper but gives no
            // typed data payload. The same holds for otaCancelSchedule, otaPlanSchedule and
            // signalUploadReport.
            return JSCommonCloud.getInstance().setCurrentVehicle(bean)
        }

        /**
         * 删除车辆
         *
         * @param bean
         * @return
         */
        suspend fun deleteVehicle(bean: VehicleSnRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().deleteVehicle(bean)
        }

        /**
         * 申请车辆信任钥匙
         *
         * @param bean
         * @return
         */
        suspend fun applyTrustKey(bean: VehicleApplyTrustKeyRequestBean?): BaseDataResultBean<VehicleTrustKeyBean> {
            // The VehicleTrustKeyBean payload is returned as-is. Nothing here stores it;
            // BleKey.storeTrustKey is the separate call that takes key data by sn.
            return JSCommonCloud.getInstance().applyTrustKey(bean)
        }

        /**
         * 车辆OTA计划详情
         *
         * @param bean
         * @return
         */
        suspend fun otaPlanDetail(bean: OtaTaskRequestBean?): BaseDataResultBean<OtaUpdateDetailBean> {
            return JSCommonCloud.getInstance().otaPlanDetail(bean)
        }

        /**
         * 车辆OTA取消任务
         *
         * @param bean
         * @return
         */
        suspend fun otaCancelSchedule(bean: OtaTaskRequestBean?): BaseDataResultBean<*> {
            return JSCommonCloud.getInstance().otaCancelSchedule(bean)
        }

        /**
         * 车辆OTA任务提交
         *
         * @param bean
         * @return
         */
        suspend fun otaPlanSchedule(bean: OtaScheduleRequestBean?): BaseDataResultBean<*> {
            return JSCommonCloud.getInstance().otaPlanSchedule(bean)
        }

        /**
         * 车辆信号采集上报
         *
         * @param bean
         * @return
         */
        suspend fun signalUploadReport(bean: SignalUploadRequestBean?): BaseDataResultBean<*> {
            return JSCommonCloud.getInstance().signalUploadReport(bean)
        }

        /**
         * 后台下发查询状态采集点进行结果应答
         *
         * @param bean
         * @return
         */
        suspend fun stateDataAckMqtt(bean: RemoteConditionAckBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().stateDataAckMqtt(bean)
        }

        /**
         * 远控指令 - 获取指令执行条件
         *
         * @param bean
         * @return
         */
        suspend fun remoteConditionRequire(bean: VehicleSnRequestBean?): BaseDataResultBean<Any> {
            // The payload is typed Any, so any structured data must be cast by the caller.
            // captchaRequest and stateDataAckMqtt return the same shape.
            return JSCommonCloud.getInstance().remoteConditionRequire(bean)
        }

        /**
         * 远控指令 - 获取远控指令序列
         *
         * @param bean
         * @return
         */
        suspend fun captchaRequest(bean: CaptchaRequestBean?): BaseDataResultBean<Any> {
            return JSCommonCloud.getInstance().captchaRequest(bean)
        }

        /**
         * 远控指令 - 检查车辆远控在线状态
         *
         * @param bean
         * @return
         */
        suspend fun checkRemoteOnlineState(bean: VehicleSnRequestBean?): BaseDataResultBean<RemoteOnlineStateResultBean> {
            // The wrapper name checkRemoteOnlineState maps to the cloud method remoteOnlineState.
            // Search for that name when tracing this request.
            return JSCommonCloud.getInstance().remoteOnlineState(bean)
        }

        /**
         * 远控指令 - 指令发送
         *
         * @param map
         * @param bean
         * @return
         */
        suspend fun sendRemoteCommand(
            map: MutableMap<String?, String>?,
            bean: RemoteCommandRequestBean?
        ): BaseDataResultBean<RemoteCommandResultBean> {
            // The map is forwarded before the bean to the cloud method remoteCommand. Its key type
            // is String?, so null keys are accepted at this level, and a null map is passed
            // through as well.
            return JSCommonCloud.getInstance().remoteCommand(map, bean)
        }

        /**
         * 远控指令 - 后台下发查询状态采集点逆向确认接口
         *
         * @param bean
         * @return
         */
        suspend fun stateSerialNumberConfirm(bean: RemoteConditionReverseAckBean?): BaseDataResultBean<Any> {
            // Like stateDataAckMqtt, this takes its own request bean type and returns
            // BaseDataResultBean<Any>. The two calls are independent here, and nothing in this
            // wrapper enforces an order between them.
            return JSCommonCloud.getInstance().stateSerialNumberConfirm(bean)
        }

        /**
         * 动力续航
         *
         * @param bean
         * @return
         */
        suspend fun queryRemainMileage(bean: QueryRemandMileageRequestBean?): BaseDataResultBean<QueryRemandMileageResponseBean> {
            return JSCommonCloud.getInstance().queryRemainMileage(bean)
        }

        /**
         * 车辆SN + 车型查询
         *
         * @param bean
         * @return
         */
        suspend fun getLiteVehicleModel(bean: LiteVehicleSnRequestBean?): BaseDataResultBean<List<LiteVehicleModelListBean>> {
            return JSCommonCloud.getInstance().getLiteVehicleModel(bean)
        }

        /**
         *  pke灌装信息上报
         */
        suspend fun updatePkeBurningStatus(req: UpdateBurningStatusReq?): BaseDataResultBean<Any?> {
            // The result type is BaseDataResultBean<Any?>, so the data payload may itself be null
            // even when the call returns. getFilesForRemote shares this type.
            return JSCommonCloud.getInstance().updatePkeBurningStatus(req)
        }

        /**
         *  获取数字钥匙 固件
         */
        suspend fun getFilesForRemote(req: KeyDownLoadReq?): BaseDataResultBean<Any?> {
            return JSCommonCloud.getInstance().getFilesForRemote(req)
        }

        /**
         *  获取生态信息
         */
        suspend fun queryEcologyInfo(req: QueryHomePageSwitchReq?): BaseDataResultBean<QueryEcologyInfoRes?> {
            // Takes QueryHomePageSwitchReq, the same request type as queryHomePageSwitch. It calls
            // a separate cloud method and returns a nullable QueryEcologyInfoRes payload.
            return JSCommonCloud.getInstance().queryEcologyInfo(req)
        }

        /**
         *  查询车辆钥匙信息
         */
        suspend fun queryVehicleKeyInfo(req: QueryVehicleKeyReq?): BaseDataResultBean<QueryVehicleKeyInfoRes?> {
            // Returns one nullable QueryVehicleKeyInfoRes for a QueryVehicleKeyReq.
            // queryVehicleKey below takes a different request type and returns a nullable list of
            // the same response type.
            return JSCommonCloud.getInstance().queryVehicleKeyInfo(req)
        }

        /**
         *  查询主页接口开关
         */
        suspend fun queryHomePageSwitch(req: QueryHomePageSwitchReq?): BaseDataResultBean<QueryHomePageSwitchRes?> {
            return JSCommonCloud.getInstance().queryHomePageSwitch(req)
        }

        /**
         * 查询钥匙列表
         */
        suspend fun queryVehicleKey(req: QueryVehicleKeyRequestBean?): BaseDataResultBean<List<QueryVehicleKeyInfoRes>?> {
            // Both the list and the payload slot are nullable, so callers must handle a null list
            // as well as an empty one.
            return JSCommonCloud.getInstance().queryVehicleKey(req)
        }

    }

    /**
     * 蓝牙sdk多api列表<br/>
     * sdk多api，请求<br/>
     *
     */
    object BleKey {

        /**
         * 签名
         *
         * @param data
         * @return
         */
        @Synchronized
        fun createHMACSignature(data: ByteArray?): ByteArray {
            // @Synchronized on a member of a Kotlin object locks on that object. This method and
            // every other @Synchronized method in BleKey share the BleKey monitor, so a slow
            // XKeyApi call here holds up all the others.
            return XKeyApi.createHMACSignature(data)
        }

        /**
         * SDK 初始化
         *
         * @param context  上下文
         * @param callback 数据返回回调
         * @see QuaririaCallback
         */
        @Synchronized
        fun initSDK(
            context: Context = JSContextProvider.get(),
            callback: QuaririaCallback?
        ): Int {
            // The context parameter defaults to JSContextProvider.get(), evaluated on each call
            // that omits it. Because callback comes after it, Kotlin callers must pass callback by
            // name to use that default. Without @JvmOverloads, Java callers must pass both
            // arguments. The Int comes straight from XKeyApi.
            return XKeyApi.initSDK(context, callback)
        }

        /**
         * 获取当前 登录状态
         *
         * 0 已登录 <br/>
         * 1 未登录 <br/>
         */
        @Synchronized
        fun getLoginState(): Int {
            // Inverts the boolean: XUser.isLogin() true gives 0 and false gives 1. The result must
            // not be read as a truthy flag.
            return if (XUser.isLogin()) 0 else 1
        }

        @Synchronized
        fun configKey() {
        }

        /**
         * 用户登录
         *
         * @param context  上下文
         * @param user     登录用户模型
         * @param callback 数据返回回调
         * @see QuaririaCallback
         */
        @Synchronized
        fun login(
            context: Context = JSContextProvider.get(),
            user: XUserBean,
            callback: QuaririaCallback
        ) {
            // Uses the same default-context rule as initSDK. Here user and callback are non-null,
            // while logout accepts a nullable callback.
            XKeyApi.login(context, user, callback)
        }


        /**
         * 退出登录
         *
         * @param callback 数据返回回调
         * @see QuaririaCallback
         */
        @Synchronized
        fun logout(callback: QuaririaCallback?) {
            XKeyApi.logout(callback)
        }

        /**
         * 车辆蓝牙连接
         *
         * @param vehicleProperty 车机配置(*)
         * @see  XKeyApi.connectVehicle
         */
        @Synchronized
        fun connectVehicle(vehicleProperty: QuaririaVehicleProperty) {
            // Returns nothing. Within this wrapper, the connection state for a vin is read
            // separately through getVehicleConnectionStatus.
            XKeyApi.connectVehicle(vehicleProperty)
        }

        /**
         * 断开车辆蓝牙连接
         *
         * @param vin 车辆SN
         * @see  XKeyApi.disconnectVehicle
         */
        @Synchronized
        fun disconnectVehicle(vin: String): Int {
            // The Int status is XKeyApi's own return value, passed back unchanged. This wrapper
            // gives it no meaning.
            return XKeyApi.disconnectVehicle(vin)
        }

        /**
         * 设置 GATT 蓝牙版本
         *
         * @param gattVersion 蓝牙版本
         */
        @Synchronized
        fun setGattVersion(gattVersion: Int): Int {
            return XKeyApi.setGattVersion(gattVersion)
        }

        /**
         * 设置 是否使用 Profile setting
         *
         * @param enable  whether to use profile setting
         * @see XKeyApi.enableProfileSetting
         */
        @Synchronized
        fun enableProfileSetting(enable: Boolean): Int {
            return XKeyApi.enableProfileSetting(enable)
        }

        /**
         * 将 TrustKey 删除
         *
         * @param sn 车辆SN
         * @see XKeyApi.deleteTrustKey
         */
        @Synchronized
        fun deleteTrustKey(sn: String): Boolean {
            // Keyed by the same sn that storeTrustKey uses. The Boolean comes from XKeyApi
            // unchanged.
            return XKeyApi.deleteTrustKey(sn)
        }

        /**
         * 移除配对关系
         *
         * @param bondedDevice
         * @return <code>true</code> success <br/>
         * <code>false</code> failed  <br/>
         */
        @Synchronized
        fun removeBonded(bondedDevice: BluetoothDevice?): Boolean {
            // A null bondedDevice is passed through without a check. How it is handled depends on
            // XKeyApi.removeBonded.
            return XKeyApi.removeBonded(bondedDevice)
        }

        /**
         * 设置 RTC 校验方式
         *
         * @param calibrationType 校验方式
         */
        @Synchronized
        fun setRtcCalibrationType(calibrationType: Int): Int {
            return XKeyApi.setRtcCalibrationType(calibrationType)
        }

        /**
         * 自定义蓝牙通讯协议数据传送
         *
         * @param vin  车辆SN
         * @param customData 自定义数据格式
         * @param listener 结果监听
         */
        @Synchronized
        fun sendCustomData(
            vin: String,
            customData: BleBaseRequest,
            listener: VehicleCustomDataListener
        ){
            // Returns nothing. Any response to the custom request is handed to the given
            // VehicleCustomDataListener by XKeyApi.
            XKeyApi.sendCustomData(vin,customData,listener)
        }

        /**
         * 设置 车辆连接监听
         *
         * @param connectListener 车辆连接监听
         */
        @Synchronized
        fun setVehicleConnectListener(connectListener: VehicleConnectListener) {
            XKeyApi.setVehicleConnectListener(connectListener)
        }

        /**
         * 设置 车辆指令监听
         *
         * @param commandListener 车辆指令监听
         */
        fun setVehicleCommandListener(commandListener: VehicleCommandListener) {
            // This method has no @Synchronized, so it does not wait on the BleKey monitor and can
            // run while another BleKey call holds it.
            XKeyApi.setVehicleCommandListener(commandListener)
        }

        /**
         * 活化车辆
         *
         * @param sn  车辆SN
         * @param keyMetaData 钥匙数据
         */
        @Synchronized
        fun storeTrustKey(sn: String, keyMetaData: String): Boolean {
            // Stores keyMetaData under sn. hasKey, isTrustKeyValid, getLocalKeyId and
            // deleteTrustKey all read or remove by the same sn key.
            return XKeyApi.storeTrustKey(sn, keyMetaData)
        }

        /**
         * 设置 车辆活化方式
         *
         * @param type 活化方式
         */
        @Synchronized
        fun setVehicleActivationType(
            type: Int
        ): Int {
            return XKeyApi.setVehicleActivationType(type)
        }

        /**
         * 发送 指令信息
         *
         * @param vehicleCommand <br/>
         * @param listener 指令发送监听
         */
        @Synchronized
        fun sendVehicleCommand(
            vehicleCommand: QuaririaVehicleCommand,
            listener: VehicleCommandSendListener?
        ){

            // The listener is nullable here. The single-argument overload below calls XKeyApi's
            // own overload without a listener.
            XKeyApi.sendVehicleCommand(vehicleCommand, listener)
        }

        /**
         * 发送 指令信息
         *
         * @param vehicleCommand <br/>
         */
        @Synchronized
        fun sendVehicleCommand(vehicleCommand: QuaririaVehicleCommand){

            // The one-argument form gives no send listener, so any outcome can only come back
            // through XKeyApi's other channels, such as a listener set with
            // setVehicleCommandListener.
            XKeyApi.sendVehicleCommand(vehicleCommand)
        }

        /**
         * 链接状态 <br/>
         *
         * @param vin 车辆SN
         * @return 链接状态
         */
        @Synchronized
        fun getVehicleConnectionStatus(vin: String): Int {
            // Connection state is looked up per vin. The Int meaning is defined by XKeyApi, not
            // here.
            return XKeyApi.getVehicleConnectionStatus(vin)
        }

        /**
         * 根据 车机sn 获取 钥匙id
         *
         * @return 钥匙id
         */
        @Synchronized
        fun getLocalKeyId(sn: String): String? {
            // The return type is nullable, so callers must handle a missing key id for an sn.
            return XKeyApi.getLocalKeyId(sn)
        }

        /**
         * 是否存在钥匙
         *
         * @return boolean
         * @param sn
         * @param type
         */
        @Synchronized
        fun hasKey(sn: String, type: String?): Boolean {
            // type is nullable and passed through. Whether null matches any key type is decided by
            // XKeyApi.hasKey.
            return XKeyApi.hasKey(sn, type)
        }

        /**
         * 获取当前sdk 上的 devicePublicKey
         *
         * @param sn 车辆sn识别如
         * @return devicePublicKey
         */
        @Synchronized
        fun getDevicePublicKey(sn: String): String {
            // The return type is non-null String as declared here. What XKeyApi returns for an
            // unknown sn is up to XKeyApi.
            return XKeyApi.getDevicePublicKey(sn)
        }

        /**
         * 远控指令 验证 bleKey是否有效
         *
         * @param sn 车辆sn识别如
         * @return <code>true</code> bleKey的值是有效的
         * <code>false</code> bleKey的值是无效的 <br/>
         */
        @Synchronized
        fun isTrustKeyValid(sn: String): Boolean {
            // Checks whether the stored key for sn is valid, which is separate from hasKey's
            // existence check. Both take the BleKey lock.
            return XKeyApi.isTrustKeyValid(sn)
        }

        /**
         * 注册数据传输桥接扩展
         *
         * @param bridge 数据传输桥接扩展
         */
        @Synchronized
        fun registerDataTransportBridge(bridge: XDataTransportBridge?) {
            // Register and unregister both forward the same bridge reference. To remove a bridge,
            // pass the instance that was registered.
            XKeyApi.registerDataTransportBridge(bridge)
        }

        /**
         * 注销数据传输桥接扩展
         *
         * @param bridge 数据传输桥接扩展
         */
        @Synchronized
        fun unregisterDataTransportBridge(bridge: XDataTransportBridge?) {
            XKeyApi.unregisterDataTransportBridge(bridge)
        }

        /**
         * Sdk version
         *
         * @return version
         */
        @Synchronized
        fun getVersion(): QuaririaVersion {
            // Returns XKeyApi's QuaririaVersion object directly. It still takes the BleKey lock
            // like the other calls.
            return XKeyApi.getVersion()
        }

        /**
         * 设置 蓝牙外设属性
         *
         * @param property <br/>
         * @see BlePeripheralProperty<br/>
         */
        @Synchronized
        fun setBlePeripheralProperty(property: BlePeripheralProperty): Int {
            // The Int result comes from XKeyApi.setBlePeripheralProperty unchanged, as with the
            // other BleKey setters.
            return XKeyApi.setBlePeripheralProperty(property)
        }

        /**
         * 车辆互联通道传输
         *
         * @param transmission
         */
        @Synchronized
        fun sendVehicleTransmission(transmission: XVehicleTransmission) {
            XKeyApi.sendVehicleTransmission(transmission)
        }

        /**
         * 车辆互联通道传输
         *
         * @param transmission
         */
        @Synchronized
        fun sendVehicleTransmission(
            transmission: XVehicleTransmission,
            listener: XVehicleTransmissionListener
        ) {
            // Takes the same transmission type as the one-argument overload, plus a listener for
            // the outcome.
            XKeyApi.sendVehicleTransmission(transmission, listener)
        }

        /**
         * 固件升级数据传输
         *
         * @param transmission 所需承载数据
         */
        @Synchronized
        fun sendFirmwareUpgradeTransmission(
            transmission: XFirmwareUpgradeTransmission,
            listener: XFirmwareUpgradeTransmissionListener
        ) {
            // The upgrade and data-change transmissions share XFirmwareUpgradeTransmission and its
            // listener type. Which XKeyApi method is called decides the operation.
            XKeyApi.sendFirmwareUpgradeTransmission(transmission, listener)
        }

        /**
         * 固件升级数据校验数据
         *
         * @param transmission 所需承载数据
         */
        @Synchronized
        fun sendFirmwareDataChangeTransmission(
            transmission: XFirmwareUpgradeTransmission,
            listener: XFirmwareUpgradeTransmissionListener
        ) {
            XKeyApi.sendFirmwareDataChangeTransmission(transmission, listener)
        }
    }

    /**
     * database  api 返回DB接口
     */
    object DB {
        /**
         * These two members lock on the DB object, not on BleKey, so database access does not wait
         * behind Bluetooth calls. The lock covers only fetching the DAO, not the queries run on it
         * afterward.
         */
        @Synchronized
        fun get(): CommonDao {
            // XDatabase.instance is read again on each call, and the DAO comes straight
            // from that instance.
            return XDatabase.instance.localData()
        }

        val keyValueDao: KeyValueDao
            /**
             * A custom getter runs on every read, so keyValueDao is taken from XDatabase.instance
             * each time and never kept in a field of DB.
             */
            @Synchronized get() = XDatabase.instance.keyValueDao
    }
}
