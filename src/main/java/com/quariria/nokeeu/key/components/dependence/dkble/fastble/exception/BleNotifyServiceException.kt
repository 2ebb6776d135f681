/*
 * Represents notify-service failures as BleException codes in the 200 range. The given sub-code is
 * offset by 200 and decoded in getDescription when no text was supplied.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception

class BleNotifyServiceException : BleException {


    constructor(code: Int) : this(code, null)

    constructor(code: Int, description: String?) : super(ERROR_CODE + code, description)

    override fun getDescription(): String {
        var description: String? = super.getDescription()
        if (description != null && !description.isEmpty()) {
            return description
        }

        // ERROR_CODE_ARGUMENT has no branch of its own, so code 204 reads "other error". That is
        // the same text as 203 and any unknown sub-code.
        when (code - ERROR_CODE) {
            ERROR_CODE_API -> return "api fail"

            ERROR_CODE_TIMEOUT -> return "service discover timeout"

            ERROR_CODE_OTHER -> return "other error"

            else -> return "other error"
        }
    }

    companion object {
        private const val ERROR_CODE = 200

        const val ERROR_CODE_API = 1 // 调用API错误

        const val ERROR_CODE_TIMEOUT = 2 // 超时

        const val ERROR_CODE_OTHER = 3 // 其他异常

        const val ERROR_CODE_ARGUMENT = 4 // 参数错误
    }

}
