/*
 * On failure, calls the model's setLoadingOpen only when showEnable is false, then forwards the
 * throwable to the error callback only if needHandle returns true.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable

internal class WithoutDataErrorHandler(
    private val showEnable: Boolean,
    private val model: BaseViewModel,
    private val error: (ResponseThrowable) -> Unit
) {
    suspend operator fun invoke(throwable: ResponseThrowable) {
        if (!showEnable) model.setLoadingOpen()
        if (throwable.needHandle()) error(throwable)
    }
}
