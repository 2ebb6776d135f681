/*
 * Runs the suspending block on the IO dispatcher and suspends the caller until the block finishes.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行方法块 默认在IO线程执行
 */
internal suspend fun launchWithoutDataBlock(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.IO) { block() }
}
