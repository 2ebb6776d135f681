/*
 * Runs a block, logging instead of rethrowing any Exception it raises.
 */
package com.quariria.nokey.architecture.base

import com.quariria.android.log.LogUtils

suspend fun BaseViewModel.launchSingleBody(
    block: suspend () -> Unit,
) {
    try {
        block()
    } catch (e: Exception) {
        // A non-empty message is logged on its own first; the exception itself is logged in every
        // case.
        if (!e.message.isNullOrEmpty()) {
            LogUtils.loge(TAG, e.message.orEmpty())
        }
        LogUtils.loge(TAG, "launchSingle", e)
    }
}
