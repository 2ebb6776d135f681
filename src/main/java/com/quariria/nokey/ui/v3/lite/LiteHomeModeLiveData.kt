/*
 * Combines changes from five LiveData sources (current vehicle, setting config, share statistics,
 * BLE status and valet visibility) into one Int signal for the lite home screen. Each change
 * reschedules a single delayed task on the main handler, so changes that arrive close together
 * give only one emission.
 */
package com.quariria.nokey.ui.v3.lite

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App

class LiteHomeModeLiveData(private val vehicleViewModel: LiteVehicleViewModel) :
    MediatorLiveData<Int>() {
    
    private var refreshCount = 0

    init {
        // 监听当前车辆变化
        addSource(App.instance().currentVehicle) {
            refreshData()
        }
        
        // 监听车辆设置配置变化
        addSource(vehicleViewModel.vehicleSettingConfig) {
            refreshData()
        }
        
        // 监听分享统计变化
        addSource(vehicleViewModel.shareStatistics) {
            refreshData()
        }
        
        // 监听蓝牙状态变化
        addSource(vehicleViewModel.bleModelStatus) {
            refreshData()
        }
        
        // 监听 Valet 显示状态变化
        addSource(vehicleViewModel.valetShown) {
            refreshData()
        }
    }

    private fun refreshData() {
        // 合并 200ms 内的多次变化，只刷新一次
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200)
    }

    private val refreshTask = Runnable {
        // The pre-increment emits 1, 2, 3 and so on, so each value differs from the one before and
        // observers always see a change.
        setValueData(++refreshCount)
    }
}
