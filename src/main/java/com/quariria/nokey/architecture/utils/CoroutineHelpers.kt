/*
 * Suspends until a callback resumes the given continuation, failing with a timeout exception and
 * cancelling the wait once the timeout milliseconds pass.
 */
package com.quariria.nokey.architecture.utils

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (Continuation<T>) -> Unit
): T {
    return coroutineScope {
        withTimeout(timeout) {
            suspendCancellableCoroutine<T> {
                block(it)
            }
        }
    }
}
