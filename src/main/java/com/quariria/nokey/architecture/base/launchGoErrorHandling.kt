/*
 * Handles a failed view model task: calls setLoadingOpen only when showEnable is false, then may
 * pass the throwable on.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseViewModel.launchGoErrorHandling(
    scope: CoroutineScope,
    throwable: ResponseThrowable,
    showEnable: Boolean ,
    err: suspend CoroutineScope.(ResponseThrowable) -> Unit
) {
    if (!showEnable) {
        setLoadingOpen()
    }
    // err runs with scope as receiver only when needHandle() is true.
    if (throwable.needHandle()) {
        err.invoke(scope, throwable)
    }
}
