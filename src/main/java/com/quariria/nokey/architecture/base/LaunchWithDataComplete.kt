/*
 * Updates loading state from both flags, then calls the completion callback, which takes no
 * receiver or arguments.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

suspend fun BaseViewModel.launchWithDataComplete(
    scope: CoroutineScope,
    isShowDialog: Boolean,
    showEnable: Boolean,
    complete: () -> Unit
) {
    setShowLoadingComplete(isShowDialog, showEnable)
    complete.invoke()
}
