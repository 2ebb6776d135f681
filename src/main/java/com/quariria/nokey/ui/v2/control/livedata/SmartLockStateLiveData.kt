/*
 * Emits a pair for the control screen: the first string says whether the smart lock is opened in
 * the vehicle config, and the second optionally names the Bluetooth problem blocking it. Changes
 * to vehicle detail, setting config, bond events and Bluetooth on/off all go through a 200 ms
 * debounced refresh that rebuilds the pair. Permission, location and bond state are read at
 * refresh time but are not sources, so changes to them only appear after one of the four sources
 * emits.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toSafeInt
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.utils.XKeyApiExtend

class SmartLockStateLiveData(
    private val detailData: LiveData<VehicleDetailBean>,
    private val vehicleSettingConfigData: LiveData<VehicleSettingConfigBean>
) : MediatorLiveData<Pair<String, String?>>() {
    private val tag = "SmartLockStateLiveData"

    /**
     * MediatorLiveData only observes its sources while it has an active observer, so these
     * callbacks cannot run before refreshRunnable below is initialized.
     */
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

    private val refreshRunnable = Runnable { updateStatus() }


    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }


    /**
     * Checks run in a fixed order and the first failure wins: missing permission or disabled
     * location, then Bluetooth off, then not bonded to the vehicle's MAC address. When all pass,
     * the second element is null. Missing detail or config yields an empty label with no reason.
     */
    private fun buildSmartLockStatus(): Pair<String, String?> {

        val vehicleDetailBean = detailData.value ?: return "" to null
        val configBean = vehicleSettingConfigData.value ?: return "" to null

        val isOpened =
            configBean.newSmartLockState.toByte().toSafeInt() > 0

        return if (isOpened) {
            if (!BleReconnectedManager.hasBlePermission() || !BleReconnectedManager.isLocationEnabled()) {
                return id2String(R.string.app_common_status_opened) to
                    id2String(R.string.app_common_ble_status_loss_permission)
            }

            if (!BleTool.isBleEnable(EnvironmentService.getAppContext())) {
                return id2String(R.string.app_common_status_opened) to
                    id2String(R.string.app_common_ble_status_un_open)
            }


            val bonded = XKeyApiExtend.isBonded(EnvironmentService.getAppContext(),
                vehicleDetailBean.macAddress)

            if (!bonded) {
                id2String(R.string.app_common_status_opened) to
                    id2String(R.string.app_common_ble_status_un_bond)
            } else {
                id2String(R.string.app_common_status_opened) to null
            }
        } else {
            id2String(R.string.app_common_status_un_open) to null
        }
    }

    // 缺少权限、蓝牙未开启或未绑定时，智能锁不可用
    fun isSmartLockUnavailable(): Boolean {
        // Ignores the config, so it can return true even when the lock is not opened, and it
        // returns false when there is no vehicle detail. Values are read live, not taken from the
        // last emitted pair.
        val vehicleDetailBean = detailData.value ?: return false
        return !BleReconnectedManager.hasBlePermission() ||
                !BleReconnectedManager.isLocationEnabled() ||
                !BleTool.isBleEnable(EnvironmentService.getAppContext()) ||
                !XKeyApiExtend.isBonded(EnvironmentService.getAppContext(), vehicleDetailBean.macAddress)
    }

    private fun updateStatus() {
        val smartLockStatus = buildSmartLockStatus()
        setValueData(smartLockStatus)
    }
}
