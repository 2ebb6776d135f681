/*
 * Ends a failed task: hides the loading view with View.GONE, then shows the throwable's errMsg.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseViewModel.launchGoError(
    scope: CoroutineScope,
    throwable: ResponseThrowable
) {
    setLoadingView(View.GONE)
    showErrorResult(throwable.errMsg)
}
