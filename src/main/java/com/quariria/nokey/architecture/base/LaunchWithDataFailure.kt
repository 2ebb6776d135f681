/*
 * Handles a failed request: touches loading state only when showEnable is false, then passes the
 * throwable on to error.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

suspend fun BaseViewModel.launchWithDataFailure(
    scope: CoroutineScope,
    showEnable: Boolean,
    error: (ResponseThrowable) -> Unit,
    throwable: ResponseThrowable
) {
    if (!showEnable) {
        setLoadingOpen()
    }
    // When needHandle() is false, the error callback is skipped and nothing reports the failure.
    if (throwable.needHandle()) {
        error.invoke(throwable)
    }
}
