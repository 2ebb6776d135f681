/*
 * Hides the loading view, then shows the throwable's errMsg as the view model's error result.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import com.quariria.nokey.architecture.network.ResponseThrowable

fun BaseViewModel.handleLaunchGoError(throwable: ResponseThrowable) {
    setLoadingView(View.GONE)
    showErrorResult(throwable.errMsg)
}
