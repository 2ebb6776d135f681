/*
 * Event receiver contract: a required tag and a handler that returns false unless overridden.
 */
package com.quariria.nokey.ui.global

import com.quariria.nokey.ui.global.event.BaseEvent

interface BaseEventListener {
    fun handleEvent(event: BaseEvent): Boolean {
        return false
    }

    fun getTag(): String
}
