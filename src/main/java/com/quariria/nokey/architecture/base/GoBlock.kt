/*
 * Runs a suspending block with the current scope as its receiver.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.goBlock(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
