/*
 * Finishes a request by passing isShowDialog and showEnable to the model's loading-complete step,
 * then running the complete callback.
 */
package com.quariria.nokey.architecture.base

internal class ListCompleteHandler(
    private val model: BaseViewModel,
    private val isShowDialog: Boolean,
    private val showEnable: Boolean,
    private val complete: () -> Unit
) {
    suspend operator fun invoke() {
        model.setShowLoadingComplete(isShowDialog, showEnable)
        complete.invoke()
    }
}
