/*
 * Drives a vehicle settings screen by keeping the selected vehicle, its device record and its
 * setting config in LiveData, and by turning user actions into repository, server and BLE calls.
 * loadLocalVehicle fills the shared state: liteVehicleName receives the sn, and
 * vehicleItemLiveData, currentVehicleDevice, vehicleName and the derived flags are set from the
 * local repository; it then chains loadRemoteVehicle. Most config setters return early unless
 * vehicleItemLiveData is usable. On success they send one numbered config type to the server
 * through VehicleConfigManager, then reload vehicleSettingConfigLiveData from the local store, so
 * the UI only shows a change after the server accepts it. Rename, delete, bind, firmware version
 * lookup and the channel query go through the repository or the key API, and report results
 * through Message codes and toasts.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.DebouncingUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toHexString
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.BleFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.jsbridge.bean.db.VehicleStudyBean
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004001
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.currentFirmwareVersionIsNotEmpty
import com.quariria.nokey.network.entity.getShowFlag
import com.quariria.nokey.network.entity.isHonda
import com.quariria.nokey.network.entity.isSaicVW
import com.quariria.nokey.network.entity.setTrunkSate
import com.quariria.nokey.network.entity.supportBluetoothOpenTrunk
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.setting.base.BaseVehicleSettingViewModel
import com.quariria.nokey.ui.setting.channel.ChannelType
import com.quariria.nokey.ui.setting.channel.TransmissionBuilder
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleSettingViewModel : BaseVehicleSettingViewModel() {

    /**
     * Tag for the log lines in updateLiteVehicleName and checkAndGo2ChannelSetting; the other log
     * calls use TAG.
     */
    private val logTag = "VehicleSettingViewModel"

    /**
     * Obtained from RepositoryProvider on first access and then reused for the rest of the view
     * model's life.
     */
    val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    /**
     * Holds the vehicle sn, not a name: loadLocalVehicle stores the sn here, and
     * updateLiteVehicleName, changeStateForLocationTrack, checkVehicleStudy and
     * bindVehicleAndDownloadKey read it as the sn.
     */
    val liteVehicleName = CustomMutableLiveData("")

    /**
     * Read only by bindVehicleAndDownloadKey, through !!, so it must hold a value before binding,
     * as must vehicleSerial.
     */
    val vehicleVin = CustomMutableLiveData("")

    val vehicleSerial = CustomMutableLiveData("")

    /**
     * Holds the last 4G OTA check result, stored by get4gVehicleVersion even when the check
     * returns null.
     */
    private val ble4GFirmwareUpdate = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    /**
     * Holds the last BLE OTA check result, stored by getBleVehicleVersion even when null.
     */
    private val bleFirmwareUpdate = CustomMutableLiveData<BleFirmwareUpdateBean>()

    /**
     * Set by loadLocalVehicle. Its sn is the target for the trunk, window, air and device config
     * setters.
     */
    val currentVehicleDevice = CustomMutableLiveData<VehicleDeviceBean>()

    /**
     * Filled from the local vehicle by loadLocalVehicle. setVehicleName and
     * bindVehicleAndDownloadKey read it with !!.
     */
    val vehicleName = CustomMutableLiveData<String>()

    val vehicleCountText = CustomMutableLiveData("0/10")

    val lowSpeedEnabled = CustomMutableLiveData(false)

    /**
     * Set from vehicle.isVipOver() in loadLocalVehicle. When it is true, wash mode and the BLE
     * lock also require a live BLE connection, and the location control is hidden.
     */
    val vipOver = CustomMutableLiveData(false)

    val seatControlAvailable = MutableLiveData<Boolean>(false)

    /**
     * True only for a valid owner of a Honda vehicle when the environment is not Paton; computed
     * in loadLocalVehicle.
     */
    val restrictedVehicle = MutableLiveData<Boolean>(false)

    /**
     * Rereads the vehicle detail with the loading dialog shown. A null result leaves the current
     * vehicleItemLiveData value in place.
     */
    fun refreshVehicle() {

        if (!vehicleItemLiveData.canUse())
            return

        val sn = vehicleItemLiveData.getSn()

        launchGo({
            val item = repository.getVehicleDetailWithCheck(sn)

            if (item != null) {
                vehicleItemLiveData.setValueData(item)
            }

        }, isShowDialog = true)
    }

    /**
     * Joins every config entry as "[t:type v:value] ". For example, two entries give "[t:3 v:1]
     * [t:4 v:0] ". Any throwable is logged and swallowed, so logging never breaks the caller.
     */
    fun logAllConfig() {
        val value = vehicleSettingConfigLiveData.value ?: return
        try {
            val buffer = StringBuffer()
            value.configMap?.forEach {
                buffer.append("[t:").append(it.configType).append(" v:").append(it.configValue).append("]")
                buffer.append(" ")
            }
            LogUtils.logi(TAG, "VehicleSettingActivity.onDestroy logAllConfig $buffer")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    /**
     * Renames the vehicle on the server first. The local copy is updated and saved only after the
     * server succeeds, so a failure leaves the local name unchanged.
     */
    fun setVehicleName() {
        if (isNotUsable())
            return

        launchGo({
            val result = repository.setVehicleName(vehicleItemLiveData.getSn(), vehicleName.value!!)
            // A failure posts Message code 1 with the generic failure text plus the server's
            // message, on a new line.
            if (!result.isSuccess) {
                defUI.showResult.postValue(
                    Message(1, id2String(R.string.app_common_msg_handle_fail) + "\n" + result.message)
                )
                return@launchGo
            }

            val vehicle = vehicleItemLiveData.value ?: return@launchGo
            vehicle.vehicleName = vehicleName.value!!.toString()
            repository.saveVehicle(vehicle)

            // Success posts Message code 0 only after the local save has finished.
            defUI.showResult.postValue(
                Message(0, id2String(R.string.app_common_msg_handle_success))
            )
        }, err = {
            showErrorResult(it.errMsg)
        })

    }

    /**
     * Runs the config sync only when every guard passes: the flag is not explicitly false (a null
     * flag still proceeds), a vehicle with a non-empty sn is selected, the network is up and that
     * vehicle is connected.
     */
    fun syncVehicleConfig() {
        if (needBatchSyncVehicleConfigLiveData.value == false)
            return
        val vehicle = vehicleItemLiveData.value ?: return
        val sn = vehicle.sn
        if (sn.isEmpty())
            return

        if (!NetworkUtils.isConnected())
            return

        if (!KeyUtils.isVehicleConnected(sn))
            return

        // The key embeds the sn, so each vehicle gets its own DebouncingUtils.isValid check. The sync is skipped
        // whenever that call returns false.
        if (!DebouncingUtils.isValid("syncVehicleConfig $sn", 2000))
            return


        // Errors are only logged; the user sees the loading indicator but no error result.
        launchGoForConfigSetting(block = {

            VehicleConfigManager.loadConfig(sn)
        }, err = {
            LogUtils.logi(TAG, "syncVehicleConfig fail ${it.errMsg}")
        }, showLoading = true)
    }


    /**
     * Sends the name for the sn held in liteVehicleName. The vehicle detail and the vehicle list
     * are refreshed even when the update returns false, and Message code 2 carries that result in
     * its bool.
     */
    fun updateLiteVehicleName() {

        val sn = liteVehicleName.value
        val name = vehicleName.value
        LogUtils.logi(logTag, "updateLiteVehicleName $sn $name")
        if (sn != null && name != null) {
            launchGo({
                val syncResult = repository.updateLiteVehicleName(sn, name)
                repository.getVehicleDetail(sn)
                repository.getVehicleList()
                sendMessage(Message(2, bool = syncResult))
            }, isShowDialog = false)
        } else {
            showToast(id2String(R.string.app_common_msg_error_incomplete_param))
        }
    }


    /**
     * Disconnects BLE before the repository delete. The MAC is read from vehicleItemLiveData
     * before the coroutine starts, so the bond removal uses the address of the vehicle shown at
     * call time.
     */
    fun deleteVehicle(sn: String) {
        XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        val mac = vehicleItemLiveData.getMacAddress()
        launchGo({
            // Everything after the delete runs only when deleteVehicle returns true. A false
            // result shows nothing; thrown errors go to showErrorResult.
            if (repository.deleteVehicle(sn)) {
                XKeyApiExtend.removeBondSafely(btMac = mac)
                showInfoResult(
                    id2String(R.string.app_common_delete_success),
                    3,
                    sn)

                // Recounts the stored vehicles so App.hasVehicleData becomes false once the last
                // vehicle is gone, then notifies listeners of the Delete.
                getVehicleSize()

                VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Delete)
            }
        }, err = {
            showErrorResult("车辆删除失败", it)
        })

    }


    /**
     * A null sn shows an error and loads nothing. Otherwise the sn is stored first, then the
     * vehicle and device are read locally and the derived flags are computed.
     */
    fun loadLocalVehicle(sn: String?) {

        if (sn == null) {
            showErrorResult("数据发生异常")
            return
        }

        launchGo({

            liteVehicleName.setValueData(sn)

            // Either value may be null. A null vehicle clears vehicleItemLiveData and makes
            // vipOver and restrictedVehicle false, while updateSeatControlState leaves
            // seatControlAvailable as it was.
            val vehicle = repository.getVehicleDetailWithCheck(sn)
            val vehicleDevice = repository.getVehicleDevice2(sn)

            vehicleItemLiveData.setValueData(vehicle)
            currentVehicleDevice.setValueData(vehicleDevice)

            vehicleName.setValueData(vehicle?.vehicleName)

            vipOver.setValueData(vehicleItemLiveData.value?.isVipOver() == true)

            updateSeatControlState(vehicle)

            restrictedVehicle.setValueData(vehicle != null && vehicle.isValidVehicleOwner()
                    && vehicle.isHonda() && !EnvironmentService.isPaton()
            )

        }, complete = {
            loadRemoteVehicle(sn)
        }, isShowDialog = true)
    }


    /**
     * Returns without any message when offline. Otherwise it asks the repository to fetch the
     * vehicle from the server and only logs errors; nothing is assigned here.
     */
    fun loadRemoteVehicle(sn: String) {
        if (!NetworkUtils.isConnected()) {
            return
        }

        launchGo({
            repository.getVehicleFromServer(sn)
        }, err = {
            LogUtils.loge(TAG, it.errMsg)
        }, isShowDialog = true)
    }


    /**
     * Fetches the vehicle series for the sn. Calls for the same sn within 2000 ms of an accepted
     * one are skipped.
     */
    fun loadVehicleConfig(sn: String?) {
        if (sn == null) return
        if (!vehicleItemLiveData.canUse())
            return

        // The key embeds the sn, so each vehicle gets its own DebouncingUtils.isValid check, separate from the one
        // used by syncVehicleConfig.
        if (!DebouncingUtils.isValid("loadVehicleConfig $sn", 2000)) {
            return
        }
        launchGo({
            repository.getVehicleSeries(sn)
        }, err = {
            LogUtils.loge(TAG, "loadVehicleConfig " + it.errMsg)

        }, isShowDialog = true)
    }


    /**
     * Sends config type 3 with stateCode. On success the config is reloaded from the local store;
     * on failure an error is shown and the displayed config stays as it was.
     */
    fun setLeaveWarningState(stateCode: String) {

        if (isNotUsable())
            return

        launchGoForConfigSetting({
            val sn = vehicleItemLiveData.getSn()
            val ret = VehicleConfigManager.setConfigToServer(
                sn,
                3,
                stateCode
            )

            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            } else {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))

            }
        })

    }

    /**
     * Same flow as setLeaveWarningState, but with config type 2 and an extra argument of 2 passed
     * to setConfigToServer.
     */
    fun changeLocationState(stateCode: String) {
        if (isNotUsable())
            return
        launchGoForConfigSetting(block = {

            val sn = vehicleItemLiveData.getSn()
            val ret = VehicleConfigManager.setConfigToServer(
                sn,
                2,
                stateCode,
                2
            )

            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            } else {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))

            }
        })


    }

    /**
     * Unlike its neighbours, this method has no usability check. The sn comes from
     * liteVehicleName, and a null sn ends the block silently.
     */
    fun changeStateForLocationTrack(state: Boolean) {

        launchGoForConfigSetting(block = {

            val sn = liteVehicleName.value ?: return@launchGoForConfigSetting
            val ret = VehicleConfigManager.setConfigToServer(sn, 11, if (state) "1" else "0")

            if (ret != true) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            } else {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))

            }
        })


    }

    /**
     * Sends config type 4 to the sn of currentVehicleDevice. On success it also writes the trunk
     * state into the cached vehicle and saves it, then reloads the config keyed by the vehicle's
     * own sn.
     */
    fun setTrunkStateTo(state: Boolean) {
        if (isNotUsable())
            return
        launchGoForConfigSetting(block = {

            val sn = currentVehicleDevice.value?.sn
            val ret = VehicleConfigManager.setConfigToServer(
                sn,
                4,
                if (state) "1" else "0")

            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
                return@launchGoForConfigSetting
            }

            vehicleItemLiveData.value.setTrunkSate(state)
            repository.saveVehicle(vehicleItemLiveData.value)

            vehicleSettingConfigLiveData
                .setValueData(VehicleConfigManager.loadConfigByLocal(vehicleItemLiveData.getSn()))
        })
    }

    /**
     * Sends config type 25. After a successful reload it posts true on "event_refresh_config" so
     * other LiveEventBus observers can refresh.
     */
    fun setWindowControlStateTo(state: Boolean) {
        if (isNotUsable())
            return
        launchGoForConfigSetting(block = {
            val sn = currentVehicleDevice.value?.sn
            val ret = VehicleConfigManager.setConfigToServer(
                sn,
                25,
                if (state) "1" else "0")

            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            } else {
                val vehicleSn = vehicleItemLiveData.getSn()
                vehicleSettingConfigLiveData
                        .setValueData(VehicleConfigManager.loadConfigByLocal(vehicleSn))

                LiveEventBus.get<Boolean>("event_refresh_config").post(true)
            }
        })
    }

    /**
     * Same flow as the window setter, but with config type 26, including the
     * "event_refresh_config" post.
     */
    fun setAirControlStateTo(state: Boolean) {
        if (isNotUsable())
            return

        launchGoForConfigSetting(block = {
            val sn = currentVehicleDevice.value?.sn
            val ret = VehicleConfigManager.setConfigToServer(
                sn,
                26,
                if (state) "1" else "0")

            if (!ret) {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            } else {
                val vehicleSn = vehicleItemLiveData.getSn()
                vehicleSettingConfigLiveData
                        .setValueData(VehicleConfigManager.loadConfigByLocal(vehicleSn))

                LiveEventBus.get<Boolean>("event_refresh_config").post(true)
            }
        })
    }

    /**
     * Needs a device sn and returns otherwise. A false server result is silent: no error is shown
     * and the config is not reloaded. Config types 28, 29, 30, 15 and 24 below behave the same
     * way.
     */
    fun setDeviceConfigState(state: Boolean) {
        if (isNotUsable())
            return
        val sn = currentVehicleDevice.value?.sn ?: return
        launchGoForConfigSetting(block = {
            if (VehicleConfigManager.setConfigToServer(sn, 27, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })
    }

    // Requires the vehicle to be online.
    fun setRemoteConfigState(sn: String, state: Boolean) {
        if (!VehicleStateManager.getInstance().isBleOnline) {
            showToast(getString(R.string.app_common_offline))
            return
        }
        launchGoForConfigSetting(block = {
            if (VehicleConfigManager.setConfigToServer(sn, 28, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })
    }

    // Requires the vehicle to be online.
    fun setRemoteFeatureState(sn: String, state: Boolean) {
        if (!VehicleStateManager.getInstance().isBleOnline) {
            showToast(getString(R.string.app_common_offline))
            return
        }
        launchGoForConfigSetting(block = {
            if (VehicleConfigManager.setConfigToServer(sn, 29, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })
    }

    /**
     * Sends config type 30 with no usability or online check.
     */
    fun changeConfigState(sn: String, state: Boolean) {
        launchGoForConfigSetting(block = {
            if (VehicleConfigManager.setConfigToServer(sn, 30, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })
    }

    /**
     * The guards run in this order and each shows its own toast: empty sn, BLE offline, wash mode
     * not flagged in a loaded config, then VIP over without a connected vehicle. A config that is
     * not loaded yet does not block the call.
     */
    fun changeWashModeState(sn: String, state: Boolean) {

        if (sn.isEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (!VehicleStateManager.getInstance().isBleOnline) {
            showToast(getString(R.string.app_common_offline))
            return
        }
        val config = vehicleSettingConfigLiveData.value
        if (config != null && !config.showFlagForWashMode) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        if (isVipOver() && !KeyUtils.isVehicleConnected(sn)) {
            showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        launchGoForConfigSetting(block = {
            if (VehicleConfigManager.setConfigToServer(sn, 15, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })
    }

    /**
     * Runs BleSwitchSafeCoroutine inside the config-setting launch, passing that coroutine's scope
     * and this view model.
     */
    fun setParkMode(sn: String, open: Boolean) {
        launchGoForConfigSetting(block = {
            BleSwitchSafeCoroutine(sn, open, this@VehicleSettingViewModel).invokeScope(this)
        })
    }

    /**
     * Runs SettingUpdateCoroutine in the same way as setParkMode.
     */
    fun setFixMode(sn: String, open: Boolean) {
        launchGoForConfigSetting(block = {
            SettingUpdateCoroutine(sn, open, this@VehicleSettingViewModel).invokeScope(this)
        })
    }

    /**
     * Builds a 004001 command with the OPEN action and suspends until a new BleCommandSender has
     * sent it.
     */
    suspend fun sendUnlockCommand(sn: String) {
        BleCommandSender().sendCommand(BleCommand004001(sn, Command0040ActionType.OPEN))
    }

    /**
     * Copies the VIN into the device only when the device has no vehicle id and the vehicle has a
     * VIN. A null VIN becomes "", and the device is saved only in that case.
     */
    internal suspend fun fillVehicleId(vehicle: VehicleDetailBean, currentDevice: VehicleDeviceBean) {
        if (currentDevice.isVehicleEmpty() && vehicle.isVinNotEmpty) {
            currentDevice.vehicleIDNO = vehicle.vin ?: ""
            repository.saveVehicleDevice(currentDevice)
        }
    }

    /**
     * Tags the 4G OTA result with the sn and publishes it, even when null. The device version is
     * overwritten only when the result has a current version. The returned device is not saved
     * here.
     */
    internal suspend fun get4gVehicleVersion(sn: String, vehicle: VehicleDetailBean): VehicleDeviceBean {
        val update = repository.checkOtaVersion(sn)
        if (update != null) {
            update.sn = sn
        }
        ble4GFirmwareUpdate.setValueData(update)
        val device = getVehicleDevice(sn)
        if (update != null && update.currentVersionIsNotEmpty()) {
            device.bleFirmwareVersion = update.currentVersion!!
        }
        // needUpdateFirmware becomes false when there is no result, and the vehicle is saved
        // either way.
        vehicle.needUpdateFirmware = update?.getUpgrade() ?: false
        repository.saveVehicle(vehicle)
        return device
    }

    /**
     * Checks BLE OTA using the device's current firmware version and decoded mainframe version. An
     * empty device version is filled first from the result, then from the vehicle.
     */
    internal suspend fun getBleVehicleVersion(sn: String, vehicle: VehicleDetailBean): VehicleDeviceBean {
        val device = getVehicleDevice(sn)
        val update = repository.checkBleOtaVersion(
            sn,
            device.getBleFirmwareVersionValue(),
            device.getMainframeVersionDecode()
        )
        bleFirmwareUpdate.setValueData(update)
        if (device.bleFirmwareVersionValueIsEmpty() && update != null && update.firmwareVersionIsNotEmpty()) {
            device.bleFirmwareVersion = update.firmwareVersion!!
        }
        // Fall back to the firmware version stored on the vehicle.
        if (device.bleFirmwareVersionValueIsEmpty() && vehicle.currentFirmwareVersionIsNotEmpty()) {
            device.bleFirmwareVersion = vehicle.currentFirmwareVersion!!
        }
        vehicle.needUpdateFirmware = update?.getUpgrade() ?: false
        repository.saveVehicle(vehicle)
        return device
    }

    /**
     * Never returns null. A missing record yields an unsaved placeholder device for the sn.
     */
    internal suspend fun getVehicleDevice(sn: String): VehicleDeviceBean {
        return repository.getVehicleDevice2(sn) ?: VehicleDeviceBean(sn, -1, "", "--", "00000000")
    }

    /**
     * Requires a usable vehicle and a non-empty sn. A null study bean saves brand type 0.
     */
    internal fun checkVehicleStudy(vehicleStudyBean: VehicleStudyBean?) {


        val sn = liteVehicleName.value
        if (isNotUsable()) {
            return
        }
        if (sn == null || sn.isEmpty()) {
            return
        }

        BrandConfigStore.saveBrandConfig(
            sn,
            vehicleStudyBean?.type ?: 0
        )

    }

    /**
     * True only outside Paton and Tika, and only when both the jwxk model code and the scrambled
     * code are non-empty.
     */
    fun isJwxkVehicle(): Boolean {
        return !EnvironmentService.isPaton()
                && !EnvironmentService.isTika()
                && !vehicleItemLiveData.value?.jwxkModelCode.isNullOrEmpty()
                && !vehicleItemLiveData.value?.jwxkScrambledCode.isNullOrEmpty()
    }

    /**
     * Uses the same guard order as changeWashModeState, but checks show flag 24 and sends config
     * type 24.
     */
    fun setBleLockState(sn: String, state: Boolean) {

        if (sn.isEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (!VehicleStateManager.getInstance().isBleOnline) {
            showToast(getString(R.string.app_common_offline))
            return
        }
        val config = vehicleSettingConfigLiveData.value
        if (config != null && !config.getShowFlag(24)) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        if (isVipOver() && !KeyUtils.isVehicleConnected(sn)) {
            showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        launchGoForConfigSetting(block = {

            if (VehicleConfigManager.setConfigToServer(sn, 24, if (state) "1" else "0")) {
                vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
            }
        })

    }

    private fun isNotUsable(): Boolean = !vehicleItemLiveData.canUse()

    private fun isSaicVwVehicle() = vehicleItemLiveData.value.isSaicVW()

    private fun isSaicVwNoKey(): Boolean {
        return vehicleItemLiveData.value.isSaicVW() && (EnvironmentService.isNoKey() || EnvironmentService.isVwSdk())
    }

    /**
     * A null vipOver counts as false.
     */
    fun isVipOver(): Boolean {
        return vipOver.value == true
    }

    /**
     * Sets App.hasVehicleData to true only when at least one vehicle remains.
     */
    private suspend fun getVehicleSize() {
        val size = repository.getVehicleCount()
        App.instance().hasVehicleData.setValueData(size > 0)

    }

    /**
     * All four inputs must be set, since they are read with !!. The other request fields are null.
     * setLoadingView(8) is called on the failure, success and error paths.
     */
    fun bindVehicleAndDownloadKey() {
        launchGo({

            val name = vehicleName.value!!
            val sn = liteVehicleName.value!!
            val serial = vehicleSerial.value!!
            val vin = vehicleVin.value!!
            val bean = VehicleBindReqBean(null, serial, null, sn, vin, name, null)

            val bindSn = bean.sn

            // A false bind result stops here with no message. Only a successful bind fetches the
            // detail, selects the vehicle, dispatches Add and sends Message code 8.
            if (!repository.bindVehicle(bean)) {
                setLoadingView(8)
                return@launchGo
            }

            repository.getVehicleDetail(bindSn)

            repository.refreshSelectVehicle(bindSn)

            VehicleKeyTypeDispatcher.onDataChanged(bindSn, DataChangeType.Add)

            sendMessage(
                Message(
                    8,
                    id2String(R.string.app_addVehicle_msg_bind_success)
                )
            )
            setLoadingView(8)
        }, err = {
            setLoadingView(8)
            showErrorResult(id2String(R.string.app_addVehicle_bind_error, it.errMsg))

        }, complete = {
        })
    }

    /**
     * Requires a loaded config with locationBtnIsOpen set to true, and vipOver not set.
     */
    fun isLocationControlVisible() = vehicleSettingConfigLiveData.value != null
            && vehicleSettingConfigLiveData.value?.locationBtnIsOpen == true &&
            isVipOver().not()

    /**
     * A config that is not loaded yet reads as disabled.
     */
    fun isLocationTrackEnabled(): Boolean {
        vehicleSettingConfigLiveData.value?.let {
            return it.locationTrack
        }
        return false
    }

    /**
     * Hidden for SAIC VW vehicles in the NoKey or VW SDK environments, even when the config flag
     * is on.
     */
    fun isLocationTrackVisible(): Boolean {
        return vehicleSettingConfigLiveData.value?.showFlagForLocationTrack == true
                && isSaicVwNoKey().not()
    }

    fun isSupportBluetoothOpenTrunk(): Boolean {
        return vehicleItemLiveData.value.supportBluetoothOpenTrunk()
    }

    fun isVehicleOwner(): Boolean {
        return vehicleItemLiveData.isValidVehicleOwner()
    }

    /**
     * Counts the vehicle's control commands that match the five seat and steering-wheel names. For
     * example, ["main_driver_heat", "door"] gives 1, so a valid owner gets true; a null list gives
     * 0 and therefore false.
     */
    fun updateSeatControlState(vehicle: VehicleDetailBean?) {

        vehicle ?: return

        val auth = arrayOf(
            "main_driver_heat",
            "main_driver_air",
            "minor_driver_heat",
            "minor_driver_air",
            "steering_wheel_heat"
        )

        val size = vehicle.vehicleCtrlCmdList?.filter {
            auth.contains(it)
        }?.size ?: 0

        seatControlAvailable.setValueData(vehicle.isValidVehicleOwner() && size > 0)
    }

    /**
     * Outside Tika the state needs show flag 6, no VW SDK environment and no SAIC VW vehicle; in
     * Tika it needs a non-zero study type. In both cases the user must also be the vehicle owner.
     */
    fun updateLowSpeedState(configBean: VehicleSettingConfigBean) {
        val lowState = if (AppInfoUtils.isNotTika()) {
            configBean.getShowFlag(6) && !EnvironmentService.isVwSdk() && !isSaicVwVehicle()
        } else {
            vehicleItemLiveData.getStudyType() != 0
        }
        lowSpeedEnabled.setValueData(lowState && isVehicleOwner())
    }

    /**
     * Sends an empty key-study transmission and logs the request and reply in hex. Every outcome
     * is reported as Message code 111, whose bool tells success from failure.
     */
    fun checkAndGo2ChannelSetting(sn: String) {
        launchGo({
            LogUtils.logi(TAG, "checkAndGo2ChannelSetting")
            val builder = TransmissionBuilder()
            val transmission = builder.buildEmptyTransmission(sn)
            val result = XKeyApiExtend.sendKeyStudyCommand(sn, transmission)
            LogUtils.logi(
                logTag,
                "checkAndGo2ChannelSetting " + transmission.data.toHexString() + "  " + result.toHexString()
            )
            // A valid reply is 3 bytes long; the second byte holds the channel.
            if (builder.checkResponse(result)) {
                // For example, a three-byte reply whose middle byte is 0x01 maps to HIGH. A reply
                // that passes checkResponse but is not three bytes long, or has any other middle
                // byte, is reported as a failure together with its hex.
                if (result.size == 3 && result[1] == 0.toByte()) {
                    sendMessage(Message(111, obj = ChannelType.LOW, bool = true))
                } else if (result.size == 3 && result[1] == 1.toByte()) {
                    sendMessage(Message(111, obj = ChannelType.HIGH, bool = true))
                } else {
                    sendMessage(Message(111, "操作失败 " + result.toHexString(), bool = false))
                }
            } else {
                sendMessage(Message(111, "操作失败 " + result.toHexString(), bool = false))
            }
        })
    }
}
