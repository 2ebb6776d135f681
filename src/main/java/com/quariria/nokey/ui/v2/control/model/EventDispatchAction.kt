/*
 * Wraps one event and a VehicleViewModel as a no-argument function; invoking it routes the event
 * by type to the matching model handler. Command events are handled with sendRequest set to true.
 * Condition events also set vehicleEnabledLiveData to false. Any other event type is ignored.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent

internal class EventDispatchAction(
    private val event: BaseEvent,
    private val model: VehicleViewModel,
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    private fun dispatch() {
        if (event is ConnectEvent) {
            model.handleConnectEvent(event)
        } else if (event is VehicleCommandEvent) {
            model.onCommandEvent(event, sendRequest = true)
        } else if (event is ConditionEvent) {
            model.handleConditionEvent(event)
            model.vehicleEnabledLiveData.setValueData(false)
        }
    }
}
