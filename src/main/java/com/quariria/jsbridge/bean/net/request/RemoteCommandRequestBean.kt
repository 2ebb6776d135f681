/*
 * Remote command request whose commandValue holds Base64 text; the companion init builds it from
 * an RCommandBean by decoding that bean's hex value.
 */
package com.quariria.jsbridge.bean.net.request

import com.quariria.jsbridge.utils.getBase64EncodeString
import com.quariria.jsbridge.utils.hexToByteArray

data class RemoteCommandRequestBean(val sn: String, val commandName: String, val commandValue: String) {
    companion object {
        /**
         * No hex check happens here; RCommandBean.isValid is where that format is checked.
         */
        fun init(cmd: RCommandBean): RemoteCommandRequestBean {
            val commandHexArray = cmd.commandValue.hexToByteArray()
            val base64EncodeString = commandHexArray.getBase64EncodeString()
            return RemoteCommandRequestBean(cmd.sn, cmd.commandName, base64EncodeString)
        }
    }
}
