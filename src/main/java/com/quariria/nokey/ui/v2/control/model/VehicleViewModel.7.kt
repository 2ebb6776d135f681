package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.BleCommand004008
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.ac.AcCommandState
import com.quariria.nokey.ui.control.command.CommandPartStates
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.command.VehicleCommandStage
import com.quariria.nokey.ui.global.media.MediaManager
import com.quariria.nokey.ui.info.ClickInterceptor
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.v3.CommandSendState
import com.quariria.nokey.ui.v3.VipEntryState
import com.quariria.nokey.ui.v3.lite.HomeEntryItem
import com.quariria.nokey.utils.BleConnectionUtils

class VehicleViewModel : AppViewModel() {

    private var stateFlag = false

    private val dataRepository by lazy { VehicleRepository() }

    val vipLiveData = CustomMutableLiveData<VipEntryState>()
    private val shareAmountData = MutableLiveData<String>()

    private val shareStatisticsLiveData = MutableLiveData<ShareStatisticsBean>()
    val driveStatisticsLiveData = CustomMutableLiveData<HomeDisplayInfoBean>()
    val bleModelStatusLiveData = ProBleModelStatusLiveData()
    val vipEntryShowLiveData = VIPEntryShowLiveData()

    private val subViewClickIntercept = ClickInterceptor()

    private val vehicleInfoLiveData = VehicleItemLiveData()

    val titleTextLiveData = CustomMutableLiveData<String>()
    val subTitleTextLiveData = CustomMutableLiveData<String>()
    val vehicleLocationLiveData = CustomMutableLiveData<VehicleLocationBean>()
    val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)
    val statusTextLiveData = CustomMutableLiveData<String>()
    val switchStateLiveData = CustomMutableLiveData<Boolean>()
    val shareStatusLiveData = MutableLiveData<Boolean>()

    private lateinit var acCommandState: AcCommandState

    private suspend fun sendEngineCommand(partState: UIPartStateLiveData, actionType: Command0040ActionType) {
        val isBleConnected = BleConnectionUtils.isBleConnected(vehicleId)
        val commandBle = BleCommand004008(vehicleId, actionType)

        // 蓝牙已连接时通过蓝牙发送，否则走远程指令
        val result = if (isBleConnected) {
            BleCommandSender().sendCommand(commandBle)
        } else {
            val request = RemoteCommandRequestBean.init(commandBle.buildRCommandBean())
            val commandId = StringUtils.randomUUID().traceIdToSpanId()
            // The device command id is derived from the already-derived commandId, not from the
            // UUID directly.
            val deviceCommandId = commandId.traceIdToSpanId()
            val bean = dataRepository.sendRemoteCommand(commandId, deviceCommandId, request)
            val vehicleEvent = VehicleCommandEvent.fromResult(bean.data)
            // Only the remote path pushes the returned stage into the part state before parsing.
            // The BLE path leaves it to the command event callback.
            CommandStateManager.updatePartState(partState, vehicleEvent.stage)
            dataRepository.parseRemoteCommandResult(bean)
        }
        LogUtils.logi(TAG, "sendEngineCommand(${partState.value?.partName}) actionType ${actionType.name} result: ${result}")

        if (result.isFailure) {
            val error = result.exceptionOrNull()
            // Code 3002 means the vehicle did not answer; every other failure gets the generic
            // handling message.
            if (error is QuaririaException && error.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            // Resets the part so the control does not stay in its executing state after a failure.
            partState.resetState()
        } else if (!result.getOrDefault(false)) {
            showToast(R.string.app_command_error_msg_no_response)
            partState.resetState()
        }
    }

    /**
     * 用于处理指令传递的数据回调事件
     */
    fun onCommandEvent(
        event: VehicleCommandEvent,
        sendRequest: Boolean? = true,
        printLog: Boolean? = false,
        handleFlag: Boolean? = true
    ) {
        val response = event.response
        // 关闭加载框
        setLoadingView(8)
        // 更新状态
        CommandStateManager.updateCommandState(event.response.commandTag, event.stage)

        // Dependent commands are checked for tag 8, or whenever logging was requested.
        if (response.commandTag == 8 || printLog == true) {
            checkDependCommand(event, printLog)
        }

        if (shouldDismissCommand(response, sendRequest, handleFlag)) {
            // acCommandState is lateinit and must be assigned before any command event arrives, or
            // this access throws.
            acCommandState.complete()
        }
        when (event.stage) {
            VehicleCommandStage.EXECUTE_FAILURE -> {
                if (response.commandTag != 5 && response.commandTag != 8) {
                    // Reason 227 gets no failure sound; it is reported through the key-pair
                    // message below instead.
                    if (response.reason != 227) {
                        MediaManager.getInstance().failureAlert().play()
                    }
                } else {
                    // Tags 5 and 8 post Message(65) instead of playing the failure sound.
                    sendMessage(Message(65))
                }
                // 后段执行错误信息统一展示；
                showErrorResult(
                    when {
                        // The checks run in order, so reason 227 wins over result code 3002 when
                        // both are present.
                        response.reason == 227 -> id2String(R.string.app_command_error_msg_key_pair)
                        // Code 3002 maps to the no-response text here and in SEND_FAILURE,
                        // matching sendEngineCommand.
                        event.result.code == 3002 -> id2String(R.string.app_command_error_msg_no_response)
                        // Both 5115 and 5116 show the same execute-failure text.
                        event.result.code == 5115 || event.result.code == 5116 -> {
                            id2String(R.string.app_command_error_msg_execute_fail)
                        }
                        else -> event.result.message
                    }
                )
                if (response.commandTag != 8) {
                    // Only an explicit false triggers the rollback here; a null printLog skips it.
                    if (printLog == false) {
                        acCommandState.rollback()
                    }
                }
                // Whatever the tag, an AC part that is still executing is rolled back and reset,
                // so a failed command never leaves it stuck in progress.
                val handle = CommandPartStates
                if (handle.acState().isExecuting()) {
                    acCommandState.rollback()
                    handle.acState().resetState()
                }
            }
            VehicleCommandStage.SEND_FAILURE -> {
                // 后段执行错误信息统一展示；
                if (event.result.code == 3002) {
                    showErrorResult(id2String(R.string.app_command_error_msg_no_response))
                } else {
                    showErrorResult(event.result.message)
                }

                if (response.commandTag != 8 && printLog == false) {
                    acCommandState.rollback()
                }
                val handle = CommandPartStates
                if (handle.acState().isExecuting()) {
                    acCommandState.rollback()
                    handle.acState().resetState()
                }
            }
            VehicleCommandStage.EXECUTE_SUCCESS -> {
                if (response.commandTag != 8 && printLog == false) {
                    acCommandState.rollback()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Entries are added in display order, each gated by the vehicle's permissions. Settings and
     * help are always present once vehicle info exists.
     */
    fun getHomeEntryList(): MutableList<HomeEntryItem> {
        val mDatas: MutableList<HomeEntryItem> = ArrayList()
        // With no vehicle info the list is empty, so even the settings and help entries are
        // absent.
        val vItem: VehicleDetailBean = vehicleInfoLiveData.value ?: return mDatas
        // 车钥匙
        if (vItem.canUseVehicle()) {
            mDatas.add(
                HomeEntryItem(
                    title = id2String(R.string.app_digitalkey_title),
                    icon = R.drawable.icon_home_ble_24_pt,
                    content = bleModelStatusLiveData.value?.showLabel ?: ""
                )
            )
        }
        // 发起共享入口
        if (vItem.isValidVehicleOwner) {
            // Missing statistics count as zero and show the plain share subtitle. For example,
            // usingAmount 3 shows the in-use text with 3.
            val shareInuseAmount = shareStatisticsLiveData.value?.usingAmount ?: 0
            val shareSubTitle = if (shareInuseAmount > 0) {
                id2String(R.string.app_home_entry_share_inuse_subTitle, shareInuseAmount)
            } else {
                id2String(R.string.app_home_entry_share_subTitle)
            }
            mDatas.add(
                HomeEntryItem(
                    title = id2String(R.string.app_home_entry_share_title),
                    icon = R.drawable.icon_home_share_24_pt,
                    content = shareSubTitle
                )
            )
        }
        // 车况
        if (vItem.canUseVehicle()) {
            mDatas.add(
                HomeEntryItem(
                    title = id2String(R.string.app_home_entry_status_title),
                    icon = R.drawable.icon_home_condition_24_pt,
                    content = shareAmountData.value ?: ""
                )
            )
        }

        // 设置
        mDatas.add(
            HomeEntryItem(
                title = id2String(R.string.app_home_entry_setting_title),
                icon = R.drawable.icon_home_setting_24_pt,
                content = vItem.seriesName ?: vItem.vehicleModelName
            )
        )

        // 家人钥匙
        if (vItem.isValidVehicleOwner) {
            // As with sharing, a missing count falls back to the generic subtitle instead of
            // showing "0".
            val keyNumber = shareStatisticsLiveData.value?.kinshipAmount ?: 0
            val numberOfKeys = if (keyNumber > 0) {
                id2String(R.string.app_home_number_keys, keyNumber)
            } else {
                id2String(R.string.app_home_entry_lovekey_subTitle)
            }
            mDatas.add(
                HomeEntryItem(
                    title = id2String(R.string.app_familyKey_title),
                    icon = R.drawable.icon_home_lovekey_24_pt,
                    content = numberOfKeys
                )
            )
        }

        // 行车数据
        if (vItem.canUseVehicle() && vItem.couldShowDrivingStatistics()) {
            // Driving data needs vehicle access, statistics support and track recording all
            // enabled.
            if (DrivingTrackActivity2.isTrackEnabled()) {
                mDatas.add(
                    HomeEntryItem(
                        title = id2String(R.string.app_home_entry_drive_title),
                        icon = R.drawable.icon_home_drivingdata_24_pt,
                        content = id2String(R.string.app_home_entry_drive_subTitle1)
                    )
                )
            }
        }
        // 车联网服务
        if (vItem.isValidVehicleOwner && vItem.supportRemote()) {
            mDatas.add(
                HomeEntryItem(
                    title = id2String(R.string.app_home_entry_vip_title),
                    icon = R.drawable.icon_home_vip_24_pt,
                    content = vipLiveData.value?.displayText() ?: ""
                )
            )
        }
        // 帮助
        mDatas.add(
            HomeEntryItem(
                title = id2String(R.string.app_mine_help_title),
                icon = R.drawable.icon_home_help_24_pt,
                content = id2String(R.string.app_home_entry_help_subTitle)
            )
        )
        return mDatas
    }

    private fun shouldDismissCommand(response: QuaririaVehicleCommandResponse, sendRequest: Boolean?, handleFlag: Boolean?): Boolean {
        // Null and true both count as "handle", so only an explicit false suppresses completion,
        // and even then tag 5 completes when sendRequest is true.
        return handleFlag != false || (response.commandTag == 5 && sendRequest == true)
    }

    /**
     * 调整空调温度
     */
    fun changeAirTemp(newTemp: Float, oldTemp: Float) {
        launchGo({
            airStateData.setValueData(CommandSendState.SENDING)
            // Doubles the temperature and truncates toward zero, so 22.5 becomes 45 and 22.7 also
            // becomes 45. newTemp must stay within 0..63.5 for the result to fit in a byte without
            // wrapping.
            val cmd = (2 * newTemp).toInt().toByte()
            // Only the remote path uses the direction. The BLE path sends the absolute value
            // alone.
            val direct = newTemp > oldTemp
            // Reads vehicleId once so the connection check and the send both target the same
            // vehicle across suspension points.
            val currentVehicleId = vehicleId
            val result = if (BleConnectionUtils.isBleConnected(currentVehicleId)) {
                changeAirTempByBle(currentVehicleId, cmd)
            } else {
                sendCommandToVehicleWithFlag(currentVehicleId, cmd, direct)
            }
            result.onSuccess {
                airStateData.setValueData(CommandSendState.SUCCESS)
            }.onFailure {
                airStateData.setValueData(CommandSendState.FAIL)
            }
            if (result.isFailure) {
                showToast(id2String(R.string.app_common_msg_handle_fail))
            }
            // Always returns to PREPARE after reporting the outcome, so the next change starts
            // from the idle state.
            airStateData.setValueData(CommandSendState.PREPARE)
        }, isShowDialog = false)
    }

    /**
     * 发送温度控制指令
     */
    private suspend fun changeAirTempByBle(vehicleId: String, cmd: Byte): Result<Boolean> {
        return BleCommandSender().sendCommand(BleCommand004007(vehicleId, cmd).apply {
            setTimeout(5000)
        })
    }
}
