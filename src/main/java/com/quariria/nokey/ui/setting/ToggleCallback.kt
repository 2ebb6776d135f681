/*
 * Adapts a two-argument value-change callback so that the no-argument action runs only when the
 * second value is true.
 */
package com.quariria.nokey.ui.setting

import com.quariria.nokey.utils.TwoArgCallback

class ToggleCallback(private val callback: () -> Unit) : TwoArgCallback {
    override fun onValueChanged(v1: Any?, v2: Any?) {
        // Both values must be non-null Booleans, or the casts throw.
        notifyIfChecked(v1 as Boolean, v2 as Boolean)
    }

    fun notifyIfChecked(v1: Boolean, v2: Boolean) {
        if (v2) {
            callback.invoke()
        }
    }
}
