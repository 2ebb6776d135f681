/*
 * Keeps the logged-in user in one process-wide cached LoginUserBean and persists changes through
 * the bean's own store and clear calls. Each getter first checks whether the cached bean is valid.
 * If it is not, the getter replaces it with LoginUserBean.load() and then reads the field. Saving,
 * token updates and clearing change the cache first and then persist it, so later reads see the
 * new values without reloading.
 */
package com.quariria.nokey.data

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.net.response.LoginBean
import com.quariria.nokey.network.entity.response.LoginUserBean

class LoginUserStore {
    companion object {
        /**
         * Volatile makes a reassignment on one thread visible to the others. The field starts as a
         * default bean, so the first getter reloads whenever that bean is not valid.
         */
        @Volatile
        private var currentUser = LoginUserBean()

        fun saveLoginUser(mobile: String?, loginUser: LoginUserBean) {
            // Only the user id is logged; the bean carries tokens and the sign key
            LogUtils.logv("UserInfo", "login userInfo, userId = ${loginUser.userId}")
            // The copy carries the separately passed mobile, so the caller's bean is left
            // unchanged.
            currentUser = loginUser.copy(mobile = mobile)
            currentUser.store()
        }

        fun getAccessToken(): String {
            // If the reloaded bean is still not valid, the field of that bean is returned anyway,
            // with no further check.
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.accessToken
        }

        fun getLoginBean(): LoginBean {
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.transformToSdkBean()
        }

        fun getRefreshToken(): String {
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.refreshToken
        }

        fun getSignKey(): String{
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.signKey
        }

        fun getUserId(): String {
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.userId
        }

        fun getUserTicket(): String {
            if (!currentUser.isValid()) {
                reloadLoginUser()
            }
            return currentUser.userTicket
        }

        /**
         * Only these two fields change, on the shared instance rather than a copy, so userId,
         * signKey and the rest are kept when the bean is stored.
         */
        fun saveTokens(accessToken: String, refreshToken: String) {
            currentUser.accessToken = accessToken
            currentUser.refreshToken = refreshToken
            currentUser.store()
        }

        fun clearLoginUser() {
            // The cache is reset to a fresh bean before clear is called on it.
            currentUser = LoginUserBean()
            currentUser.clear()
        }

        fun reloadLoginUser() {
            currentUser = LoginUserBean.load()
        }

        fun isLoggedIn(): Boolean {
            // Unlike the getters, this check never reloads.
            return currentUser.isValid()
        }
    }
}
