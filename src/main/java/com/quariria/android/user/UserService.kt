package com.quariria.android.user

import androidx.annotation.Keep

@Keep
object UserService : IUserService {
    private lateinit var service: IUserService

    /**
     * Every member calls this first, so any use before init throws IllegalStateException.
     */
    private fun checkNull() {
        if (!this::service.isInitialized) {
            throw IllegalStateException("必须提前完成初始化 init(IUserService)")
        }
    }

    /**
     * Can be called again; later calls replace the delegate for all following reads.
     */
    fun init(service: IUserService) {
        this.service = service
    }

    override val userId: String
        get() {
            checkNull()
            return service.userId
        }

    override val accessToken: String
        get() {
            checkNull()
            return service.accessToken
        }

    override val refreshToken: String
        get() {
            checkNull()
            return service.refreshToken
        }

    override val signKey: String
        get() {
            checkNull()
            return service.signKey
        }

    override val userTicket: String
        get() {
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
