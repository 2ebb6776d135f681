/*
 * Runs the stored suspending block with the given scope as its receiver and returns the block's
 * result unchanged.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

internal class WithoutDataBlockRunner<T>(
    private val block: suspend CoroutineScope.() -> T
) {
    suspend fun run(scope: CoroutineScope): T {
        return block(scope)
    }
}
