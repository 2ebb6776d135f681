/*
 * Builds a GetUserInfoBean from the user service id and the app's user profile, then passes it to
 * the callback. Missing profile fields become empty strings, and any exception while building
 * sends null.
 */
package com.quariria.nokey.component.route

import android.content.Context
import com.quariria.android.user.UserService
import com.quariria.nokey.app.App
import com.quariria.nokey.component.route.entity.GetUserInfoBean

/**
 * 获取用户信息
 */
class GetUserInfoEventAction : IEventAction<GetUserInfoBean?> {

    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (GetUserInfoBean?) -> Unit
    ) {
        runCatching {
            // App.getUserProfile() is called separately for each field, so each field reads the
            // profile afresh.
            val userInfoBean = GetUserInfoBean(
                userId = UserService.getUserId(),
                nickName = App.getUserProfile()?.userNickName ?: "",
                avatar = App.getUserProfile()?.userFaceUrl ?: "",
                countryCode = App.getUserProfile()?.countryCode ?: ""
            )
            userInfoBean
        }.getOrNull().let {
            callback.invoke(it)
        }
    }
}
