/*
 * Handles a failed list-data request: reopens loading on the model when showEnable is false, and
 * calls error only when the throwable needs handling.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataError(
    showEnable: Boolean,
    model: BaseViewModel,
    error: (ResponseThrowable) -> Unit,
    scope: CoroutineScope,
    throwable: ResponseThrowable
) {
    if (!showEnable) {
        model.setLoadingOpen()
    }
    if (throwable.needHandle()) {
        error.invoke(throwable)
    }
}
