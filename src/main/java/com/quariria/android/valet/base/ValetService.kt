/*
 * Singleton that forwards every IValetService call to a replaceable delegate, giving app code one
 * entry point. Until initService runs, the delegate is EmptyValetService, so calls do nothing and
 * isSupport returns false.
 */
package com.quariria.android.valet.base

import android.app.Activity
import android.content.Context

/**
 *
 * @className: ValetService
 */
object ValetService : IValetService {

    private var service: IValetService = EmptyValetService()

    /**
     * Swaps the delegate; later calls, including env reads, go to the new service and no earlier
     * env value is carried over.
     */
    fun initService(service: IValetService) {
        this.service = service
    }

    override fun checkDelayDeepLink(activity: Activity) {
        service.checkDelayDeepLink(activity)
    }

    override var env: ValetEnv2
        get() = service.env
        set(env) {
            service.env = env
        }

    override fun setQueryEncryptDataByEcologyInfo(callback: suspend () -> String?) {
        service.setQueryEncryptDataByEcologyInfo(callback)
    }

    override fun startValetWeb(context: Context, valetLoginParams: String, extraData: String?) {
        service.startValetWeb(context, valetLoginParams, extraData)
    }

    override fun isSupport(): Boolean = service.isSupport()
}
