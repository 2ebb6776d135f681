/*
 * Holds a remote command result, with helpers that decode its hex command value and its Base64
 * data to raw bytes.
 */
package com.quariria.jsbridge.bean.net.response

import com.quariria.jsbridge.utils.getBase64Decode
import com.quariria.jsbridge.utils.hexToByteArray

data class RemoteCommandResultBean(

    val sn: String = "",

    val commandName: String? = "",

    val commandValue: String? = "",

    val data: String? = ""

) {
    /**
     * Null or empty input returns an empty array and never reaches the decoder.
     */
    fun parseCommandValue(): ByteArray {
        return if (commandValue.isNullOrEmpty()) byteArrayOf() else commandValue.hexToByteArray()
    }

    fun parseResponseData(): ByteArray {
        return if (data.isNullOrEmpty()) byteArrayOf() else data.getBase64Decode()
    }
}
