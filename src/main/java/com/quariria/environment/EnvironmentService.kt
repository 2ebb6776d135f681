package com.quariria.environment

import android.app.Application
import android.content.Context

/**
 * Every member delegates to the service passed to init, and each one throws until init has run.
 */
object EnvironmentService : IEnvironmentService {
    private var service: IEnvironmentService? = null

    /**
     * A later call replaces the earlier service for all reads that follow.
     */
    fun init(service: IEnvironmentService) {
        this.service = service
    }

    /**
     * Throws IllegalStateException until init is called, so the !! after each call only runs with
     * a service set.
     */
    private fun checkNull() {
        if (service == null) {
            throw IllegalStateException("必须提前完成初始化 init(IEnvironmentService)")
        }
    }

    override val appContext: Context
        get() {
            checkNull()
            return service!!.appContext
        }

    override val application: Application
        get() {
            checkNull()
            return service!!.application
        }

    override val applicationId: String?
        get() {
            checkNull()
            return service!!.applicationId
        }

    override val buildExtraData: Map<String, String>
        get() {
            checkNull()
            return service!!.buildExtraData
        }

    override val runtimeData: MutableMap<String, String>
        get() {
            checkNull()
            return service!!.runtimeData
        }

    override val versionCode: Int
        get() {
            checkNull()
            return service!!.versionCode
        }

    override val versionName: String?
        get() {
            checkNull()
            return service!!.versionName
        }

    override val deviceId: String?
        get() {
            checkNull()
            return service!!.deviceId
        }

    override fun isDebug(): Boolean {
        checkNull()
        return service!!.isDebug()
    }

    override val cloudBaseUrl: String?
        get() {
            checkNull()
            return service!!.cloudBaseUrl
        }

    override val hybridBaseUrl: String?
        get() {
            checkNull()
            return service!!.hybridBaseUrl
        }

    override val appServerType: EnvTypeConstant?
        get() {
            checkNull()
            return service!!.appServerType
        }
}
