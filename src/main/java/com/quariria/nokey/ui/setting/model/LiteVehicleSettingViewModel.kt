/*
 * Loads one vehicle's detail, device record and settings config for a settings screen, and
 * publishes them through this class's CustomMutableLiveData fields and base-class LiveData such as
 * vehicleItemLiveData and vehicleSettingConfigLiveData. loadVehicle is the main path: it shows
 * locally stored data first, then reads from the repository, fills the sn field, and starts a
 * device sync and a config load. loadLocalVehicleConfig, loadVehicleConfig and
 * changeTrunkControlConfig key off the sn field, which holds an empty string until loadVehicle
 * sets it. Setting changes are written to the server through setConfigToServer with a numeric key
 * and a value, and the config is then reloaded from local storage. Control times are read over BLE
 * one at a time and returned to the screen in a Message with code 105.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toHexString
import com.quariria.android.utils.toLog
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.BleFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.jsbridge.bean.db.VehicleStudyBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.CommandTrunkActionType
import com.quariria.nokey.command.cmd00D2.BleCommand0D206
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.checkLocalBleFirmwareVersion
import com.quariria.nokey.network.entity.currentFirmwareVersionIsNotEmpty
import com.quariria.nokey.network.entity.showKeyStudy
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.setting.base.BaseVehicleSettingViewModel
import com.quariria.nokey.ui.setting.controltime.ControlTimeType
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.isVehicleConnected

class LiteVehicleSettingViewModel : BaseVehicleSettingViewModel() {

    /**
     * Used only by loadTimeFromBle; the other log calls use TAG.
     */
    private val logTag = "LiteVehicleSettingViewModel"

    /**
     * Fetched on first use, so the provider is not touched until a method needs the repository.
     */
    private val dataRepository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }
    /**
     * Serial number of the vehicle chosen by loadVehicle; it starts as an empty string and is the
     * key for the config loads and trunk action changes.
     */
    private val sn = CustomMutableLiveData("")
    private val infoMessage = CustomMutableLiveData("")
    private val errorMessage = CustomMutableLiveData("")
    /**
     * Receives whatever checkBleOtaVersion returned in the last getBleVehicleVersion call.
     */
    private val firmwareUpdateInfo = CustomMutableLiveData<BleFirmwareUpdateBean>()
    val vehicleDeviceLiveData = CustomMutableLiveData<VehicleDeviceBean>()
    val vehicleNameLiveData = CustomMutableLiveData<String>()
    /**
     * Starts false and is recomputed only in updateStudyState.
     */
    private val keyStudyEnabled = CustomMutableLiveData(false)

    /**
     * Runs the OTA check for the stored device and uses its result to fill an empty device
     * firmware version and to set the vehicle's needUpdateFirmware flag. The vehicle bean is saved
     * here, but the returned device is not; loadVehicle saves it.
     */
    private suspend fun getBleVehicleVersion(sn: String, vehicleLocalBean: VehicleDetailBean): VehicleDeviceBean {
        val localVehicleDevice = getVehicleDevice(sn)
        dataRepository.checkBleOtaVersion(
            sn,
            localVehicleDevice.getBleFirmwareVersionValue(),
            localVehicleDevice.getMainframeVersionDecode()
        ).apply {
            firmwareUpdateInfo.setValueData(this)
            // Order sets priority: the server's firmwareVersion is taken first, so the vehicle's
            // currentFirmwareVersion below is used only when the server gave none and the field is
            // still empty.
            if (localVehicleDevice.bleFirmwareVersionValueIsEmpty() && this != null && this.firmwareVersionIsNotEmpty()) {
                localVehicleDevice.bleFirmwareVersion = this.firmwareVersion!!
            }
            if (localVehicleDevice.bleFirmwareVersionValueIsEmpty() && vehicleLocalBean.currentFirmwareVersionIsNotEmpty()) {
                localVehicleDevice.bleFirmwareVersion = vehicleLocalBean.currentFirmwareVersion!!
            }
            // A null check result counts as no update, so the flag becomes false.
            vehicleLocalBean.needUpdateFirmware = this?.getUpgrade() ?: false
            dataRepository.saveVehicle(vehicleLocalBean)
        }
        return localVehicleDevice
    }

    /**
     * When the repository has no device for sn, a device with placeholder values is built; it is
     * not saved here.
     */
    private suspend fun getVehicleDevice(sn: String): VehicleDeviceBean = dataRepository.getVehicleDevice2(sn) ?: VehicleDeviceBean(
        sn, -1, "", "--", "00000000"
    )

    /**
     * Sets hasVehicleData to true when at least one vehicle is stored; called after a delete so
     * the app-wide flag follows the new count.
     */
    private suspend fun getVehicleSize() {
        (dataRepository.getVehicleCount() > 0).let {
            App.instance().hasVehicleData.setValueData(it)
        }
    }

    /**
     * Works in two passes. First, local data fills the LiveData, and runCatching swallows any
     * failure there, so the screen can still show it if the later steps fail. Then the vehicle is
     * read again and the device record chosen.
     */
    fun loadVehicle(sn: String?) {
        launchGo({
            kotlin.runCatching {
                loadLocalVehicleAndConfig(sn)
            }
            // Branch order matters. A non-empty sn goes to getVehicleDetailWithCheck when
            // NetworkUtils.isConnected() is false, otherwise to getVehiclePerfect. A null or empty sn falls
            // back to getUseVehicle.
            val vehicleBean: VehicleDetailBean? = when {
                !sn.isNullOrEmpty() && !NetworkUtils.isConnected() ->  dataRepository.getVehicleDetailWithCheck(sn)
                !sn.isNullOrEmpty() -> dataRepository.getVehiclePerfect(sn, true)
                else ->  dataRepository.getUseVehicle()
            }
            // The local values from the first pass stay in the LiveData; only the error result is
            // added.
            if (vehicleBean == null) {
                showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
                return@launchGo
            }
            val vehicleSn = vehicleBean.sn ?: ""
            this@LiteVehicleSettingViewModel.sn.setValueData(vehicleSn)
            // The device source depends on the network and on remote support. Online with
            // supportRemote gives the stored device. Online without it runs the OTA check and
            // saves the device. Offline gives the stored device. Where the stored device is used,
            // checkLocalBleFirmwareVersion is run on the vehicle with its firmware version.
            val vehicleDevice = if (NetworkUtils.isConnected()) {
                if (vehicleBean.supportRemote()) {
                    getVehicleDevice(vehicleSn).apply {
                        vehicleBean.checkLocalBleFirmwareVersion(bleFirmwareVersion)
                    }
                } else {
                    getBleVehicleVersion(vehicleSn, vehicleBean).apply {
                        dataRepository.saveVehicleDevice(this)
                    }
                }
            } else {
                getVehicleDevice(vehicleSn).apply {
                    vehicleBean.checkLocalBleFirmwareVersion(bleFirmwareVersion)
                }
            }
            this@LiteVehicleSettingViewModel.vehicleItemLiveData.setValueData(vehicleBean)
            this@LiteVehicleSettingViewModel.vehicleDeviceLiveData.setValueData(vehicleDevice)
            this@LiteVehicleSettingViewModel.vehicleNameLiveData.setValueData(vehicleBean.vehicleName)
            // keyStudyEnabled
            updateStudyState(vehicleBean.vehicleStudy)
            // The BLE config sync is run only for a valid vehicle owner.
            if (vehicleBean.isValidVehicleOwner()) {
                syncVehicleConfig(vehicleSn)
            }
            // Starts only after the suspend syncVehicleConfig has returned, so any upload from
            // this pass has already been attempted.
            loadVehicleConfig()
        }, {
            LogUtils.logw(TAG, "loadVehicle ${it.errMsg}")
        }, isShowDialog = false)
    }

    fun hasVehicleVin() : Boolean {
        return this@LiteVehicleSettingViewModel.vehicleItemLiveData.hasVin()
    }

    /**
     * Reads the config from local storage only. The setters call it after a successful server
     * write.
     */
    private fun loadLocalVehicleConfig () {
        val sn = this@LiteVehicleSettingViewModel.sn.value ?: return
        launchGo({
            val config = VehicleConfigManager.loadConfigByLocal(sn)
            this@LiteVehicleSettingViewModel.vehicleSettingConfigLiveData.setValueData(config)
        }, {
            LogUtils.logw(TAG, "loadLocalVehicleConfig ${it.toLog()}")
        }, isShowDialog = false)
    }

    /**
     * Uses VehicleConfigManager.loadConfig rather than the local-only loader; called at the end of
     * loadVehicle.
     */
    private fun loadVehicleConfig () {
        val sn = this@LiteVehicleSettingViewModel.sn.value ?: return
        launchGo({
            val config = VehicleConfigManager.loadConfig(sn)
            this@LiteVehicleSettingViewModel.vehicleSettingConfigLiveData.setValueData(config)
        }, {
            LogUtils.logw(TAG, "loadVehicleConfig ${it.toLog()}")
        }, isShowDialog = false)
    }

    fun setSearchState(state: Boolean) {
        if (isVehicleUnusable()) return
        launchGo({
            // Writes key 8 with "1" for true and "0" for false. A failed write shows an error and
            // skips the reload.
            val setSucceed = VehicleConfigManager.setConfigToServer(this@LiteVehicleSettingViewModel.vehicleItemLiveData.getSn(), 8, if (state) "1" else "0")
            if (setSucceed) {
                loadLocalVehicleConfig()
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
        }, isShowDialog = false)
    }

    /**
     * Same write-then-reload pattern as setSearchState, using key 7.
     */
    fun setTrunkStateTo(state: Boolean) {
        if (isVehicleUnusable()) return
        launchGo({
            val ret = VehicleConfigManager.setConfigToServer(
                this@LiteVehicleSettingViewModel.vehicleItemLiveData.getSn(),
                7,
                if (state) "1" else "0")
            if (ret) {
                loadLocalVehicleConfig()
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
        }, isShowDialog = false)
    }

    /**
     * Same pattern, using key 9.
     */
    fun setLockCloseWindowStatus(state: Boolean) {
        if (isVehicleUnusable()) return
        launchGo({
            val setSucceed = VehicleConfigManager.setConfigToServer(
                this@LiteVehicleSettingViewModel.vehicleItemLiveData.getSn(),
                9,
                if (state) "1" else "0")
            if (setSucceed) {
                loadLocalVehicleConfig()
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
        }, isShowDialog = false)
    }

    /**
     * Only null returns early; an empty sn still queries the repository. Each LiveData is set only
     * when its lookup is non-null, so earlier values survive a miss.
     */
    private suspend fun loadLocalVehicleAndConfig(sn:String?) {
        if (sn == null) return
        val vehicleBean = dataRepository.getVehicleDetailWithCheck(sn)
        if (vehicleBean != null) {
            this@LiteVehicleSettingViewModel.vehicleNameLiveData.setValueData(vehicleBean.vehicleName)
            this@LiteVehicleSettingViewModel.vehicleItemLiveData.setValueData(vehicleBean)
        }
        val config = VehicleConfigManager.loadConfigByLocal(sn)
        if (config != null) {
            this@LiteVehicleSettingViewModel.vehicleSettingConfigLiveData.setValueData(config)
        }
    }

    /**
     * Needs a connected vehicle. It reads device info over BLE, parses it into config entries and
     * uploads them to the server for sn.
     */
    private suspend fun syncVehicleConfig(sn: String?) {
        if (sn == null) return
        // Returns when DebouncingUtils.isValid is false for this key. The key includes sn, so each vehicle is
        // handled separately.
        if (!DebouncingUtils.isValid("syncVehicleConfig $sn", 2000)) return
        if (!isVehicleConnected(sn)) return
        val resData = XKeyApiExtend.requestVehicleDeviceInfo(sn)
        LogUtils.logd(TAG, "Ble requestVehicleDeviceInfo resData = ${resData.toHexString()}")
        VehicleConfigManager.parseConfigResponse(resData).apply {
            VehicleConfigManager.toConfigMapList(this).apply {
                VehicleConfigManager.uploadConfigList(sn, this)
            }
        }
    }

    /**
     * The BLE reads run one after another in the same coroutine. The trunk keys depend on the
     * current config. With DoubleClick the map gets TRUCK_1 and TRUCK_2 (6 entries), otherwise
     * TRUCK (5 entries). A failure in the block sends code 105 with null data and false.
     */
    fun loadControlTimeByBle(sn: String) {
        launchGo({
            val dataMap = mutableMapOf<Any, Byte>().apply {
                set(ControlTimeType.LOCK.key, loadTimeFromBle(sn, ControlTimeType.LOCK))
                set(ControlTimeType.UNLOCK.key, loadTimeFromBle(sn, ControlTimeType.UNLOCK))
                set(ControlTimeType.SEARCH.key, loadTimeFromBle(sn, ControlTimeType.SEARCH))
                set(ControlTimeType.LOCK_CLOSE_WINDOW.key, loadTimeFromBle(sn, ControlTimeType.LOCK_CLOSE_WINDOW))
                if (getTrunkActionType() != CommandTrunkActionType.DoubleClick) {
                    set(ControlTimeType.TRUCK.key, loadTimeFromBle(sn, ControlTimeType.TRUCK))
                } else {
                    set(ControlTimeType.TRUCK_1.key, loadTimeFromBle(sn, ControlTimeType.TRUCK_1))
                    set(ControlTimeType.TRUCK_2.key, loadTimeFromBle(sn, ControlTimeType.TRUCK_2))
                }
            }
            sendMessage(Message(105, "", 0, 0, dataMap, true))
        }, {
            sendMessage(Message(105, id2String(R.string.app_common_msg_error_handle_fail), 0, 0, null, false))
        })

    }

    /**
     * A failed command or a null value gives 0, so one bad read does not stop
     * loadControlTimeByBle.
     */
    private suspend fun loadTimeFromBle(sn: String, controlTime: ControlTimeType): Byte {
        val result = BleCommandSender().sendCommand(BleCommand0D206(sn, controlTime.index))
        LogUtils.logi(logTag, "loadTimeFromBle $sn ${controlTime.label} ${result.isSuccess} ${result.getOrNull()}")
        return if (result.isSuccess) {
            result.getOrNull() as Byte? ?: 0
        } else 0
    }

    /**
     * Writes key 13 with the action's value and reloads local config whether or not the write
     * succeeded.
     */
    fun changeTrunkControlConfig(actionType: CommandTrunkActionType) {
        val localSn = sn.value ?: return
        launchGo({
            val ret = VehicleConfigManager.setConfigToServer(localSn, 13, "${actionType.value}")
            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
            loadLocalVehicleConfig()
        })
    }

    /**
     * Falls back to LongClick when no config is loaded or trunkControlConfig holds anything other
     * than DoubleClick's value.
     */
    fun getTrunkActionType(): CommandTrunkActionType {
        val config = vehicleSettingConfigLiveData.value ?: return CommandTrunkActionType.LongClick
        return config.let {
            if (it.trunkControlConfig == CommandTrunkActionType.DoubleClick.value.toInt()) {
                CommandTrunkActionType.DoubleClick
            } else CommandTrunkActionType.LongClick
        }
    }

    /**
     * Disconnects and reads the MAC address before the coroutine starts. After a successful delete
     * it removes the bond, shows the info result with code 3 and sn, refreshes hasVehicleData and
     * dispatches Delete. If deleteVehicle returns false, nothing is shown.
     */
    fun deleteVehicle(sn: String) {
        XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        val macAddress = this@LiteVehicleSettingViewModel.vehicleItemLiveData.getMacAddress()
        launchGo({
            if (dataRepository.deleteVehicle(sn)) {
                XKeyApiExtend.removeBondSafely(btMac = macAddress)
                showInfoResult(id2String(R.string.app_common_delete_success), 3, sn)
                getVehicleSize()
                VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Delete)
            }
        }, {
            showErrorResult("车辆删除失败", it)
        })
    }

    /**
     * Saves the study type for sn, using 0 when the bean is null. Key study is enabled only when
     * showKeyStudy holds and the type is not 0. For example, a null bean saves 0, yet the flag
     * follows showKeyStudy alone, because a null type is not equal to 0.
     */
    private fun updateStudyState(vehicleStudyBean: VehicleStudyBean?) {
        val vehicleSn = this@LiteVehicleSettingViewModel.sn.value
        if (isVehicleUnusable()) return
        if (!vehicleSn.isNullOrEmpty()) {
            BrandConfigStore.saveBrandConfig(this@LiteVehicleSettingViewModel.sn.value ?: "", vehicleStudyBean?.type ?: 0)
            keyStudyEnabled.setValueData(vehicleItemLiveData.value.showKeyStudy() && !(vehicleStudyBean?.type == 0))
        }
    }

    /**
     * True when vehicleItemLiveData.canUse() is false; the setters and updateStudyState return
     * early on it.
     */
    private fun isVehicleUnusable(): Boolean {
        return !this@LiteVehicleSettingViewModel.vehicleItemLiveData.canUse()
    }
}
