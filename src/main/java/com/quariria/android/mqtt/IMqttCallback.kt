package com.quariria.android.mqtt

/**
 * Events of an MQTT client connection, passed on by the client service and the IPC messengers.
 */
interface IMqttCallback {

    fun onConnected()

    fun onDisconnected()

    fun onFailure(code: Int, source: String?, cause: String?)

    fun onMessage(topic: String?, payload: String)
}
