/*
 * Publishes whether the vehicle configuration needs a batch sync, as answered by
 * BleBondGuideUtil.shouldShowGuide over the latest vehicle detail and setting config. Each change
 * of either source cancels any pending evaluation and posts a new one 200 ms later on the main
 * handler. A burst of changes therefore yields one evaluation that reads both current values.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.ui.v2.control.BleBondGuideUtil

class NeedBatchSyncVehicleConfigLiveData(
    private val detailData: LiveData<VehicleDetailBean?>,
    private val vehicleSettingConfigData: LiveData<VehicleSettingConfigBean?>
) : MediatorLiveData<Boolean>() {

    private val tag = "NeedBatchSyncVehicleConfigLiveData"

    private val refreshRunnable = Runnable { syncIfChanged() }

    init {
        addSource(vehicleSettingConfigData) { refresh() }
        addSource(detailData) { refresh() }
    }

    // Debounces bursts of source changes into a single evaluation.
    private fun refresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200)
    }

    private fun syncIfChanged() {
        setValueDataOnlyChange(isSyncNeeded(detailData.value, vehicleSettingConfigData.value))
    }

    /**
     * Either argument may be null, for example before the detail has loaded; both are passed
     * through unchanged.
     */
    private fun isSyncNeeded(detail: VehicleDetailBean?, config: VehicleSettingConfigBean?): Boolean {
        return BleBondGuideUtil.INSTANCE.shouldShowGuide(detail, config)
    }
}
