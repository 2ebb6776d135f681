/*
 * Publishes whether the header mileage progress is visible, recomputed on each emission of the
 * current vehicle or the home display info.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.canUseVehicle

class HeaderMileProgressVisibleLiveData(
    private val homeDisplayInfoData: LiveData<HomeDisplayInfoBean?>
) : MediatorLiveData<Boolean>() {

    init {
        addSource(App.instance().currentVehicle) { refreshVisibility() }
        addSource(homeDisplayInfoData) { refreshVisibility() }
    }

    private fun refreshVisibility() {
        updateVisibility()
    }

    private fun updateVisibility() {
        val vehicle = App.instance().currentVehicle.value
        // Missing display info counts as 0f, so a null bean or a max progress of 0 for this
        // vehicle hides the progress even when the vehicle is usable.
        val canShow = vehicle.canUseVehicle() &&
            (homeDisplayInfoData.value?.getMaxProgress(vehicle) ?: 0f) > 0f

        setValueData(canShow)
    }
}
