/*
 * Carries a server response's message and numeric code, and classifies the code by comparing it
 * with the constants in the companion object. Each check is a single equality test. Subclasses can
 * override every check except isSignIncorrect, which is not open.
 */
package com.quariria.nokey.architecture.entity

import androidx.annotation.Keep
import com.quariria.android.utils.id2String
import com.quariria.nokey.R

@Keep
open class BaseResultBean(val message:String, val code:Int) {
    /**
     * 是否请求成功
     */
    open fun isSuccess():Boolean{
        // Only code 0 counts as success. Every other value is a failure, including the special
        // codes below.
        return code == CODE_SUCCESS
    }

    /**
     * 服务器异常
     */
    open fun isServerDown():Boolean{
        return code == CODE_SERVER_DOWN
    }

    /**
     * 用户账号或密码不正确
     */
    fun isSignIncorrect():Boolean{
        return code == CODE_SIGN_INCORRECT
    }

    /**
     * 账号在其他机器登录
     */
    open fun isLoginOnOtherDevice(): Boolean {
        return code == CODE_LOGIN_ON_OTHER_DEVICE
    }

    /**
     * token无效
     */
    open fun isInvalidToken(): Boolean {
        return code == CODE_INVALID_TOKEN
    }

    companion object{
        const val CODE_SUCCESS = 0
        //账号在其他机器登录
        const val CODE_LOGIN_ON_OTHER_DEVICE = 10002030
        //服务器异常
        const val CODE_SERVER_DOWN = 14500005
        //用户账号或密码不正确
        const val CODE_SIGN_INCORRECT = 15100001

        //token无效
        const val CODE_INVALID_TOKEN = 10002020

        /**
         * Looked up through id2String on every access, because the getter stores nothing.
         */
        val msgForLoginOnOtherDevice: String
            get() {
                    return id2String(R.string.app_login_msg_account_logged_other_devices)
            }
    }
}
