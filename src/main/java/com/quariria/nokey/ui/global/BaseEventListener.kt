package com.quariria.nokey.ui.global

import com.quariria.nokey.ui.global.event.BaseEvent

abstract class BaseEventListener {
    /**
     * By default this returns false for every event; subclasses override it to handle events.
     */
    open fun handleEvent(event: BaseEvent): Boolean {
        return false
    }

    abstract val tag: String
}
