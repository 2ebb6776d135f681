/*
 * Calls block directly in the receiver scope; no new coroutine is started.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchGoBlock(block: suspend CoroutineScope.() -> Unit) = block()
