/*
 * Process-wide facade for IUserService. init must be called with an implementation before any
 * other member, and every override then delegates to it. Each override calls checkNull first, so
 * use before init throws IllegalStateException with a clear message. Calling init again replaces
 * the delegate for all later calls.
 */
package com.quariria.android.user

import androidx.annotation.Keep

/**
 * Keeps the object from being removed or renamed by code shrinking.
 */
@Keep
object UserService : IUserService {
    private lateinit var service: IUserService

    private fun checkNull() {
        if (!this::service.isInitialized) {
            throw IllegalStateException("必须提前完成初始化 init(IUserService)")
        }
    }

    fun init(service: IUserService) {
        this.service = service
    }

    override fun getUserId(): String {
        checkNull()
        return service.userId
    }

    override fun getAccessToken(): String {
        checkNull()
        return service.accessToken
    }

    override fun getRefreshToken(): String {
        checkNull()
        return service.refreshToken
    }

    override fun getSignKey(): String {
        checkNull()
        return service.signKey
    }

    override fun getUserTicket(): String {
        checkNull()
        return service.userTicket
    }

    override fun isValid(): Boolean {
        checkNull()
        return service.isValid()
    }

    override fun updateAccessToken(accessToken: String?, refreshToken: String?) {
        checkNull()
        service.updateAccessToken(accessToken, refreshToken)
    }


}
