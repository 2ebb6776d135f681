/*
 * Builds the default error handler: hides the loading view, then shows the throwable's errMsg.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import com.quariria.nokey.architecture.network.ResponseThrowable

fun BaseViewModel.launchWithDataError(): (ResponseThrowable) -> Unit = {
    setLoadingView(View.GONE)
    showErrorResult(it.errMsg)
}
