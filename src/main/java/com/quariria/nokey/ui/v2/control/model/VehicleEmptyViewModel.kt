/*
 * Asks the vehicle repository to refresh the selected vehicle through launchGo without a dialog,
 * and sends Message(8) from the third callback.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.utils.RepositoryProvider

class VehicleEmptyViewModel : AppViewModel() {

    /**
     * Public and lazy, so callers outside the view model can reach the same repository instance.
     */
    val repository by lazy { RepositoryProvider.getVehicleRepository() }

    fun getVehicleList() {
        // The second lambda takes one argument and ignores it.
        launchGo(
            { repository.refreshSelectedVehicle() },
            { _ ->
            },
            {
                sendMessage(Message(8))
            },
            isShowDialog = false
        )
    }
}
