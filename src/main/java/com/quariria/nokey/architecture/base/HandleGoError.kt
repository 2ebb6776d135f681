/*
 * Handles a failed call: when showEnable is false it reopens the loading state, then passes the
 * throwable to the caller's handler only if the throwable needs handling.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**

 * @Description Handle Go Error.
 */
suspend fun CoroutineScope.handleGoError(
    viewModel: BaseViewModel,
    showEnable: Boolean,
    throwable: ResponseThrowable,
    err: suspend CoroutineScope.(ResponseThrowable) -> Unit
) {
    if (!showEnable) {
        viewModel.setLoadingOpen()
    }
    // When needHandle returns false, err is never invoked.
    if (throwable.needHandle()) {
        err.invoke(this, throwable)
    }
}
