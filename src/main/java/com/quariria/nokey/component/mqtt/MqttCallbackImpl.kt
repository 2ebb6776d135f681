/*
 * Receives MQTT client events, mirrors the link state into App.mqttApiConnectState and routes
 * incoming messages to the remote message handler. lastDisconnectTime is shared state:
 * onDisconnected sets it, onConnected clears it and shouldReconnect reads it.
 */
package com.quariria.nokey.component.mqtt

import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.IMqttCallback
import com.quariria.android.mqtt.MqttService
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.utils.NetworkUtils
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.global.remote.RemoteMessageRouter
import kotlin.math.abs

object MqttCallbackImpl:IMqttCallback {
    var lastDisconnectTime = 0L
    private val logTag = "mqtt"


    /**
     * True only when the network is up and the link has been down for more than 240000 ms (4
     * minutes); 0 means connected or never dropped, and abs still lets a clock moved backwards
     * count as elapsed time.
     */
    fun shouldReconnect ():Boolean{
        return  (NetworkUtils.isConnected() && lastDisconnectTime > 0L && abs(System.currentTimeMillis() - lastDisconnectTime) > 240000L)
    }
    override fun onConnected() {
        LogUtils.logi(logTag, "onConnected()")
        lastDisconnectTime = 0L
        App.instance().mqttApiConnectState.setValueData(true)
    }

    override fun onDisconnected() {
        LogUtils.logi(logTag, "onDisconnected()")
        // Only the first drop is recorded, so repeated disconnects don't restart the 4-minute
        // wait.
        if (lastDisconnectTime == 0L) lastDisconnectTime = System.currentTimeMillis()
        App.instance().mqttApiConnectState.setValueData(false)
    }

    override fun onFailure(code: Int, source: String?, cause: String?) {
        LogUtils.logi("mqtt", "onFailure code:$code source:$source cause:$cause")
        // A negative code is reported as 11 only while the network is up; a negative code while
        // offline, and code 0, are not reported at all.
        if (code < 0 && NetworkUtils.isConnected()) {
            MqttService.onFailure(11)
        } else if (code > 0) {
            MqttService.onFailure(code)
        }
    }

    override fun onMessage(topic: String?, payload: String) {
        val ioTConfig = MqttService.getIoTConfig()
        // A null topic also matches when the config is missing or has no topic, so such messages
        // go to the config handler.
        if (topic == ioTConfig?.topic) {
            RemoteMessageRouter.getInstance().getMessageHandler().onConfigTopicMessage(payload)
        } else {
            RemoteMessageRouter.getInstance().getMessageHandler().onOtherTopicMessage(topic, payload)
        }
    }
}
