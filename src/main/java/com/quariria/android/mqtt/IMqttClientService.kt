package com.quariria.android.mqtt

import android.content.Context

/**
 * An MQTT client: configured with a BaseIoTConfigBean, then created, connected and subscribed.
 */
interface IMqttClientService {

    fun config(bean: BaseIoTConfigBean)

    fun createClient(context: Context)

    fun setCallback(callback: IMqttCallback)

    fun subscribe(topic: String)

    fun unSubscribe(topic: String)

    fun connect()

    fun destroy()

    fun disconnect()

    fun isConnected(): Boolean
}
