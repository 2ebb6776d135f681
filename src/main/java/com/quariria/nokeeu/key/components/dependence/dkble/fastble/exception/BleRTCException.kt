/*
 * Represents RTC-related failures as BleException codes in the 500 range. These cover bad
 * arguments, missing network, server errors, and send or receive problems, and the constructor
 * adds 500 to the sub-code.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception

class BleRTCException : BleException {


    constructor(code: Int) : this(code, null)

    constructor(code: Int, description: String?) : super(ERROR_CODE + code, description)

    override fun getDescription(): String {
        var description: String? = super.getDescription()
        if (description != null && !description.isEmpty()) {
            return description
        }

        // A non-empty description from the superclass is returned first. Otherwise 500 is
        // subtracted: code 502 gives "has no network", and sub-codes outside 1 to 6 give an empty
        // string.
        when (code - ERROR_CODE) {
            ERROR_CODE_ARGUMENT -> return "Illegal Argument"

            ERROR_CODE_NO_NETWORK -> return "has no network"

            ERROR_CODE_SERVER -> return "server response error"

            ERROR_CODE_SEND_FAIL -> return "send fail"

            ERROR_CODE_RECEIVE_FAIL -> return "receive error or timeout"

            ERROR_CODE_RESPONSE -> return "response error"

            else -> return ""
        }
    }

    companion object {
        private const val ERROR_CODE = 500

        const val ERROR_CODE_ARGUMENT = 1 // 参数错误

        const val ERROR_CODE_NO_NETWORK = 2 // 无网络

        const val ERROR_CODE_SERVER = 3 // 服务器错误

        const val ERROR_CODE_SEND_FAIL = 4 // 发送失败

        const val ERROR_CODE_RECEIVE_FAIL = 5 // 接收失败或超时

        const val ERROR_CODE_RESPONSE = 6 // 响应错误
    }
}
