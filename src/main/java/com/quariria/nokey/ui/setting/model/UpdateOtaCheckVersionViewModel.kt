/*
 * Holds the results of a firmware version check in live data and answers upgrade and
 * target-version queries from them, reading the 4G bean when the vehicle item supports remote and
 * the BLE bean otherwise. Loading is handed to VehicleVersionRequest, which reaches the private
 * repository and device lookup through the companion functions and fills vehicleItem, the firmware
 * beans and vehicleDevice. Until that run has set them, isUpgradeRequired returns false and
 * getTargetVersion returns "--". loadCondition separately derives the remote-supported and
 * update-available flags from a VehicleStatusManager.
 */
package com.quariria.nokey.ui.setting.model

import android.util.Log
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.BleFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.CustomSingleLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider

class UpdateOtaCheckVersionViewModel : AppViewModel() {

    /**
     * The getter is renamed because a property named repository would otherwise compile to
     * getRepository(), clashing with the private function of that name below.
     */
    @get:JvmName("repositoryProperty") private val repository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    private val vehicleItem = VehicleItemLiveData()

    private val ble4GFirmware =
        CustomMutableLiveData<Ble4GFirmwareUpdateBean>()
    private val bleFirmware =
        CustomMutableLiveData<BleFirmwareUpdateBean>()
    private val vehicleDevice = CustomMutableLiveData<VehicleDeviceBean>()

    private val upgradeAvailable = CustomMutableLiveData<Boolean>()
    private val updatePending = CustomMutableLiveData<Boolean>()
    private val vehicleInfo = VehicleStatusManager()

    /**
     * Within this class, this and remoteSupported are written only by loadCondition.
     */
    private val updateAvailable = CustomSingleLiveData<Boolean>()
    private val remoteSupported = CustomSingleLiveData<Boolean>()

    /**
     * Which bean is read depends on vehicleItem, so this is meaningful only after a load. Any
     * missing bean, a false upgrade flag or a missing device record yields false; otherwise the
     * version comparison is left to the device bean's check method.
     */
    fun isUpgradeRequired(): Boolean {
        return if (isRemoteSupported()) {
            val serverData = ble4GFirmware.value ?: return false
            if (!serverData.getUpgrade()) return false
            val vehicleData = vehicleDevice.value ?: return false
            vehicleData.checkRemoteFirmwareVersion(serverData)
        } else {
            val serverData = bleFirmware.value ?: return false
            if (!serverData.getUpgrade()) return false
            val vehicleData = vehicleDevice.value ?: return false
            vehicleData.checkBleFirmwareVersion(serverData)
        }
    }

    /**
     * The remote branch reads targetVersion and the BLE branch reads latestFirmwareVersion; a null
     * bean or null field gives "--".
     */
    fun getTargetVersion(): String {
        return (if (isRemoteSupported()) {
            val serverData = ble4GFirmware.value ?: return "--"
            serverData.targetVersion ?: return "--"
        } else {
            val serverData = bleFirmware.value ?: return "--"
            serverData.latestFirmwareVersion ?: return "--"
        })
    }

    /**
     * A failure is logged with its code, message and stack trace, then reported as Message 3
     * carrying the generic failure string and the error code.
     */
    fun loadVehicleVersion(sn: String?) {
        launchGo(
            { VehicleVersionRequest(sn, this@UpdateOtaCheckVersionViewModel).invoke() },
            {
                LogUtils.loge(
                    TAG,
                    "refreshVehicleList error ${it.code}_${it.errMsg}_${Log.getStackTraceString(it)}"
                )
                sendMessage(
                    Message(
                        3,
                        id2String(R.string.app_common_msg_error_handle_fail),
                        it.code
                    )
                )
            },
            isShowDialog = true
        )
    }

    fun loadCondition(sn: String) {
        launchSingle {
            // The status manager gets the in-use vehicle first and is then updated with events for
            // sn, and only after that are the flags read.
            val vehicle = repository.getUseVehicle()
            vehicleInfo.setVehicle(vehicle)
            vehicleInfo.updateFromEvents(sn)
            val isVehicleModeOn = vehicleInfo.isVehicleModeOn()
            remoteSupported.setValueData(isVehicleModeOn)
            // Example: with vehicle mode off and the vehicle ready to drive, remoteSupported is
            // false and updateAvailable is true. With vehicle mode on, updateAvailable is always
            // false.
            updateAvailable.setValueData(!isVehicleModeOn && vehicleInfo.isReadyToDrive())
            sendMessage(Message(8))
        }
    }

    fun isBleOnly(): Boolean {
        // True only when the item lacks remote support and KeyUtils reports no connection for its
        // sn.
        return !vehicleItem.supportRemote() && !KeyUtils.isVehicleConnected(vehicleItem.sn)
    }

    // Falls back to a placeholder device when none is stored for the vehicle
    private suspend fun getVehicleDevice(sn: String?): VehicleDeviceBean {
        // The placeholder's sn falls back from the argument to App's default sn, then to "".
        return repository.getVehicleDevice2(sn) ?: VehicleDeviceBean(
            sn ?: App.getDefaultVehicleSn() ?: "", -1, "", "--", ""
        )
    }

    private fun getRepository(): VehicleRepository {
        return repository
    }

    fun getBleFirmwareLiveData(): CustomMutableLiveData<BleFirmwareUpdateBean> {
        return bleFirmware
    }

    fun getVehicleDeviceLiveData(): CustomMutableLiveData<VehicleDeviceBean> {
        return vehicleDevice
    }

    fun getVehicleItemLiveData(): VehicleItemLiveData {
        return vehicleItem
    }

    fun getBle4GFirmwareLiveData(): CustomMutableLiveData<Ble4GFirmwareUpdateBean> {
        return ble4GFirmware
    }

    fun getUpgradeAvailableLiveData(): CustomMutableLiveData<Boolean> {
        return upgradeAvailable
    }

    fun getUpdatePendingLiveData(): CustomMutableLiveData<Boolean> {
        return updatePending
    }

    fun getSn() = vehicleItem.sn

    fun isRemoteSupported() = vehicleItem.supportRemote()

    companion object {
        // These internal functions give VehicleVersionRequest, in the same module, access to
        // private members.
        @JvmStatic
        internal fun getRepositoryOf(model: UpdateOtaCheckVersionViewModel) = model.getRepository()

        @JvmStatic
        internal suspend fun fetchVehicleDevice(
            model: UpdateOtaCheckVersionViewModel,
            sn: String?
        ) = model.getVehicleDevice(sn)
    }
}
