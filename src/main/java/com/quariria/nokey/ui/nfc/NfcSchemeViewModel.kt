/*
 * Drives a page that reacts to a scanned NFC URI. It checks that the current vehicle may be used
 * and that the tag's id belongs to it, sends a vehicle command over BLE or remotely, and then
 * watches vehicle state until a condition is met or time runs out. Progress is published as
 * PageState values on stateLiveData, with countdownLiveData and commandEnableLiveData feeding the
 * same page. handleNfcUri leads to CommandEnableWaiting, which checkAndUpdateCommandEnableWaiting
 * turns into CommandSending, or which the timeout posted by postTimeout resolves instead.
 * sendCommand and startMatchPolling then choose between send failure, waiting, success and
 * failure, reading the app-wide current vehicle and pushing state into shared managers and caches.
 */
package com.quariria.nokey.ui.nfc

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.android.utils.toJson
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.remote.RemoteCommandSender
import com.quariria.nokey.common.Constant
import com.quariria.android.mqtt.MqttManager
import com.quariria.nokey.component.CommandIdHelper
import com.quariria.nokey.component.launcherWidget.AppWidgetUtils
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isMatchNfcId
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.livedata.NfcCommandEnableLiveData
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.ui.vehicle.VehicleLimits
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay

class NfcSchemeViewModel : AppViewModel() {

    private val dataRepository: VehicleRepository by lazy {
        RepositoryProvider.vehicleRepository
    }
    /**
     * Page status shared by all flows here; every write goes through setValueData, so when flows
     * overlap the latest write wins.
     */
    val stateLiveData = MutableLiveData<PageState>()
    val commandEnableLiveData = NfcCommandEnableLiveData()
    /**
     * Receives the seconds emitted by startCountdown.
     */
    val countdownLiveData = MutableLiveData<Int>()

    /**
     * Held as one instance so that cancelTimeout removes exactly the runnable that postTimeout
     * posted.
     */
    private val timeoutRunnable = Runnable {
        handleCommandTimeout()
    }

    /**
     * Only plays the media entry keyed "unlock"; nothing is sent to the vehicle here.
     */
    fun sendUnlockCommand() {
        // 播放 unlock 媒体
        MediaServiceRegistry.instance.play("unlock")
    }

    /**
     * After 6000 ms on the main handler, handleCommandTimeout runs unless cancelTimeout is called
     * first, for example by checkAndUpdateCommandEnableWaiting.
     */
    fun postTimeout() {
        MainHandlerUtil.postDelayed(timeoutRunnable, 6000)
    }

    private suspend fun loadVehicleDetail() {
        val vehicle = App.instance().currentVehicle.value
        // The repository is queried only when the sn is missing, which includes the case with no
        // current vehicle at all.
        if (vehicle?.sn != null) return
        // 当前车辆没有 sn 时从接口拉取车辆详情
        val vehicleDetail = dataRepository.refreshSelectedVehicle()
        App.instance().currentVehicle.setValueData(vehicleDetail)
        App.instance().hasVehicleData.setValueDataOnlyChange(true)
    }

    /**
     * Moves CommandEnableWaiting to CommandSending, keeping the message, and only when
     * commandEnableLiveData is true. In any other state, or with a false or null enable value, it
     * does nothing, so repeated calls are harmless. Cancelling the timeout stops
     * handleCommandTimeout from later overwriting CommandSending.
     */
    fun checkAndUpdateCommandEnableWaiting() {
        val currentState = stateLiveData.value
        val isWaitingForEnable = currentState?.status == PageStatus.CommandEnableWaiting
        val isEnabled = commandEnableLiveData.value == true
        LogUtils.logi(
            TAG,
            "checkAndUpdateCommandEnableWaiting $currentState $isEnabled"
        )
        if (currentState != null && isEnabled && isWaitingForEnable) {
            stateLiveData.setValueData(
                currentState.copy(status = PageStatus.CommandSending)
            )
            cancelTimeout()
        }
    }

    fun handleNfcUri(uriString: String) {
        launchGo({
            stateLiveData.setValueData(
                PageState(PageStatus.Check, null)
            )

            // Runs before the usability check so that the check sees the freshly loaded vehicle
            // detail.
            refreshVehicleSettings()
            val currentVehicle = App.instance().currentVehicle.value
            if (currentVehicle == null || !currentVehicle.canUseVehicle()) {
                stateLiveData.setValueData(
                    PageState(
                        PageStatus.CheckFail,
                        R.string.app_coupon_not_use_title.id2String()
                    )
                )
                return@launchGo
            }

            // The id taken from the URI is matched locally first and only then against the remote
            // query.
            val nfcId = CommandIdHelper.instance.getCommandId(uriString)
            val (isHitNfc, nfcIdQueryResBean) = checkNfcMatch(nfcId)

            if (isHitNfc) {
                stateLiveData.setValueData(PageState(PageStatus.CommandEnableWaiting))
            } else {
                // Branch order matters. idExist false wins even if bindSn is set; next, a null or
                // empty bindSn means unbound; any other remote result means the tag is bound to a
                // different sn. A null result, from no network or an empty answer, falls through
                // to the generic unlock error.
                when {
                    // 匹配失败时，按远端结果区分未购买、未绑定、车辆不符
                    nfcIdQueryResBean != null && !nfcIdQueryResBean.idExist -> {
                        stateLiveData.setValueData(
                            PageState(
                                PageStatus.CheckFail,
                                R.string.app_nfc_dialog_buy_title.id2String()
                            )
                        )
                    }

                    nfcIdQueryResBean != null && nfcIdQueryResBean.bindSn.isNullOrEmpty() -> {
                        stateLiveData.setValueData(
                            PageState(
                                PageStatus.CheckFailNoBind,
                                R.string.app_nfc_tag_err_nfc_no_bind.id2String()
                            )
                        )
                    }

                    nfcIdQueryResBean != null -> {
                        stateLiveData.setValueData(
                            PageState(
                                PageStatus.CheckFail,
                                R.string.app_nfc_tag_err_vehicle_not.id2String()
                            )
                        )
                    }

                    else -> {
                        stateLiveData.setValueData(
                            PageState(
                                PageStatus.CheckFail,
                                R.string.app_nfc_tag_err_unlock.id2String()
                            )
                        )
                    }
                }
            }
        }, isShowDialog = false)
    }

    private suspend fun refreshVehicleSettings() {
        // The detail is loaded first because every later step needs the vehicle's sn. With no
        // current vehicle the refresh stops silently.
        loadVehicleDetail()
        val vehicle = App.instance().currentVehicle.value ?: return
        val settings = VehicleConfigManager.loadConfig(vehicle.sn)
        VehicleLimits.refresh()
        requestVehicleState()
        VehiclePartStateManager.updateParts(vehicle, settings)
    }

    /**
     * True for code 61, or for a vehicle without remote support; false when there is no current
     * vehicle. When true, sendCommand reports MatchConditionSuccess directly instead of waiting
     * for polling.
     */
    private fun isRemoteRequired(code: Int): Boolean {
        if (code == 61) return true
        val vehicle = App.instance().currentVehicle.value ?: return false
        return !vehicle.supportRemote()
    }

    private fun isConditionSatisfied(code: Int): Boolean {
        val vehicle = App.instance().currentVehicle.value
        // A fresh VehicleStatusManager is built on each call from the current vehicle and its
        // recorded events, so every poll reads the latest state.
        val vehicleInfo = VehicleStatusManager().setVehicle(vehicle).also { it.updateFromEvents(vehicle?.sn ?: "") }
        // Only the lock (11/12), trunk (31/32) and engine (41/42) codes have a condition. Every
        // other code yields false, so sendCommand always sends for them.
        return when (code) {
            11 -> vehicleInfo.isLocked()
            12 -> !vehicleInfo.isLocked()
            31 -> vehicleInfo.isTrunkOpen()
            32 -> !vehicleInfo.isTrunkOpen()
            41 -> vehicleInfo.isEngineRunning()
            42 -> !vehicleInfo.isEngineRunning()
            else -> false
        }
    }

    private suspend fun requestVehicleState() {
        val vehicle = App.instance().currentVehicle.value ?: run {
            LogUtils.logw(TAG, "requestVehicleState vehicleDetail is null, return")
            return
        }
        val sn = vehicle.sn
        // A vehicle without remote support is marked offline with reason -1 and is not queried.
        // With no network nothing is updated at all.
        if (!vehicle.supportRemote()) {
            VehicleStateManager.instance.updateRemoteState(sn, UnityOnLineState.offline().withReason(-1))
            return
        }
        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "requestVehicleState no network; return")
            return
        }

        // Errors from getVehicleState are logged and swallowed; on failure neither the online
        // state nor the cache changes.
        runCatching {
            RepositoryProvider.vehicleRepository.getVehicleState(sn).data
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrNull()?.let { data ->
            updateOnlineState(data.isOnline())
            // Two status payloads are decoded separately. Each non-empty result is stored in
            // DeviceTagCache with its own update time, or the current time when that is missing.
            AppWidgetUtils.decodeVehicleStatus(data.imStateData).takeIf { it.isNotEmpty() }?.let {
                val time = data.imStateDataUpdateTime ?: System.currentTimeMillis()
                DeviceTagCache.instance.updateState(sn, it, time)
            }
            AppWidgetUtils.decodeVehicleStatus(data.pstateData).takeIf { it.isNotEmpty() }?.let {
                val time = data.pstateDataUpdateTime ?: System.currentTimeMillis()
                DeviceTagCache.instance.updateState(sn, it, time)
            }
        }
    }

    /**
     * 校验Nfc是否生效
     *
     * Pair<是否有生效的nfcId, NfcIdQueryResBean>，第二个参数抽取操作是为了找出是因为什么原因匹配失败
     * 1、如果顶层的boolean返回false, 且NfcIdQueryResBean不为空，且idExist为false时：说明该车辆未购买过该nfcid下的车辆
     * 2、如果顶层的boolean返回false, 且NfcIdQueryResBean不为空，且idExist为true，但是返回的bindSn和当前车辆sn不一致：说明改车辆绑定的车型与当前车型不匹配
     * 3、如果顶层的boolean返回false, 且NfcIdQueryResBean不为空，且idExist为true，但是返回的bindSn为空：说明该nfcId还未绑定过车辆
     */
    private suspend fun checkNfcMatch(nfcId: String): Pair<Boolean, NfcIdQueryResBean?> {

        val currentVehicle = App.instance().currentVehicle.value
        // A local match returns (true, null) without touching the network. Offline returns (false,
        // null), which handleNfcUri reports as the generic unlock error.
        val isHasNfcRight = currentVehicle.isMatchNfcId(nfcId)

        LogUtils.logi(TAG, "checkNfcMatch nfcId:${nfcId} localMatch:${isHasNfcRight}")
        if (isHasNfcRight) {
            return true to null
        }

        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "checkNfcMatch no network; return")
            return false to null
        }

        val result = RepositoryProvider.vehicleRepository.queryNfcId(nfcId)
        LogUtils.logi(TAG, "checkNfcMatch nfcId:${nfcId} remoteCheck:${result?.toJson()}")
        // 只校验远端
        return (result?.bindSn == App.instance().currentVehicle.value?.sn) to result
    }

    fun cancelTimeout() {
        MainHandlerUtil.removeCallbacks(timeoutRunnable)
    }

    /**
     * 发送控车指令：蓝牙在线时走蓝牙，否则走远程；结果写入 stateLiveData
     */
    fun sendCommand(code: Int = 11, params: Map<String, Any> = emptyMap()) {
        launchGo({
            // For example, code 11 while the vehicle is already locked goes straight to
            // MatchConditionSuccess and sends nothing.
            val alreadyHit = isConditionSatisfied(code)

            // 条件已满足时，直接进入成功态
            if (alreadyHit) {
                stateLiveData.setValueData(PageState(PageStatus.MatchConditionSuccess))
                return@launchGo
            }

            // With no current vehicle the coroutine ends without changing the page state.
            val vehicle = App.instance().currentVehicle.value ?: return@launchGo

            val vin = vehicle.sn
            // A null BLE state counts as offline, so the remote path is taken.
            val bleOnline = (App.instance().bleOnlineState.value)?.online() ?: false

            var isActionSuccess = false
            val property = getPartStateLiveData(code)
            // The part's live data is started before sending and finished right after on either
            // path, whatever the result. Codes without a mapped part skip both calls.
            property?.startCommand(2000, 8000)
            if (!bleOnline) {
                isActionSuccess = RemoteCommandSender.sendCommandForICarPage(vin, code, params)
            } else {
                // 蓝牙在线时走蓝牙指令
                val bleSender = BleCommandSender()
                val bleCmd = bleSender.buildBleCommand(vin, code, params)
                // If no BLE command can be built, isActionSuccess stays false and the page shows
                // CommandSendFail. Only a Result holding true counts as success; a failure or
                // false does not.
                bleCmd?.let { cmd ->
                    val r = bleSender.sendCommand(cmd)
                    if (r.getOrNull() == true) {
                        isActionSuccess = true
                    }
                }
            }
            getPartStateLiveData(code)?.onSendActionFinish()

            // 发送失败：不进入匹配等待态
            if (!isActionSuccess) {
                stateLiveData.setValueData(PageState(PageStatus.CommandSendFail))
                return@launchGo
            }

            // A sent command either finishes here or leaves the page in MatchConditionWaiting for
            // startMatchPolling to resolve.
            if (isRemoteRequired(code)) {
                stateLiveData.setValueData(PageState(PageStatus.MatchConditionSuccess))
            } else {
                stateLiveData.setValueData(PageState(PageStatus.MatchConditionWaiting))
            }
        }, isShowDialog = false)
    }

    /**
     * Each part covers a pair of codes, except search, which has only 61. An unmapped code such as
     * 13 returns null.
     */
    private fun getPartStateLiveData(code: Int): UIPartStateLiveData? {
        return when (code) {
            11, 12 -> VehiclePartStateManager.lock
            21, 22 -> VehiclePartStateManager.airCondition
            31, 32 -> VehiclePartStateManager.trunk
            41, 42 -> VehiclePartStateManager.engine
            51, 52 -> VehiclePartStateManager.window
            61 -> VehiclePartStateManager.search
            71, 72 -> VehiclePartStateManager.steeringWheelHeat
            81, 82 -> VehiclePartStateManager.mainDriverHeat
            83, 84 -> VehiclePartStateManager.minorDriverHeat
            85, 86 -> VehiclePartStateManager.mainDriverAir
            87, 88 -> VehiclePartStateManager.minorDriverAir
            else -> null
        }
    }

    private fun updateOnlineState(online: Boolean) {
        // The state is written only on change. If remoteOnlineState is null it always writes; if
        // it already reports online and the report is online, nothing happens.
        val vin = App.instance().currentVehicle.value?.sn.orEmpty()
        val report: UnityOnLineState = if (online) {
            UnityOnLineState.online()
        } else {
            UnityOnLineState.offline()
        }
        val remoteState = App.instance().remoteOnlineState.value
        if (remoteState != null && report.online() == remoteState.online()) {
            return
        }
        VehicleStateManager.instance.updateRemoteState(vin, report)
    }

    private fun handleCommandTimeout() {
        // Always checks code 11 (locked), whichever command was pending.
        val satisfied = isConditionSatisfied(11)
        if (satisfied) {
            stateLiveData.setValueData(PageState(PageStatus.MatchConditionSuccess))
        } else {
            stateLiveData.setValueData(PageState(PageStatus.CommandEnableWaitTimeout))
        }
    }

    fun startCountdown() {
        launchGo({
            // Emits 5, 4, …, 0, each followed by a one-second delay. The last value appears after
            // about 5 s, and the coroutine ends about 1 s later.
            for (sec in 5 downTo 0) {
                countdownLiveData.setValueData(sec)
                delay(1000)
            }
        }, isShowDialog = false)
    }

    /**
     * Timing is 500 ms up front plus 15 gaps of 500 ms between 16 checks, about 8 s in total. A
     * success breaks out before the i == 16 branch, so a hit on the last check is not overwritten
     * with MatchConditionFail.
     */
    fun startMatchPolling() {
        launchGo({
            delay(500)
            // 轮询16次  总共是8s

            for (i in 1..16) {
                val matchPolling = isConditionSatisfied(11)

                if (matchPolling) {
                    // 条件满足，进入成功态
                    stateLiveData.setValueData(PageState(PageStatus.MatchConditionSuccess))
                    break
                }

                if (i == 8) {
                    // Halfway through, at the 8th check, the MQTT connection is checked with
                    // false.
                    MqttManager.checkConnect(false)
                }
                // 即使条件不满足，如果这是最后一次，也要更新界面为失败状态
                if (i == 16) {
                    stateLiveData.setValueData(PageState(PageStatus.MatchConditionFail))
                }

                if (i < 16) {
                    delay(500)
                }
            }
        }, isShowDialog = false)
    }

    val eventListener: BaseEventListener = object : BaseEventListener {
        override fun getTag(): String {
            return "NfcSchemeViewModel"
        }

        // Handling is moved to the UI thread, and the method always returns false.
        override fun handleEvent(event: BaseEvent): Boolean {
            runOnUI {
                onEvent(event)
            }
            return false
        }

        private fun onEvent(event: BaseEvent) {
            // 只有车况事件需要刷新车辆信息
            when (event) {
                is ConnectEvent -> {
                }

                is VehicleCommandEvent -> {
                }

                is ConditionEvent -> {
                    // Only ConditionEvent has an effect here: a fresh VehicleStatusManager for the
                    // current vehicle refreshes its commands. All other events are ignored.
                    VehicleStatusManager().setVehicle(App.instance().currentVehicle.value).refreshCommands()
                }

                else -> {
                }
            }
        }
    }

}
