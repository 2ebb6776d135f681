/*
 * A shared no-op callback that returns Unit and does nothing.
 */
package com.quariria.nokey.ui.v2.control.model

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
