/*
 * Holds a server reply's message and numeric code, and classifies that code by comparing it
 * against fixed values: success, expired access token, login on another device, and vehicle
 * command timeout.
 */
package com.quariria.jsbridge.bean.net.response

open class BaseResultBean(val message: String, val code: Int) {

    companion object {
        /**
         * 请求成功
         */
        const val CODE_SUCCESS: Int = 0

        /**
         * access token过期
         */
        const val CODE_INVALID_TOKEN: Int = 10002020

        /**
         * 登录过期-在其它设备登录
         */
        const val CODE_LOGIN_ON_OTHER_DEVICE: Int = 10002030

        const val MESSAGE_LOGIN_ON_OTHER_DEVICE: String = "您的账号已在其他设备登录"
    }

    open val isInvalidToken: Boolean
        get() = code == CODE_INVALID_TOKEN

    open val isLoginOnOtherDevice: Boolean
        get() = code == CODE_LOGIN_ON_OTHER_DEVICE

    open fun isSuccess(): Boolean = code == CODE_SUCCESS
    /**
     * Unlike the other checks, this one is not open, so subclasses cannot override it.
     */
    val isVehicleCommandTimeOut: Boolean
        get() = code == 11300010

}
