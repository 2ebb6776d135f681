/*
 * Builds ResponseThrowable values from a QuaririaException's errorCode and errorMsg, from a given
 * code and message, or from a byte array. buildString only delegates to StringBuilderUtil.
 */
package com.quariria.nokey.utils

import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokey.architecture.network.ResponseThrowable

object ResponseThrowableFactory {

    /**
     * 将[QuaririaException]转换成[ResponseThrowable]
     */
    fun toResponseThrowable(exception: QuaririaException): ResponseThrowable {
        return ResponseThrowable(code = exception.errorCode, exception.errorMsg)
    }

    fun createResponseThrowable(errorCode:Int,message: String):ResponseThrowable{
        return ResponseThrowable(code = errorCode, message)
    }

    fun createResponseThrowableFromBytes(byteArray: ByteArray?):ResponseThrowable{
        // Both branches use code -1. A non-null array puts its first byte, as a signed int, into
        // the message, so an empty array makes byteArray[0] throw. A null array gets a fixed
        // message.
        return byteArray?.let {
            ResponseThrowable(code = -1,
                "\u6267\u884c\u5931\u8d25\uff0c\u9519\u8bef\u7801[${byteArray[0].toInt()}]")
        }?:ResponseThrowable (code = -1,
            "\u8f66\u7aef\u8fd4\u56de\u6570\u636e\u5f02\u5e38")
    }

    fun buildString(): String {
        return StringBuilderUtil.buildString()
    }
}
