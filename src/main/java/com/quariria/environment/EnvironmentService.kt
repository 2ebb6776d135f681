/*
 * A single shared object that passes every environment query to an IEnvironmentService registered
 * through init. Each getter first calls checkNull, so any query before init throws
 * IllegalStateException. After init, each value comes straight from the delegate. Calling init
 * again replaces the delegate for all later queries.
 */
package com.quariria.environment

import android.app.Application
import android.content.Context

object EnvironmentService : IEnvironmentService {
    /**
     * Stays null until init runs, and every getter checks it through checkNull.
     */
    private var service: IEnvironmentService? = null

    fun init(service: IEnvironmentService) {
        this.service = service
    }

    private fun checkNull() {
        if (service == null) {
            throw IllegalStateException("必须提前完成初始化 init(IEnvironmentService)")
        }
    }

    override fun getAppContext(): Context {
        checkNull()
        // The !! cannot fail here, because checkNull has already thrown if service is null.
        return service!!.appContext
    }

    override fun getApplication(): Application {
        checkNull()
        return service!!.application
    }

    override fun getApplicationId(): String? {
        checkNull()
        return service!!.applicationId
    }

    override fun getBuildExtraData(): Map<String, String> {
        checkNull()
        return service!!.buildExtraData
    }

    /**
     * Returns the delegate's own map object, so entries written through the helpers land in
     * whatever map the delegate supplies.
     */
    override fun getRuntimeData(): MutableMap<String, String> {
        checkNull()
        return service!!.runtimeData
    }

    override fun getVersionCode(): Int {
        checkNull()
        return service!!.versionCode
    }

    override fun getVersionName(): String? {
        checkNull()
        return service!!.versionName
    }

    override fun getDeviceId(): String? {
        checkNull()
        return service!!.deviceId
    }

    override fun isDebug(): Boolean {
        checkNull()
        return service!!.isDebug()
    }

    override fun getCloudBaseUrl(): String? {
        checkNull()
        return service!!.cloudBaseUrl
    }

    override fun getHybridBaseUrl(): String? {
        checkNull()
        return service!!.hybridBaseUrl
    }

    override fun getAppServerType(): EnvTypeConstant? {
        checkNull()
        return service!!.appServerType
    }
}
