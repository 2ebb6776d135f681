/*
 * Updates loading state from both flags, then runs the completion block.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

suspend fun BaseViewModel.launchGoComplete(
    scope: CoroutineScope,
    isShowDialog: Boolean,
    showEnable: Boolean,
    complete: suspend CoroutineScope.() -> Unit
) {
    setShowLoadingComplete(isShowDialog, showEnable)
    // The block gets the passed scope as its receiver.
    complete.invoke(scope)
}
