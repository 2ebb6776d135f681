/*
 * Represents authentication failures as BleException codes in the 600 range. Callers pass a small
 * sub-code, the constructor adds 600 to it, and getDescription turns the sub-code back into
 * readable text when no description was given.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception

class BleAuthException : BleException {


    constructor(code: Int) : this(code, null)

    /**
     * Stores the offset code, so BleAuthException(ERROR_CODE_KEY_NO_EXIST) carries code 603. A
     * null description leaves the text to be looked up in getDescription.
     */
    constructor(code: Int, description: String?) : super(ERROR_CODE + code, description)

    override fun getDescription(): String {
        var description: String? = super.getDescription()
        if (description != null && !description.isEmpty()) {
            return description
        }
        // Subtracting 600 recovers the sub-code. For example, 605 becomes 5 and reads "key active
        // over 24h". Unknown values such as 8 fall back to the same text as ERROR_CODE_OTHER.
        when (code - ERROR_CODE) {
            ERROR_CODE_SEND_FAIL -> return "send fail"

            ERROR_CODE_RECEIVE_FAIL -> return "receive error or timeout"

            ERROR_CODE_KEY_NO_EXIST -> return "key no exist"

            ERROR_CODE_KEY_INVALID_TIME -> return "key over valid time"

            ERROR_CODE_KEY_OVER_ACTIVE_TIME -> return "key active over 24h"

            ERROR_CODE_KEY_LOCAL_SIGN -> return "key local sign check error"

            ERROR_CODE_OTHER -> return "other auth error"

            else -> return "other auth error"
        }
    }

    companion object {
        private const val ERROR_CODE = 600

        const val ERROR_CODE_SEND_FAIL = 1 // 发送失败

        const val ERROR_CODE_RECEIVE_FAIL = 2     // 接收失败或超时

        const val ERROR_CODE_KEY_NO_EXIST = 3     // 钥匙不存在

        const val ERROR_CODE_KEY_INVALID_TIME = 4 // 钥匙超过有效期

        const val ERROR_CODE_KEY_OVER_ACTIVE_TIME = 5 // key 超过24小时

        const val ERROR_CODE_KEY_LOCAL_SIGN = 6 //验证签名失败

        const val ERROR_CODE_OTHER = 7 // 其他错误
    }
}
