/*
 * Derives one tip string from vehicle, firmware-update and setting-config state and publishes it
 * as LiveData. A change in any of the three observed sources schedules a delayed refresh. The
 * refresh reads the current values from the view model and applies rules in a fixed order:
 * key-status text first, then firmware-update text, then the unmatched-key tip. The first
 * non-empty text wins, and an empty string is published when no rule matches.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.getSubscribeOrIngText
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class VwVehicleCenterTipsLiveData(
    private val viewModel: VehicleViewModel,
) : MediatorLiveData<String>() {

    /**
     * A single reused Runnable, so that removeCallbacks in scheduleRefresh can cancel a refresh
     * that was posted earlier.
     */
    private val refreshRunnable = Runnable { refreshTips() }

    /**
     * MediatorLiveData forwards source changes only while this LiveData has an active observer.
     */
    init {
        addSource(viewModel.ble4GFirmwareUpdateLiveDataValue) { scheduleRefresh() }
        addSource(App.instance().currentVehicle) { scheduleRefresh() }
        addSource(viewModel.vehicleSettingConfigLiveData) { scheduleRefresh() }
    }

    // Collapses bursts of source changes into a single refresh.
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        // Each change restarts the 200 ms window. For example, changes at 0 ms and 150 ms give a
        // single refresh at about 350 ms.
        MainHandler.getInstance().postDelayed(refreshRunnable, 200)
    }

    private fun refreshTips() {
        var label: CharSequence = ""
        val currentVehicle: VehicleDetailBean? = viewModel.vehicleItem.value
        // Key-status labels apply only when a vehicle exists and canUseVehicle() is false. A
        // frozen key outranks every keyStatus check, and an unlisted status gives an empty label,
        // so evaluation falls through to the firmware rule.
        if (currentVehicle != null && !currentVehicle.canUseVehicle()) {
            label = when {
                currentVehicle.isFrozen() -> {
                    "钥匙已冻结"
                }

                currentVehicle.keyStatus == 2 -> {
                    "钥匙待生效"
                }

                currentVehicle.keyStatus == 4 -> {
                    "钥匙已过期"
                }

                currentVehicle.keyStatus == 5 -> {
                    "钥匙已撤回"
                }

                currentVehicle.keyStatus == 12 -> {
                    "钥匙已转移"
                }

                currentVehicle.keyStatus == 11 -> {
                    "已解绑"
                }

                else -> ""
            }
            if (label.isNotEmpty()) {
                setValueData(label)
                return
            }
        }
        val firmwareUpdateBean: Ble4GFirmwareUpdateBean? =
            viewModel.ble4GFirmwareUpdateLiveDataValue.value
        // Firmware text is shown only to a valid owner while the bean reports isSubscribeOrIng. If
        // that text is empty, evaluation also falls through.
        if (firmwareUpdateBean != null && firmwareUpdateBean.isSubscribeOrIng() && viewModel.isValidVehicleOwner == true) {
            label = firmwareUpdateBean.getSubscribeOrIngText()
            if (label.isNotEmpty()) {
                setValueData(label)
                return
            }
        }
        val value: VehicleSettingConfigBean? =
            viewModel.vehicleSettingConfigLiveData.value
        // A missing vehicle or vehicleStudy defaults type to 0, which suppresses the unmatched-key
        // tip.
        val type: Int = currentVehicle?.vehicleStudy?.type ?: 0
        if (type != 0 && value != null && value.showForKeyLearn && !value.keyLearnStatus && viewModel.isValidVehicleOwner) {
            setValueData("钥匙未匹配")
        } else {
            // Publishing an empty string clears any tip that an earlier refresh set.
            setValueData("")
        }
    }
}
