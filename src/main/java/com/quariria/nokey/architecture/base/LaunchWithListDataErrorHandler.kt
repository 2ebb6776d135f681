/*
 * Error callback for list-data requests that hides the model's loading view, then shows the
 * throwable's errMsg as the error result.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import com.quariria.nokey.architecture.network.ResponseThrowable

private class LaunchWithListDataErrorHandler(
    private val model: BaseViewModel,
) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        model.run {
            setLoadingView(View.GONE)
            showErrorResult(it.errMsg)
        }
    }
}
