/*
 * Represents data exchange failures as BleException codes in the 400 range. The constructor
 * offsets the given sub-code by 400, and getDescription maps it back to text when no description
 * was supplied.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception

class BleExchangeException : BleException {


    constructor(code: Int) : this(code, null)

    constructor(code: Int, description: String?) : super(ERROR_CODE + code, description)

    override fun getDescription(): String {
        var description: String? = super.getDescription()
        if (description != null && !description.isEmpty()) {
            return description
        }

        // For example, code 402 gives sub-code 2 and "send fail". A sub-code outside 1 to 4 yields
        // an empty string.
        when (code - ERROR_CODE) {
            ERROR_CODE_ARGUMENT -> return "Illegal Argument"

            ERROR_CODE_SEND_FAIL -> return "send fail"

            ERROR_CODE_RECEIVE_FAIL -> return "receive error or timeout"

            ERROR_CODE_RESPONSE -> return "response error"

            else -> return ""
        }
    }

    companion object {
        private const val ERROR_CODE = 400

        const val ERROR_CODE_ARGUMENT = 1 // 参数错误

        const val ERROR_CODE_SEND_FAIL = 2 // 发送失败

        const val ERROR_CODE_RECEIVE_FAIL = 3 // 接收失败或超时

        const val ERROR_CODE_RESPONSE = 4 // 响应错误
    }
}
