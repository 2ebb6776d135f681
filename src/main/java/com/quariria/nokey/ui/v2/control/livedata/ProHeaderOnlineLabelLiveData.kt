/*
 * Produces the header's offline label text from the same sources, debouncing and vehicle gates as
 * the offline-state flag, except that the 3D gate is inverted. Source changes reschedule
 * refreshRunnable, which runs computeLabel and publishes the string. Every case other than offline
 * yields an empty string.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokeeu.key.tools.MainHandler

class ProHeaderOnlineLabelLiveData : MediatorLiveData<String>() {
    private val tag = "ProHeaderOnlineLabelLiveData"

    private val refreshRunnable = Runnable {
        refreshValue()
    }

    init {
        addSource(App.instance().remoteOnlineState) { scheduleRefresh() }

        addSource(App.instance().currentVehicle) { scheduleRefresh() }
        addSource(App.instance().showIn3DLiveData) { scheduleRefresh() }
    }

    // Coalesces bursts of source updates into a single refresh after 200 ms
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }

    /**
     * Text can appear only when 3D display is off or its engine is unsupported. For example, with
     * 3D shown on a supported engine, the method returns empty before any vehicle check runs.
     */
    private fun computeLabel(): String {
        if (isShowIn3DEngineReady()) {
            return ""
        }
        if (!hasUsableVehicle()) {
            return ""
        }
        if (!supportsRemote()) {
            return ""
        }
        if (isVipOver()) {
            return ""
        }

        // A null remote state falls back to online, so only an explicit offline state yields the
        // localized app_common_offline text.
        val remoteState = App.instance().remoteOnlineState.value ?: UnityOnLineState.online()
        if (remoteState.offline()) {
            return id2String(R.string.app_common_offline)
        }
        remoteState.preparing()
        return ""
    }

    private fun refreshValue() {
        setValueData(computeLabel())
    }

    fun hasUsableVehicle(): Boolean {
        return App.instance().currentVehicle.value.canUseVehicle()
    }

    fun supportsRemote(): Boolean {
        return App.instance().currentVehicle.value?.supportRemote() == true
    }

    fun isVipOver(): Boolean {
        return App.instance().currentVehicle.value?.isVipOver() == true
    }

    /**
     * Requires both the 3D flag to be true and engine support; a null flag counts as not ready.
     */
    fun isShowIn3DEngineReady(): Boolean {
        return App.instance().showIn3DLiveData.value == true && UeEngineManager.isEngineSupported()
    }
}
