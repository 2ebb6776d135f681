/*
 * Runs a suspend block and, on any Throwable, logs it under tag, passes the
 * ExceptionHandle-converted ResponseThrowable to error, and logs it again via LogUtils.
 */
package com.quariria.nokey.architecture.base

import android.util.Log
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handleExceptionWithLog(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit,
        tag:String) {
    try {
        block.invoke(this)
    } catch (e: Throwable) {
        Log.i(tag, "handleException $e")
        error.invoke(this, ExceptionHandle.handleException(e))
        LogUtils.loge("BaseViewModel", "handleException", e)
    } finally {
        // Runs after success or after error handling, even if error itself throws.
        complete.invoke(this)
    }
}
