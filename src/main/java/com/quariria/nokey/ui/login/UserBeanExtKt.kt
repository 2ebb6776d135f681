/*
 * Overwrites this XUserBean's access token, refresh token, sign key, user id and ticket with the
 * values currently held in LoginUserStore.
 */
package com.quariria.nokey.ui.login

import com.quariria.nokeeu.key.xplan.bean.XUserBean
import com.quariria.nokey.data.LoginUserStore

fun XUserBean.copyUserInfo() {
    accessToken = LoginUserStore.getAccessToken()
    refreshToken = LoginUserStore.getRefreshToken()
    signKey = LoginUserStore.getSignKey()
    userId = LoginUserStore.getUserId()
    userTicket = LoginUserStore.getUserTicket()
}
