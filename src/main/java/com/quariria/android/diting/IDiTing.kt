package com.quariria.android.diting

/**
 * Receives tracking events (EventLog) for the event-reporting back end.
 */
interface IDiTing {

    fun traceEvent(event: EventLog)
}
