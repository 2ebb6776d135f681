/*
 * Runs the block on Dispatchers.IO and returns its result to the suspended caller.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> BaseViewModel.launchWithDataDispatch(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.IO) {
    // The block's receiver is the caller's scope, not the IO context's scope.
    launchWithDataBlock(scope, block)
}
