/*
 * Runs the block and catches any Exception. ExceptionHandle converts it to a ResponseThrowable,
 * which is handed to err with the given scope as receiver.
 */
package com.quariria.nokey.architecture.base

import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithErrorBlockInner(
    block: suspend () -> Unit,
    err: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    scope: CoroutineScope
) {
    try {
        block()
    } catch (e: Exception) {
        val responseThrowable: ResponseThrowable = ExceptionHandle.handleException(e)
        err.invoke(scope, responseThrowable)
        // The exception is logged only after err returns, so an exception thrown by err itself
        // propagates and skips the log.
        LogUtils.loge("BaseViewModel", "launchWithError", e)
    }
}
