/*
 * Turns vehicle command callbacks from the key library into VehicleCommandEvent objects and sends
 * them through the dispatch inherited from EventDispatcher. The companion creates one process-wide
 * instance lazily. The listener field is the entry point: each of the four send and execute
 * outcomes it receives becomes exactly one dispatched event.
 */
package com.quariria.nokey.ui.global

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.listener.VehicleCommandListener
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent

class CommandEventDispatcher : EventDispatcher() {

  /**
   * Each override calls the superclass first and dispatches second, so base listener behaviour
   * runs before subscribers see the event.
   */
  val listener = object : VehicleCommandListener() {
    override fun onExecuteFail(
      response: QuaririaVehicleCommandResponse, exception: QuaririaException
    ) {
      super.onExecuteFail(response, exception)
      dispatch(VehicleCommandEvent.executeFailure(response, exception))
    }

    override fun onExecuteSuccess(response: QuaririaVehicleCommandResponse) {
      super.onExecuteSuccess(response)
      dispatch(VehicleCommandEvent.executeSuccess(response))
    }

    override fun onSendFail(response: QuaririaVehicleCommandResponse, exception: QuaririaException) {
      super.onSendFail(response, exception)
      dispatch(VehicleCommandEvent.sendFailure(response, exception))
    }

    override fun onSendSuccess(response: QuaririaVehicleCommandResponse) {
      super.onSendSuccess(response)
      dispatch(VehicleCommandEvent.sendSuccess(response))
    }
  }

  companion object {
    private val instanceHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      CommandEventDispatcher()
    }

    val instance get() = instanceHolder.value
  }
}
