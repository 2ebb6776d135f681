/*
 * Receives Bluetooth connection callbacks from the key library and turns them into app state and
 * events. Connect, disconnect and failure callbacks are ignored unless they concern the default
 * vehicle. For that vehicle they update VehicleStateManager's online state and dispatch
 * ConnectEvent through this dispatcher. Data callbacks such as doctor, key study, frozen state and
 * version are forwarded as OtherEvent through LiveEventDispatcher. Status frames mark the vehicle
 * online and are stored in DeviceTagCache. After a successful connect, checkBleRepair compares the
 * system bond table with the device's bond flag to set needBleRepairState.
 */
package com.quariria.nokey.ui.global

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.utils.getConditionSequenceId
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.listener.VehicleConnectListener
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.analysisClog
import com.quariria.jsbridge.utils.takeHeadTail
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Result
import com.quariria.nokey.component.log.reportBleDuration
import com.quariria.nokey.component.log.reportCodeEvent
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.global.event.other.OtherEvent
import com.quariria.nokey.ui.global.event.other.OtherEventType
import com.quariria.nokey.ui.v2.control.BleBondGuideUtil
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.toResult

class VehicleConnectEventHandler : EventDispatcher() {
    val connectListener = object : VehicleConnectListener() {
        // Callbacks without a payload are dropped. A null event name is replaced so OtherEvent
        // still receives a non-null key; onTjecuInfoEvent and onUpdateVboxVersion follow the same
        // rules.
        override fun onBleDoctorEvent(event: String?, data: ByteArray?) {
            super.onBleDoctorEvent(event, data)
            if (data == null) return
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    event ?: "", OtherEventType.BLE_DOCTOR, data
                )
            )
        }

        override fun onConnectFail(sn: String, exception: QuaririaException) {
            super.onConnectFail(sn, exception)
            // Failures for any vehicle other than the default one are ignored, as are failures
            // classified as vehicle-locked below. Neither case changes online state, notifies
            // listeners or reports the error code.
            if (App.getDefaultVehicleSn() != sn) return
            LogUtils.logd(
                "VehicleConnectEvent",
                "onConnectFail ${sn.takeHeadTail()} ${exception.errorMsg} ${App.getDefaultVehicleSn()}"
            )
            val connectFailEvent =
                ConnectEvent(sn, ConnectStage.CONNECT_FAILURE, exception.toResult())

            if (connectFailEvent.isVehicleLocked()) return

            // The first matching check wins, so a failure that is both a timeout and an auth
            // failure gets reason -50. Only device-offline maps to the noGps state; every other
            // match is offline with its reason, and no match gives plain offline.
            val state = when {
                connectFailEvent.isTimeout() -> UnityOnLineState.offline().withReason(-50)
                connectFailEvent.isDeviceOffline() -> UnityOnLineState.noGps().withReason(-30)
                connectFailEvent.isAuthFailed() -> UnityOnLineState.offline().withReason(-20)
                connectFailEvent.isKeyInvalid() -> UnityOnLineState.offline().withReason(-40)
                connectFailEvent.isBleError() -> UnityOnLineState.offline().withReason(-11)
                connectFailEvent.isConnectSuccess() -> UnityOnLineState.offline().withReason(-12)
                connectFailEvent.isRetryable() -> UnityOnLineState.offline().withReason(-13)

                else -> UnityOnLineState.offline()
            }

            // State and event are pushed only when the new state's code differs from the code
            // currently held in bleOnlineState, so repeated failures yielding the same code
            // dispatch nothing. The error code is reported either way.
            if (App.instance().bleOnlineState.value?.code != state.code) {
                VehicleStateManager.instance.updateState(sn, state)
                dispatch(
                    ConnectEvent(
                        sn, ConnectStage.CONNECT_FAILURE, exception.toResult()
                    )
                )
            }
            DiTingUtil.reportCodeEvent(exception.errorCode)
        }

        override fun onConnected(device: VehicleDevice) {
            super.onConnected(device)
            LogUtils.logd("VehicleConnectEvent", "onConnected $device")
            // The log line comes before the default-vehicle check, so connections to other
            // vehicles are still logged. Only the default vehicle is marked online, dispatched,
            // reported with code 0 and checked for bond repair.
            if (App.getDefaultVehicleSn() != device.sn) return
            VehicleStateManager.instance.updateState(
                device.sn, UnityOnLineState.online()
            )
            dispatch(
                ConnectEvent(
                    device.sn, ConnectStage.CONNECT_SUCCESS, Result.SUCCESS, device
                )
            )
            DiTingUtil.reportCodeEvent(0)

            checkBleRepair(device)
        }

        override fun onDisconnect(sn: String, isActiveDisconnect: Boolean) {
            super.onDisconnect(sn, isActiveDisconnect)
            if (App.getDefaultVehicleSn() != sn) return

            LogUtils.logd(
                "VehicleConnectEvent",
                "onDisconnect ${sn.takeHeadTail()} isActive = $isActiveDisconnect ${App.getDefaultVehicleSn()}"
            )
            // Every disconnect of the default vehicle sets offline with reason -99, whether or not
            // it was active.
            VehicleStateManager.instance.updateState(
                sn, UnityOnLineState.offline().withReason(-99)
            )
            // Only a passive disconnect builds away-alert text and uses the LEAVE_AWAY stage. An
            // active disconnect carries no alert text and uses ACITVE_DISCONNECT.
            val msg = if (isActiveDisconnect) {
                ""
            } else {
                AwayAlertHelper.buildAlertContent(sn)
            }

            dispatch(
                ConnectEvent(
                    sn, if (isActiveDisconnect) ConnectStage.ACITVE_DISCONNECT else ConnectStage.LEAVE_AWAY
                ).also { it.awayAlertMsg = msg })
        }

        override fun onHandlerReceiveCounter(event: String?, data: ByteArray?) {
            super.onHandlerReceiveCounter(event, data)
            if (data == null) return
            // Counter data is only logged, first as hex and then as each entry produced by
            // analysisClog under the BleCounter tag.
            LogUtils.logd("VehicleConnectEvent", "onHandlerReceiveCounter data: ${data.toHexString()}")
            data.analysisClog().forEach { clog ->
                LogUtils.logd("BleCounter", clog)
            }
        }

        // No default-vehicle filter applies here, so interrupts for any sn are forwarded.
        override fun onInterruptCauseVehicleMoving(sn: String) {
            super.onInterruptCauseVehicleMoving(sn)
            LogUtils.logd("VehicleConnectEvent", "onInterruptCauseVehicleMoving ${sn.takeHeadTail()}")
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    sn, OtherEventType.INTERRUPT_CAUSE_VEHICLE_MOVING
                )
            )
        }

        override fun onKeyStudyResult(sn: String, data: ByteArray?) {
            super.onKeyStudyResult(sn, data)
            if (data == null) return
            LogUtils.logd("VehicleConnectEvent", "onKeyStudyResult data: ${data.toHexString()}")
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    sn, OtherEventType.KEY_STUDY_RESULT, data
                )
            )
        }

        override fun onReceiveVehicleSingle(
            sn: String?,
            vehicleInfoBytes: ByteArray?,
            signalInfoBytes: ByteArray?,
        ) {
            // Vehicle and signal bytes are only logged; nothing is dispatched or stored.
            super.onReceiveVehicleSingle(sn, vehicleInfoBytes, signalInfoBytes)
            LogUtils.logd(
                "VehicleConnectEvent",
                "onReceiveVehicleSingle " + "$sn " + "${vehicleInfoBytes?.toHexString()} " + "${signalInfoBytes?.toHexString()}"
            )
        }

        // Locks on the listener object, so concurrent status frames pass one at a time through the
        // online update and cache write.
        @Synchronized
        override fun onReceiveVehicleStatus(sn: String, statusInfoBytes: ByteArray) {
            super.onReceiveVehicleStatus(sn, statusInfoBytes)
            LogUtils.logd(
                "Condition",
                "${statusInfoBytes.toHexString()} " + " seqId:${statusInfoBytes.toHexString().getConditionSequenceId()}" + " bleConditionUpdate: ${sn.takeHeadTail()}"
            )

            VehicleStateManager.instance.run {
                // The online state is pushed only while the manager reports offline, so a stream
                // of frames does not push the same state again.
                if (!isOnline()) {
                    updateState(sn, UnityOnLineState.online())
                }
            }

            DiTingUtil.reportBleDuration()

            // The frame is cached per sn with its receipt time in milliseconds.
            DeviceTagCache.instance.update(sn, statusInfoBytes, System.currentTimeMillis())
        }

        override fun onSmartUnlockFrozenStateChanged(sn: String, isFrozen: Boolean) {
            super.onSmartUnlockFrozenStateChanged(sn, isFrozen)
            LogUtils.logd("VehicleConnectEvent", "onSmartUnlockFrozenStateChanged $isFrozen")
            // The boolean selects the frozen or unfrozen event type, and no payload is attached.
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    sn,
                    if (isFrozen) OtherEventType.SMART_UNLOCK_FROZEN else OtherEventType.SMART_UNLOCK_UNFROZEN
                )
            )
        }

        override fun onTjecuInfoEvent(event: String?, data: ByteArray?) {
            super.onTjecuInfoEvent(event, data)
            if (data == null) return
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    event ?: "", OtherEventType.TJECU_INFO, data
                )
            )
        }

        override fun onUpdateVboxVersion(event: String?, data: ByteArray?) {
            super.onUpdateVboxVersion(event, data)
            if (data == null) return
            LogUtils.logd("VehicleConnectEvent", "onUpdateVboxVersion data: ${data.toHexString()}")
            LiveEventDispatcher.instance.dispatch(
                OtherEvent(
                    event ?: "", OtherEventType.UPDATE_VBOX_VERSION, data
                )
            )
        }
    }

    /**
     * The first read of instance builds the handler under a lock, and later reads reuse the same
     * object.
     */
    companion object {
        private val instanceHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VehicleConnectEventHandler()
        }
        val instance get() = instanceHolder.value
    }

    private
    /**
     * Sets needBleRepairState for the current vehicle. It returns early, leaving the flag
     * unchanged, when the connected sn differs from currentVehicle's sn or BleBondGuideUtil
     * reports that no bond is needed. Otherwise it checks the system bond table for
     * currentVehicle's MAC address.
     */
    fun checkBleRepair(device: VehicleDevice) {
        val sn = device.sn
        val currentSN = App.instance().currentVehicle.value?.sn
        val macAddressForBond = App.instance().currentVehicle.value?.macAddress

        if (sn != currentSN) {
            LogUtils.logi(
                "VehicleConnectEvent", "checkBleRepair device.sn:${device.sn} currentSN:${currentSN} , return"
            )
            return
        }

        if (!BleBondGuideUtil.INSTANCE.isNeedBleBond(currentSN)) {
            return
        }

        //本地系统蓝牙绑定表里是否有绑定信息
        val bondList = XKeyApiExtend.isBonded(EnvironmentService.appContext, macAddressForBond.orEmpty())

        LogUtils.logi(
            "VehicleConnectEvent",
            "checkBleRepair device.sn:${device.sn} localBonded:${bondList} isDeviceBond:${device.isDeviceBond} "
        )

        // For example, bonded locally with isDeviceBond false gives true. Bonded on both sides, or
        // not bonded locally, gives false.
        if (bondList && !device.isDeviceBond) {
            //需要显示蓝牙绑定指引提示
            App.instance().needBleRepairState.setValueDataOnlyChange(true)
        } else {
            App.instance().needBleRepairState.setValueDataOnlyChange(false)
        }
    }
}
