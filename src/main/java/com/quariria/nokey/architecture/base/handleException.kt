package com.quariria.nokey.architecture.base

import android.util.Log
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handleException(
    block: suspend CoroutineScope.() -> Unit,
    model: BaseViewModel,
    onError: suspend CoroutineScope.(e: ResponseThrowable) -> Unit,
    onComplete: suspend CoroutineScope.() -> Unit
) {
    // Any Throwable other than a cancellation, not only Exception, is mapped to a ResponseThrowable and passed to onError;
    // onComplete always runs afterwards.
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.i(model.TAG, "handleException $e")
        onError(ExceptionHandle.handleException(e))
        LogUtils.loge("BaseViewModel", "handleException", e)
    } finally {
        onComplete()
    }
}
