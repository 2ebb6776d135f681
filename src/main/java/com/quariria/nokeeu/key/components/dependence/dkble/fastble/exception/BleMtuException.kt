/*
 * Represents MTU request failures as BleException codes in the 300 range. The sub-code passed in
 * is offset by 300 and decoded again in getDescription when no description was given.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception

class BleMtuException : BleException {


    constructor(code: Int) : this(code, null)

    constructor(code: Int, description: String?) : super(ERROR_CODE + code, description)

    override fun getDescription(): String {
        var description: String? = super.getDescription()
        if (description != null && !description.isEmpty()) {
            return description
        }

        // ERROR_CODE_OTHER has no branch here, so BleMtuException(ERROR_CODE_OTHER) has code 301
        // and an empty description unless text was passed in.
        when (code - ERROR_CODE) {
            ERROR_CODE_API -> return "requestMtu api invoke fail"

            ERROR_CODE_TIMEOUT -> return "timeout 10s"

            ERROR_CODE_RANGE -> return "mtu > 23 & mtu < 512"

            else -> return ""
        }
    }

    companion object {
        private const val ERROR_CODE = 300

        const val ERROR_CODE_OTHER = 1 // 其他错误

        const val ERROR_CODE_API = 2  // 调用API错误

        const val ERROR_CODE_TIMEOUT = 3 // 超时

        const val ERROR_CODE_RANGE = 4 // 取值范围
    }
}
