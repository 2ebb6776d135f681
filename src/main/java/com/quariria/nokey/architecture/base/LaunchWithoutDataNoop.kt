/*
 * Completion callback whose invoke does nothing when called.
 */
package com.quariria.nokey.architecture.base

private class LaunchWithoutDataNoop : () -> Unit {
    override fun invoke() {

    }
}
