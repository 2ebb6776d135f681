/*
 * Describes one step of SDK initialisation, SDK login or app login as a numeric code, a display
 * title and an error result that defaults to Result.SUCCESS. The companion factories create a new
 * step on every call.
 */
package com.quariria.nokey.common

import java.io.Serializable

/**
 * SDK 初始化与登录过程步骤，以及App登录过程步骤
 */
class InitStep(
    val code: Int,
    val title: String = "",
    var errorResult: Result = Result.SUCCESS
) : Serializable {

    /**
     * Replaces errorResult on this same instance and returns it, so the call can be chained onto a
     * factory, e.g. sdkInitFailed().withErrorResult(Result.ERROR).
     */
    fun withErrorResult(result: Result): InitStep {
        errorResult = result
        return this
    }

    /**
     * Codes follow no flow order: app login uses 3 and 4, between SDK init (0 to 2) and SDK login
     * (5 and 6), while -1 marks re-init and -99 the initial state.
     */
    companion object {
        // 初始化
        const val CODE_STATELESS = -99      // 无状态

        // 初始化SDK
        const val CODE_START_INIT_ING = 0   // 开始初始化SDK
        const val CODE_SDK_INIT_SUCCESS = 1 // SDK初始化成功
        const val CODE_SDK_INIT_FAILED = 2  // SDK初始化失败
        const val CODE_NEED_RE_INIT = -1   // SDK需要重新初始化
        const val CODE_SDK_LOGIN_SUCCESS = 5
        const val CODE_SDK_LOGIN_FAILED = 6


        //  App登录
        const val CODE_APP_LOGIN_SUCCESS = 3 // app登录成功
        const val CODE_APP_LOGIN_FAILED = 4 // app登录失败

        fun startInitSdk(): InitStep {
            return InitStep(code = CODE_START_INIT_ING, title = "开始初始化SDK")
        }

        fun sdkInitSuccess(): InitStep {
            return InitStep(code = CODE_SDK_INIT_SUCCESS, title = "sdk初始化成功")
        }

        fun sdkInitFailed(): InitStep {
            return InitStep(code = CODE_SDK_INIT_FAILED, title = "sdk初始化失败")
        }

        fun appLoginSuccess(): InitStep {
            return InitStep(code = CODE_APP_LOGIN_SUCCESS, title = "app登录成功")
        }

        fun appLoginFailed(): InitStep {
            return InitStep(code = CODE_APP_LOGIN_FAILED, title = "app登录失败")
        }

        fun stateless(): InitStep {
            return InitStep(code = CODE_STATELESS, title = "初始状态")
        }

        fun needReInitSdk(): InitStep {
            return InitStep(code = CODE_NEED_RE_INIT, title = "需要重新初始化SDK")
        }

        fun sdkLoginSuccess(): InitStep {
            return InitStep(code = CODE_SDK_LOGIN_SUCCESS, title = "sdk登录成功")
        }

        fun sdkLoginFailed(): InitStep {
            return InitStep(code = CODE_SDK_LOGIN_FAILED, title = "sdk登录失败")
        }
    }

}
