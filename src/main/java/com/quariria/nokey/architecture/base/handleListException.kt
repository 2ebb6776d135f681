/*
 * Runs block and hands its result to onSuccess. Any Exception from either call is mapped to a
 * ResponseThrowable for onError, and onComplete runs last in every case.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.handleListException(
    onSuccess: suspend CoroutineScope.(T) -> Unit,
    block: suspend CoroutineScope.() -> T,
    onError: suspend CoroutineScope.(e: ResponseThrowable) -> Unit,
    onComplete: suspend CoroutineScope.() -> Unit
) {
    try {
        // An exception thrown inside onSuccess also reaches onError.
        onSuccess(block())
    } catch (e: Exception) {
        onError(ExceptionHandle.handleException(e))
    } finally {
        onComplete()
    }
}
