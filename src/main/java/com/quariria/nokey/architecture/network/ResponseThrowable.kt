/*
 * Exception type that pairs a numeric code with a message string for display. It can be built from
 * an ERROR entry, from a raw code and message, or from a BaseDataResultBean, and every constructor
 * sets both fields. The remaining members only read code or errMsg, either to pick a localized
 * message or to test for specific codes.
 */
package com.quariria.nokey.architecture.network

import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.entity.BaseResultBean

open class ResponseThrowable : Exception {

    var code: Int

    var errMsg: String

    constructor(error: ERROR, e: Throwable? = null) : super(error.value, e) {
        code = error.key
        errMsg = error.value
    }

    constructor(code: Int, errMsg: String?, e: Throwable? = null) : super(errMsg, e) {
        this.code = code
        // A null message becomes "--" in errMsg, while the Throwable message itself stays null.
        this.errMsg = errMsg ?: "--"
    }

    constructor(resultBean: BaseDataResultBean<*>, e: Throwable? = null) : super(
        resultBean.message(),
        e,
    ) {
        this.code = resultBean.code()
        this.errMsg = resultBean.message() ?: "--"
    }


    private fun isSSOError(): Boolean {
        return code == BaseResultBean.CODE_LOGIN_ON_OTHER_DEVICE
    }

    /**
     * Code 3002 shows a fixed timeout string, and any other code shows errMsg.
     */
    val errorMsgForToast: String
        get() = if (code == 3002) id2String(R.string.app_common_msg_error_handle_timeout) else errMsg

    val errorMsgForVehicleCommand: String
        get() {
            // The timeout code is tested first. Codes from 1000 to 9999, such as 1500, map to the
            // send-failure string. Code 11300010 gives the no-response string.
            return if (isVehicleCommandTimeOut()) {
                id2String(R.string.app_command_error_msg_no_response)
            } else if (code >= 1000 && code < 10000) {
                id2String(R.string.app_command_error_msg_send_fail)
            } else {
                errMsg
            }
        }

    /**
     * For errMsg "x" and code 7 this gives "x[7]".
     */
    val description: String
        get() = "$errMsg[$code]"


    fun shareKeyError(): Boolean {
        return 10030084 == code || 10030052 == code
    }


    /**
     * 邀请用户已达上限
     */
    fun isShareHigherLimit(): Boolean {
        return code == 10030102
    }

    fun needHandle(): Boolean {
        // Returns false when either the code or the exact message text marks a login on another
        // device.
        if (isSSOError()) {
            return false
        }
        if (errMsg == BaseResultBean.msgForLoginOnOtherDevice) {
            return false
        }
        return true
    }


    fun isVehicleCommandTimeOut(): Boolean {
        return 11300010 == code;
    }

    fun isOtaVersionIsNewest(): Boolean {
        return 11300031 == code
    }

    fun isOtaCancel(): Boolean {
        return 11300020 == code || 11200001 == code
    }

    fun isOtaFail(): Boolean {
        return 11300021 == code || 11100001 == code || 11100005 == code
    }

    fun isOtaError(): Boolean {
        return 11300024 == code
    }

    fun isOtaUpgrading(): Boolean {
        return 11300030 == code
    }


    fun isOtaTaskFinished(): Boolean {
        return 11300032 == code
    }

    //账号不存在
    fun isAccountNoExist(): Boolean {
        return 26040044 == code
    }

}
