/*
 * Publishes whether vehicle state must be pulled in a loop, recomputed when the current vehicle,
 * network state, MQTT connection state or common config changes. Each change only schedules a
 * refresh and ignores the delivered value. refreshState then rereads the vehicle, MQTT state and
 * force-pull flag itself.
 */
package com.quariria.nokey.component.mqtt

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.CommonConfigBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.ui.vehicle.VehicleLimits

class StateLoopPullLiveData: MediatorLiveData<Boolean>() {
    /**
     * MediatorLiveData observes its sources only while it has active observers, so nothing is
     * scheduled until someone observes this.
     */
    init {
        //添加需要的监听LiveData
        addSource(App.instance().currentVehicle, ::onVehicleChanged)
        addSource(App.instance().networkState, ::onNetworkChanged)
        addSource(App.instance().mqttApiConnectState, ::onMqttConnectChanged)
        addSource(VehicleLimits.getCommonConfigData(), ::onConfigChanged)
    }

    private fun onVehicleChanged(bean: VehicleDetailBean):Unit {
        scheduleRefresh()
    }

    private fun onNetworkChanged(enable: Boolean):Unit {
        scheduleRefresh()
    }

    private fun onMqttConnectChanged(data: Boolean):Unit {
        scheduleRefresh()
    }

    private fun onConfigChanged(bean: CommonConfigBean):Unit {
        scheduleRefresh()
    }

    /**
     * One shared Runnable instance is required so that removeCallbacks can cancel a pending post.
     */
    private val pollRunnable:Runnable = Runnable {
        this.refreshState()
    }

    /**
     * Debounces bursts: if three sources change within 200 ms, the earlier posts are removed and
     * refreshState runs once, 200 ms after the last change.
     */
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(pollRunnable)
        MainHandler.getInstance().postDelayed(pollRunnable, 200L)
    }

    private fun refreshState() {
        val bean = App.instance().currentVehicle.value
        val isPro = bean?.isPro() == true && bean.canUseVehicle() && !bean.isVipOver()
        val hasEnable = App.instance().mqttApiConnectState.value == true
        val spEnable = VehicleLimits.isForcePull()
        // Example: a pro vehicle with MQTT connected and force pull off gives false, and if MQTT
        // drops it gives true. Force pull on gives true whatever the MQTT state. A non-pro,
        // unusable or VIP-expired vehicle, or no vehicle at all, gives false.
        if(isPro) {
            setValueData(spEnable || !hasEnable)
        } else {
            setValueData(false)
        }
    }

}
