/*
 * Carries a status code and a message, where code 0 alone counts as success.
 */
package com.quariria.nokey.common

import com.blankj.utilcode.util.Utils
import com.quariria.nokey.R
import java.io.Serializable

open class Result constructor(
    /**
     * 请注意 请使用 isSuccess 判断是否成功
     */
    var code: Int = 0,
    /**
     * 为空时 description 显示错误码
     */
    var message: String = "",
    var support: Boolean? = true
) : Serializable {
    // 请注意 请使用 isSuccess 判断是否成功
    val isSuccess get() = code == SUCCESS.code

    val isFailure get() = !isSuccess

    /**
     * An empty message yields the error_code string resource formatted with the code; otherwise
     * the message is shown in parentheses, e.g. "(条件不满足)" for ERROR.
     */
    val description: String
        get() {
            return if (message.isEmpty()) {
                Utils.getApp().getString(R.string.error_code, code)
            } else
                "(${message})"
        }

    companion object {
        /**
         * SUCCESS and ERROR always return these same instances, whose code and message are mutable
         * vars shared by every holder.
         */
        private val successResult = Result(0, "")
        private val errorResult = Result(-1, "条件不满足")

        val SUCCESS: Result
            get() = successResult

        val ERROR: Result
            get() = errorResult
    }
}
