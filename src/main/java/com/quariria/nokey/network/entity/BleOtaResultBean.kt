/*
 * Turns a raw vbox upgrade reply into a Result: code 0 with the whole reply as hex in data, or
 * code -1 with a reason in message.
 */
package com.quariria.nokey.network.entity

import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.utils.isSuccessVboxResult
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Result

data class BleOtaResultBean(var data: String = "") : Result(0, "") {
    /**
     * Null or empty input, a failed vbox result, or fewer than three bytes each set code -1 and
     * return early; on success message is left untouched.
     */
    fun initWithResponse(innerResultBytes: ByteArray?): BleOtaResultBean {
        LogUtils.logd("TAG", "BleOtaResultBean initWithResponse ${innerResultBytes?.toHexString()}")
        innerResultBytes?.let {
            if (it.isEmpty()) {
                code = -1
                message = "标定返回数据为空"
                return this
            }
            if (!it.isSuccessVboxResult()) {
                code = -1
                // take(4) keeps the first two bytes, as four hex digits.
                message = "vbox失败，错误码" + it.toHexString().take(4)
                return this
            }
            if (it.size < 3) {
                code = -1
                message = "vbox升级返回数据格式不合法," + it.toHexString()
                return this
            }
            this.code = 0
            this.data = it.toHexString()
            return this
        } ?: run {
            code = -1
            message = "标定返回数据为空"
            return this
        }
    }
}
