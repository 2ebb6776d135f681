/*
 * Turns a boolean into a command switch: true calls CommandStateManager.enableAll, false calls
 * disableAll.
 */
package com.quariria.nokey.ui.v3vw

import com.quariria.nokey.ui.control.command.CommandStateManager

internal object BooleanActionHandler : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            CommandStateManager.enableAll()
        } else {
            CommandStateManager.disableAll()
        }
    }
}
