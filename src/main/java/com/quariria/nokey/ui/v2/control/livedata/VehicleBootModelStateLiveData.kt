/*
 * Builds a pair of a start-limit mode label and an optional BLE status message for one vehicle.
 * Changes to the detail, settings config, BLE bond and BLE enable sources schedule a debounced 200
 * ms rebuild. The rebuild rereads both bean values and checks permission, location, adapter and
 * bond state at that moment. Permission and location have no source here, so they are only checked
 * when one of the four sources triggers a rebuild.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.utils.XKeyApiExtend

/**
 * The first value is the mode label, and the second is null when there is no BLE problem to
 * report.
 */
class VehicleBootModelStateLiveData(
    private val detailData: LiveData<VehicleDetailBean?>,
    private val vehicleSettingConfigData: LiveData<VehicleSettingConfigBean?>,
) : MediatorLiveData<Pair<String, String?>>() {

    private val tag: String = "VehicleBootModelStateLiveData"
    private val refreshRunnable = Runnable { postUpdate() }

    init {
        addSource(detailData) {
            scheduleRefresh()
        }
        addSource(vehicleSettingConfigData) {
            scheduleRefresh()
        }
        addSource(App.instance().bleBondChangeLiveData) {
            scheduleRefresh()
        }
        addSource(App.instance().bleEnableState) {
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // The pending rebuild is cancelled before reposting, so a burst of changes yields one
        // rebuild 200 ms after the last one.
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }

    private fun buildBootState(): Pair<String, String?> {
        // While either bean is still null, the result is ("", null).
        val build = detailData.value ?: return "" to null
        val vehicleSettingConfig = vehicleSettingConfigData.value ?: return "" to null
        val appContext = EnvironmentService.appContext
        // When bleConnectBootMode is false, the result is the normal-mode label with no BLE
        // checks.
        return if (vehicleSettingConfig.bleConnectBootMode) {
            // Checks run in priority order: permission and location, then adapter enabled, then
            // bond. For example, with permission and location granted but BLE off, the result is
            // strict plus un_open, whatever the bond state.
            if (BleReconnectedManager.hasBlePermission() &&
                BleReconnectedManager.isLocationEnabled()
            ) {
                if (BleTool.isBleEnable(EnvironmentService.appContext)) {
                    // Bonding is checked against the macAddress from the detail bean.
                    if (XKeyApiExtend.isBonded(appContext, build.macAddress)) {
                        id2String(R.string.app_digitalkey_startLimit_strict_model) to null
                    } else {
                        id2String(R.string.app_digitalkey_startLimit_strict_model) to
                            id2String(R.string.app_common_ble_status_un_bond)
                    }
                } else {
                    id2String(R.string.app_digitalkey_startLimit_strict_model) to
                        id2String(R.string.app_common_ble_status_un_open)
                }
            } else {
                // 缺少蓝牙权限或定位未开启
                id2String(R.string.app_digitalkey_startLimit_strict_model) to
                    id2String(R.string.app_common_ble_status_loss_permission)
            }
        } else {
            id2String(R.string.app_digitalkey_startLimit_normal_model) to null
        }
    }

    private fun postUpdate() {
        setValueData(buildBootState())
    }
}
