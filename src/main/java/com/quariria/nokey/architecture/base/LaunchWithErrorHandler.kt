/*
 * Hides the loading view and shows the throwable's errMsg, the same steps as launchWithDataError's
 * handler but run directly.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

suspend fun BaseViewModel.launchWithErrorHandler(
    scope: CoroutineScope,
    throwable: ResponseThrowable
) {
    setLoadingView(View.GONE)
    showErrorResult(throwable.errMsg)
}
