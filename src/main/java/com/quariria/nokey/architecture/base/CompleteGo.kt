/*
 * Runs the caller's completion block after updating the view model's loading state, passing the
 * same coroutine scope to it.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

/**

 * @Description Complete Go
 */
suspend fun CoroutineScope.completeGo(
    viewModel: BaseViewModel,
    isShowDialog: Boolean,
    showEnable: Boolean,
    complete: suspend CoroutineScope.() -> Unit
) {
    // Loading state is set first, so the block runs with it already updated.
    viewModel.setShowLoadingComplete(isShowDialog, showEnable)
    complete.invoke(this)
}
