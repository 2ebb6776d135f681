/*
 * Handles a failed request for the callers of this code.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable

/**
 * 异常回调
 */
internal fun BaseViewModel.launchWithoutDataError(
    showEnable: Boolean,
    throwable: ResponseThrowable,
    error: (ResponseThrowable) -> Unit
) {
    // The loading state is reopened only when showEnable is false.
    if (!showEnable) {
        setLoadingOpen()
    }

    // The error callback runs only when needHandle() returns true.
    if (throwable.needHandle()) {
        error(throwable)
    }
}
