/*
 * Runs the block on the IO dispatcher, turns any Exception it throws into a ResponseThrowable and
 * passes that to the caller's err handler.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchWithErrorBlock(
    block: suspend () -> Unit,
    err: suspend CoroutineScope.(ResponseThrowable) -> Unit
) {
    withContext(Dispatchers.IO) {
        launchWithErrorBlockInner(block, err, this)
    }
}
