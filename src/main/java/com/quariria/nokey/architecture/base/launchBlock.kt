/*
 * Calls block in the receiver scope directly, without starting a new coroutine.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) = block()
