/*
 * Holds a remote command as sn, name and hex value, and converts it into a
 * RemoteCommandRequestBean with the value in Base64.
 */
package com.quariria.jsbridge.bean.net.request

import com.quariria.jsbridge.utils.getBase64EncodeString
import com.quariria.jsbridge.utils.hexToByteArray
import com.quariria.jsbridge.utils.isHexString

data class RCommandBean(var sn: String, var commandName: String = "", var commandValue: String = "") {
    /**
     * Reads only from cmd, not from this instance, and turns the hex commandValue into bytes and
     * then Base64.
     */
    fun init(cmd: RCommandBean): RemoteCommandRequestBean {
        val commandHexArray = cmd.commandValue.hexToByteArray()
        val base64EncodeString = commandHexArray.getBase64EncodeString()
        return RemoteCommandRequestBean(cmd.sn, cmd.commandName, base64EncodeString)
    }

    fun isValid(): Boolean {
        // Needs a non-empty name and exactly six hex characters, such as A1B2C3.
        return commandName.isNotEmpty() && commandValue.length == 6 && commandValue.isHexString()
    }
}
