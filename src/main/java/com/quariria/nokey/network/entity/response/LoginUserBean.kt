/*
 * Keeps the signed-in user's credentials and saves them as one JSON string in XCache under a fixed
 * key. load rebuilds the bean from that string, or returns an all-default bean when it is empty.
 * store writes the current fields, and clear blanks the entry so the next load gives defaults.
 * transformToSdkBean copies the fields into the SDK's LoginBean.
 */
package com.quariria.nokey.network.entity.response


import com.blankj.utilcode.util.GsonUtils
import com.quariria.jsbridge.bean.net.response.LoginBean
import com.quariria.nokey.architecture.cache.XCache

data class LoginUserBean(
    val userId: String = "",
    val mobile: String? = "",
    val userTicket: String = "",
    var accessToken: String = "",
    var refreshToken: String = "",
    val signKey: String = "",
) {
    companion object {
        private const val LAST_USR_INFO = "last_user_info"
        fun load(): LoginUserBean {
            val infoStr = XCache.getString(LAST_USR_INFO, "")
            return if (infoStr.isNotEmpty()) {
                GsonUtils.fromJson(infoStr, LoginUserBean::class.java)
            } else {
                LoginUserBean()
            }
        }

    }
    /**
     * mobile is not checked; every other field must be non-empty.
     */
    fun isValid(): Boolean = userId.isNotEmpty()
            &&userTicket.isNotEmpty()
            &&refreshToken.isNotEmpty()
            &&accessToken.isNotEmpty()
            &&signKey.isNotEmpty()

    fun store(){
        XCache.saveValue(LAST_USR_INFO,GsonUtils.toJson(this))
    }

    fun transformToSdkBean(): LoginBean {
        return LoginBean(
            userId,
            userTicket,
            accessToken,
            refreshToken,
            signKey
        )
    }

    fun clear() {
        XCache.saveValue(LAST_USR_INFO, "")
    }
}
