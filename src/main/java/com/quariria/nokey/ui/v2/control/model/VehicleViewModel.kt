package com.quariria.nokey.ui.v2.control.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.j_2
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.net.response.QueryHomePageSwitchRes
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.abnormalWarn
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.data.DataRepository
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.isLockCloseWindowOpen2
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.push.NotificationExtend
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.control.ac.AcCommandHelper
import com.quariria.nokey.ui.control.command.CommandResponseMatcher
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.ExecutionState
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isVisible
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.info.part.AcPartBean
import com.quariria.nokey.ui.v2.control.VehicleCommandVisibleLiveData
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.HeaderMileProgressVisibleLiveData
import com.quariria.nokey.ui.v2.control.livedata.NeedSyncBleRangeDataLiveData
import com.quariria.nokey.ui.v2.control.livedata.Pro3DModelLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProCommandEnableLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderOfflineStateLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderOnlineLabelLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderVehicleStatusLabelLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProNfcCommandEnableLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProPtHomeModeLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.SmartLockAvailableStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.v2.control.livedata.Vehicle3DLoadingVisibleLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleBleAwayAlertMsgLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleCenterTipsLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleConditionUpdateTimeLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleControlSupportLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleMoving3DLiveData
import com.quariria.nokey.ui.v2.control.livedata.VwVehicleCenterTipsLiveData
import com.quariria.nokey.ui.v2.control.util.HomeDisplayInfoCache
import com.quariria.nokey.ui.v3.ProVipShowBean
import com.quariria.nokey.ui.v3.TransferState
import com.quariria.nokey.ui.vehicle.state.VehicleStateManager

class VehicleViewModel : AppViewModel() {

    var pendingFlag = false
        private set

    private var homeViewModel: VehicleHomeViewModel? = null

    private val dataRepository by lazy { DataRepository() }

    private val locationRepository by lazy { VehicleLocationRepository() }

    private val infoHelper = VehicleStatusManager()

    val vehicleItem = VehicleItemLiveData()

    private val keyLiveData = CustomMutableLiveData<String>()

    private val snLiveData = CustomMutableLiveData<String>()

    private val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    private val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)

    private val homeDisplayInfoLiveData = CustomMutableLiveData(HomeDisplayInfoBean())

    private val airTempState = CustomMutableLiveData("")

    private val enabledLiveData = CustomMutableLiveData<Boolean>()

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val enabledLiveData2 = CustomMutableLiveData<Boolean>()

    private val loadingLiveData2 = CustomMutableLiveData<Boolean>()

    private val enabledData = CustomMutableLiveData<Boolean>()

    private val ownerFlagLiveData = CustomMutableLiveData<Boolean>()

    private val vipEnabledLiveData = CustomMutableLiveData<Boolean>()

    val settingConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()

    private val bleEnabledLiveData = CustomMutableLiveData(false)

    private val airConditionLiveData = CustomMutableLiveData(true)

    private val remoteStateLiveData = CustomMutableLiveData(true)

    private val firmwareTextLiveData = CustomMutableLiveData("--")

    private val drivingFlagLiveData = CustomMutableLiveData(false)

    private val ble4GFirmwareUpdateLiveData = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    private val vehicleCenterTipsLiveData = VehicleCenterTipsLiveData(this)

    private val vwCenterTipsLiveData = VwVehicleCenterTipsLiveData(this)

    private val errorMessageData = CustomMutableLiveData<String>()

    private val bleAwayAlertLiveData = VehicleBleAwayAlertMsgLiveData(this)

    private val connectedLiveData = CustomMutableLiveData<Boolean>()

    private val conditionUpdateTimeLiveData = VehicleConditionUpdateTimeLiveData(this)

    private val deviceTagInfo: CustomMutableLiveData<SelectDeviceTagInfoBean> = CustomMutableLiveData()

    private val headerOfflineStateLiveData: ProHeaderOfflineStateLiveData = ProHeaderOfflineStateLiveData()

    private val headerOnlineLabelLiveData: ProHeaderOnlineLabelLiveData = ProHeaderOnlineLabelLiveData()

    private val proHeaderVehicleStatusLabelLiveData = ProHeaderVehicleStatusLabelLiveData(this)

    private val vehicleMoving3DLiveData = VehicleMoving3DLiveData(this)

    private val commandVisibleFlagLiveData = CustomMutableLiveData(true)

    /**
     * vip 共享车状态LiveData
     */
    private val shareStateLiveData = CustomMutableLiveData<ProVipShowBean>()

    /**
     * 行驶里程
     */
    private val drivingMileageLiveData = CustomMutableLiveData<String>()

    /**
     * 指令完成状态
     */
    private val commandDoneLiveData = MutableLiveData<Boolean>()

    val conditionText = MutableLiveData(R.string.app_home_status_warn_no.id2String())

    val shareStatisticsLiveData = MutableLiveData<ShareStatisticsBean>()

    private val proBleModelStatusLiveData = ProBleModelStatusLiveData(this)

    private val model3DLiveData = Pro3DModelLiveData(this)

    private val proCommandEnableLiveData = ProCommandEnableLiveData(this)

    private val proNfcCommandEnableLiveData = ProNfcCommandEnableLiveData(this)

    private val vehicle3DLoadingVisibleLiveData = Vehicle3DLoadingVisibleLiveData(this)

    private val vehicleCommandVisibleLiveData = VehicleCommandVisibleLiveData()

    private val smartLockAvailableStatusLiveData = SmartLockAvailableStatusLiveData(settingConfigLiveData)

    private val needSyncBleRangeDataLiveData = NeedSyncBleRangeDataLiveData(smartLockAvailableStatusLiveData)

    private val controlSupportLiveData = VehicleControlSupportLiveData(settingConfigLiveData)

    private val headerMileProgressVisibleLiveData = HeaderMileProgressVisibleLiveData(homeDisplayInfoLiveData)

    private val vipEntryShowLiveData = VIPEntryShowLiveData()

    private val proPtHomeModeLiveData = ProPtHomeModeLiveData(this)

    private val adListLiveData = MutableLiveData<List<AdListItem>>()

    private val closedAdIds = ArrayList<String>()

    init {
        // Hands this vehicle's LiveData to the shared dialog sort manager, so dialog ordering can
        // follow config, firmware and smart-lock state.
        HomeDialogSortManager.sortLiveData.setCurrentVehicle(App.instance().currentVehicle)
        HomeDialogSortManager.sortLiveData.setSettingConfig(settingConfigLiveData)
        HomeDialogSortManager.sortLiveData.setFirmwareUpdate(ble4GFirmwareUpdateLiveData)
        HomeDialogSortManager.sortLiveData.setSmartLockStatus(smartLockAvailableStatusLiveData)
        // 添加车辆配置变更监听器
        settingConfigLiveData.observeForever {
            VehiclePartStateManager.updateParts(vehicleItem.value, settingConfigLiveData.value)
        }
    }

    private val commonSettingObject = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for other vehicles are ignored. Both paths return false, so the event is
            // never marked as consumed by this listener.
            if (event.sn != vehicleId) {
                return false
            }
            // The setting change is applied on the UI thread, because it updates LiveData.
            runOnUI {
                doCommonSettingChanged(event)
            }
            return false
        }

        override fun getTag(): String {
            return "vehicle"
        }
    }

    private val shareStatusLiveData = MutableLiveData(TransferState.PREPARE)

    /**
     * Bound to the main looper, so messages, including those posted through acCommandHelper, are
     * handled on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper()) { message -> handleMessage(message) }

    private var acCommandHelper = AcCommandHelper(handler)

    private var commandResponseMatcher = CommandResponseMatcher()

    /**
     * LinkedHashMap keeps execution states in insertion order.
     */
    private val executionStates: MutableMap<String, ExecutionState> = LinkedHashMap()

    private fun clearVehicleState() {
        VehicleStateManager.getInstance().clear()
        val vid = vehicleId
        XKeyApiWrapper.BleKey.disconnectVehicle(vid)
        App.instance().xPacemaker.stop()
        // An empty bean replaces any pending firmware update, so no stale update survives a reset.
        ble4GFirmwareUpdateLiveData.setValueData(Ble4GFirmwareUpdateBean())
        CommandStateManager.disableAll()
        loadingLiveData.setValueData(false)
        App.instance().needBleRepairState.setValueDataOnlyChange(false)
        // Null clears the ad list rather than leaving the previous vehicle's ads.
        adListLiveData.setValueData(null)
    }

    private fun retryHttpCondition() {
        if (isRemoteSupported()) {
            // Retries only when remote control is supported, with a 1000 ms delay.
            applyVehicleConditionByHttp(vehicleId, 1000L)
        }
    }

    private fun refreshVehicleCondition() {
        val airConditionOn = infoHelper.isAirConditionOn()
        enabledData.setValueDataOnlyChange(airConditionOn)
        // The VIP state is refreshed only while checkForVipOver() is false.
        if (!checkForVipOver()) {
            infoHelper.refreshVipState()
        }
        refreshHomeDisplayInfo()
        ownerFlagLiveData.setValueDataOnlyChange(infoHelper.hasOwnerFlag())
        enabledLiveData2.setValueDataOnlyChange(infoHelper.isSecondaryEnabled())
        loadingLiveData2.setValueDataOnlyChange(infoHelper.isSecondaryLoading())
        vipEnabledLiveData.setValueDataOnlyChange(infoHelper.isVipEnabled())
        // This uses setValueData, not the only-change variant, so observers are notified on every
        // refresh even when the value is already true.
        loadingLiveData.setValueData(true)
        notifyConditionChanged()
        UeEngineManager.update(infoHelper)
        updatePartStates()
    }

    /**
     * Same steps as refreshVehicleCondition, but the home display info is rebuilt last, after the
     * part states are updated.
     */
    private fun refreshInitiativeCondition() {
        val airConditionOn = infoHelper.isAirConditionOn()
        if (!checkForVipOver()) {
            infoHelper.refreshVipState()
        } else {
            LogUtils.logd(TAG, "refreshInitiativeCondition checkForVipOver false")
        }
        enabledData.setValueDataOnlyChange(airConditionOn)
        ownerFlagLiveData.setValueDataOnlyChange(infoHelper.hasOwnerFlag())
        enabledLiveData2.setValueDataOnlyChange(infoHelper.isSecondaryEnabled())
        loadingLiveData2.setValueDataOnlyChange(infoHelper.isSecondaryLoading())
        vipEnabledLiveData.setValueDataOnlyChange(infoHelper.isVipEnabled())
        loadingLiveData.setValueData(true)
        notifyConditionChanged()
        UeEngineManager.update(infoHelper)
        updatePartStates()
        refreshHomeDisplayInfo()
    }

    private fun stopAirConditionIfIdle() {
        // Does nothing unless the air conditioner is idle, so a running AC keeps its enabled state
        // and helper.
        if (VehicleStateManager.getInstance().isAirConditionIdle()) {
            enabledData.setValueDataOnlyChange(false)
            notifyConditionChanged()
            acCommandHelper.stop()
        }
    }

    private fun updateAcPartBean() {
        val partBean = AcPartBean().update(infoHelper.acStatus())
        acCommandHelper.update(partBean)
    }

    /**
     * The new bean is built from the previous value, then cached under homeDisplayCacheKey so a
     * later load sees the same data.
     */
    private fun refreshHomeDisplayInfo() {
        val value = homeDisplayInfoLiveData.value
        val bean = infoHelper.buildHomeDisplayInfo(value)
        homeDisplayInfoLiveData.setValueData(bean)
        HomeDisplayInfoCache.save(homeDisplayCacheKey, bean)
    }

    private fun requestLocalLocation(sn: String?) {
        var hasOverTimeLimit = false
        // Requires a non-empty serial and a valid vehicle owner. The VW SDK build, a denied
        // location permission check and the throttle also end the request early.
        if (!sn.isNullOrEmpty() && vehicleItem.isValidVehicleOwner()) {
            if (EnvironmentService.isVwSdk()) {
                return
            }
            if (!canRequestLocation()) {
                return
            }
            // throttles repeated requests for the same vehicle
            if (!j_2.d("$TAG requestLocalLocation $sn", 10000L)) {
                return
            }
            // The cache key is per serial, so each vehicle keeps its own request time.
            val lastRequestTime = XCache.getLong("key_request_location_$sn", 0L)
            // Allows a new request only once 120000 ms (less a 10 ms margin) have passed since the
            // cached time. For example, a last request at 1,000,000 allows the next one after
            // 1,119,990. A missing cache entry reads as 0, so the first request for a serial
            // passes this check.
            if (System.currentTimeMillis() > lastRequestTime + 120000 - 10) {
                hasOverTimeLimit = true
            }
            LogUtils.logi(TAG, "requestLocalLocation() hasOverTimeLimit:$hasOverTimeLimit")
            if (hasOverTimeLimit) {
                // A failed request is logged and dropped, and the cached time is not touched here.
                try {
                    locationRepository.requestLocation(sn)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }
        }
    }

    private fun showLeaveAwayNotification(reason: String) {
        if (EnvironmentService.isVwSdk()) {
            return
        }
        // This is checked before the other gates, so a call that is later suppressed still uses up
        // the 2000 ms window for this vehicle.
        if (!j_2.d("showNotificationForLeaveAway $vehicleId", 2000L)) {
            return
        }
        LogUtils.logi(TAG, "showNotificationForLeaveAway $reason")
        if (!isAwayAlertEnabled()) {
            return
        }
        val content = buildAbnormalWarnText().abnormalWarn()
        if (content.isEmpty()) {
            return
        }
        if (isPtHomeMode()) {
            return
        }
        if (isAwayAlertMuted()) {
            return
        }
        // A null flag counts as not visible, so a null flag does not suppress the notification
        // here.
        val commandVisible = commandVisibleFlagLiveData.value == true
        if (isRemoteSupported() && commandVisible) {
            return
        }
        if (!d_2.n()) {
            LogUtils.logd(TAG, "showNotificationForLeaveAway notificationContent:$content")
            NotificationExtend.showAbnormalWarnNotification(content = content)
        }
    }

    private fun buildAbnormalWarnText(): String {
        // With no setting config yet, the text is empty, and showLeaveAwayNotification then stops
        // at its empty-content check.
        val value = settingConfigLiveData.value ?: return ""
        val state = value.newSmartLockState.toByte()
        val mask = SmartLockConfig.autoLockType.mask
        // The smart lock counts as open only when every bit of the mask is set in the state. For
        // example, with mask 0x03, state 0x07 masks to 0x03 and is open, while state 0x01 masks to
        // 0x01 and is not.
        val maskedState = (state.toInt() and mask.toInt()).toByte()
        val isSmartLockOpen = maskedState == mask
        val lockCloseWindowOpen2 = value.isLockCloseWindowOpen2()
        // The second argument is true when the smart lock is not fully open. The third is true
        // only when the window part is visible and either the smart lock or the
        // close-window-on-lock option is off.
        return AwayAlertHelper.buildWarnText(
            vehicleId,
            !isSmartLockOpen,
            (!lockCloseWindowOpen2 || !isSmartLockOpen) && isVisible(VehiclePartStateManager.windowPartState())
        )
    }

    /**
     * Runs only in the NoKey environment with a non-empty serial, and at most once per 4000 ms
     * window for each serial.
     */
    private fun isShowComeIntoEcology() {
        if (!EnvironmentService.isNoKey()) {
            return
        }
        val sn = vehicleId
        if (sn.isEmpty()) {
            return
        }
        if (!j_2.d("$TAG isShowComeIntoEcology $sn", 4000L)) {
            return
        }
        // Runs without a loading dialog.
        launchGo({
            // A failed query is logged and treated as null, so nothing is emitted for it.
            val res: QueryHomePageSwitchRes? = try {
                dataRepository.queryHomePageSwitch(sn, 0)
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
                null
            }
            if (res != null) {
                // Passive unlock is on only when openState equals 1. The full response also
                // travels with message 109.
                passiveUnlockLiveData.setValueData(res.openState == 1)
                sendMessage(Message(109, null, 0, 0, res))
            }
        }, isShowDialog = false)
    }
}
