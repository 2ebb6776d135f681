package com.quariria.nokey.ui.v3.lite

import androidx.lifecycle.viewModelScope
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.toJson
import com.quariria.android.valet.base.ValetService
import com.quariria.jsbridge.bean.net.response.QueryEcologyInfoRes
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004001
import com.quariria.nokey.command.cmd0040.BleCommand004002
import com.quariria.nokey.command.cmd0040.BleCommand004004
import com.quariria.nokey.command.cmd0040.BleCommand004006
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.command.cmd0040.IBleCommand0040
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.launch

/**
 * Sends BLE vehicle commands and NFC checks from coroutines in viewModelScope, so unfinished work
 * is cancelled with the model.
 */
open class LiteVehicleViewModel : BaseViewModel() {
    var vehicleSn: String? = null
    private val repository: VehicleRepository by lazy { RepositoryProvider.vehicleRepository }

    private suspend fun checkNfcMatchCoroutine(
        nfcId: String,
        callback: (Boolean, NfcIdQueryResBean?) -> Unit
    ) {
        val remoteCheck = RepositoryProvider.vehicleRepository.queryNfcId(nfcId)
        LogUtils.logi(TAG, "checkNfcMatch nfcId:$nfcId remoteCheck:${remoteCheck?.toJson()}")
        // The callback is posted through MainHandlerUtil, so the caller is not invoked from inside
        // the coroutine.
        MainHandlerUtil.postTask {
            // A non-null query result matches only when its bindSn equals vehicleSn. A null result
            // with a null vehicleSn also compares as true.
            callback(remoteCheck?.bindSn == vehicleSn, remoteCheck)
        }
    }

    open fun checkNfcMatch(nfcId: String, callback: (Boolean, NfcIdQueryResBean?) -> Unit) {
        viewModelScope.launch { checkNfcMatchCoroutine(nfcId, callback) }
    }


    open fun sendCloseWindowBleCommand(sn: String) {
        viewModelScope.launch { closeWindowCoroutine(sn) }
    }

    private suspend fun closeWindowCoroutine(sn: String) {
        MediaServiceRegistry.buttonClickTrackerInstance.player().play("closeWindow")
        val command: IBleCommand0040 = BleCommand004002(sn, Command0040ActionType.CLOSE)
        // Of the command paths here, only close window sets its own timeout; the others keep
        // whatever the command defaults to.
        command.setTimeout(20000)
        DiTingEventLogger.reportBleCommand(DiTingUtil, command)
        val result: Result<Boolean> = BleCommandSender().sendCommand(command)
        // Reports true only if the send succeeded and returned true; a failure and a false result
        // both report false.
        sendMessage(Message(ACTION_CLOSE_WINDOW, result = result.getOrNull() == true))
    }

    open fun sendLockBleCommand(sn: String) {
        viewModelScope.launch { lockCoroutine(sn) }
    }

    private suspend fun lockCoroutine(sn: String) {
        MediaServiceRegistry.buttonClickTrackerInstance.player().play("lock")
        val command = BleCommand004001(sn, Command0040ActionType.CLOSE)
        DiTingEventLogger.reportBleCommand(DiTingUtil, command)
        val result: Result<Boolean> = BleCommandSender().sendCommand(command)
        // Every command path reports under ACTION_CLOSE_WINDOW, so a listener cannot tell lock,
        // unlock, trunk, search and window results apart by id.
        sendMessage(Message(ACTION_CLOSE_WINDOW, result = result.getOrNull() == true))
    }

    open fun sendTrunkBleCommand(sn: String) {
        viewModelScope.launch { trunkCoroutine(sn) }
    }

    open fun queryEcologyInfo(sn: String, callback: (encryptData: String) -> Unit) {
        viewModelScope.launch { queryEcologyInfoCoroutine(sn, callback) }
    }

    private suspend fun queryEcologyInfoCoroutine(sn: String, callback: (encryptData: String) -> Unit) {
        // A failed query is logged and treated as no result
        val res: QueryEcologyInfoRes? = runCatching {
            // When valet is unsupported no request is made, so the callback is never called.
            if (ValetService.isSupport()) {
                repository.getEcologyInfo(sn)
            } else {
                null
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrNull()
        // A failed or empty query calls nothing back, so callers get no failure signal.
        if (res != null) {
            callback(res.encryptData)
        }
    }

    private suspend fun trunkCoroutine(sn: String) {
        MediaServiceRegistry.buttonClickTrackerInstance.player().play("openTrunk")
        // The trunk command always carries OPEN.
        val command = BleCommand004006(sn, getTrunkActionBridge())
        DiTingEventLogger.reportBleCommand(DiTingUtil, command)
        val result: Result<Boolean> = BleCommandSender().sendCommand(command)
        sendMessage(Message(ACTION_CLOSE_WINDOW, result = result.getOrNull() == true))
    }

    private fun getTrunkActionBridge(): Command0040ActionType {
        return Command0040ActionType.OPEN
    }

    open fun sendSearchBleCommand(sn: String) {
        viewModelScope.launch { searchCoroutine(sn) }
    }

    private suspend fun searchCoroutine(sn: String) {
        MediaServiceRegistry.buttonClickTrackerInstance.player().play("search")
        val command = BleCommand004004(sn)
        DiTingEventLogger.reportBleCommand(DiTingUtil, command)
        val result: Result<Boolean> = BleCommandSender().sendCommand(command)
        sendMessage(Message(ACTION_CLOSE_WINDOW, result = result.getOrNull() == true))
    }

    open fun sendUnLockBleCommand(sn: String) {
        viewModelScope.launch { unlockCoroutine(sn) }
    }

    private suspend fun unlockCoroutine(sn: String) {
        MediaServiceRegistry.buttonClickTrackerInstance.player().play("unlock")
        val command = BleCommand004001(sn, Command0040ActionType.OPEN)
        DiTingEventLogger.reportBleCommand(DiTingUtil, command)
        val result: Result<Boolean> = BleCommandSender().sendCommand(command)
        sendMessage(Message(ACTION_CLOSE_WINDOW, result = result.getOrNull() == true))
    }

    open fun onEvent(event: BaseEvent) {
        val eventAction = EventDispatchAction(event, this)
        // The action captures the event now and runs later through MainHandlerUtil, not within
        // this call.
        MainHandlerUtil.postTask { eventAction() }
    }

    open fun EventDispatchAction(event: BaseEvent, model: LiteVehicleViewModel): () -> Unit {
        return object : () -> Unit {
            override fun invoke() {
                dispatchEvent()
            }

            private fun dispatchEvent() {
                // Events that are neither ConnectEvent nor VehicleCommandEvent are dropped.
                when (event) {
                    is ConnectEvent -> model.handleConnectEventBridge(event)
                    is VehicleCommandEvent -> model.handleCommandEventBridge(event)
                }
            }
        }
    }

    companion object {
        // Message id used to report the result of a BLE command
        const val ACTION_CLOSE_WINDOW = 108
    }
}
