package com.quariria.nokey.ui.setting

/**
 * Action that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Given to the status page when nothing is left to upgrade, so there is no request to repeat.
     */
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
    }
}
