/*
 * Runs a block and catches any Exception it throws, logging it instead of rethrowing.
 */
package com.quariria.nokey.architecture.base

import com.quariria.android.log.LogUtils

internal suspend fun BaseViewModel.trySingle(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // The bare message is logged only when non-empty; the exception itself is always logged
        // afterwards.
        if (!e.message.isNullOrEmpty()) {
            LogUtils.loge(TAG, e.message.orEmpty())
        }
        LogUtils.loge(TAG, "launchSingle", e)
    }
}
