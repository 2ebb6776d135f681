/*
 * Ends a list-data request by telling the model that loading is complete, using both flags, then
 * runs the complete callback.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataComplete(
    scope: CoroutineScope,
    model: BaseViewModel,
    isShowDialog: Boolean,
    showEnable: Boolean,
    complete: () -> Unit
) {
    model.setShowLoadingComplete(isShowDialog, showEnable)
    complete.invoke()
}
