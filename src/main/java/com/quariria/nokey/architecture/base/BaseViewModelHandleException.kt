/*
 * Runs a suspending block and hands its result to success. Any Exception is converted to a
 * ResponseThrowable and sent to error, and complete runs last in every case.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 异常捕捉处理
 */
suspend fun <T> CoroutineScope.handleException(
    block: suspend CoroutineScope.() -> T,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
) {
    try {
        // Exceptions thrown inside success are also caught and routed to error.
        success(block())
    } catch (e: Exception) {
        error(ExceptionHandle.handleException(e))
    } finally {
        complete()
    }
}
