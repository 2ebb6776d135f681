/*
 * Wraps a no-argument success callback so that suspending code can invoke it like a function.
 */
package com.quariria.nokey.architecture.base

internal class WithoutDataSuccessCallback(
    private val success: () -> Unit
) {
    suspend operator fun invoke() {
        success.invoke()
    }
}
