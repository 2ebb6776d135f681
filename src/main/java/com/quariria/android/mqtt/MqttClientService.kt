/*
 * Gives the process one MQTT client facade that forwards each IMqttClientService call unchanged to
 * a backing implementation, a HiveMQClientService unless initService replaces it. Every call is a
 * safe call on that delegate, so a null delegate makes calls no-ops and isConnected false.
 */
package com.quariria.android.mqtt

import android.content.Context

import com.quariria.android.mqtt.hivemq.HiveMQClientService

object MqttClientService :
    IMqttClientService {

    /**
     * Starts with a HiveMQ-based client, so the facade works without initService being called.
     */
    private var clientService: IMqttClientService? = HiveMQClientService()

    override fun config(bean: BaseIoTConfigBean) {
        clientService?.config(bean)
    }

    override fun createClient(context: Context) {
        clientService?.createClient(context)
    }

    /**
     * Swapping the delegate neither disconnects nor destroys the old one; call destroy first if it
     * holds a connection.
     */
    fun initService(clientService: IMqttClientService) {
        this.clientService = clientService
    }

    override fun setCallback(callback: IMqttCallback) {
        clientService?.setCallback(callback)
    }

    override fun subscribe(topic: String) {
        clientService?.subscribe(topic)
    }

    override fun unSubscribe(topic: String) {
        clientService?.unSubscribe(topic)
    }

    override fun connect() {
        clientService?.connect()
    }

    override fun destroy() {
        clientService?.destroy()
    }

    override fun disconnect() {
        clientService?.disconnect()
    }

    override fun isConnected(): Boolean {
        return clientService?.isConnected() ?: false
    }
}
