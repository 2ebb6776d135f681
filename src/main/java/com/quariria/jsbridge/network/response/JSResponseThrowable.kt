/*
 * Exception carrying a numeric code and a user-facing errMsg. The superclass message is built once
 * as "code:X msg:Y", so later changes to errMsg leave it as it was. Getters compare the code
 * against fixed values.
 */
package com.quariria.jsbridge.network.response

import com.quariria.jsbridge.bean.net.response.BaseResultBean

open class JSResponseThrowable(
    var code: Int, 
    msg: String, 
    cause: Throwable? = null
) : Exception("code:${code} msg:${msg}", cause) {

    var errMsg: String = msg

    constructor(error: ERROR, cause: Throwable? = null) : this(
        code = error.key,
        msg = error.value,
        cause = cause
    )

    /**
     * errMsg "fail" with code 3 gives "fail[3]".
     */
    val description: String
        get() = StringBuilder().append(errMsg).append('[').append(code).append(']').toString()
    private val isSSOError: Boolean
        get() = code == BaseResultBean.CODE_LOGIN_ON_OTHER_DEVICE

    val isShareHigherLimit: Boolean
        get() = code == 10030102
    val isVehicleCommandTimeOut: Boolean
        get() = 11300010 == code

    /**
     * False for the login-on-other-device code or that exact message text, true otherwise.
     */
    fun needHandle(): Boolean {
        return !isSSOError && errMsg != "您的账号已在其他设备登录"
    }

    fun shareKeyError(): Boolean {
        return code == 10030084 || code == 10030052
    }
}
