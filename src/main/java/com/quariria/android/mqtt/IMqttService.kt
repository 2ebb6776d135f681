package com.quariria.android.mqtt

/**
 * Supplies and refreshes the MQTT connection settings (BaseIoTConfigBean).
 */
interface IMqttService {

    fun clear()

    fun getIoTConfig(): BaseIoTConfigBean?

    fun isValid(): Boolean

    fun onFailure(code: Int?)

    fun refresh()
}
