/*
 * Forwards each data change for a serial number to every registered listener, iterating a snapshot
 * so registrations made during dispatch don't alter the loop.
 */
package com.quariria.nokey.component.globalListener

object VehicleKeyTypeDispatcher: DataChangeListener {
    private val listeners = mutableSetOf<DataChangeListener>()

    fun addListener(listener: DataChangeListener) {
        listeners.add(listener)
    }

    override fun onDataChanged(sn: String, action: DataChangeType) {
        mutableSetOf<DataChangeListener>().apply {
            addAll(listeners)
        }.forEach {
            it.onDataChanged(sn, action)
        }
    }
}
