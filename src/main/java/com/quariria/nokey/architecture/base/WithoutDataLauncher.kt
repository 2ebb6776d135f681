package com.quariria.nokey.architecture.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class WithoutDataLauncher<T>(
    private val block: suspend CoroutineScope.() -> T
) {
    /**
     * Caller suspends until block finishes under the context Dispatchers.IO; its value is returned
     * as is.
     */
    suspend operator fun invoke(): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }
}
