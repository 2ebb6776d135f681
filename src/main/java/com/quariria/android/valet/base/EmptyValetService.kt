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

    override fun getEnv(): ValetEnv2 = ValetEnv2.Pro

    override fun setEnv(env: ValetEnv2) {

    }

    override fun setQueryEncryptDataByEcologyInfo(callback: suspend () -> String?) {

    }

    override fun startValetWeb(context: Context, valetLoginParams: String, extraData: String?) {

    }

    override fun isSupport(): Boolean = false
}
