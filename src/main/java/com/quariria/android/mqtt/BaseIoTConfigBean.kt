/*
 * Holds MQTT broker connection settings and builds the broker URL from them; isValid reports
 * whether every field, including both nullable topics, is non-empty.
 */
package com.quariria.android.mqtt

import androidx.annotation.Keep

@Keep
data class BaseIoTConfigBean(
    val brokerAddress: String = "",
    val brokerPort: String = "",
    val clientId: String = "",
    val username: String = "",
    val password: String = "",
    val topic: String = "",
    val upTopic: String? = "",
    val downTopic: String? = ""
) {

    val brokerServerUrl: String
        get() = "$brokerProtocol://$brokerAddress:$brokerPort"

    private val brokerProtocol = "tcp"

    fun isValid(): Boolean {
        if (brokerAddress.isEmpty()) return false
        if (brokerPort.isEmpty()) return false
        if (clientId.isEmpty()) return false
        if (username.isEmpty()) return false
        if (password.isEmpty()) return false
        if (topic.isEmpty()) return false
        // upTopic and downTopic are nullable but required here: null or empty fails validation.
        if (upTopic.isNullOrEmpty()) return false
        if (downTopic.isNullOrEmpty()) return false
        return true
    }
}
