/*
 * Runs the block on Dispatchers.IO through launchSingleBody, so its exceptions are logged, not
 * thrown.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchSingleDispatch(
    block: suspend () -> Unit,
) = withContext(Dispatchers.IO) {
    launchSingleBody(block)
}
