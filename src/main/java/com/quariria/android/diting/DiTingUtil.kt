/*
 * Forwards tracking events to the delegate set by init, and drops them until init runs.
 */
package com.quariria.android.diting

/**
 * 埋点上报工具类
 */

object DiTingUtil : IDiTing {

    private var diTing: IDiTing? = null

    fun init(diTing: IDiTing) {
        this.diTing = diTing
    }

    override fun traceEvent(event: EventLog) {
        diTing?.traceEvent(event)
    }

}
