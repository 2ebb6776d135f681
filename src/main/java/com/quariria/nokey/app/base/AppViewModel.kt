/*
 * Base ViewModel with a logout helper. prepareLogout runs the login logout call through launchGo,
 * logs the errMsg of any failure, and then sends a Message that carries the given text and code.
 */
package com.quariria.nokey.app.base

import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.ui.login.LoginExtend2

open class AppViewModel : BaseViewModel() {


    /**
     * 登出后发送错误信息
     * @param code 错误码
     * @param errorMsg 错误信息
     */
    fun prepareLogout(code: Int, errorMsg: String) {
        launchGo(
            { LoginExtend2.logout() },
            { LogUtils.loge(TAG, it.errMsg) },
            { sendMessage(Message(22, errorMsg, code)) },
            false)
    }

}
