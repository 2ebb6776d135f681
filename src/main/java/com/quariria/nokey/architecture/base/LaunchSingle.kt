/*
 * Runs a block on the Main dispatcher inside trySingle, so any Exception it throws is logged
 * instead of propagated.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchSingle(block: suspend () -> Unit) {
    withContext(Dispatchers.Main) {
        trySingle {
            block()
        }
    }
}
