package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

// Passes the block's result through to the caller
suspend fun <T> BaseViewModel.launchWithDataBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T
): T = block.invoke(scope)
