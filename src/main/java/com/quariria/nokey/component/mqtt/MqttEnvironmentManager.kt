/*
 * Publishes whether remote MQTT features should be on: true only when the app has a vehicle and
 * the current vehicle is pro and usable. Changes in any of four app LiveData sources are debounced
 * on the main handler and then trigger a recompute, which reads only the vehicle data.
 * MediatorLiveData listens to those sources only while it has an active observer. initForApp
 * registers the MQTT callback and the "ota" remote handler.
 */
package com.quariria.nokey.component.mqtt

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.MqttManager
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.ui.global.remote.RemoteManager
import com.quariria.nokey.ui.global.remote.RemoteOtaHandler

object MqttEnvironmentManager : MediatorLiveData<Boolean>() {

    init {

        addSource(App.instance().currentVehicle) { debounceRefresh() }
        addSource(App.instance().networkState) { debounceRefresh() }
        addSource(App.instance().mqttApiConnectState) { debounceRefresh() }
        addSource(App.instance().hasVehicleData) { debounceRefresh() }
    }


    fun initForApp(){
        LogUtils.logi("MqttEnvironmentManager","initForApp")
        MqttManager.setMqttCallback(com.quariria.nokey.component.mqtt.MqttCallbackImpl)
        RemoteManager.instance.handlers["ota"] = RemoteOtaHandler
    }

    private val refreshRunnable = Runnable { runRefresh() }

    /**
     * Removing the runnable before posting restarts the 500 ms window, so a burst of source
     * changes leads to one recompute, 500 ms after the last change.
     */
    private fun debounceRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 500L)
    }

    private fun updateEnabledState(enabled: Boolean = false) {
        val hasVehicle = App.instance().hasVehicle()
        val currentVehicle = App.instance().currentVehicle.value
        val vehicleKeyPro = currentVehicle.isPro() && currentVehicle.canUseVehicle()
        setValueData(hasVehicle && vehicleKeyPro)
    }

    private fun runRefresh() {
        updateEnabledState()
    }

}
