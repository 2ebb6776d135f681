package com.quariria.nokey.ui.v2.control.model

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.j_2
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.abnormalWarn
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.command.CommandResponseMatcher
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.UnsupportedMessageBuilder
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.vehicle.VehicleConnectManager
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleViewModel : AppViewModel() {

    private val lazyHolder by lazy {
        VehicleRepository()
    }

    private val infoHelper = VehicleStatusManager()

    private val vehicleItemData = VehicleItemLiveData()

    private val keyLiveData = CustomMutableLiveData<String?>()

    private val snLiveData = CustomMutableLiveData<String?>()

    val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)

    val homeDisplayInfoLiveData: CustomMutableLiveData<HomeDisplayInfoBean>

    val enabledLiveData: CustomMutableLiveData<Boolean?>

    val loadingLiveData: MutableLiveData<Boolean?>

    val enabledLiveData2: CustomMutableLiveData<Boolean?>

    val enabledData: CustomMutableLiveData<Boolean?>

    val ble4GFirmwareUpdateLiveData: CustomMutableLiveData<Ble4GFirmwareUpdateBean?>

    val errorMessageData: CustomMutableLiveData<String?>

    val deviceTagInfo: CustomMutableLiveData<SelectDeviceTagInfoBean>

    val shareStatisticsLiveData: MutableLiveData<ShareStatisticsBean?>

    val proBleModelStatusLiveData: ProBleModelStatusLiveData

    val vipEntryShowLiveData: VIPEntryShowLiveData

    // 当前待匹配的指令响应
    private var pendingCommand: CommandResponseMatcher? = null

    // 检查OTA版本
    fun checkOtaVersion(sn: String?) {
        // A null sn returns before the clearing step, so it never discards stored OTA info.
        sn ?: return
        // 车架号发生变化时，保留的OTA信息不属于当前车辆，要清除掉。
        val lastSn = ble4GFirmwareUpdateLiveData.value?.sn
        // A null or empty previous sn keeps the stored bean. Clearing writes an empty bean rather
        // than null, so observers still get a non-null value.
        if (!lastSn.isNullOrEmpty() && lastSn != sn) {
            ble4GFirmwareUpdateLiveData.setValueData(Ble4GFirmwareUpdateBean())
        }

        // The stale-data clearing above runs before these checks, so switching vehicles clears old
        // OTA info even when no new check is made.
        if (!isRemoteSupported()) {
            return
        }
        if (!isValidVehicleOwner()) {
            return
        }
        // 判断会员状态
        if (isVipOver()) {
            return
        }
        if (!NetworkUtils.c()) {
            LogUtils.logw(TAG, "checkOtaVersion no network; return")
            return
        }
        // 防止在极短时间内重复数次请求
        if (!j_2.d("checkOtaVersion $sn", 3000L)) {
            return
        }
        launchSingle {
            val bean = getDataRepository().checkOtaVersion(sn)
            getFirmwareUpdateData().setValueData(bean)
            // A successful OTA response proves the network works, so a stale offline flag is
            // corrected here.
            if (App.instance().networkState.value != true) {
                LogUtils.logi(TAG, "OTA请求正常，但网络状态为无网络，刷新网络状态")
                App.instance().networkState.setValueDataOnlyChange(true)
            }
        }

    }

    /**
     * 带检查的发送
     */
    fun sendWithChecks(
        uiPartStateLiveData: UIPartStateLiveData,
        label: String?,
        checkRemote: Boolean = true,
        checkBle: Boolean = false
    ) {
        val driverSn = getVehicleId()
        // An empty vehicle id is rejected before any connection-state check. Disconnected is
        // tested before connecting, so only one error message is shown.
        if (driverSn.isEmpty()) {
            showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (VehicleConnectManager.getInstance().getConnectState().isDisconnected) {
            showErrorResult(id2String(R.string.app_common_offline))
            return
        }
        if (VehicleConnectManager.getInstance().getConnectState().isConnecting) {
            showErrorResult(id2String(R.string.app_common_vehicle_connecting))
            return
        }
        sendVehicleCommand(driverSn, uiPartStateLiveData, label, checkRemote, checkBle)
    }


    /**
     * 授权分享统计详情数据
     */
    private suspend fun getShareStatistics() {
        if (!isValidVehicleOwner()) {
            return
        }

        val vehicleSn = getVehicleId()
        if (!j_2.d("getShareStatistics $vehicleSn", 2000)) {
            return
        }
        try {
            if (NetworkUtils.c()) {
                val statisticsBean = getDataRepository().getShareStatistics(vehicleSn)
                // A null response is still posted and clears the displayed statistics, but only a
                // non-null result overwrites the local cache.
                shareStatisticsLiveData.setValueData(statisticsBean)
                statisticsBean?.let {
                    KeyValueDBManager.saveShareStatistics(vehicleSn, statisticsBean)
                }
            } else {
                // 无网络时使用本地缓存
                val statisticsBean = KeyValueDBManager.getShareStatistics(vehicleSn)
                // Offline with no cache entry, the current value is left untouched instead of
                // being cleared.
                statisticsBean?.let {
                    shareStatisticsLiveData.setValueData(it)
                }
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }

    }

    private fun handleConnectEvent(event: ConnectEvent) {
        LogUtils.logd(TAG, "handleConnectEvent event.stage = ${event.stage} event.sn = ${event.sn}")
        when (event.stage) {
            ConnectStage.CONNECT_FAILURE -> {
                // Connection state is reset before the branches, so even the locked-vehicle early
                // return leaves it reset.
                resetConnectionState()
                when {
                    event.isVehicleLocked -> return
                    event.isTimeout -> controlVehicle(true)
                    event.isKeyInvalid -> {
                        // With remote support, an invalid key triggers no refresh. Otherwise the
                        // refresh event is posted 1000 ms later.
                        if (vehicleItemData.supportRemote()) {
                            return
                        }
                        LiveEventBus
                            .get("event_vehicle_refresh")
                            .postDelay(true, 1000)
                    }
                    else -> {
                        //ignore
                    }
                }
            }
            ConnectStage.CONNECT_SUCCESS -> {
                // The device info is sent first. The remaining steps do not wait for that upload
                // to finish.
                updateVehicleDeviceFromBluetooth(event.device)
                launchSingle {
                    fetchDrivingData()
                }
                applyVehicleCondition(getVehicleId(), 1000)
                sendMessage(Message(66))
                refreshOnlineStatus(getVehicleId())
            }
            ConnectStage.LEAVE_AWAY -> {
                resetConnectionState()
                if (d_2.n()) {
                    errorMessageData.setValueData(event.awayAlertMsg)
                } else {
                    showLeaveAwayMessage(abnormalWarn(event.awayAlertMsg))
                }
                controlVehicle()
                // 远离后更新车辆在线状态
                refreshOnlineStatus(getVehicleId())
            }
            ConnectStage.ACITVE_DISCONNECT -> {
                resetConnectionState()
                // 断开后更新车辆在线状态
                refreshOnlineStatus(getVehicleId())
                LogUtils.loge(TAG, "handleConnectEvent   ACITVE_DISCONNECT")
            }
            else -> LogUtils.loge(TAG, "未知事件")
        }
    }


    /**
     * 发送指令到车机
     *
     * @param sn 车辆SN
     * @param enableBleControl true 时直接通过蓝牙钥匙发送指令
     */
    private fun dispatchCommand(sn: String?, enableBleControl: Boolean) {
        sn ?: return
        val uiPartStateLiveData =
            VehiclePartStateManager.getEngine().generateCommand(sn, null)
        val actionAlias = uiPartStateLiveData.actionAlias
        if (!actionAlias.isNullOrEmpty()) {
            val failedPreconditions = infoHelper.getFailedPreconditions(actionAlias)
            // When a precondition fails, the error and Message(65) are sent and pendingCommand is
            // left unchanged, so no response matcher is set for this command.
            if (failedPreconditions.isNotEmpty()) {
                showErrorResult(
                    UnsupportedMessageBuilder.buildErrorMessage(failedPreconditions)
                )
                sendMessage(Message(65))
                return
            }
        }
        // The matcher is set before either send path runs, so it applies whether the command goes
        // over the BLE key or through the air-conditioner path.
        pendingCommand = CommandResponseMatcher(true, 0, 8, 1, 0)
        if (enableBleControl) {
            val comm = uiPartStateLiveData.toQuaririaCommand(sn)
            DiTingEventLogger.reportVehicleCommand(DiTingUtil, comm)
            XKeyApiWrapper.BleKey.sendVehicleCommand(comm)
        } else {
            // Remote checks are skipped here because this path is already inside a dispatch.
            sendAirConditionerCommand(sn, checkRemote = false)
        }
    }

    /**
     * 蓝牙连接上后，把device信息更新到服务器保存。
     */
    private fun updateVehicleDeviceFromBluetooth(device: VehicleDevice?) {
        // Without a device nothing is uploaded and only an error is logged.
        device ?: let {
            LogUtils.loge(TAG, "updateVehicleDeviceFromBluetooth，device == null")
            return
        }
        launchGo({
            // 更新服务器保存的device信息
            val bean = getDataRepository().updateVehicleDevice(device)
            val hexStr  = bean.mainframeVersion
            // Base64.decode throws IllegalArgumentException on malformed input. That would end
            // this block before the version report below. The decoded bytes are used only for
            // logging.
            val decodeByte = Base64.decode(bean.mainframeVersion.toByteArray(), Base64.NO_WRAP)
            LogUtils.logd("vbox version", "home device mainframeVersion = $hexStr" + " decode = "+ toHexString(decodeByte))

            // 判断当前车辆是否可用
            if (isVehicleAvailable()){
                // 上报设备版本信息
                    getDataRepository().reportDeviceVersion(bean)
            }
        }, {
            LogUtils.logd(TAG, "updateVehicleDeviceFromBluetooth err = ${it.errMsg}")
        }, isShowDialog = false)
    }

}
