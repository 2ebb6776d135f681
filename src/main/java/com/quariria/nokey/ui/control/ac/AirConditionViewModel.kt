/*
 * Owns the air-conditioner state LiveData and sends temperature and power commands, either over
 * the Bluetooth key or by posting messages to the injected handler. Each public method reads the
 * current state, or a new default when none is set. It changes that state in place, refreshes
 * updateTime and publishes it again. A temperature change updates the display at once, but the
 * send waits on a main-looper timer and goes out only for the last target after 500 ms. The mode
 * field records which command is in flight, so switchMode can clear the matching busy flag.
 */
package com.quariria.nokey.ui.control.ac

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.log.reportVehicleCommand
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.info.part.AcPartBean
import com.quariria.nokey.utils.QuaririaErrorUtils
import com.quariria.nokey.ui.vehicle.VehicleStatus
import com.quariria.android.utils.setValueData

class AirConditionViewModel(private val handler: Handler?) {

    private val tag = "AirConditionerLiveData"

    val liveData: CustomMutableLiveData<AirConditionState> = CustomMutableLiveData()

    /**
     * This handler runs on the main thread, so handleSendTemperature updates the LiveData from the
     * UI thread; returning true marks the message as handled.
     */
    private val timerHandler = Handler(
        Looper.getMainLooper()
    ) { message ->
        //发送当前调节后的温度
        handleSendTemperature(message)
        true
    }

    private fun scheduleTemperatureCommand(sn: String, isIncrease: Boolean, isBle: Boolean) {
        val timerMsg = Message()
        timerMsg.what = 2
        val currentState = liveData.value ?: AirConditionState()
        currentState.updateTime = System.currentTimeMillis()
        var targetTemp = currentState.targetTemperature
        // The target is clamped and stored in the Bundle now, so the delayed send carries this
        // tap's value even if the state changes later.
        if (targetTemp > currentState.maxTemperature) {
            targetTemp = currentState.maxTemperature
        } else if (targetTemp < currentState.minTemperature) {
            targetTemp = currentState.minTemperature
        }
        val data = Bundle()
        data.putString("sn", sn)
        data.putBoolean("isBle", isBle)
        data.putBoolean("isIncrease", isIncrease)
        // The temperature is sent in half-degree units and truncated: 25.0 becomes 50 and 24.5
        // becomes 49.
        data.putInt("setTemp", (targetTemp * 2).toInt())
        timerMsg.setData(data)

        // Removing the pending message before posting again restarts the 500 ms wait, so a burst
        // of taps produces one command with the last target.
        timerHandler.removeMessages(2)
        timerHandler.sendMessageDelayed(timerMsg, 500)
    }


    fun updateFromVehicleDetail(detail: VehicleDetailBean?) {
        if (detail == null) return
        val currentState = liveData.value ?: AirConditionState()
        // Vehicle detail sets maxCooling to true and turns the AC off, while a live status sets
        // maxCooling to false; both push the flag to VehicleStateManager.
        currentState.maxCooling = true
        VehicleStatus.VehicleStateManager.getInstance().setValueData(currentState.maxCooling)
        currentState.acOn = false
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(
            currentState.applyVehicleDetail(detail)
        )
    }

    fun updateFromAirConditionStatus(status: AcPartBean?) {
        if (status == null) return
        val currentState = liveData.value ?: AirConditionState()
        currentState.maxCooling = false
        VehicleStatus.VehicleStateManager.getInstance().setValueData(currentState.maxCooling)
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(
            currentState.applyAirConditionStatus(status)
        )
    }

    fun adjustTemperature(sn: String?, isIncrease: Boolean, isBle: Boolean) {
        if (sn == null) return
        val currentState = liveData.value ?: AirConditionState()
        var temperature: Float

        // The new target steps from the current one and is then kept in range: 24 rises to 25, 30
        // stays at 30, and an unknown -1 becomes min plus step, which is 19 with the defaults.
        if (isIncrease) {
            temperature = currentState.targetTemperature + currentState.tempStep
            if (temperature > currentState.maxTemperature) {
                temperature = currentState.maxTemperature
            } else if (temperature < currentState.minTemperature) {
                temperature = currentState.minTemperature + currentState.tempStep
            }
            currentState.targetTemperature = temperature
        } else {
            // Lowering from an unknown -1 gives 18 with the defaults; a target above the max lands
            // one step below it, so 32 becomes 29.
            temperature = currentState.targetTemperature - currentState.tempStep
            if (temperature > currentState.maxTemperature) {
                temperature = currentState.maxTemperature - currentState.tempStep
            } else if (temperature < currentState.minTemperature) {
                temperature = currentState.minTemperature
            }
            currentState.targetTemperature = temperature
        }

        currentState.updateTime = System.currentTimeMillis()
        // The display is published before the command is scheduled, so the new target appears at
        // once.
        liveData.setValueData(currentState)

        scheduleTemperatureCommand(sn, isIncrease, isBle)
    }

    fun sendMainSwitchCommand(sn: String?, currentSwitch: Boolean?, isBle: Boolean) {
        LogUtils.logi(tag, "sendMainSwitchCommand sn:$sn switch:$currentSwitch isBle:$isBle")
        if (sn == null) return
        val currentState = liveData.value ?: AirConditionState()
        // Mode 1 goes with rearDefrost, which switchMode clears later.
        currentState.rearDefrost = true
        currentState.mode = 1
        currentState.syncing = false
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
        // An explicit switch value wins; when it is null the command toggles the current acOn, so
        // a false acOn sends open.
        val isOn = currentSwitch ?: !currentState.acOn
        LogUtils.logd(tag, "发送空调指令，当前引擎状态:${currentState.engineRunning}")
        val commandBean = AirConditionCommandFactory.createAirConditionCommand(sn, isOn)
        // The command is built and recorded on both paths, but only the Bluetooth path sends this
        // object; the other path hands isOn to the handler.
        MediaServiceRegistry.getInstance().trackerOrNoop().record(QuaririaErrorUtils.describeCommand(commandBean))
        if (handler != null) {
            // Removes any pending message 1, such as the 3-second one posted by
            // handleSendTemperature.
            handler.removeMessages(1)
        }
        if (isBle) {
            DiTingUtil.reportVehicleCommand(commandBean)
            XKeyApiWrapper.BleKey.sendVehicleCommand(commandBean)
        } else {
            val commandMsg = Message()
            commandMsg.what = 4
            commandMsg.obj = isOn
            handler?.sendMessage(commandMsg)
        }
    }

    private fun handleSendTemperature(message: Message) {
        val currentState = liveData.value ?: AirConditionState()
        currentState.loading = true
        // Marks the state busy with mode 3, the mode for which switchMode clears loading.
        currentState.mode = 3
        currentState.syncing = true
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
        val obtainedData = message.data
        val isBle = obtainedData.getBoolean("isBle")
        val sn = obtainedData.getString("sn") ?: ""
        val temp = obtainedData.getInt("setTemp")
        if (handler != null) {
            // Clears every pending message on the injected handler, then posts message 1 to fire
            // after 3 seconds.
            handler.removeCallbacksAndMessages(null)
        }
        handler?.sendEmptyMessageDelayed(1, 3000)

        if (isBle) {
            val airTempCommand = AirConditionCommandFactory.createAirTemperatureCommand(sn, temp.toByte())
            DiTingUtil.reportVehicleCommand(airTempCommand)
            XKeyApiWrapper.BleKey.sendVehicleCommand(airTempCommand)
        } else {
            // Sends that are not over Bluetooth pass the same Bundle to the injected handler as
            // message 2, still holding sn, isBle, setTemp and isIncrease.
            val commandMsg = Message()
            commandMsg.what = 2
            val dataBundle = message.data
            dataBundle.putInt("setTemp", obtainedData.getInt("setTemp"))
            dataBundle.putBoolean("isIncrease", obtainedData.getBoolean("isIncrease"))
            commandMsg.setData(dataBundle)
            handler?.sendMessage(commandMsg)
        }
    }

    /**
     * Clears rearDefrost and maxCooling without sending any command.
     */
    fun turnOff() {
        val currentState = liveData.value ?: AirConditionState()
        currentState.rearDefrost = false
        currentState.maxCooling = false
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
    }

    fun startSyncing() {
        val currentState = liveData.value ?: AirConditionState()
        currentState.syncing = true
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
    }

    fun stopSyncing() {
        val currentState = liveData.value ?: AirConditionState()
        currentState.syncing = false
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
    }

    fun switchMode() {
        val currentState = liveData.value ?: AirConditionState()
        // Clears only the busy flag tied to the current mode; a mode outside 1 to 4 changes
        // nothing but updateTime.
        when (currentState.mode) {
            1 -> currentState.rearDefrost = false
            2 -> currentState.pendingCommand = false
            3 -> currentState.loading = false
            4 -> currentState.sendingCommand = false
        }
        currentState.updateTime = System.currentTimeMillis()
        liveData.setValueData(currentState)
    }

    companion object
}
