/*
 * Loads a vehicle's detail, settings config and firmware update info into LiveData for a screen,
 * and lets the user restart the vehicle. loadData runs the remote loads in order: the detail load
 * fills vehicleItem and, when no serial was set, vehicleSn, which the config and OTA loads then
 * read. loadLocalData fills the same LiveData from local storage instead. Each remote loader
 * swallows its own errors, so one failing step does not stop the next. smartLockState and
 * bootModelState are built from vehicleItem and vehicleSettingConfig.
 */
package com.quariria.nokey.ui.v3

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.SmartLockStateLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleBootModelStateLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

class BleConnectViewModel : AppViewModel() {

    private val dataRepository: VehicleRepository
            by lazy { RepositoryProvider.vehicleRepository }

    /**
     * Null means no vehicle was chosen; loadVehicleDetail then loads the in-use vehicle and stores
     * its serial here.
     */
    private var vehicleSn: String? = null

    val vehicleItem = XVehicleItemLiveData()
    val vehicleSettingConfig = MutableLiveData<VehicleSettingConfigBean>()
    val otaShowInfo = MutableLiveData<OtaShowInfoBean>()

    val smartLockState = SmartLockStateLiveData(vehicleItem, vehicleSettingConfig)
    val bootModelState = VehicleBootModelStateLiveData(vehicleItem, vehicleSettingConfig)

    private fun showResetResult(success: Boolean) {
        if (success) {
            showToast(id2String(R.string.app_setting_reseting))
        } else {
            showErrorResult(id2String(R.string.app_setting_reset_failed))
        }
    }

    fun setVehicleSn(sn: String?) {
        vehicleSn = sn
    }

    fun getVehicleSn() = vehicleSn

    fun getMacAddress() = vehicleItem.getMacAddress()

    fun isLiteVehicle(): Boolean = vehicleItem.value?.bizType == KeyVersion.Lite.type
    fun isProVehicle(): Boolean = vehicleItem.value?.bizType == KeyVersion.PRO.type

    /**
     * The order matters: config and OTA loads read vehicleSn and vehicleItem, which
     * loadVehicleDetail sets first.
     */
    fun loadData() {
        launchGo(block = {
            loadVehicleDetail()
            loadVehicleConfig()
            loadOatInfo()
        }, isShowDialog = false)
    }

    /**
     * Does nothing when no serial has been set, so call setVehicleSn first.
     */
    fun loadLocalData() {
        launchGo(block = {
            val sn = vehicleSn ?: return@launchGo
            val vd = dataRepository.getVehicleDetailWithCheck(sn)
            vehicleItem.setValueData(vd ?: App.instance().currentVehicle.value)
            vehicleSettingConfig.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            otaShowInfo.setValueData(KeyValueDBManager.getOtaInfo(sn))
        }, isShowDialog = false)
    }

    suspend fun loadVehicleDetail() {
        try {
            val sn = vehicleSn
            val vd = if (sn != null) dataRepository.refreshSelectVehicle(sn, false)
            else dataRepository.getUseVehicle()
            // Falls back to the app's current vehicle when the repository returns null.
            vehicleItem.setValueData(vd ?: App.instance().currentVehicle.value)
            // Only adopts the loaded serial when none was given, so a serial set by the caller is
            // never overwritten.
            if (sn == null) vehicleSn = vehicleItem.getSn()
        } catch (_: Throwable) {
        }
    }

    private suspend fun loadVehicleConfig() {
        try {
            val sn = vehicleSn
            if (sn != null) {
                val config = VehicleConfigManager.loadConfig(sn)
                vehicleSettingConfig.setValueData(config)
            }
        } catch (_: Throwable) {
        }
    }

    private suspend fun loadOatInfo() {
        try {
            val vehicleInfo = vehicleItem.value
            // Non-owners, a missing serial or no network leave otaShowInfo and the saved info
            // unchanged.
            if (vehicleInfo == null || !vehicleInfo.isValidVehicleOwner()) return
            val sn = vehicleSn ?: return
            if (!NetworkUtils.isConnected()) return
            // Lite vehicles use the lite check, remote-capable ones the server check, and the rest
            // send the BLE firmware and mainframe versions read from the device; a missing version
            // shows as "--".
            val showInfo = if (isLiteVehicle()) {
                val otaVersion = dataRepository.checkLiteOtaVersion(sn)
                OtaShowInfoBean(otaVersion?.currentVersion ?: "--", otaVersion?.getUpgrade() == true)
            } else if (vehicleItem.supportRemote()) {
                val otaVersion = dataRepository.checkOtaVersion(sn)
                OtaShowInfoBean(otaVersion?.currentVersion ?: "--", otaVersion?.getUpgrade() == true)
            } else {
                // Returns without saving when no device record exists.
                val device = dataRepository.getVehicleDevice2(sn) ?: return
                val otaVersion = dataRepository.checkBleOtaVersion(sn, device.getBleFirmwareVersionValue(), device.getMainframeVersionDecode())
                OtaShowInfoBean(otaVersion?.firmwareVersion ?: "--", otaVersion?.getUpgrade() == true)
            }
            // 数据持久化
            KeyValueDBManager.saveOtaInfo(sn, showInfo)
            // Persisted before publishing, so loadLocalData can show the same info later.
            otaShowInfo.setValueData(showInfo)
        } catch (_: Throwable) {
        }
    }

    fun restartVehicle() {
        // Returns silently when the vehicle cannot be used, before any dialog is shown.
        if (!vehicleItem.canUse()) return
        launchGo(block = {
            val sn = vehicleItem.getSn()
            val stateManager = VehicleStateManager.instance
            val capability = stateManager.getConnectedCapability()
            // 蓝牙 + 4g
            if (capability.supportBle()) {
                // Bluetooth is tried first even when remote is also supported.
                val result = XKeyApiExtend.rebootVehicleDevice(sn)
                showResetResult(result)
                // 4g
            } else if (capability.supportRemote()) {
                val result = dataRepository.updateVehicleField(sn, 0)
                showResetResult(result)
                // 未连接任何方式，无法正常操作
            } else {
                // Neither channel is connected, so no restart request is sent.
                showErrorResult(id2String(R.string.app_common_unConnected))
            }
        }, err = {
            showErrorResult(it.errMsg)
        }, isShowDialog = true, message = id2String(R.string.app_setting_reseting))
    }

}
