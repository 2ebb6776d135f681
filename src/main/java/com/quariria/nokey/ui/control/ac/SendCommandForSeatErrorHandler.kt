/*
 * Rolls the part state back with revertState, then shows the ResponseThrowable's vehicle-command
 * error message through the view model.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.ui.control.command.UIPartStateLiveData

internal fun SendCommandForSeatErrorHandler(
  data: UIPartStateLiveData,
  context: AirConditionSettingViewModel,
  th: ResponseThrowable
) {
  data.revertState()
  context.showErrorResult(th.errorMsgForVehicleCommand)
}
