/*
 * Submits a VIN for a vehicle serial through the lazily fetched VehicleRepository and reports the
 * outcome to a callback.
 */
package com.quariria.nokey.ui.v3.lite

import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

class VinInputViewModel : AppViewModel() {
    private val service: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    fun reportVin(sn: String, vin: String, callback1: (Boolean, String?) -> Unit) {
        launchGo({
            val data = service.reportVinWithStatus(
                sn,
                vin
            )
            // Both the success and failure paths post the callback to the main handler, so callers
            // may touch views. Failure reports false with the error message.
            MainHandler.getInstance().postTask {
                callback1.invoke(data.isSuccess, data.message)
            }
        }, { e ->
            MainHandler.getInstance().postTask {
                callback1.invoke(false, e.errMsg)
            }
        })
    }
}
