/*
 * Runs the registered ControlCheck gates one after another in a coroutine and reports a single
 * result. The callback gets false as soon as a shown warning is declined, and true once every
 * check has passed or needed no warning.
 */
package com.quariria.nokey.ui.dialog.controlCheck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ControlCheckUtil {
    val controlChecks: ArrayList<ControlCheck> = ArrayList()

    fun addControlCheck(controlCheck: ControlCheck): ControlCheckUtil {
        controlChecks.add(controlCheck)
        return this
    }

    fun check(scope: CoroutineScope, callback: (Boolean) -> Unit) {
        scope.launch {

            // Iterates over a copy, so checks added while a warning is suspended do not join this
            // run.
            controlChecks.toList().forEach {
                if (it.isNeedShow()) {
                    if (!it.showWarning()) {
                        callback.invoke(false)
                        return@launch
                    }
                }
            }
            // 通过所有检查
            callback.invoke(true)
        }
    }
}
