/*
 * Holds mutable login fields, each defaulting to an empty string, and implements Serializable.
 */
package com.quariria.jsbridge.bean.net.request

import android.util.Patterns
import java.io.Serializable

data class LoginRequestBean(
    var clientToken: String = "",
    var selfUserId: String = "",
    var checkCode: String = "",
    var clientSign: String = "",
    var appId: String = "",
    var baseURL: String = ""
) : Serializable {

    /**
     * True only when all six fields are non-empty and baseURL also matches Android's WEB_URL
     * pattern.
     */
    fun isValid(): Boolean {
        return clientToken.isNotEmpty() && selfUserId.isNotEmpty() && checkCode.isNotEmpty() && clientSign.isNotEmpty() && appId.isNotEmpty() && baseURL.isNotEmpty() && Patterns.WEB_URL.matcher(
            baseURL
        ).matches()
    }
}
