/*
 * Publishes true only when the smart-lock feature reports available and the BLE link reports
 * online, and false otherwise. A change in either source schedules a recompute 200 ms later on the
 * main handler. Each new change cancels the pending one, so a burst of updates yields one
 * evaluation of both latest values.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App

class NeedSyncBleRangeDataLiveData(
    private val smartLockAvailableStatusLiveData: LiveData<Boolean>
) :
    MediatorLiveData<Boolean>() {
    private val tag = "NeedSyncBleRangeDataLiveData"

    init {
        addSource(smartLockAvailableStatusLiveData) { scheduleUpdate() }
        addSource(App.instance().bleOnlineState) { scheduleUpdate() }
    }

    private val syncRunnable = Runnable { updateValue() }

    private fun scheduleUpdate() {
        MainHandler.getInstance().removeCallbacks(syncRunnable)
        MainHandler.getInstance().postDelayed(syncRunnable, 200L)
    }

    private fun updateValue() {
        var value = false
        //系统开启了智能近车
        val smartLockStatus = smartLockAvailableStatusLiveData.value
        if (smartLockStatus == true) {
            val current = App.instance().bleOnlineState.value
            // A null BLE state counts as offline, so the result stays false until a state arrives.
            if (current != null && current.online()) {
                value = true
            }
        }
        setValueDataOnlyChange(value)
    }
}
