@file:JvmName("CoroutineScopeExtKt")

package com.quariria.android.utils

import com.quariria.android.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a suspend block on the calling thread and blocks until it finishes or timeMillis passes. On
 * timeout or any exception, it logs the stack trace as a warning and returns null. A null result
 * can therefore also mean the block returned null.
 */
fun <T> runBlockingLimitTime(
    context: CoroutineContext = EmptyCoroutineContext,
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T
): T? {
    return runBlocking(context) {
        runCatching {
            // On timeout, withTimeout cancels the block and throws TimeoutCancellationException,
            // which runCatching turns into a failure.
            withTimeout(timeMillis, block)
        }.onFailure {
            LogUtils.logw("CoroutineScopeExt", "runBlockingLimitTime onFailure ${it.stackTraceToString()}")
        }.getOrNull()
    }
}
