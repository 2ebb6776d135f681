package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.debouncing.DebouncingUtils2
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.R
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isVisible
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.research.alive.AppSurvivor
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleBleAwayAlertMsgLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleControlSupportLiveData
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.KeyUtils
import androidx.lifecycle.MutableLiveData

class VehicleViewModel : AppViewModel() {

    private var stateFlag = false

    private val lazyHolder = lazy { RepositoryProvider.getInstance() }
    private val bleLazy = lazy { DataSourceProvider.instance }

    private val vehicleItemData = VehicleItemLiveData()

    private val infoHelper: VehicleStatusManager = VehicleStatusManager()

    private val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    private val snLiveData = CustomMutableLiveData<String>()

    private val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)

    private suspend fun requestVehicleOnlineStatus(vehicle: VehicleDetailBean): Boolean {
        return try {
            val result = dataRepository.getRemoteOnlineState(vehicle.sn)
            val vehicleOnState = result.data
            if (!vehicleOnState.isOnline) {
                LogUtils.loge(
                    TAG,
                    "4g is offline, errorCode is ${vehicleOnState.errorCode}"
                )
            }
            // Only a successful response that reports offline returns false. A failed request
            // counts as online, so a backend error never takes the vehicle offline.
            !result.isSuccess || vehicleOnState.isOnline

        } catch (e: Throwable) {
            true
        } //如果请求出错，就认为是在线状态
    }

    fun refreshOnlineLiveData() {
        enabledLiveData.setValueData(isVehicleHidden())
    }

    fun canUseRemoteControl(): Boolean {
        val bean = vehicleItemData.value
        val isBleConnected = KeyUtils.isVehicleConnected(bean?.sn)
        val supportRemote = bean?.supportRemote() ?: false
        //vip的用户才可以使用
        val vipOver = bean?.isVipOver() ?: false
        // Remote control is offered only while BLE is not connected. A missing vehicle gives
        // false.
        return !isBleConnected && supportRemote && vipOver
    }

    fun isVehicleUsable(): Boolean {
        return vehicleItemData.value?.canUseVehicle() ?: false
    }

    //车辆一些状态
    private val enabledLiveData: CustomMutableLiveData<Boolean>
    private val booleanLiveData: MutableLiveData<Boolean>
    private val bleAwayAlertLiveData: VehicleBleAwayAlertMsgLiveData
    private val deviceTagInfo: CustomMutableLiveData<SelectDeviceTagInfoBean>
    private val proBleModelStatusLiveData: ProBleModelStatusLiveData
    private val vehicleControlSupportLiveData: VehicleControlSupportLiveData
    private val vipEntryShowLiveData: VIPEntryShowLiveData

    private fun loadVehicleSync(sn: String?) {
        // A null sn is ignored and nothing is loaded.
        sn ?: return
        launchGo({
            dataRepository.loadVehicleConfig(sn)
        }, {}, isShowDialog = false)
    }

    /**
     * 蓝牙未连接时，将在线的车辆状态置为离线
     */
    private fun refreshBleOfflineState() {
        try {
            val sn = getVehicleId()
            if (sn.isEmpty()) return
            // Only downgrades a state that is currently online, and only when BLE for this sn is
            // not connected.
            if (VehicleStateManager.getInstance().isOnline() && !KeyUtils.isVehicleConnected(sn)) {
                VehicleStateManager.getInstance().updateState(sn, UnityOnLineState.offline())
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    private suspend fun checkBleOnlineState(vehicle: VehicleDetailBean) {
        // One shared 3000 ms window. A second call inside it returns at once and leaves the
        // vehicle state unchanged, even for a different vehicle.
        if (!DebouncingUtils.isValid("checkBleOnlineState AND Connect", 3000)) return
        LogUtils.loge(TAG, "checkBleOnlineState")
        val sn = vehicle.sn
        //车辆下线测试
        if (XConfig.getBoolean("key_force_ble_disable", false)) {
            //车辆下线时，将车辆状态设置为离线
            VehicleStateManager.getInstance().updateState(
                sn,
                UnityOnLineState.offline()
            )
            // The forced-disable flag skips the key check and connection entirely, so the vehicle
            // stays offline while the flag is set.
            return
        }
        BleReconnectedManager.checkKey(vehicle)
        if (XKeyApiWrapper.BleKey.hasKey(sn, vehicle.keyId)) {
            //如果有key
            LogUtils.logd(TAG, "has key to connect")
            //保存车辆信息，不管是否连接
            AppSurvivor.getInstance().saveVehicle(vehicle)
            if (KeyUtils.isVehicleConnected(sn)) {
                LogUtils.logd(TAG, "ble isConnected")
                VehicleStateManager.getInstance().updateState(
                    sn,
                    UnityOnLineState.online()
                )
                // The device tag cache entry is removed before applying conditions, so stale tag
                // data is not used while BLE is connected.
                DeviceTagCache.getInstance().remove(sn)
                applyVehicleCondition(sn)
            } else {
                // 52: 请求连接蓝牙
                sendMessage(Message(52))
            }
        } else {
            //如果没有Key,下载钥匙信息,只下载有使用权的车的钥匙信息
            LogUtils.logi(TAG, "no key to connect")
            // Keys are downloaded only for vehicles the user may use. Others go straight to
            // offline, logged the same as a failed download.
            if (vehicle.canUseVehicle()) {
                val result = dataRepository.downloadVehicleTrustKey(sn)
                if (result) {
                    //下载完成,尝试更新KeyId信息
                    if (updateKeyIdWhenKeyDownload(vehicle)) {
                        // Connection (52) is requested only after the key id has been updated from
                        // the downloaded key. Otherwise the connection is cancelled (53).
                        sendMessage(Message(52))
                    } else {
                        LogUtils.logi(TAG, "updateKeyIdWhenKeyDownload fail")
                        // 53: 取消连接蓝牙
                        sendMessage(Message(53))
                    }
                } else {
                    //钥匙下载失败的状态,车辆是离线的
                    VehicleStateManager.getInstance().updateState(
                        sn,
                        UnityOnLineState.offline()
                    )
                    LogUtils.loge(TAG, "download key error ~")
                }
            } else {
                //钥匙下载失败的状态,车辆是离线的
                VehicleStateManager.getInstance().updateState(
                    sn,
                    UnityOnLineState.offline()
                )
                LogUtils.loge(TAG, "download key error ~")
            }
        }
    }

    /**
     * Synchronized makes the debounce check and the launch one step. The network request itself
     * runs outside the lock.
     */
    @Synchronized
    private fun checkRemoteOnlineState(vehicle: VehicleDetailBean) {
        val key = "$TAG checkRemoteOnlineState"
        if (!DebouncingUtils2.tryDebounce(key, vehicle, 1000)) return
        launchGo({
            val isOnline = requestVehicleOnlineStatus(vehicle)
            VehicleStateManager.getInstance().updateState(
                vehicle.sn,
                if (isOnline) UnityOnLineState.online() else UnityOnLineState.offline()
            )
        }, {
            LogUtils.loge(TAG, it.description)
            // This error path marks the vehicle offline, unlike errors raised inside
            // requestVehicleOnlineStatus, which count as online.
            VehicleStateManager.getInstance().updateState(vehicle.sn, UnityOnLineState.offline())
        }, isShowDialog = false)
    }

    private suspend fun loadDeviceTagInfo() {
        if (!isValidVehicleOwner()) return
        // Early returns come before the debounce check, so a call that bails out does not use up
        // the 2000 ms window.
        if (!NetworkUtils.c()) {
            LogUtils.logw(TAG, "loadDeviceTagInfo no network; return")
            return
        }
        val vehicle = vehicleItemData.value
        if (vehicle == null || !vehicle.supportRemote()) return
        val key = getVehicleId()
        if (!DebouncingUtils.isValid("loadDeviceTagInfo $key", 2000)) return
        try {
            val result = dataRepository.getDeviceTagInfo(key)
            deviceTagInfo.setValueData(result)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    private val conditionText: MutableLiveData<String>

    /**
     * 更新状态文本
     */
    private fun updateStatusWarning() {
        // Each warning is appended followed by "、", and the trailing one is removed at the end.
        // Example: door open plus engine running gives "door、engine".
        var warningMsg = ""
        // An open door or trunk takes priority. The lock warning is shown only when neither is
        // open.
        if (infoHelper.isDoorOpen() || infoHelper.isTrunkOpen()) {
            warningMsg += "${id2String(R.string.app_home_status_warn_door)}、"
        } else if (infoHelper.isLocked()) {
            warningMsg += "${id2String(R.string.app_home_status_warn_lock)}、"
        }
        // 只有支持车窗的车辆才显示车窗状态
        if (isVisible(VehiclePartStateManager.getWindow())) {
            if (infoHelper.isWindowOpen()) {
                warningMsg += "${id2String(R.string.app_home_status_warn_window)}、"
            }
        }
        //更新引擎状态
        if (infoHelper.isEngineRunning()) {
            warningMsg += "${id2String(R.string.app_home_status_warn_engin)}、"
        }
        if (warningMsg.isEmpty()) {
            //无危险
            warningMsg = id2String(R.string.app_home_status_warn_no)
        } else {
            warningMsg = warningMsg.removeSuffix("、")
        }
        if (warningMsg.isEmpty()) {
            warningMsg = id2String(R.string.app_home_status_warn_no)
        }
        conditionText.setValueData(warningMsg)
    }

    fun getVehicleLocation(snStr: String) {
        // Returns without touching the location LiveData, so any earlier location stays published.
        if (EnvironmentService.isVwSdk()) return
        val isLocationAvailable = vehicleItemData.value?.isLocationAvailable() ?: false
        if (!isLocationAvailable) {
            // Publishes an empty bean so a previously shown location is cleared. The remote and
            // network checks below leave it untouched.
            locationLiveData.setValueData(VehicleLocationBean())
            return
        }
        if (!isRemoteSupported()) return

        if (!NetworkUtils.c()) {
            LogUtils.logw(TAG, "getVehicleLocation no network; return")
            return
        }
        if (!DebouncingUtils.isValid("$TAG getVehicleLocation $snStr", 2000)) return
        launchGo({
            val location = getLocationDefault(snStr)
            getVehicleLocationLiveData().setValueData(location)
        }, {
            LogUtils.loge(TAG, it.description)
            getVehicleLocationLiveData().setValueData(VehicleLocationBean())
        }, isShowDialog = false)
    }

}
