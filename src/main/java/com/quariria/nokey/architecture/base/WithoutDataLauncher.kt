package com.quariria.nokey.architecture.base

import fa.x0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class WithoutDataLauncher<T>(
    private val block: suspend CoroutineScope.() -> T
) {
    /**
     * Caller suspends until block finishes under the context from x0_2.b(); its value is returned
     * as is.
     */
    suspend operator fun invoke(): T {
        return withContext(x0_2.b()) {
            block()
        }
    }
}
