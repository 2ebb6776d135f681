/*
 * Holds a server response's message and code and classifies the code. Code 0 means success, and
 * two fixed codes mark an invalid token or a login on another device.
 */
package com.quariria.nokey.network.entity

open class BaseResultBean {
    val message: String
    val code: Int

    constructor(message: String, code: Int) {
        this.message = message
        this.code = code
    }

    /**
     * These checks are open, so subclasses may use other rules.
     */
    open fun isSuccess(): Boolean {
        return code == CODE_SUCCESS
    }

    open fun isInvalidToken(): Boolean {
        return code == CODE_INVALID_TOKEN
    }

    open fun isLoginOnOtherDevice(): Boolean {
        return code == CODE_LOGIN_ON_OTHER_DEVICE
    }

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_INVALID_TOKEN = 10002020//Token失效
        const val CODE_LOGIN_ON_OTHER_DEVICE = 10002030//其他地方登录
    }
}
