package com.quariria.android.valet.base

import android.app.Activity
import android.content.Context

/**
 * Valet entry point. env is one of the ValetEnv2 values, and isSupport returns true
 * when supported.
 */
interface IValetService {
    /**
     * open valet web page
     *
     * @param context Context
     * @param ecologyHash String
     * @param cuid    String
     */
    fun startValetWeb(context: Context, ecologyHash: String, cuid: String?)

    fun setQueryEncryptDataByEcologyInfo(queryEncryptDataByEcologyInfo: suspend () -> String?)

    var env: ValetEnv2

    /**
     * 检查是否有延期的 deeplink 待处理
     *
     * @param activity Activity
     */
    fun checkDelayDeepLink(activity: Activity)

    /**
     * ValetService 是否支持
     *
     * @return true：支持，false：不支持
     */
    fun isSupport(): Boolean
}
