/*
 * Stands in for IValetService as a no-op: every method does nothing, and isSupport returns false
 * to report that the service is unavailable.
 */
package com.quariria.android.valet.base

import android.app.Activity
import android.content.Context

/**
 *
 * @className: EmptyValetService
 */
internal class EmptyValetService : IValetService {

    override fun checkDelayDeepLink(activity: Activity) {

    }

    /**
     * Reads always return Pro, and assigned values are discarded, so a read never reflects an
     * earlier write.
     */
    override var env: ValetEnv2
        get() = ValetEnv2.Pro
        set(env) {

        }

    override fun setQueryEncryptDataByEcologyInfo(callback: suspend () -> String?) {

    }

    override fun startValetWeb(context: Context, valetLoginParams: String, extraData: String?) {

    }

    override fun isSupport(): Boolean = false
}
