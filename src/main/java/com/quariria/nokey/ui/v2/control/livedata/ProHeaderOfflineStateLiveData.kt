/*
 * Computes whether the header should show the vehicle as remotely offline, recomputing when the
 * remote state, the current vehicle or the 3D display flag changes. Updates from these three
 * sources are debounced into one refreshRunnable, which evaluates computeOfflineState and
 * publishes the result. The public helpers it uses read the same App state and can also be called
 * directly.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokeeu.key.tools.MainHandler

class ProHeaderOfflineStateLiveData : MediatorLiveData<Boolean>() {
    private val tag = "ProHeaderOfflineStateLiveData"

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
     * Every gate must pass before the remote state is consulted: 3D shown on a supported engine,
     * and a usable vehicle that supports remote and is not VIP over. Any failed gate yields false.
     */
    private fun computeOfflineState(): Boolean {
        if (!isShowIn3DEngineReady()) {
            return false
        }
        if (!hasUsableVehicle()) {
            return false
        }
        if (!supportsRemote()) {
            return false
        }
        if (isVipOver()) {
            return false
        }
        // A null remote state defaults to online, so the result stays false until an explicit
        // offline state arrives.
        val remoteState = App.instance().remoteOnlineState.value ?: UnityOnLineState.online()
        if (remoteState.offline()) {
            return true
        }
        remoteState.preparing()
        return false
    }

    private fun refreshValue() {
        setValueData(computeOfflineState())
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

    fun isShowIn3DEngineReady(): Boolean {
        return App.instance().showIn3DLiveData.value == true && UeEngineManager.isEngineSupported()
    }
}
