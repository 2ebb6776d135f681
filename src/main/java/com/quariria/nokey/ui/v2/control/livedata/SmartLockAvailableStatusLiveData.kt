/*
 * Publishes whether the Bluetooth bonding guide should be shown, recomputing it from the vehicle
 * setting config and the app-wide current vehicle. Both sources feed one debounced refresh. That
 * refresh asks BleBondGuideUtil for the answer, records it against the vehicle serial number and
 * then emits it.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v2.control.BleBondGuideUtil

class SmartLockAvailableStatusLiveData(private val vehicleSettingConfigData: LiveData<VehicleSettingConfigBean>) :
    MediatorLiveData<Boolean>() {
    private val tag = "SmartLockAvailableStatusLiveData"

    init {
        addSource(vehicleSettingConfigData) {
            scheduleRefresh()
        }
        addSource(App.instance().currentVehicle) {
            scheduleRefresh()
        }
    }

    private val refreshRunnable = Runnable { updateAvailability() }

    /**
     * Debounces updates: each source change cancels any pending run and restarts the 200 ms wait,
     * so two changes 50 ms apart trigger a single update 200 ms after the second.
     */
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }


    private fun updateAvailability() {
        val currentVehicle = App.instance().currentVehicle.value
        val configBean = vehicleSettingConfigData.value

        val needBleBond =
            BleBondGuideUtil.INSTANCE.shouldShowGuide(currentVehicle, configBean)

        // The answer is still emitted when the vehicle or config is null, but it is stored per
        // serial number only when both are present.
        if (currentVehicle != null && configBean != null) {
            BleBondGuideUtil.INSTANCE.setNeedBleBond(currentVehicle.sn, needBleBond)
        }

        setValueData(needBleBond)
    }

}
