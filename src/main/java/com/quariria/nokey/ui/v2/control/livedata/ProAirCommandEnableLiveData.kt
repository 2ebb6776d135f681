/*
 * Decides whether air-conditioning commands are enabled, re-evaluating 200 ms after the last
 * change to the vehicle item, network, BLE or remote online state. Checks run in priority order.
 * An unusable vehicle disables, and an online BLE link enables regardless of VIP or network. An
 * expired VIP then disables, and otherwise both a connected network and an online remote state are
 * required.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel

/**
 * 空调指令
 */
class ProAirCommandEnableLiveData(private val viewModel: AirConditionSettingViewModel) :
    MediatorLiveData<Boolean>() {

    init {
        addSource(viewModel.vehicleItemLiveData) { scheduleUpdate() }
        addSource(App.instance().networkState) { scheduleUpdate() }
        addSource(App.instance().bleOnlineState) { scheduleUpdate() }
        addSource(App.instance().remoteOnlineState) { scheduleUpdate() }
    }

    private val syncRunnable = Runnable { updateValue() }

    private fun scheduleUpdate() {
        MainHandler.getInstance().removeCallbacks(syncRunnable)
        MainHandler.getInstance().postDelayed(syncRunnable, 200L)
    }

    private fun computeEnabled(): Boolean {
        if (!viewModel.vehicleItemLiveData.value.canUseVehicle()) {//不可以用车
            return false
        }

        if (App.instance().bleOnlineState.value?.online() == true) {//蓝牙在线
            return true
        }


        //如果vip过期，蓝牙不在线
        if (viewModel.vehicleItemLiveData.value?.isVipOver() == true) {//vip过期
            return false
        }
        //vip 没过期，蓝牙不在线

        var isVipOnline = NetworkUtils.isConnected()

        //TSP关闭
        if (App.instance().remoteOnlineState.value?.online() != true) {
            isVipOnline = false
        }


        return isVipOnline
    }

    private fun updateValue() {
        setValueData(computeEnabled())
    }
}
