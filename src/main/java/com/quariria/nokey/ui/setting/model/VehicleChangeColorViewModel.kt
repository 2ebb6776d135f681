/*
 * Fetches the color options for the current vehicle's model and submits a color change for that
 * vehicle, reading the vehicle at call time and publishing results through LiveData.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.utils.RepositoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleChangeColorViewModel : AppViewModel() {

    /**
     * Set only after the model's colors load; not updated when the model id is missing.
     */
    val colors = MutableLiveData<List<VehicleModelColor>>()
    val modifyResult = MutableLiveData<Boolean>()

    fun loadColorList() {
        val vehicle = App.instance().currentVehicle.value
        val vehicleModelId = vehicle?.vehicleModelId
        // No model id means no request, only the incomplete-parameter toast.
        if (vehicleModelId == null) {
            showToast(R.string.app_common_msg_error_incomplete_param)
            return
        }
        launchGo({
            val modelColors = RepositoryProvider.getVehicleRepository().getVehicleModelColors(vehicleModelId)
            colors.setValueData(modelColors)
        })
    }

    fun modifyVehicleColor(color: String?) {
        val vehicle = App.instance().currentVehicle.value
        val sn = vehicle?.sn
        // Serial number and chosen color are both required before calling the repository.
        if (sn == null || color == null) {
            showToast(R.string.app_common_msg_error_incomplete_param)
            return
        }
        launchGo({
            val result =
                RepositoryProvider.getVehicleRepository().changeVehicleColor(color, sn)
            // A false result is posted too, so observers see every outcome; only success triggers
            // the refresh event.
            modifyResult.setValueData(result)
            if (result) {
                // Tell other screens to reload the vehicle data
                LiveEventBus.get<Boolean>("event_vehicle_refresh").post(true)
            }
        })
    }

}
