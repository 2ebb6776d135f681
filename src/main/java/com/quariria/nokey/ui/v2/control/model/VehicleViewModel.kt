/*
 * Drives the vehicle home screen: it holds the selected vehicle in vehicleItem and turns
 * repository calls, BLE and 4G condition reports and command results into the many LiveData
 * objects the screen observes. Loading starts in initVehicle or initLocalVehicle; onVehicleUpdate
 * publishes names and cached display info, then fans out to the key and online checks, OTA,
 * condition, config, tag, driving, share, advert and location requests, most of them debounced per
 * vehicle id. Condition bytes go through handleConditionEvent into infoHelper, and the refresh
 * methods copy its flags into LiveData and the global command and engine managers. Commands go
 * over BLE when KeyUtils reports a connection and as remote requests otherwise, and results come
 * back through onCommandEvent or the part-state LiveData. vehicleId and most flags are read from
 * vehicleItem on every access, so vehicleItem must be set before the other steps run.
 */
package com.quariria.nokey.ui.v2.control.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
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
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.isLockCloseWindowOpen2
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.push.NotificationExtend
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.control.SmartLockConfig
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
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D3.BleCommand00D307
import com.quariria.nokey.network.entity.isElectric
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.info.resolveRemainE
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.utils.XKeyApiExtend
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.checkNeedUpdateApp
import com.quariria.nokey.network.entity.getUserPageVehicleDueDate
import com.quariria.nokey.network.entity.isNeedNotifyVehicleDue
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.debouncing.DebouncingUtils2
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.ui.research.alive.AppSurvivor
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.component.VehicleStatusHelper
import com.quariria.nokey.component.globalListener.ForegroundTracker
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.data.http.VehicleDataHttpClient
import kotlinx.coroutines.delay
import android.util.Base64
import com.quariria.android.diting.DiTingUtil
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.takeHeadTail
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import com.quariria.nokey.architecture.utils.abnormalWarn
import com.quariria.nokey.ui.control.command.isExecuting
import com.quariria.nokey.push.PushHelper
import com.quariria.environment.isPaton
import com.quariria.nokey.network.entity.isVW
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.v2.control.UnsupportedMessageBuilder
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokeeu.key.xplan.listener.XDataTransportBridge
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.BleCommand004008
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.v3.CommandSendState
import com.quariria.nokey.ui.v3.lite.HomeSettingItemData2
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.user.UserService
import com.quariria.nokey.architecture.event.Message as EventMessage
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.component.log.reportVehicleCommand
import com.quariria.nokey.network.entity.isOnlyOpenTrunk
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.network.entity.response.RangeDataResultBean
import com.quariria.nokey.ui.control.ac.RemoteCommandFactory
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokey.command.cmd0040.BleCommand004005
import com.quariria.nokey.ui.global.event.command.CommandStage
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.isLeaveWarnOpen
import com.quariria.nokey.network.entity.isMatchNfcId
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity
import com.quariria.nokey.ui.keypair.KeyPairActivity
import com.quariria.nokey.ui.keypair.vw.KeyPairForVWActivity
import com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity
import com.quariria.nokey.ui.setting.VehicleKeyStudyActivity
import com.quariria.nokey.ui.v3.HomeModelEntity
import com.quariria.nokey.utils.RepositoryProvider
import androidx.lifecycle.LiveData
import com.quariria.nokey.network.entity.isAirAutoCloseSupport

/**
 * One instance serves one screen, but it writes into process-wide singletons (VehicleStateManager,
 * VehiclePartStateManager, CommandStateManager, UeEngineManager, XCache), so its effects outlive
 * it. Property initializers and the init block run in declaration order, so a derived LiveData
 * must be declared after the source it wraps.
 */
@Suppress("TooManyFunctions")
class VehicleViewModel : AppViewModel() {

    var pendingFlag = false
        private set

    var homeViewModel: VehicleHomeViewModel? = null

    /**
     * Resolved on first use, so RepositoryProvider is only consulted once a load, command or
     * delete actually runs.
     */
    val dataRepository: VehicleRepository by lazy { RepositoryProvider.vehicleRepository }

    /**
     * Used for local location requests, daily driving data and the vehicle location lookup in
     * getLocationDefault.
     */
    private val locationRepository by lazy { LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance()) }

    /**
     * Holds the latest decoded condition; handleConditionEvent writes it through updateStatus, and
     * the refresh methods, updateStatusWarning, the display info and the command precondition
     * checks all read from it, so it has to be updated before those run.
     */
    private val infoHelper = VehicleStatusManager()

    /**
     * The single source of the current vehicle: vehicleId, isRemoteSupported, isVipOver and the
     * owner checks all read it on each access, so setting it switches every later call to the new
     * vehicle.
     */
    val vehicleItem = VehicleItemLiveData()

    private val keyLiveData = CustomMutableLiveData<String>()

    private val snLiveData = CustomMutableLiveData<String>()

    private val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)

    /**
     * Starts with an empty bean; refreshHomeDisplayInfo fills it from infoHelper, and
     * onVehicleUpdate replaces it with the copy cached for the current role id.
     */
    private val homeDisplayInfoLiveData = CustomMutableLiveData(HomeDisplayInfoBean())

    private val airTempState = CustomMutableLiveData("")

    private val enabledLiveData = CustomMutableLiveData<Boolean>()

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val enabledLiveData2 = CustomMutableLiveData<Boolean>()

    private val loadingLiveData2 = CustomMutableLiveData<Boolean>()

    private val enabledData = CustomMutableLiveData<Boolean>()

    private val ownerFlagLiveData = CustomMutableLiveData<Boolean>()

    val vipEnabledLiveData = CustomMutableLiveData<Boolean>()

    val settingConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()

    private val bleEnabledLiveData = CustomMutableLiveData(false)

    private val airConditionLiveData = CustomMutableLiveData(true)

    internal val remoteStateLiveData = CustomMutableLiveData(true)

    private val firmwareTextLiveData = CustomMutableLiveData("--")

    private val drivingFlagLiveData = CustomMutableLiveData(false)

    private val ble4GFirmwareUpdateLiveData = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    val vehicleCenterTipsLiveData = VehicleCenterTipsLiveData(this)

    private val vwCenterTipsLiveData = VwVehicleCenterTipsLiveData(this)

    val errorMessageData = CustomMutableLiveData<String>()

    private val bleAwayAlertLiveData = VehicleBleAwayAlertMsgLiveData(this)

    private val connectedLiveData = CustomMutableLiveData<Boolean>()

    private val conditionUpdateTimeLiveData = VehicleConditionUpdateTimeLiveData(this)

    private val deviceTagInfo: CustomMutableLiveData<SelectDeviceTagInfoBean> = CustomMutableLiveData()

    private val headerOfflineStateLiveData: ProHeaderOfflineStateLiveData = ProHeaderOfflineStateLiveData()

    private val headerOnlineLabelLiveData: ProHeaderOnlineLabelLiveData = ProHeaderOnlineLabelLiveData()

    val proHeaderVehicleStatusLabelLiveData = ProHeaderVehicleStatusLabelLiveData(this)

    val vehicleMoving3DLiveData = VehicleMoving3DLiveData(this)

    private val commandVisibleFlagLiveData = CustomMutableLiveData(true)

    /**
     * vip 共享车状态LiveData
     */
    val shareStateLiveData = CustomMutableLiveData<ProVipShowBean>()

    /**
     * 行驶里程
     */
    private val drivingMileageLiveData = CustomMutableLiveData<String>()

    /**
     * 指令完成状态
     */
    private val commandDoneLiveData = MutableLiveData<Boolean>()

    /**
     * Starts with the no-warning text and is replaced on every updateStatusWarning call.
     */
    val conditionText = MutableLiveData(R.string.app_home_status_warn_no.id2String())

    val shareStatisticsLiveData = MutableLiveData<ShareStatisticsBean>()

    private val proBleModelStatusLiveData = ProBleModelStatusLiveData(this)

    private val model3DLiveData = Pro3DModelLiveData(this)

    val proCommandEnableLiveData = ProCommandEnableLiveData(this)

    private val proNfcCommandEnableLiveData = ProNfcCommandEnableLiveData(this)

    val vehicle3DLoadingVisibleLiveData = Vehicle3DLoadingVisibleLiveData(this)

    val vehicleCommandVisibleLiveData = VehicleCommandVisibleLiveData()

    /**
     * Built from settingConfigLiveData, which is declared above; declared earlier, the initializer
     * would get a null field.
     */
    private val smartLockAvailableStatusLiveData = SmartLockAvailableStatusLiveData(settingConfigLiveData)

    /**
     * Wraps smartLockAvailableStatusLiveData, so it must come after it; buildDisplayItems reads
     * its value to decide on the 110 card.
     */
    private val needSyncBleRangeDataLiveData = NeedSyncBleRangeDataLiveData(smartLockAvailableStatusLiveData)

    private val controlSupportLiveData = VehicleControlSupportLiveData(settingConfigLiveData)

    /**
     * Derived from homeDisplayInfoLiveData, so it follows every refreshHomeDisplayInfo and every
     * cached value that onVehicleUpdate restores.
     */
    val headerMileProgressVisibleLiveData = HeaderMileProgressVisibleLiveData(homeDisplayInfoLiveData)

    val vipEntryShowLiveData = VIPEntryShowLiveData()

    // Before proPtHomeModeLiveData, which adds it as a source when it is made.
    val bleModelStatusLiveData = ProBleModelStatusLiveData(this)

    val proPtHomeModeLiveData = ProPtHomeModeLiveData(this)

    val adListLiveData = MutableLiveData<List<AdListItem>>()

    /**
     * Ids of adverts closed during this ViewModel's life; buildDisplayItems leaves out any advert
     * whose id is listed. Nothing here stores the list anywhere else, so a new instance starts
     * empty.
     */
    private val closedAdIds = ArrayList<String>()

    /**
     * Hands the current vehicle, the config, the OTA bean and the smart-lock status to
     * HomeDialogSortManager, and recomputes the visible vehicle parts whenever the config changes.
     * All the LiveData used here are declared above, so they already exist when this block runs.
     */
    init {
        HomeDialogSortManager.sortLiveData.observeVehicleDetail(App.instance().currentVehicle as LiveData<VehicleDetailBean>)
        HomeDialogSortManager.sortLiveData.observeVehicleSettingConfig(settingConfigLiveData)
        HomeDialogSortManager.sortLiveData.observeBle4GFirmwareUpdate(ble4GFirmwareUpdateLiveData as LiveData<Ble4GFirmwareUpdateBean?>)
        HomeDialogSortManager.sortLiveData.observeFlag(smartLockAvailableStatusLiveData)
        // 添加车辆配置变更监听器
        settingConfigLiveData.observeForever {
            // Uses vehicleItem as it is at the moment the config arrives; a config that lands
            // before any vehicle is loaded is passed with a null vehicle.
            VehiclePartStateManager.updateParts(vehicleItem.value, settingConfigLiveData.value)
        }
    }

    /**
     * Registered elsewhere as a global listener; events for any vehicle other than the current one
     * are dropped, and matching events are run on the UI thread through EventDispatchAction.
     */
    val commonSettingObject = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            // vehicleId is read when the event arrives, so after a vehicle switch the events still
            // addressed to the old sn no longer reach this ViewModel.
            if (event.sn != vehicleId) {
                return false
            }
            runOnUI {
                EventDispatchAction(event, this@VehicleViewModel).invoke()
            }
            // Returns false both for events it dispatched and for events it ignored.
            return false
        }

        override fun getTag(): String {
            return "vehicle"
        }
    }

    private val shareStatusLiveData = MutableLiveData(TransferState.PREPARE)

    /**
     * Main-looper handler whose callback is handleMessage; acCommandHelper receives this handler,
     * and checkDependCommand posts what=5 to it.
     */
    private val handler = Handler(Looper.getMainLooper()) { message -> handleMessage(message) }

    /**
     * One instance is shared under three names here (airConditionHelper, acCommandState and
     * commandCallback), so a state change made through one is seen through the others.
     */
    private var acCommandHelper = AirConditionViewModel(handler)

    private var commandResponseMatcher = CommandResponseMatcher()

    /**
     * Last execution state seen for each part name, in insertion order; vehicleHandlerState
     * compares the new state with it to spot the step from running or sending to finished.
     */
    private val executionStates: MutableMap<String, ExecutionState> = LinkedHashMap()

    /**
     * Reached only through reset. The vehicle is disconnected and reconnection cancelled before
     * the LiveData are cleared; the OTA bean is replaced with an empty one, commands are disabled,
     * the loading flag drops to false and adverts become null.
     */
    private fun clearVehicleState() {
        VehicleStateManager.getInstance().clear()
        val vid = vehicleId
        XKeyApiWrapper.BleKey.disconnectVehicle(vid)
        App.instance().xPacemaker.cancelReconnect()
        ble4GFirmwareUpdateLiveData.setValueData(Ble4GFirmwareUpdateBean())
        CommandStateManager.disableAll()
        loadingLiveData.setValueData(false)
        App.instance().needBleRepairState.setValueDataOnlyChange(false)
        adListLiveData.setValueData(null)
    }

    /**
     * Runs only for vehicles with remote support and passes 1000 as the scene;
     * applyVehicleConditionByHttp still applies its own usability, network and 2 s debounce
     * checks.
     */
    private fun retryHttpCondition() {
        if (isRemoteSupported) {
            applyVehicleConditionByHttp(vehicleId, 1000L)
        }
    }

    /**
     * Used for condition bytes that are neither auto nor initiative. The command list is refreshed
     * only while VIP has not ended; the display info is refreshed before the power, ready, mode
     * and engine flags, then the warning text and the global engine and command states follow.
     */
    private fun refreshVehicleCondition() {
        val airConditionOn = infoHelper.isAirConditionerOn()
        enabledData.setValueDataOnlyChange(airConditionOn)
        if (!isVipOver) {
            infoHelper.refreshCommands()
        }
        refreshHomeDisplayInfo()
        ownerFlagLiveData.setValueDataOnlyChange(infoHelper.isPowerOn())
        enabledLiveData2.setValueDataOnlyChange(infoHelper.isReadyToDrive())
        loadingLiveData2.setValueDataOnlyChange(infoHelper.isVehicleModeOn())
        vipEnabledLiveData.setValueDataOnlyChange(infoHelper.isEngineRunning())
        // Set unconditionally, unlike the only-change setters above, so observers get a new value
        // for every condition report even when it repeats.
        loadingLiveData.setValueData(true)
        updateStatusWarning()
        UeEngineManager.syncVehicleStatus(infoHelper)
        CommandStateManager.syncWithCondition(infoHelper)
    }

    /**
     * Same steps as refreshVehicleCondition, but the display info is refreshed last;
     * handleConditionEvent then refreshes it once more after either method.
     */
    private fun refreshInitiativeCondition() {
        val airConditionOn = infoHelper.isAirConditionerOn()
        if (!isVipOver) {
            infoHelper.refreshCommands()
        } else {
            LogUtils.logd(TAG, "refreshInitiativeCondition checkForVipOver false")
        }
        enabledData.setValueDataOnlyChange(airConditionOn)
        ownerFlagLiveData.setValueDataOnlyChange(infoHelper.isPowerOn())
        enabledLiveData2.setValueDataOnlyChange(infoHelper.isReadyToDrive())
        loadingLiveData2.setValueDataOnlyChange(infoHelper.isVehicleModeOn())
        vipEnabledLiveData.setValueDataOnlyChange(infoHelper.isEngineRunning())
        loadingLiveData.setValueData(true)
        updateStatusWarning()
        UeEngineManager.syncVehicleStatus(infoHelper)
        CommandStateManager.syncWithCondition(infoHelper)
        refreshHomeDisplayInfo()
    }

    /**
     * A null AC state counts as off here, so the AC flag is cleared, the warning text rebuilt and
     * the helper turned off unless acOn is explicitly true.
     */
    private fun stopAirConditionIfIdle() {
        if (acCommandHelper.liveData.value?.acOn != true) {
            enabledData.setValueDataOnlyChange(false)
            updateStatusWarning()
            acCommandHelper.turnOff()
        }
    }

    /**
     * Rebuilds the AC part from the complete list of vehicle info in infoHelper and hands it to
     * the AC helper.
     */
    private fun updateAcPartBean() {
        val partBean = AcPartBean().updateFromList(infoHelper.getAllVehicleInfo())
        acCommandHelper.updateFromAirConditionStatus(partBean)
    }

    /**
     * Fills the current bean from infoHelper, publishes it and caches it under the role id, so
     * onVehicleUpdate can show it again before the next condition report arrives.
     */
    private fun refreshHomeDisplayInfo() {
        val value = homeDisplayInfoLiveData.value
        val bean = infoHelper.fillDisplayInfo(value)
        homeDisplayInfoLiveData.setValueData(bean)
        HomeDisplayInfoCache.saveDisplayInfo(getRoleId(), bean)
    }

    /**
     * Requests a fresh location only for a valid owner with a non-empty sn, outside the VW SDK,
     * when canShowLocation holds and the per-vehicle 10 s debounce passes. Failures are logged and
     * not rethrown.
     */
    private fun requestLocalLocation(sn: String?) {
        var hasOverTimeLimit = false
        if (!sn.isNullOrEmpty() && vehicleItem.isValidVehicleOwner()) {
            if (EnvironmentService.isVwSdk()) {
                return
            }
            if (!canShowLocation()) {
                return
            }
            // throttles repeated requests for the same vehicle
            if (!DebouncingUtils.isValid("$TAG requestLocalLocation $sn", 10000L)) {
                return
            }
            // A missing entry reads as 0, so the first request for a vehicle always passes the
            // time check.
            val lastRequestTime = XCache.getLong("key_request_location_$sn", 0L)
            // True once 119 990 ms have passed since the stored time; for example, with 1 000 000
            // stored, requests pass from 1 119 991 on.
            if (System.currentTimeMillis() > lastRequestTime + 120000 - 10) {
                hasOverTimeLimit = true
            }
            LogUtils.logi(TAG, "requestLocalLocation() hasOverTimeLimit:$hasOverTimeLimit")
            if (hasOverTimeLimit) {
                try {
                    locationRepository.requestLocalLocation(sn)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }
        }
    }

    /**
     * Gates apply in the order written: VW SDK, a per-vehicle 2 s debounce (used up even when a
     * later gate fails), leave warning enabled, non-empty text, Paton, notifications enabled, then
     * the remote and command-visible check. The notification is posted only while the app is in
     * the background.
     */
    fun showLeaveAwayNotification(reason: String) {
        if (EnvironmentService.isVwSdk()) {
            return
        }
        if (!DebouncingUtils.isValid("showNotificationForLeaveAway $vehicleId", 2000L)) {
            return
        }
        LogUtils.logi(TAG, "showNotificationForLeaveAway $reason")
        if (!isLeaveWarnEnabled()) {
            return
        }
        // An absent config makes buildAbnormalWarnText return an empty string, so in that case the
        // result here decides alone whether anything is shown.
        val content = buildAbnormalWarnText().abnormalWarn()
        if (content.isEmpty()) {
            return
        }
        if (EnvironmentService.isPaton()) {
            return
        }
        if (!PushHelper.isNotificationEnabled()) {
            return
        }
        val commandVisible = commandVisibleFlagLiveData.value == true
        // commandVisibleFlagLiveData starts as true, so a remote-capable vehicle gets no
        // notification here until something sets that flag to false.
        if (isRemoteSupported && commandVisible) {
            return
        }
        if (!AppUtils.isAppForeground()) {
            LogUtils.logd(TAG, "showNotificationForLeaveAway notificationContent:$content")
            NotificationExtend.showAbnormalWarnNotification(message = content)
        }
    }

    /**
     * The smart lock counts as open only when every bit of the standard mask is set in the state;
     * with a mask of 0x03, state 0x07 masks to 0x03 and is open, while 0x01 masks to 0x01 and is
     * not. The window warning applies only when the window part is visible and the
     * close-window-on-lock option is off or the smart lock is not open.
     */
    private fun buildAbnormalWarnText(): String {
        val value = settingConfigLiveData.value ?: return ""
        val state = value.newSmartLockState.toByte()
        val mask = SmartLockConfig.getStandardMask()
        val maskedState = (state.toInt() and mask.toInt()).toByte()
        val isSmartLockOpen = maskedState == mask
        val lockCloseWindowOpen2 = value.isLockCloseWindowOpen2
        return AwayAlertHelper.buildAlertContent(
            vehicleId,
            !isSmartLockOpen,
            (!lockCloseWindowOpen2 || !isSmartLockOpen) && VehiclePartStateManager.window.isVisible()
        )
    }

    /**
     * Runs only in the NoKey environment, for a non-empty sn, at most once per 4 s per vehicle. A
     * failed request is logged and becomes null, so neither passiveUnlockLiveData nor Message 109
     * is sent; on success the flag is true only when openState is 1.
     */
    private fun isShowComeIntoEcology() {
        if (!EnvironmentService.isNoKey()) {
            return
        }
        val sn = vehicleId
        if (sn.isEmpty()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG isShowComeIntoEcology $sn", 4000L)) {
            return
        }
        launchGo({
            val res: QueryHomePageSwitchRes? = try {
                dataRepository.getHomePageSwitch(sn, 0)
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
                null
            }
            if (res != null) {
                // passiveUnlockLiveData is a getter for drivingFlagLiveData, so this value is what
                // buildDisplayItems checks for the 110 card.
                passiveUnlockLiveData.setValueData(res.openState == 1)
                sendMessage(Message(109, "", 0, 0, res))
            }
        }, isShowDialog = false)
    }

    private var bleEnabled = false

    private val bleDataSource by lazy { DataSourceProvider() }

    private val positionLiveData = CustomMutableLiveData<String>()

    private val macLiveData = CustomMutableLiveData<String>()

    private val locationPositionLiveData = ProVehicleLocationLiveData(this)

    private val enterHomeDisplayLiveData = CustomMutableLiveData<HomeDisplayInfoBean?>()

    private val ac_temp_assist = CustomMutableLiveData<String>()

    private val ac_temp_visible = CustomMutableLiveData<Boolean>()

    private val loading = MutableLiveData<Boolean>(false)

    private val needSelectState = CustomMutableLiveData<SelectDeviceTagInfoBean?>()

    private val bleModeStatusLiveData = ProBleModelStatusLiveData(this)

    private val needSyncRange = NeedSyncBleRangeDataLiveData(smartLockAvailableStatusLiveData)

    private val vipAccountLiveData = VIPEntryShowLiveData()

    /**
     * Same object as acCommandState and commandCallback.
     */
    val airConditionHelper get() = acCommandHelper

    /**
     * An unusable vehicle clears the adverts at once, without a request. The fetch is debounced
     * per vehicle for 1 s; a null list is published as an empty one, and on error only a log line
     * is written, so the previous list stays.
     */
    private fun loadAdListFromCloud(){
        if(!isVehicleUsable()) {
            adListLiveData.setValueData(null)
            return
        }
        if(!DebouncingUtils.isValid(TAG + " loadAdListFromCloud " + vehicleId, 1000L))return
        launchGo({
            // The id is read when the coroutine starts, so the list is requested for the vehicle
            // that is current at that moment.
            val vehicleId = this@VehicleViewModel.vehicleId
            val list = RepositoryProvider.getVehicleRepository().getAdList(vehicleId)
            adListLiveData.setValueData(list ?: emptyList())
        }, { cloudError ->
            LogUtils.logw(TAG, "loadAdListFromCloud " + cloudError.errMsg)
        }, isShowDialog = false)
    }

    /**
     * Marks the current vehicle offline with reason -12 and clears the local BLE flag.
     */
    fun onBleNotEnable(){
        LogUtils.logi(TAG, "onBleNotEnable()")
        bleEnabled = false
        VehicleStateManager.getInstance().updateState(vehicleId,
            UnityOnLineState.offline()
            .withReason(-12)
        )
    }

    /**
     * Prefers a 4G condition request when the vehicle, the connected capability and the MQTT link
     * all allow it; otherwise asks over BLE if the capability supports BLE. The UE engine state is
     * refreshed in both cases and when neither applies.
     */
    fun resumeVehicleConnection(){
        val mqttService = App.instance().isMqttConnected()
        if(isRemoteSupported &&
            VehicleStateManager.getInstance().getConnectedCapability().supportRemote() && mqttService){
            applyVehicleConditionBy4G(vehicleId)
        }else if(VehicleStateManager.getInstance().getConnectedCapability().supportBle()){
            applyVehicleCondition(vehicleId)
        }
        UeEngineManager.refreshVehicleState()
    }

    /**
     * 开始连接车辆，发起连接状态
     */
    fun startConnectBle(){
        // Only usable vehicles, at most once every 2 s. The state is set to preparing and the
        // range-data bridge is registered before the connect call, so the key SDK can query the
        // bridge during that connect.
        if(!isVehicleUsable())return
        if(!DebouncingUtils.isValid("startConnectBle",2000))return
        VehicleStateManager.getInstance().updateState(vehicleId,
            UnityOnLineState.preparing())
        XKeyApiWrapper.BleKey.registerDataTransportBridge(dataBridge)
        XKeyApiExtend.connectVehicle(vehicleItem.value)
    }

    // The range data last loaded for a vehicle (range/query), kept for the key SDK's feature exchange.
    private var rangeDataResult: RangeDataResultBean? = null

    // The key SDK asks this bridge on every connect; the answer is the current vehicle's range data
    // (the user's calibration before the base one) or "".
    private val dataBridge = object : XDataTransportBridge() {
        override fun getBridgeKey(): String = "x-no_key-rangeData"

        override fun onDataReturn(data: String): Any {
            // The data argument is not used; if the stored range data belongs to a different sn
            // than the current vehicle, the answer is an empty string.
            val range = rangeDataResult?.takeIf { it.sn == vehicleItem.sn } ?: return ""
            // An empty user calibration falls through to the base data; for example, user "" and
            // base "0A0B" returns "0A0B", and a null base also gives "".
            return range.userRangeData?.takeIf { it.isNotEmpty() } ?: range.baseRangeData ?: ""
        }
    }

    /**
     * Unregisters the bridge before the base class cleanup, so the SDK stops calling into a
     * cleared ViewModel.
     */
    override fun onCleared() {
        XKeyApiWrapper.BleKey.unregisterDataTransportBridge(dataBridge)
        super.onCleared()
    }

    /**
     * Skips null or empty ids. Only an explicit false from needSyncRange stops the sync, so an
     * unset value still lets it run; calls for the same id are debounced for 2 s.
     */
    fun loadRangeData(vid:String?){
        if(vid.isNullOrEmpty())return
        if(needSyncRange.value == false)return
        if(!DebouncingUtils.isValid(TAG + " loadRangeData " + vid,2000))return
        launchSingle { syncBleRangeDataContinuation(vid, this) }
    }

    /**
     * True only for an electric VW vehicle whose remaining energy is supported and valid and below
     * 20; for example, a progress of 19 warns and 20 does not.
     */
    fun needsEnergyWarning(): Boolean{
        val electric = vehicleItem.value.isElectric()
        val remainE = infoHelper.resolveRemainE(vehicleItem.roleId)
        return isVwVehicle && electric && remainE != null && remainE.isSupportAndValid() && remainE.getProgressValue() < 20
    }

    /**
     * Picks close or open from the current AC flag and ble or remote from the connection
     * capability. When the vehicle needs power for AC and the power flag (isOwnerFlag) is off, the
     * loading window is the sum of the startEngine and AC times. For example, maximums of 5000 and
     * 4000 give 9000; a lone maximum of 3000 is raised to 8000.
     */
    fun onAirConditionerSwitch() {
        val changeTempIsBleMode = VehicleStateManager.getInstance().getConnectedCapability().supportBle()
        val needPowerUpWhenSwitchAc = vehicleItem.value?.isNeedPowerOnForAir()?:true
        val TAG = TAG
        LogUtils.logi(TAG, "onAirConditionerSwitch isBle:" + changeTempIsBleMode + " isNeedPowerOn:" + needPowerUpWhenSwitchAc
                + " 空调：" + airConditionHelper.liveData.value?.acOn)
        val ac_data = airConditionHelper.liveData.value
        val modify_action = if(ac_data?.acOn == true) "closeAirConditioner" else "openAirConditioner"
        val modifyModeDesc = if(changeTempIsBleMode) "ble" else "remote"
        var acOnCommandTime = 0L
        var acOnMaxCommandTime = 0L
        if(needPowerUpWhenSwitchAc && !isOwnerFlag()){
            //开空调需要先开电源，取启动和空调指令配置时间之和
            acOnCommandTime = CommandTimeManager.getInstance().getMinLoadingTime("startEngine",modifyModeDesc,
            ) + CommandTimeManager.getInstance().getMinLoadingTime(modify_action,modifyModeDesc,)
            acOnMaxCommandTime = CommandTimeManager.getInstance().getMaxLoadingTime("startEngine",modifyModeDesc,
            ) + CommandTimeManager.getInstance().getMaxLoadingTime(modify_action,modifyModeDesc,)
        }else{
            acOnCommandTime = CommandTimeManager.getInstance().getMinLoadingTime(modify_action,modifyModeDesc,
            )
            acOnMaxCommandTime = CommandTimeManager.getInstance().getMaxLoadingTime(modify_action,modifyModeDesc,
            )
        }
        VehiclePartStateManager.airCondition.startCommand(acOnCommandTime, acOnMaxCommandTime.coerceAtLeast(8000L))

        // Without power, the engine command goes first (dispatchCommand); checkDependCommand later
        // sends the AC switch once the engine response matches.
        if(needPowerUpWhenSwitchAc && !isOwnerFlag()){
            dispatchCommand(vehicleId,changeTempIsBleMode)
        }else {
            //不需要先开电源时，直接切换空调开关
            airConditionHelper.sendMainSwitchCommand(vehicleId, airConditionHelper.liveData.value?.acOn != true, changeTempIsBleMode)

        }
    }

    /**
     * 设备标志信息，上传到蓝牙
     */
    private suspend fun setDeviceTagInfoToBle(){
        // Works only for a valid owner with a pending tag, an id that passes isNormalBleCarId and
        // a per-id 1 s debounce. Only a tag that needs recovery sends 00D307 with 1, and only a
        // true result clears the pending tag, so a failed send is retried on the next call.
        if(!vehicleItem.isValidVehicleOwner()){
            return
        }
        val tag = needSelectState.value ?: return
        val bleId = vehicleId
        val isBle4HexId = com.quariria.nokey.utils.StringUtils.isNormalBleCarId(bleId)
        if(!isBle4HexId){
            return
        }
        if(!DebouncingUtils.isValid("setDeviceTagInfoToBle $bleId",1000))return
        val cmd = when(tag.isNeedRecoverDisable()){
            true->
                BleCommand00D307(bleId,1)
            else->
                null
        } ?: return
        val result = BleCommandSender().sendCommand(cmd)
        if(result.getOrNull() == true){
            needSelectState.setValueData(null)
        }
    }

    /**
     * Runs the BLE tag upload in a coroutine; any error is logged and not passed on.
     */
    fun checkAndSetDeviceTagInfoToBle(){
        launchGo({
            try {
                setDeviceTagInfoToBle()
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }, isShowDialog = false)
    }

    private suspend fun getVehicleData(): VehicleDetailBean? {
        val usableVehicle = dataRepository.getUseVehicle()
        // The locally stored vehicle is preferred. The selected vehicle is refreshed from the
        // network only when none is stored and NetworkUtils.isConnected() is true; otherwise null is
        // returned.
        return if(usableVehicle != null)usableVehicle else if(NetworkUtils.isConnected()){
            dataRepository.refreshSelectedVehicle()
        }else{
            usableVehicle
        }
    }

    /**
     * The load itself is delegated to initLocalVehicleContinuation; errors are logged, and the
     * third lambda sends Message 50.
     */
    fun initLocalVehicle(vid:String) {
        launchGo(
            {
                initLocalVehicleContinuation(vid, this@VehicleViewModel)
            },
            { e ->
                LogUtils.logw(TAG, "initLocalVehicle() ${e.errMsg}")
            },
            {
                sendMessage(Message(50))
            },
            isShowDialog = false
        )
   }

    /**
     * A null id is ignored, and errors from loadLocalVehicleConfig are swallowed by the empty
     * handler.
     */
    fun onVehicleSelected(vid: String?){
        if(vid == null) return
        launchGo({
            loadLocalVehicleConfig(vid)
        }, {
        }, isShowDialog = false)
    }

    private var stateFlag = false

    private val lazyHolder: Lazy<RepositoryProvider> = lazy { RepositoryProvider }

    private val bleLazy: Lazy<DataSourceProvider> = lazy {
        DataSourceProvider
    }

    /**
     * Called after a key download. An empty local key id returns false, and checkBleOnlineState
     * then sends Message 53. Otherwise the id is given to BleReconnectedManager, written into the
     * passed bean, saved and published as vehicleItem, so the caller's bean changes too.
     */
    private suspend fun updateKeyIdWhenKeyDownload(vehicleDetail: VehicleDetailBean): Boolean {
        val vehicleSn = vehicleDetail.sn
        val lastKeyId = XKeyApiWrapper.BleKey.getLocalKeyId(vehicleSn)
        LogUtils.logi(TAG, "updateKeyIdWhenKeyDownload localKeyId:$lastKeyId vehicleDetail.keyId: ${vehicleDetail.keyId}")
        if (lastKeyId.isNullOrEmpty()) {
            return false
        }
        BleReconnectedManager.putKeyId(vehicleSn, lastKeyId)
        vehicleDetail.keyId = lastKeyId
        dataRepository.saveVehicle(vehicleDetail)
        vehicleItem.value = vehicleDetail
        return true
    }

    /**
     * Inside the VW SDK nothing is written. A vehicle without remote support or driving statistics
     * shows "0". A call within 2 s of the last one for the same vehicle returns and leaves the old
     * value. Success shows travelMileage or "0" when it is missing, and any failure shows "0".
     */
    internal suspend fun queryDayForDrivingData() {
        if (EnvironmentService.isVwSdk()) return
        val support = vehicleItem.value?.supportRemote() ?: false
        val mIsWin = vehicleItem.value?.couldShowDrivingStatistics() ?: false
        if (!support || !mIsWin) {
            //不支持远控 或者 不显示行驶统计
            drivingMileageLiveData.setValueData("0")
            return
        }
        val vehicleId = this.vehicleId
        if (!DebouncingUtils.isValid("queryDayForDrivingData $vehicleId", 2000L)) {
            return
        }
        val result = runCatching {
            val drivingDataDay = locationRepository.queryDrivingDataDay(vehicleId)
            drivingMileageLiveData.setValueData(drivingDataDay.data?.travelMileage ?: "0")
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
        if (result.exceptionOrNull() != null) {
            //异常
            drivingMileageLiveData.setValueData("0")
        }
    }

    /**
     * vehicleItem is set first, so every later vehicleId read points to the new vehicle. Names,
     * VIP text, command intervals, AC data and the cached display info are published even for
     * vehicles that then stop at the update, frozen or usability checks. Each of those stops calls
     * closeVwLocation. The suspend steps near the end run one after another, so a slow key
     * download in checkBleOnlineState delays the tag, driving and share loads.
     */
    internal suspend fun onVehicleUpdate(vehicleDetail: VehicleDetailBean?) {
        LogUtils.logd(TAG, "onVehicleUpdate ${takeHeadTail(vehicleDetail?.sn)}")

        //判断车辆是否异常
        if (vehicleDetail == null) {
            closeVwLocation()
            return
        }

        vehicleItem.value = vehicleDetail
        //设置车名/车型 更新
        keyLiveData.setValueData(vehicleDetail.vehicleName)
        val seriesName = vehicleDetail.seriesName ?: ""
        // A null or empty series name falls back to the model name; for example, series "" and
        // model "X5" shows "X5".
        val vehicleModelName =
            seriesName.ifEmpty { vehicleDetail.vehicleModelName }
        snLiveData.setValueData(
            vehicleModelName
        )

        shareStateLiveData.setValueData(
            ProVipShowBean(
                id2String(R.string.app_home_entry_vip_title),
                vehicleDetail.getUserPageVehicleDueDate(),vehicleDetail.isNeedNotifyVehicleDue())
        )
        CommandTimeManager.getInstance().updateVehicleCommandInterval(vehicleDetail)
        acCommandHelper.updateFromVehicleDetail(vehicleDetail)
        infoHelper.setVehicle(vehicleDetail)

        //写入缓存
        BrandConfigStore.saveBrandConfig(vehicleDetail.sn, vehicleDetail.vehicleStudy?.type ?: 0)
        // Shows the display info cached for this role, set up from the new vehicle's config,
        // before any condition for this vehicle has arrived.
        val homeDisplayInfo = HomeDisplayInfoCache.getDisplayInfo(getRoleId())
        homeDisplayInfoLiveData.setValueData(homeDisplayInfo.initFromVehicleConfig(vehicleItem.value))
        VehicleCommonConfigManager.loadConfig()

        if (vehicleDetail.checkNeedUpdateApp()) {
            closeVwLocation()
            return
        }
        if (vehicleDetail.isFrozen()) {
            closeVwLocation()
            return
        }
        val vehicleSn = vehicleDetail.sn
        // Reached only for vehicles that need no app update and are not frozen; the default sn and
        // the current vehicle are updated, and Message 51 is sent even if the usability check
        // below then stops the load.
        XCache.saveValue("default_vehicle_sn", vehicleSn)
        VehicleStateManager.instance.setCurrentVehicle(vehicleSn)
        sendMessage(Message(51))
        if (!vehicleDetail.canUseVehicle()) {
            closeVwLocation()
            return
        }
        if (vehicleDetail.supportRemote()) {
            prepareRemoteControl(vehicleDetail)
        } else {
            VehicleStateManager.instance.updateRemoteState(vehicleDetail.sn, UnityOnLineState.offline())
        }
        checkBleOnlineState(vehicleDetail)
        checkOtaVersion(vehicleDetail.sn)
        // Scene 0 marks this HTTP condition request as the one from a vehicle load, unlike the
        // 1000 used by retryHttpCondition.
        applyVehicleConditionByHttp(vehicleDetail.sn, 0L)
        loadVehicleConfig(vehicleDetail.sn)
        VehicleKeyTypeDispatcher.onDataChanged(vehicleSn, DataChangeType.Change)
        sendMessage(Message(114))
        loadDeviceTagInfo()
        queryDayForDrivingData()
        getShareStatistics()
        isShowComeIntoEcology()
        loadAdListFromCloud()
        requestLocalLocation(vehicleSn)
    }

    /**
     * 删除车辆
     * */
    fun deleteVehicle() {
        // The id and MAC are read before the coroutine, so a vehicle switch during the request
        // cannot change which vehicle is unbonded. The BLE link is dropped before the server is
        // asked, whatever the result; only a successful delete removes the bond, posts the refresh
        // event after 1 s and dispatches Delete.
        val vId = vehicleId
        XKeyApiWrapper.BleKey.disconnectVehicle(vId)
        val vehicleMac = vehicleItem.macAddress
        launchGo({
            val result = dataRepository.deleteVehicle(vId)
            if (result) {
                XKeyApiExtend.removeBondSafely(btMac = vehicleMac)
                showInfoResult(id2String(R.string.app_common_delete_success), 3, vId)
                LiveEventBus.get("event_vehicle_refresh", Boolean::class.java).postDelay(true, 1000)
                //分发删除通知
                VehicleKeyTypeDispatcher.onDataChanged(vId, DataChangeType.Delete)
            }
        }, { err ->
            showErrorResult("车辆删除失败", err)
        })
    }

    /**
     * Returns false only when the request succeeded and reports offline. An unsuccessful result or
     * any exception counts as online; for example, a failed result with an offline payload still
     * returns true.
     */
    suspend fun requestVehicleOnlineStatus(vehicle: VehicleDetailBean): Boolean {
        return try {
            val result = dataRepository.getRemoteOnlineState(vehicle.sn)
            val vehicleOnState = result.data
            if (!vehicleOnState.isOnline()) {
                LogUtils.loge(
                    TAG,
                    "4g is offline, errorCode is ${vehicleOnState.errorCode}"
                )
            }
            !result.isSuccess || vehicleOnState.isOnline()

        } catch (e: Throwable) {
            true
        } //如果请求出错，就认为是在线状态
    }

    /**
     * enabledLiveData carries the inverse of usability: true for a vehicle that cannot be used or
     * has not been loaded.
     */
    fun refreshOnlineLiveData() {
        enabledLiveData.setValueData(!isVehicleUsable())
    }

    fun canUseRemoteControl(): Boolean {
        val bean = vehicleItem.value
        val isBleConnected = KeyUtils.isVehicleConnected(bean?.sn)
        val supportRemote = bean?.supportRemote() ?: false
        //vip的用户才可以使用
        val vipOver = bean?.isVipOver() ?: false
        return !isBleConnected && supportRemote && vipOver
    }

    /**
     * A vehicle that has not been loaded counts as unusable.
     */
    fun isVehicleUsable(): Boolean {
        return vehicleItem.value?.canUseVehicle() ?: false
    }

    private val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val vehicleControlSupportLiveData: VehicleControlSupportLiveData get() = controlSupportLiveData

    /**
     * A null sn is ignored and errors are swallowed by the empty handler.
     */
    private fun loadVehicleSync(sn: String?) {
        sn ?: return
        launchGo({
            loadVehicleConfig(sn)
        }, {}, isShowDialog = false)
    }

    /**
     * 蓝牙未连接时，将在线的车辆状态置为离线
     */
    private fun refreshBleOfflineState() {
        // Only moves a vehicle from online to offline when BLE is not connected; it never marks
        // one online. Any error is logged.
        try {
            val sn = vehicleId
            if (sn.isEmpty()) return
            if (VehicleStateManager.getInstance().isOnline() && !KeyUtils.isVehicleConnected(sn)) {
                VehicleStateManager.getInstance().updateState(sn, UnityOnLineState.offline())
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    /**
     * The debounce key has no sn, so any second call within 3 s is skipped, whatever the vehicle.
     * A forced-disable config marks the vehicle offline. With a key, a connected vehicle is set
     * online, its tag cache entry removed and a BLE condition requested; otherwise Message 52 is
     * sent. Without a key, only usable vehicles download one: success with a key id sends 52,
     * success without one sends 53, and a failed download or an unusable vehicle is set offline.
     */
    private suspend fun checkBleOnlineState(vehicle: VehicleDetailBean) {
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
            return
        }
        BleReconnectedManager.checkKey(vehicle)
        if (XKeyApiWrapper.BleKey.hasKey(sn, vehicle.keyId)) {
            //如果有key
            LogUtils.logd(TAG, "has key to connect")
            //保存车辆信息，不管是否连接
            AppSurvivor.instance.saveVehicle(vehicle)
            if (KeyUtils.isVehicleConnected(sn)) {
                LogUtils.logd(TAG, "ble isConnected")
                VehicleStateManager.getInstance().updateState(
                    sn,
                    UnityOnLineState.online()
                )
                // Removed only on a live connection; the entry stays for vehicles that are not
                // connected.
                DeviceTagCache.getInstance().remove(sn)
                applyVehicleCondition(sn)
            } else {
                // 52: 请求连接蓝牙
                sendMessage(Message(52))
            }
        } else {
            //如果没有Key,下载钥匙信息,只下载有使用权的车的钥匙信息
            LogUtils.logi(TAG, "no key to connect")
            if (vehicle.canUseVehicle()) {
                val result = dataRepository.downloadVehicleTrustKey(sn)
                if (result) {
                    //下载完成,尝试更新KeyId信息
                    if (updateKeyIdWhenKeyDownload(vehicle)) {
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
     * Synchronized and debounced for 1 s per key and vehicle through DebouncingUtils2.
     * requestVehicleOnlineStatus catches its own errors, so the error branch here, which marks the
     * vehicle offline, covers only failures elsewhere in the block.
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
            VehicleStateManager.getInstance().updateState(vehicle.sn, UnityOnLineState.offline())
        }, isShowDialog = false)
    }

    /**
     * Only for a valid owner with network, a loaded vehicle with remote support and a per-vehicle
     * 2 s debounce. The result is published as returned, and on error only a log line is written,
     * leaving the previous tag info.
     */
    private suspend fun loadDeviceTagInfo() {
        if (!isValidVehicleOwner) return
        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "loadDeviceTagInfo no network; return")
            return
        }
        val vehicle = vehicleItem.value
        if (vehicle == null || !vehicle.supportRemote()) return
        val key = vehicleId
        if (!DebouncingUtils.isValid("loadDeviceTagInfo $key", 2000)) return
        try {
            val result = dataRepository.getDeviceTagInfo(key)
            deviceTagInfo.setValueData(result)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    /**
     * 更新状态文本
     */
    private fun updateStatusWarning() {
        // Door or trunk open takes priority over unlocked, so only one of those two appears.
        // Window is added only for vehicles whose window part is visible, then engine running.
        // Each entry ends with the 、 separator, and the last one is removed; for example, door
        // open with engine running gives door、engine, and no findings gives the no-warning text.
        var warningMsg = ""
        if (infoHelper.isDoorOpen() || infoHelper.isTrunkOpen()) {
            warningMsg += "${id2String(R.string.app_home_status_warn_door)}、"
        } else if (!infoHelper.isLocked()) {
            warningMsg += "${id2String(R.string.app_home_status_warn_lock)}、"
        }
        // 只有支持车窗的车辆才显示车窗状态
        if (VehiclePartStateManager.window.isVisible()) {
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
        // Covers the case where the resource strings themselves resolve to empty.
        if (warningMsg.isEmpty()) {
            warningMsg = id2String(R.string.app_home_status_warn_no)
        }
        conditionText.setValueData(warningMsg)
    }

    /**
     * Outside the VW SDK, a vehicle without location publishes an empty bean. Without remote
     * support or network, or within 2 s of a call for the same sn, nothing is published.
     * vehicleLocationLiveData is a getter for locationLiveData, so success and error both write
     * that same LiveData, and an error writes an empty bean.
     */
    fun getVehicleLocation(snStr: String) {
        if (EnvironmentService.isVwSdk()) return
        val isLocationAvailable = vehicleItem.value?.isLocationAvailable() ?: false
        if (!isLocationAvailable) {
            locationLiveData.setValueData(VehicleLocationBean())
            return
        }
        if (!isRemoteSupported) return

        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "getVehicleLocation no network; return")
            return
        }
        if (!DebouncingUtils.isValid("$TAG getVehicleLocation $snStr", 2000)) return
        launchGo({
            val location = getLocationDefault(snStr)
            vehicleLocationLiveData.setValueData(location)
        }, {
            LogUtils.loge(TAG, it.description)
            vehicleLocationLiveData.setValueData(VehicleLocationBean())
        }, isShowDialog = false)
    }

    private var flag = false

    private val vipProScoreRepository: LocationRepository by lazy { LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance()) }

    val vehicleKeyLiveData = CustomMutableLiveData<String>()

    // 车辆sn
    val vehicleSnLiveData = CustomMutableLiveData<String>()

    // 车辆位置
    val vehicleLocalLiveData = CustomMutableLiveData<VehicleLocationBean>()

    /**
     * Same object as connectedLiveData, not a copy.
     */
    val vehicleEnabledLiveData: CustomMutableLiveData<Boolean> get() = connectedLiveData

    // 钥匙无效
    val vehicleUnEnabledLiveData = CustomMutableLiveData<Boolean>()

    // 添加钥匙状态
    val addLoadingLiveData = MutableLiveData<Boolean>()

    val errorResultLiveData = CustomMutableLiveData<String>()

    // 车辆BLE状态
    val vehicleBleStatus = CustomMutableLiveData<Boolean>()

    // 上一次成功指令时间
    val updateGroupCommandTimeLiveData = MutableLiveData<Boolean>()

    fun onAirQuickCoolOrHotAction(liveData: UIPartStateLiveData) {
        LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) start")
        // Runs the whole quick cool or heat sequence in one coroutine: the timeouts and the part's
        // loading state are set first, then the engine is opened if needed, then the AC switch,
        // then the target temperature or the close. Each stage checks that the part is still
        // executing, so a revert in an earlier stage skips the later ones.
        launchGo(block = {
            val executeTimePair = getAirCommandTimeouts(liveData)
            LogUtils.logi(TAG, "onAirQuickCoolOrHotAction executeTimePair $executeTimePair")
            liveData.startCommand(executeTimePair.first, executeTimePair.second)
            val startTime = System.currentTimeMillis()
            // 空调先判断下车辆信息，据此决定是否发送打开发动机指令，再操作空调
            val isNeedPowerOnForAir =
                vehicleItem.value?.isNeedPowerOnForAir() ?: true
            val interval = 500L
            if (liveData.isOff() && isNeedPowerOnForAir &&
                VehiclePartStateManager.engine.isOff()
            ) {
                // Sent only when the part is off, the vehicle needs power for AC (true when
                // unknown) and the engine part is off.
                sendEngineCommand(liveData, Command0040ActionType.OPEN)
                val tag = if (KeyUtils.isVehicleConnected(vehicleId)) "ble" else "remote"
                val executeTimeOfOpenEngine = CommandTimeManager.getInstance().getRuntime("startEngine", tag)
                // 确保等待时长不少于发动机指令执行时间
                val commonExecuteTimeOfOpenEngine = executeTimePair.second.coerceAtLeast(executeTimeOfOpenEngine)
                // The wait is split into 500 ms steps; for example, a max of 9000 with an engine
                // runtime of 6000 gives 18, and the inclusive loop below runs 19 times.
                val closedTimeLoopIndex = commonExecuteTimeOfOpenEngine / interval
                if (closedTimeLoopIndex >= 0) {
                    // Each pass sleeps only while the part is executing and the engine is not on,
                    // so the loop ends almost at once after the engine comes on.
                    for (i in 0..closedTimeLoopIndex) {
                        if (liveData.isExecuting() && !VehiclePartStateManager.engine.isOn()) {
                            delay(interval)
                        }
                    }
                }
                // If the engine is still off once the wait has run out, the part is reverted,
                // which also stops the AC and temperature stages.
                if (VehiclePartStateManager.engine.isOff()) {
                    LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.engine.isOff liveData.onActionInterrupt")
                    liveData.revertState()
                }
            }

            val airSwitch = VehiclePartStateManager.airCondition
            if (liveData.isExecuting() && liveData.isOff() && airSwitch.isOff()) {
                // Sent only when the part is still executing and off, and the AC switch is off;
                // when the AC is already on, the sequence goes straight to the temperature step.
                sendAirSwitchCommand(liveData, Command0040ActionType.OPEN)
                val tag = if (!KeyUtils.isVehicleConnected(vehicleId)) "remote" else "ble"
                val executeTimeOfOpenAir = CommandTimeManager.getInstance().getRuntime(
                        "openAirConditioner", tag)
                // The AC wait uses the time left from the overall max after the engine stage, but
                // never less than the AC runtime; for example, max 9000 with 7000 used leaves
                // 2000, and an AC runtime of 4000 makes it 4000.
                val commonExecuteTimeOfOpenAir = (executeTimePair.second - (System.currentTimeMillis() - startTime)).coerceAtLeast(executeTimeOfOpenAir)
                val closedTimeLoopIndexForAirSwitch = commonExecuteTimeOfOpenAir / interval
                if (closedTimeLoopIndexForAirSwitch >= 0) {
                    for (i in 0..closedTimeLoopIndexForAirSwitch) {
                        if (liveData.isExecuting() && !airSwitch.isOn()) {
                            delay(interval)
                        }
                    }
                }
                // If the AC is still off once the wait has run out, the part is reverted and the
                // temperature step is skipped.
                if (airSwitch.isOff()) {
                    LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.airSwitch.isOff liveData.onActionInterrupt")
                    liveData.revertState()
                }
            }

            if (liveData.isExecuting() && liveData.isOff() && airSwitch.isOn()) {
                // quickCoolHot asks for the vehicle's minimum AC temperature (18 when unknown),
                // and quickCoolHotExtra asks for the maximum (30 when unknown).
                if (liveData == VehiclePartStateManager.quickCoolHot) {
                    val targetTemperature = App.instance().currentVehicle.value?.airCondition?.getMinTemperature() ?: 18f
                    sendAirTempCommand(liveData, targetTemperature)
                } else if (liveData == VehiclePartStateManager.quickCoolHotExtra) {
                    val targetTemperature = App.instance().currentVehicle.value?.airCondition?.getMaxTemperature() ?: 30f
                    sendAirTempCommand(liveData, targetTemperature)
                }
            } else if (liveData.isExecuting() && liveData.isOn() && airSwitch.isOn()) {
                // A part that is already on with the AC running is switched off by closing the AC.
                sendAirSwitchCommand(liveData, Command0040ActionType.CLOSE)
            } else {
                LogUtils.logw(TAG, "onAirQuickCoolOrHotAction ignore liveData.isExecuting:${liveData.isExecuting()} " +
                        "liveData.isOffState:${liveData.isOff()} airSwitch.isOnState:${airSwitch.isOn()}")
            }
        }, complete = {
            LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) complete")
        }, isShowDialog = false)
    }

    /**
     * A null sn is ignored. A stored F3 condition is saved again as the current condition before
     * the BLE request runs, so the screen has a value while waiting for the vehicle.
     */
    fun applyVehicleCondition(vehicleSN: String?, scene: Long = 0L) {
        if (vehicleSN == null) return
        launchGo(block = {
            val loadF3Condition = ConditionInfoStore.loadF3Condition(vehicleSN)
            loadF3Condition?.let { ConditionInfoStore.saveCondition(vehicleSN, it) }
            applyVehicleConditionByBleContinuation(scene, vehicleSN, this@VehicleViewModel)
        }, isShowDialog = false)
    }

    /**
     * Needs a live MQTT link and a per-sn 1 s debounce. The global 4G condition counter is raised
     * before the request. Success records the background time and the DiTing start time. On error,
     * a command timeout shows the vehicle status text, the remote request is marked failed and
     * commandDoneLiveData becomes true.
     */
    fun applyVehicleConditionBy4G(sn: String) {
        if (!(App.instance().isMqttConnected())) {
            LogUtils.logw(TAG, "applyVehicleConditionBy4G isMqttConnected:false return")
            return
        }
        if (!DebouncingUtils.isValid("applyVehicleConditionBy4G $sn", 1000L)) {
            return
        }
        App.instance().mqttVehicleConditionCount++
        launchWithoutData({
            dataRepository.requestVehicleSetting(sn).apply {
                if (this.isSuccess()) {
                    ForegroundTracker.instance.recordBackgroundTime()
                    DiTingEventLogger.setStartTime(System.currentTimeMillis())
                }
            }
        }, {
        }, {
            if (it.isVehicleCommandTimeOut()) VehicleStatusHelper.instance.getVehicleStatusText()?.let { text -> showErrorResult(text) }
            ConditionInfoStore.markRemoteRequireFailed(sn)
            commandDoneLiveData.setValueData(true)
        }, isShowDialog = false)
    }

    /**
     * Needs a non-null sn, a usable vehicle, network and a per-sn 2 s debounce. The F2 condition
     * is loaded before the HTTP continuation runs with the given scene.
     */
    private fun applyVehicleConditionByHttp(vehicleSN: String?, scene: Long) {
        if (vehicleSN == null) return
        if (!isVehicleUsable()) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "applyVehicleConditionByHttp no network; return")
            return
        }
        // 限制操作频率，
        if (!DebouncingUtils.isValid("applyVehicleConditionByHttp $vehicleSN", 2000L)) return
        launchGo(block = {
            ConditionInfoStore.loadF2Condition(vehicleSN)
            applyVehicleConditionByHttpContinuation(scene, this@VehicleViewModel, vehicleSN)
        }, isShowDialog = false)
    }

    /**
     * With no current vehicle the callback is never called; otherwise it runs inside the launched
     * coroutine with the id read at call time.
     */
    fun fetchVehicleSn(callback: (String) -> Unit) {
        vehicleId.takeIf(String::isNotEmpty)?.let { vehicleId ->
            launchGo(block = { callback(vehicleId) }, isShowDialog = false)
        }
    }

    /**
     * true asks the reconnect scheduler to use 5 as its second argument; false uses its default.
     */
    fun controlVehicle(hasEnabled: Boolean = false) {
        if (hasEnabled) App.instance().xPacemaker.scheduleReconnect(vehicleItem.value, 5L)
        else App.instance().xPacemaker.scheduleReconnect(vehicleItem.value)
    }

    // 当前待匹配的指令响应
    private var pendingCommand: CommandResponseMatcher? = null

    // 检查OTA版本
    fun checkOtaVersion(sn: String?) {
        // A stored OTA bean for another sn is cleared first, even when a later check stops the
        // request. The request needs remote support, a valid owner, VIP not ended, network and a
        // per-sn 3 s debounce. A result received while networkState is not true sets it to true,
        // since the request itself got through.
        sn ?: return
        // 车架号发生变化时，保留的OTA信息不属于当前车辆，要清除掉。
        val lastSn = ble4GFirmwareUpdateLiveData.value?.sn
        if (!lastSn.isNullOrEmpty() && lastSn != sn) {
            ble4GFirmwareUpdateLiveData.setValueData(Ble4GFirmwareUpdateBean())
        }

        if (!isRemoteSupported) {
            return
        }
        if (!isValidVehicleOwner) {
            return
        }
        // 判断会员状态
        if (isVipOver) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            LogUtils.logw(TAG, "checkOtaVersion no network; return")
            return
        }
        // 防止在极短时间内重复数次请求
        if (!DebouncingUtils.isValid("checkOtaVersion $sn", 3000L)) {
            return
        }
        launchSingle {
            val bean = dataRepository.checkOtaVersion(sn)
            ble4GFirmwareUpdateLiveData.setValueData(bean)
            if (App.instance().networkState.value != true) {
                LogUtils.logi(TAG, "OTA请求正常，但网络状态为无网络，刷新网络状态")
                App.instance().networkState.setValueDataOnlyChange(true)
            }
        }

    }

    /**
     * 带检查的发送
     */
    fun sendWithChecks(
        uiPartStateLiveData: UIPartStateLiveData,
        label: String?,
        checkRemote: Boolean = true,
        checkBle: Boolean = false
    ) {
        // Rejects an empty id, a disconnected vehicle and a connecting vehicle, each with its own
        // message. checkRemote is passed on as sendVehicleCommand's checkTrunkBle and checkBle as
        // isForceSend.
        val driverSn = vehicleId
        if (driverSn.isEmpty()) {
            showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (VehicleStateManager.getInstance().getConnectedCapability().isDisconnected()) {
            showErrorResult(id2String(R.string.app_common_offline))
            return
        }
        if (VehicleStateManager.getInstance().getConnectedCapability().isConnecting()) {
            showErrorResult(id2String(R.string.app_common_vehicle_connecting))
            return
        }
        sendVehicleCommand(driverSn, uiPartStateLiveData, label, checkRemote, checkBle)
    }

    /**
     * 授权分享统计详情数据
     */
    private suspend fun getShareStatistics() {
        // Only for a valid owner, at most once every 2 s per vehicle. With network, the fetched
        // bean is published even when null and cached only when not null. Without network, a
        // cached bean is published if there is one, and otherwise the old value stays. Any error
        // is logged.
        if (!isValidVehicleOwner) {
            return
        }

        val vehicleSn = vehicleId
        if (!DebouncingUtils.isValid("getShareStatistics $vehicleSn", 2000)) {
            return
        }
        try {
            if (NetworkUtils.isConnected()) {
                val statisticsBean = dataRepository.getShareStatistics(vehicleSn)
                shareStatisticsLiveData.setValueData(statisticsBean)
                statisticsBean?.let {
                    KeyValueDBManager.saveShareStaticData(vehicleSn, statisticsBean)
                }
            } else {
                // 无网络时使用本地缓存
                val statisticsBean = KeyValueDBManager.getShareStaticData(vehicleSn)
                statisticsBean?.let {
                    shareStatisticsLiveData.setValueData(it)
                }
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }

    }

    /**
     * On connect failure the vehicle is first downgraded to offline; a locked vehicle stops there,
     * a timeout asks for a reconnect with 5, and an invalid key on a vehicle without remote
     * support posts the refresh event after 1 s. On success the device is sent to the server,
     * driving data and a BLE condition (scene 1000) are requested, Message 66 is sent and the
     * online flag refreshed.
     */
    fun handleConnectEvent(event: ConnectEvent) {
        LogUtils.logd(TAG, "handleConnectEvent event.stage = ${event.stage} event.sn = ${event.sn}")
        when (event.stage) {
            ConnectStage.CONNECT_FAILURE -> {
                refreshBleOfflineState()
                when {
                    event.isVehicleLocked() -> return
                    event.isTimeout() -> controlVehicle(true)
                    event.isKeyInvalid() -> {
                        if (vehicleItem.supportRemote()) {
                            return
                        }
                        LiveEventBus
                            .get("event_vehicle_refresh", Boolean::class.java)
                            .postDelay(true, 1000)
                    }
                    else -> {
                        //ignore
                    }
                }
            }
            ConnectStage.CONNECT_SUCCESS -> {
                updateVehicleDeviceFromBluetooth(event.device)
                launchSingle {
                    queryDayForDrivingData()
                }
                applyVehicleCondition(vehicleId, 1000)
                sendMessage(Message(66))
                refreshOnlineLiveData()
            }
            // In the foreground the away message goes to errorMessageData; in the background it
            // goes through showLeaveAwayNotification and all of its gates. A reconnect is
            // scheduled in both cases.
            ConnectStage.LEAVE_AWAY -> {
                refreshBleOfflineState()
                if (AppUtils.isAppForeground()) {
                    errorMessageData.setValueData(event.awayAlertMsg)
                } else {
                    showLeaveAwayNotification(event.awayAlertMsg.abnormalWarn())
                }
                controlVehicle()
                // 远离后更新车辆在线状态
                refreshOnlineLiveData()
            }
            ConnectStage.ACITVE_DISCONNECT -> {
                refreshBleOfflineState()
                // 断开后更新车辆在线状态
                refreshOnlineLiveData()
                LogUtils.loge(TAG, "handleConnectEvent   ACITVE_DISCONNECT")
            }
            else -> LogUtils.loge(TAG, "未知事件")
        }
    }

    /**
     * 发送指令到车机
     *
     * @param sn 车辆SN
     * @param enableBleControl true 时直接通过蓝牙钥匙发送指令
     */
    private fun dispatchCommand(sn: String?, enableBleControl: Boolean) {
        // Builds the engine command for the power-before-AC path. If its action alias has failed
        // preconditions, the error is shown, Message 65 is sent and nothing is sent to the
        // vehicle. The pending matcher is set before sending so that checkDependCommand can
        // recognise the engine response and then open the AC. Without BLE, the engine command goes
        // through sendAirConditionerCommand with airSwitch false.
        sn ?: return
        val uiPartStateLiveData =
            VehiclePartStateManager.engine.generateCommand(sn, null)
        val actionAlias = uiPartStateLiveData.actionAlias
        if (!actionAlias.isNullOrEmpty()) {
            val failedPreconditions = infoHelper.getFailedPreconditions(actionAlias)
            if (failedPreconditions.isNotEmpty()) {
                showErrorResult(
                    UnsupportedMessageBuilder.buildErrorMessage(failedPreconditions)
                )
                sendMessage(Message(65))
                return
            }
        }
        pendingCommand = CommandResponseMatcher(true, 0, 8, 1, 0)
        if (enableBleControl) {
            val comm = uiPartStateLiveData.toQuaririaCommand(sn)
            DiTingEventLogger.reportVehicleCommand(DiTingUtil, comm)
            XKeyApiWrapper.BleKey.sendVehicleCommand(comm)
        } else {
            sendAirConditionerCommand(sn, airSwitch = false)
        }
    }

    /**
     * 蓝牙连接上后，把device信息更新到服务器保存。
     */
    private fun updateVehicleDeviceFromBluetooth(device: VehicleDevice?) {
        // A null device is logged and ignored. The server returns the updated device, and its
        // version is sent on only while the vehicle is usable; errors are logged.
        device ?: let {
            LogUtils.loge(TAG, "updateVehicleDeviceFromBluetooth，device == null")
            return
        }
        launchGo({
            // 更新服务器保存的device信息
            val bean = dataRepository.updateVehicleDevice(device)
            val hexStr  = bean.mainframeVersion
            // The decoded bytes are used only for the debug log line.
            val decodeByte = Base64.decode(bean.mainframeVersion.toByteArray(), Base64.NO_WRAP)
            LogUtils.logd("vbox version", "home device mainframeVersion = $hexStr" + " decode = "+ decodeByte.toHexString())

            // 判断当前车辆是否可用
            if (isVehicleUsable()){
                // 上报设备版本信息
                    dataRepository.reportDeviceVersion(bean)
            }
        }, {
            LogUtils.logd(TAG, "updateVehicleDeviceFromBluetooth err = ${it.errMsg}")
        }, isShowDialog = false)
    }

    private val shareAmountData = MutableLiveData<String>()

    val driveStatisticsLiveData = CustomMutableLiveData<HomeDisplayInfoBean>()

    val titleTextLiveData = CustomMutableLiveData<String>()

    val subTitleTextLiveData = CustomMutableLiveData<String>()

    val vehicleLocationLiveData: CustomMutableLiveData<VehicleLocationBean> get() = locationLiveData

    val statusTextLiveData = CustomMutableLiveData<String>()

    val switchStateLiveData = CustomMutableLiveData<Boolean>()

    private val acCommandState: AirConditionViewModel get() = acCommandHelper

    /**
     * Over BLE the sender result is used directly. Remotely, a trace id is generated and a span id
     * derived from it, the part state is updated from the remote stage, and the reply is parsed
     * into a result. Code 3002 shows the no-response toast, any other failure the generic one, and
     * a false result the no-response toast; all three reset the part to ready.
     */
    private suspend fun sendEngineCommand(partState: UIPartStateLiveData, actionType: Command0040ActionType) {
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        val commandBle = BleCommand004008(vehicleId, actionType)

        // 蓝牙已连接时通过蓝牙发送，否则走远程指令
        val result = if (isBleConnected) {
            BleCommandSender().sendCommand(commandBle)
        } else {
            val request = RemoteCommandRequestBean.init(commandBle.buildRCommandBean())
            val commandId = StringUtils.randomUUID().traceIdToSpanId()
            val deviceCommandId = commandId.traceIdToSpanId()
            val bean = dataRepository.sendRemoteCommand(commandId, deviceCommandId, request)
            val vehicleEvent = VehicleCommandEvent.fromRemoteResult(bean.data as RemoteCommandResultBean)
            CommandStateManager.updateStateByResponse(partState, vehicleEvent.stage)
            dataRepository.parseRemoteCommandResult(bean)
        }
        LogUtils.logi(TAG, "sendEngineCommand(${partState.value?.partName}) actionType ${actionType.name} result: ${result}")

        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (error is QuaririaException && error.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            partState.resetToReady()
        } else if (!result.getOrDefault(false)) {
            showToast(R.string.app_command_error_msg_no_response)
            partState.resetToReady()
        }
    }

    /**
     * 用于处理指令传递的数据回调事件
     */
    fun onCommandEvent(
        event: VehicleCommandEvent,
        sendRequest: Boolean? = true,
        printLog: Boolean? = false,
        handleFlag: Boolean? = true
    ) {
        // Hides the loading view (8) and updates the command state for the tag before anything
        // else. Tag 8, or printLog true, runs checkDependCommand. The AC helper switches mode when
        // shouldDismissCommand allows it. Failure stages then show one error message and stop the
        // AC helper, and a busy AC part is reset to ready.
        val response = event.response
        // 关闭加载框
        setLoadingView(8)
        // 更新状态
        CommandStateManager.updateByCode(event.response.commandTag, event.stage)

        if (response.commandTag.toInt() == 8 || printLog == true) {
            checkDependCommand(event, printLog)
        }

        if (shouldDismissCommand(response, sendRequest, handleFlag)) {
            acCommandState.switchMode()
        }
        when (event.stage) {
            CommandStage.EXECUTE_FAILURE -> {
                // Tags other than 5 and 8 play the warning sound unless the reason is 227; tags 5
                // and 8 send Message 65 and play no sound.
                if (response.commandTag.toInt() != 5 && response.commandTag.toInt() != 8) {
                    if (response.reason != 227) {
                        MediaServiceRegistry.getInstance().play("warning")
                    }
                } else {
                    sendMessage(Message(65))
                }
                // 后段执行错误信息统一展示；
                showErrorResult(
                    when {
                        // Reason 227 wins over the result code; 3002 maps to no response, 5115 and
                        // 5116 to execution failure, and anything else shows the message the
                        // result carries.
                        response.reason == 227 -> id2String(R.string.app_command_error_msg_key_pair)
                        event.result.code == 3002 -> id2String(R.string.app_command_error_msg_no_response)
                        event.result.code == 5115 || event.result.code == 5116 -> {
                            id2String(R.string.app_command_error_msg_execute_fail)
                        }
                        else -> event.result.message
                    }
                )
                // With printLog null, the AC helper is not turned off here, since only an explicit
                // false passes.
                if (response.commandTag.toInt() != 8) {
                    if (printLog == false) {
                        acCommandState.turnOff()
                    }
                }
                // Runs in every failure, so a pending AC action is always stopped and reset, even
                // for tag 8.
                val handle = VehiclePartStateManager
                if (handle.airCondition.isExecuting()) {
                    acCommandState.turnOff()
                    handle.airCondition.resetToReady()
                }
            }
            CommandStage.SEND_FAILURE -> {
                // 后段执行错误信息统一展示；
                if (event.result.code == 3002) {
                    showErrorResult(id2String(R.string.app_command_error_msg_no_response))
                } else {
                    showErrorResult(event.result.message)
                }

                // Unlike the execute-failure branch there is no sound and no Message 65; the AC
                // helper stops only for tags other than 8 with printLog explicitly false.
                if (response.commandTag.toInt() != 8 && printLog == false) {
                    acCommandState.turnOff()
                }
                val handle = VehiclePartStateManager
                if (handle.airCondition.isExecuting()) {
                    acCommandState.turnOff()
                    handle.airCondition.resetToReady()
                }
            }
            CommandStage.EXECUTE_SUCCESS -> {
                // Success changes no part state here; the AC helper is only turned off for tags
                // other than 8 with printLog false.
                if (response.commandTag.toInt() != 8 && printLog == false) {
                    acCommandState.turnOff()
                }
            }
            else -> {
            }
        }
    }

    /**
     * A vehicle that has not been loaded gives an empty list. Entries are added in a fixed order:
     * key, share, condition, settings (always), family keys, driving data, VIP, help (always). A
     * usable owner with remote support and a chart library gets all eight entries; a usable
     * non-owner gets key, condition, settings, driving data if allowed, and help.
     */
    fun getHomeEntryList(): MutableList<HomeSettingItemData2> {
        val mDatas: MutableList<HomeSettingItemData2> = ArrayList()
        val vItem: VehicleDetailBean = vehicleItem.value ?: return mDatas
        // 车钥匙
        if (vItem.canUseVehicle()) {
            mDatas.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_digitalkey_title),
                    icon = R.drawable.icon_home_ble_24_pt,
                    content = bleModelStatusLiveData.value?.showLabel ?: ""
                )
            )
        }
        // 发起共享入口
        if (vItem.isValidVehicleOwner()) {
            val shareInuseAmount = shareStatisticsLiveData.value?.usingAmount ?: 0
            // A count of 0 or a missing statistics bean shows the plain subtitle; for example, 3
            // keys in use gives the in-use text formatted with 3.
            val shareSubTitle = if (shareInuseAmount > 0) {
                id2String(R.string.app_home_entry_share_inuse_subTitle, shareInuseAmount)
            } else {
                id2String(R.string.app_home_entry_share_subTitle)
            }
            mDatas.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_home_entry_share_title),
                    icon = R.drawable.icon_home_share_24_pt,
                    content = shareSubTitle
                )
            )
        }
        // 车况
        if (vItem.canUseVehicle()) {
            mDatas.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_home_entry_status_title),
                    icon = R.drawable.icon_home_condition_24_pt,
                    content = shareAmountData.value ?: ""
                )
            )
        }

        // 设置
        mDatas.add(
            HomeSettingItemData2(
                label = id2String(R.string.app_home_entry_setting_title),
                icon = R.drawable.icon_home_setting_24_pt,
                content = vItem.seriesName ?: vItem.vehicleModelName
            )
        )

        // 家人钥匙
        if (vItem.isValidVehicleOwner()) {
            val keyNumber = shareStatisticsLiveData.value?.kinshipAmount ?: 0
            // Same rule as the share entry, using the family key count.
            val numberOfKeys = if (keyNumber > 0) {
                id2String(R.string.app_home_number_keys, keyNumber)
            } else {
                id2String(R.string.app_home_entry_lovekey_subTitle)
            }
            mDatas.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_familyKey_title),
                    icon = R.drawable.icon_home_lovekey_24_pt,
                    content = numberOfKeys
                )
            )
        }

        // 行车数据
        if (vItem.canUseVehicle() && vItem.couldShowDrivingStatistics()) {
            if (DrivingTrackActivity2.isChartLibraryAvailable()) {
                mDatas.add(
                    HomeSettingItemData2(
                        label = id2String(R.string.app_home_entry_drive_title),
                        icon = R.drawable.icon_home_drivingdata_24_pt,
                        content = id2String(R.string.app_home_entry_drive_subTitle1)
                    )
                )
            }
        }
        // 车联网服务
        if (vItem.isValidVehicleOwner() && vItem.supportRemote()) {
            mDatas.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_home_entry_vip_title),
                    icon = R.drawable.icon_home_vip_24_pt,
                    content = shareStateLiveData.value?.time ?: ""
                )
            )
        }
        // 帮助
        mDatas.add(
            HomeSettingItemData2(
                label = id2String(R.string.app_mine_help_title),
                icon = R.drawable.icon_home_help_24_pt,
                content = id2String(R.string.app_home_entry_help_subTitle)
            )
        )
        return mDatas
    }

    /**
     * true unless handleFlag is false; with handleFlag false, only tag 5 with sendRequest true
     * still dismisses. A null handleFlag counts as true.
     */
    private fun shouldDismissCommand(response: QuaririaVehicleCommandResponse, sendRequest: Boolean?, handleFlag: Boolean?): Boolean {
        return handleFlag != false || (response.commandTag.toInt() == 5 && sendRequest == true)
    }

    private val airStateData = CustomMutableLiveData<CommandSendState>()

    fun getAirCommandStateLiveData() = airStateData

    /**
     * 调整空调温度
     */
    fun changeAirTemp(newTemp: Float, oldTemp: Float) {
        // The temperature is sent as twice its value, cut to a whole byte; for example, 22.5 sends
        // 45 and 18 sends 36. direct is true when raising and becomes the confirm flag on the
        // remote path. The state goes SENDING, then SUCCESS or FAIL, and always ends at PREPARE,
        // so observers see the result for only one update.
        launchGo({
            airStateData.setValueData(CommandSendState.SENDING)
            val cmd = (2 * newTemp).toInt().toByte()
            val direct = newTemp > oldTemp
            val currentVehicleId = vehicleId
            val result = if (KeyUtils.isVehicleConnected(currentVehicleId)) {
                changeAirTempByBle(currentVehicleId, cmd)
            } else {
                changeAirTempByRemote(currentVehicleId, cmd, direct)
            }
            result.onSuccess {
                airStateData.setValueData(CommandSendState.SUCCESS)
            }.onFailure {
                airStateData.setValueData(CommandSendState.FAIL)
            }
            if (result.isFailure) {
                showToast(id2String(R.string.app_common_msg_handle_fail))
            }
            airStateData.setValueData(CommandSendState.PREPARE)
        }, isShowDialog = false)
    }

    /**
     * 发送温度控制指令
     */
    private suspend fun changeAirTempByBle(vehicleId: String, cmd: Byte): Result<Boolean> {
        // BLE temperature command with a 5000 ms timeout.
        return BleCommandSender().sendCommand(BleCommand004007(vehicleId, cmd).apply {
            timeout = 5000
        })
    }

    /**
     * Every message first stops the AC syncing, even for unknown what values. 1 replays the last
     * condition event stored for the current vehicle, 4 sends the AC command with obj as the
     * pre-open flag, and 5 sends Message 65. Always returns true.
     */
    private fun handleMessage(it: android.os.Message): Boolean {

        acCommandHelper.stopSyncing()

        when (it.what) {
            1 -> {
                val condition = App.instance().lastConditionEventMap[vehicleId]
                handleConditionEvent(condition)
            }

            4 -> {
                val vehicleId = this.vehicleId

                // obj must be a Boolean for what 4; any other value throws in the cast.
                val parentJob = (it.obj as Boolean)
                sendAirConditionerCommand(vehicleId, true, parentJob)

            }

            5 -> {
                sendMessage(EventMessage(65))

            }
        }
        return true
    }

    private suspend fun changeAirTempByRemote(
        sn: String,
        temperature: Byte,
        isConfirm: Boolean
    ): Result<Boolean> {
        // Any exception is logged and turned into a failed Result; otherwise success carries the
        // server's isSuccess flag, which can be false.
        val rCommandBean =
            RemoteCommandFactory.createAirTemperatureCommand(sn, temperature, isConfirm)
        val traceId = StringUtils.randomUUID().traceIdToSpanId()
        val spanId = traceId.traceIdToSpanId()
        return try {
            val resultBean = dataRepository.sendRemoteCommand(
                traceId,
                spanId,
                rCommandBean.init(rCommandBean)
            )
            Result.success(resultBean.isSuccess)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            Result.failure(e)
        }

    }

    /**
     * A null event is ignored. infoHelper is updated first because every refresh below reads from
     * it. Auto and initiative condition versions both use refreshInitiativeCondition; any other
     * version uses refreshVehicleCondition, and the display info is refreshed once more at the
     * end.
     */
    fun handleConditionEvent(conn: ConditionEvent?) {
        if (conn == null) {
            return
        }
        val conditions = conn.data

        LogUtils.logd(
            TAG,
            "home refresh vehicle condition :" + conditions.toHexString()
        )
        infoHelper.updateStatus(conditions)

        val tmpConditions = conditions

        if (tmpConditions.isAutoStatusVersion()) {
            //自动的车
            refreshInitiativeCondition()

        } else if (tmpConditions.isInitiativeStatusVersion()) {
            //主动状态上报的车
            refreshInitiativeCondition()
        } else {
            refreshVehicleCondition()
        }

        refreshHomeDisplayInfo()
    }

    /**
     * Maps a finished part state to the name played through MediaServiceRegistry; for example,
     * lock on gives "unlock". trunk_open and search always give the same name, and unknown parts
     * give null, which plays nothing.
     */
    private fun mapPartToCommand(state:UIPartStateBean): String? {
        return when (state.partName) {
            "skylight" -> if (state.isOnState()) "openSkylight" else "closeSkylight"
            "window", "window_ventilate" -> if (state.isOnState()) "openWindow" else "closeWindow"
            "trunk_open" -> "openTrunk"
            "trunk" -> if (state.isOnState()) "openTrunk" else "closeTrunk"
            "lock" -> if (state.isOnState()) "unlock" else "lock"
            "engine" -> if (state.isOnState()) "startEngine" else "stopEngine"
            "search" -> "search"
            else -> null
        }
    }

    /**
     * Builds the command from the part's UI state, then applies the repeat-open-trunk,
     * trunk-without-BLE and precondition checks; isForceSend skips all three. commandDoneLiveData
     * is set false before sending. BLE is used when online over BLE; otherwise the command goes
     * remote with remote loading times. With neither online nothing is sent, and commandDone stays
     * false.
     */
    fun sendVehicleCommand(
        vehicleId: String,
        uiItemState: UIPartStateLiveData,
        source: String?,
        checkTrunkBle: Boolean,
        isForceSend: Boolean,
    ) {
        // 根据ui结构（包含UIPartStateBean）生成ActionCommandBean
        val command = uiItemState.generateCommand(vehicleId, source, isForceSend)

        LogUtils.logd(TAG, "sendVehicleCommand ${GsonUtils.toJson(command)}")

        // The part's value must already be set; a null value throws here.
        val openTrunkOn = uiItemState.value!!.let {
            CommandStateManager.isOpenTrunkOn(it, command)
        }

        if (openTrunkOn && !isForceSend) {
            LogUtils.loge(TAG, "repeatOpenTrunk, return")
            return
        }

        // A trunk open that needs BLE, when BLE is not there, sends Message 49 instead of the
        // command.
        if (checkTrunkBle && CommandStateManager.isTrunkOpenWithoutBle(command) && !isForceSend) {
            sendMessage(EventMessage(49))
            return
        }
        val actionAlias = command.actionAlias
        if (actionAlias.isNotEmpty() && !isForceSend) {
            val preconditionError = infoHelper.getFailedPreconditions(actionAlias)
            if (preconditionError.isNotEmpty()) {
                showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(preconditionError))
                return
            }
        }
        commandDoneLiveData.setValueData(false)

        //蓝牙
        if (VehicleStateManager.instance.isBleOnline) {
            // The loading state starts before the command is handed to the key SDK; its result
            // comes back through onCommandEvent.
            uiItemState.startCommand(command.getMinLoadingTimeMillis(), command.getMaxLoadingTimeMillis())
            LogUtils.logd(TAG, "isBleOnline")
            //车控内部的command to quaririaCommand
            val quaririaVehicleCommand = command.toQuaririaCommand()
            LogUtils.logd(TAG, "to quariria command ${GsonUtils.toJson(quaririaVehicleCommand)}")
            DiTingUtil.reportVehicleCommand(quaririaVehicleCommand)

            XKeyApiWrapper.BleKey.sendVehicleCommand(quaririaVehicleCommand)
            //4g
        } else if (VehicleStateManager.instance.isRemoteOnline) {
            LogUtils.logd(TAG, "isRemoteOnline")
            uiItemState.startCommand(command.getMinLoadingTimeMillis("remote"), command.getMaxLoadingTimeMillis(
                "remote"))
            LogUtils.logd(TAG, "command 4g livedata ${GsonUtils.toJson(uiItemState.value)}")
            sendRemoteCommand(vehicleId, uiItemState, isForceSend, source)
        }
    }

    /**
     * True only for a trunk part on a vehicle that can only open its trunk, while the trunk is
     * already open.
     */
    fun isTrunkCommand(uiPartStateLiveData: UIPartStateLiveData): Boolean {
        return (uiPartStateLiveData.value?.partName == "trunk" || uiPartStateLiveData.value?.partName == "trunk_open")
                && vehicleItem.value.isOnlyOpenTrunk()
                && infoHelper.isTrunkOpen()
    }

    /**
     * A fresh location that should be shown is cached and returned; otherwise the last cached
     * location for this id is returned, or an empty bean if there is none.
     */
    private suspend fun getLocationDefault(vehicleId: String): VehicleLocationBean {
        val location = locationRepository.getVehicleLocation(vehicleId)
        if (location?.showLocation() == true) {
            KeyValueDBManager.saveVehicleLocationBean(vehicleId, location)
            return location
        } else {
            val historyVehicleLocation = KeyValueDBManager.getVehicleLocation(vehicleId)
                ?: VehicleLocationBean()
            return historyVehicleLocation
        }
    }

    /**
     * The model is stored first, so the range-data bridge can answer later even when this call
     * sends nothing. Sending needs a non-null sn with a live BLE connection and a non-null model.
     * User calibration is preferred over base data, and an empty array counts as absent. A
     * successful update stores the current access token in XCache under the vehicleId key.
     * Exceptions from the update are logged.
     */
    internal suspend fun syncRangeDataToVehicle(
        sn: String?,
        model: RangeDataResultBean?,
        vehicleId: String
    ) {
        rangeDataResult = model
        // Together with the null check below, this limits the sync to a non-null sn that is
        // connected.
        if (sn != null && !KeyUtils.isVehicleConnected(sn)) {
            return
        }
        if (sn == null) {
            return
        }
        if (model == null) {
            return
        }
        // 1. 确定总续航数据
        val currentRangeData = model.baseRangeData?.hexToByteArray()

        val customRangeData = model.userRangeData?.hexToByteArray()


        try {
            when {
                customRangeData != null && customRangeData.isNotEmpty() -> {
                    val result =
                        XKeyApiExtend.updateTotalRangeData(sn, customRangeData)
                    if (result.isSuccess) {
                        XCache.saveValue(vehicleId, UserService.accessToken)
                    }
                    LogUtils.logd(
                        TAG,
                        "home syncRangeDataToVehicle customRange = ${result.isSuccess}  ${customRangeData.toHexString()}"
                    )

                }

                currentRangeData != null && currentRangeData.isNotEmpty() -> {
                    val result =
                        XKeyApiExtend.updateTotalRangeData(sn, currentRangeData)
                    if (result.isSuccess) {
                        XCache.saveValue(vehicleId, UserService.accessToken)
                    }
                    LogUtils.logd(
                        TAG,
                        "home syncRangeDataToVehicle defaultRange = ${result.isSuccess} ${currentRangeData.toHexString()}"
                    )

                }
                // 如果都没有，则不执行操作
                else -> {
                }
            }
        } catch (e: Exception) {
            LogUtils.loge(TAG, "home syncRangeDataToVehicle exception: ${e.message}")

        }
    }

    /**
     * Only in the VW SDK, and only while the location switch is on, this pushes a config change to
     * the server for the current vehicle. The 10 s window starts on every call that passes the
     * debounce, even when the later checks fail.
     */
    private suspend fun closeVwLocation() {
        val vehicleId = this.vehicleId
        // The && chain short-circuits: isLocationBtnOpen and isVwSdk are only evaluated after
        // DebouncingUtils.isValid returns true.
        if (DebouncingUtils.isValid("closeLocationForVW $vehicleId", 10000) && isLocationBtnOpen && EnvironmentService.isVwSdk()){
                VehicleConfigManager.setConfigToServer(
                    vehicleId,
                    2,
                    "0",
                    2
                )
        }
    }

    /**
     * Bounds for getAirCommandTimeouts: the minimum gets a 2000 ms buffer and is then held between
     * 3000 and 5000, and the maximum is at least 8000.
     */
    companion object {
        private const val DEFAULT_MIN_TIME = 2000L// 默认最小时间
        private const val DEFAULT_MAX_TIME = 5000L// 默认最大时间

        private const val MIN_TIME_BUFFER = 2000L// 最小时间缓冲
        private const val MAX_TIME_BUFFER = 5000L// 最大时间缓冲

        private const val MIN_MIN_TIME = 3000L// 最小时间下限
        private const val MAX_MIN_TIME = 5000L// 最小时间上限
        private const val MIN_MAX_TIME = 8000L// 最大时间下限

        private const val CMD_TYPE_REMOTE = "remote"
        private const val CMD_TYPE_BLE = "ble"
    }

    /**
     * 检查依赖命令
     */
    private fun checkDependCommand(event: VehicleCommandEvent, checkFlag: Boolean?) {
        // Ignores SEND_SUCCESS and acts only on a response matching the pending matcher with
        // commandCode 0, as set by dispatchCommand. It waits up to three 3 s steps while the AC
        // part is busy and the engine is off, then sends the AC main switch on over BLE if
        // connected, and posts handler message 5 after 3 s, which handleMessage turns into Message
        // 65.
        if (event.stage == CommandStage.SEND_SUCCESS)
            return
        if (pendingCommand?.matchesResponse(event.response) == true
            && pendingCommand?.commandCode == 0
        ) {
            launchSingle {
                val minTime = 3 * 1000L
                LogUtils.logi(TAG,
                    "first airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                LogUtils.logi(TAG,
                    "second airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                LogUtils.logi(TAG,
                    "third airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                commandCallback.sendMainSwitchCommand(vehicleId, true, KeyUtils.isVehicleConnected(vehicleId))
                handler.sendEmptyMessageDelayed(5, 3 * 1000L)
            }
        }
    }

    /**
     * 发送空调开关命令
     */
    private fun sendAirConditionerCommand(
        vin: String,
        airSwitch: Boolean,
        isPreOpen: Boolean = false
    ) {
        // true sends the AC command with the pre-open flag; false sends the engine command. Both
        // go through sendAirRemoteCommand with the shared AC helper.
        if (airSwitch) {
            sendAirRemoteCommand(
                acCommandHelper,
                RemoteCommandFactory.createAirConditionCommand(vin, isPreOpen),
                uiPartState = true
            )
        } else {
            sendAirRemoteCommand(
                acCommandHelper,
                RemoteCommandFactory.createEngineCommand(vin, true),
                true
            )
        }
    }

    /**
     * 发送空调开关命令
     */
    private suspend fun sendAirSwitchCommand(
        data: UIPartStateLiveData,
        type: Command0040ActionType
    ) {
        // Same path as sendEngineCommand, but failures revert the part's state instead of
        // resetting it to ready; 3002 shows the no-response toast, other failures the generic one,
        // and a false result the no-response toast.
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        val resXX = when {
            isBleConnected -> {
                BleCommandSender().sendCommand(BleCommand004005(vehicleId, type))
            }
            else -> {
                val command = BleCommand004005(vehicleId, type)
                val rCommand = RemoteCommandRequestBean.init(command.buildRCommandBean())
                val group = StringUtils.randomUUID().traceIdToSpanId()
                val application = group.traceIdToSpanId()
                val resRemote =
                    dataRepository.sendRemoteCommand(group, application, rCommand)
                val event = VehicleCommandEvent.fromRemoteResult(resRemote.data as RemoteCommandResultBean)
                CommandStateManager.updateStateByResponse(data, event.stage)
                dataRepository.parseRemoteCommandResult(resRemote)
            }
        }

        LogUtils.logi(
            TAG,
            "sendAirSwitchCommand(${data.value?.partName}) actionType ${type.name} result: $resXX"
        )
        if (resXX.isFailure) {
            val err = resXX.exceptionOrNull()
            if (err is QuaririaException && err.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.revertState()
        } else {
            if (resXX.getOrNull() == false) {
                showToast(R.string.app_command_error_msg_no_response)
                data.revertState()
            }
        }
    }

    /**
     * 发送空调温度调节命令
     */
    private suspend fun sendAirTempCommand(data: UIPartStateLiveData, newTemp: Float) {
        // The temperature is encoded as twice its value in a byte, for BLE and remote alike; for
        // example, 18 sends 36 and 30 sends 60. Failures and false results revert the part as in
        // sendAirSwitchCommand.
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        val resXX = when {
            isBleConnected -> {
                BleCommandSender().sendCommand(BleCommand004007(vehicleId, (newTemp * 2).toInt().toByte()))
            }
            else -> {
                val command = BleCommand004007(vehicleId, (newTemp * 2).toInt().toByte())
                val rCommand = RemoteCommandRequestBean.init(command.buildRCommandBean())
                val group = StringUtils.randomUUID().traceIdToSpanId()
                val application = group.traceIdToSpanId()
                val resRemote =
                    dataRepository.sendRemoteCommand(group, application, rCommand)
                val event = VehicleCommandEvent.fromRemoteResult(resRemote.data as RemoteCommandResultBean)
                CommandStateManager.updateStateByResponse(data, event.stage)
                dataRepository.parseRemoteCommandResult(resRemote)
            }
        }
        LogUtils.logi(TAG, "sendAirTempCommand(${data.value?.partName}) newTemp $newTemp result: $resXX")
        if (resXX.isFailure) {
            val err = resXX.exceptionOrNull()
            if (err is QuaririaException && err.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.revertState()
        } else {
            if (resXX.getOrNull() == false) {
                showToast(R.string.app_command_error_msg_no_response)
                data.revertState()
            }
        }
    }

    /**
     * 获取空调命令的min/max超时时间
     */
    private fun getAirCommandTimeouts(data: UIPartStateLiveData): Pair<Long, Long> {
        // The path only matters in branches reached while the AC is off, so there it is always
        // openAirConditioner. Example with AC off, power needed and power off, startEngine min/max
        // 3000/10000 and AC min/max 2000/6000: min = 2000+3000+2000 = 7000, plus 2000 gives 9000,
        // held to 5000; max = 10000+6000+5000 = 21000. Closing with a close min of 1000 and max of
        // 4000 gives 3000 and 8000.
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        val needPowerOn = vehicleItem.value?.isNeedPowerOnForAir() ?: true
        val path = if (VehiclePartStateManager.airCondition.isOn()) {
            "closeAirConditioner"
        } else {
            "openAirConditioner"
        }
        val type = if (isBleConnected) CMD_TYPE_BLE else CMD_TYPE_REMOTE
        val min = if (data.isOn()) {
            CommandTimeManager.getInstance().getMinLoadingTime("closeAirConditioner", type)
        } else if (VehiclePartStateManager.airCondition.isOn()) {
            DEFAULT_MIN_TIME
        } else if (needPowerOn && !isOwnerFlag()) {
            DEFAULT_MIN_TIME + CommandTimeManager.getInstance()
                .getMinLoadingTime("startEngine", type) + CommandTimeManager.getInstance().getMinLoadingTime(path, type)
        } else {
            DEFAULT_MIN_TIME + CommandTimeManager.getInstance().getMinLoadingTime(path, type)
        }
        val max = if (data.isOn()) {
            CommandTimeManager.getInstance().getMaxLoadingTime("closeAirConditioner", type)
        } else if (VehiclePartStateManager.airCondition.isOn()) {
            DEFAULT_MAX_TIME
        } else if (needPowerOn && !isOwnerFlag()) {
            CommandTimeManager.getInstance().getMaxLoadingTime("startEngine", type) + CommandTimeManager.getInstance()
                .getMaxLoadingTime(path, type) + MAX_TIME_BUFFER
        } else {
            CommandTimeManager.getInstance().getMaxLoadingTime(path, type) + MAX_TIME_BUFFER
        }

        val realMinTime = (min + MIN_TIME_BUFFER).coerceAtLeast(MIN_MIN_TIME).coerceAtMost(MAX_MIN_TIME)
        val realMaxTime = max.coerceAtLeast(MIN_MAX_TIME)
        return realMinTime to realMaxTime
    }

    /**
     * 构造用于页面展示的卡片数据列表。
     * 根据车辆权限、空调能力、广告等动态添加不同内容，最后按类型排序。
     */
    fun buildDisplayItems(): List<HomeModelEntity> {
        // Cards are added in any order and sorted by itemType at the end. 100 and 60 are always
        // there; a usable vehicle adds 10 and 50, an owner 30, and 21 replaces 20 when the extra
        // quick cool part is visible. For example, a usable owner with no statistics, VIP, range
        // sync or adverts gets 10, 30, 40, 50, 60, 100.
        val list: MutableList<HomeModelEntity> = ArrayList()
        list.add(HomeModelEntity(100))
        list.add(HomeModelEntity(60))
        val infoBean = vehicleItem.value
        if (infoBean != null && infoBean.canUseVehicle()) {
            list.add(HomeModelEntity(10))
            list.add(HomeModelEntity(50))
        }
        if (infoBean != null && infoBean.isValidVehicleOwner()) {
            list.add(HomeModelEntity(30))
        }

        if (!EnvironmentService.isVwSdk()) {
            if (infoBean != null && infoBean.canUseVehicle()
                && infoBean.couldShowDrivingStatistics() && DrivingTrackActivity2.isChartLibraryAvailable()
            ) {
                list.add(HomeModelEntity(70))
            }
        }

        if (infoBean != null && VehiclePartStateManager.quickCoolHotExtra.isVisible() && infoBean.canUseVehicle()) {
            list.add(HomeModelEntity(21))
        } else {
            if (infoBean != null && VehiclePartStateManager.airCondition.isVisible() && infoBean.canUseVehicle()
            ) {
                list.add(HomeModelEntity(20))
            }
        }
        if (vipEntryShowLiveData.value == true) {
            list.add(HomeModelEntity(90))
        }
        // passiveUnlockLiveData writes into drivingFlagLiveData, so 110 appears once
        // isShowComeIntoEcology has set it and range sync is needed.
        if (drivingFlagLiveData.value == true && needSyncBleRangeDataLiveData.value == true) {
            list.add(HomeModelEntity(110))
        }

        if (infoBean != null && infoBean.isValidVehicleOwner()) {
            // A loaded statistics bean whose kinshipAmount is anything but 0, null included, shows
            // 80; a missing bean or a count of 0 shows 40.
            val isTravelBatt =
                shareStatisticsLiveData.value != null && shareStatisticsLiveData.value?.kinshipAmount != 0
            if (isTravelBatt) {
                list.add(HomeModelEntity(80))
            } else {
                list.add(HomeModelEntity(40))
            }
        }
        // Only the first advert at each of positions 1, 2 and 3 is checked; a closed id hides that
        // card, and a second advert at the same position is not used.
        val adListItems = adListLiveData.value ?: listOf()
        // 只有未关闭时才添加对应的广告
        adListItems.find {
            it.positionOrder == 1
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeModelEntity(22))
            }
        }
        adListItems.find {
            it.positionOrder == 2
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeModelEntity(91))
            }
        }
        adListItems.find {
            it.positionOrder == 3
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeModelEntity(101))
            }
        }
        return list.sortedBy { it.itemType }.toList()
    }

    /**
     * 订阅所有部件的状态
     */
    fun observeUiParts(lifecycleOwner: LifecycleOwner) {
        // Seven parts are watched for finished-command sounds; the quick cool and heat parts are
        // not in this list.
        val partStateManager = VehiclePartStateManager
        partStateManager.lock.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.engine.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.window.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.trunk.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.search.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.airCondition.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.windowVentilate.observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
    }

    /**
     * A sound plays only when the stored state was running or sending and the new one is finished,
     * so the first state seen for a part is only recorded. Each call replaces the stored state.
     */
    private fun vehicleHandlerState(partState: UIPartStateBean) {
        val executionState = executionStates[partState.partName]
        // 只有上一次状态为执行中或发送中、并且这次为结束状态时才处理
        if (executionState != null && (executionState.isRunning() || executionState.isSending()) && partState.executionState.isFinished()) {
            val command = mapPartToCommand(partState)
            command?.let { MediaServiceRegistry.getInstance().play(it) }
        }
        //记录命令执行状态
        executionStates[partState.partName] = partState.executionState
    }

    /**
     * 洗车模式开关
     */
    fun sendForSn(sn: String, isConfig: Boolean) {
        // Checks in order: empty sn, vehicle offline, config explicitly saying wash mode is not
        // supported (an absent config passes), and VIP ended without a BLE connection. Each
        // failure shows a toast and sends nothing.
        if (sn.isEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(id2String(R.string.app_common_offline))
            return
        }

        if (settingConfigLiveData.value?.showFlagForWashMode == false) {
            showToast(id2String(R.string.app_common_msg_error_ota_low))
            return
        }
        if (isVipOver && !KeyUtils.isVehicleConnected(sn)) {
            showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        launchGo({
            changeWashModeState(sn, isConfig)
        })
    }

    /**
     * 跳转钥匙学习页面
     */
    fun openKeyStudy(context: Context?) {
        // Needs a BLE connection. The study type picks the page: 5 Honda hint, 2 key pairing with
        // the study code ("" when missing), 1 key study, 3 the CC pairing and 4 the VW pairing; 0
        // or any other type opens nothing.
        if (context == null) return
        val sn = vehicleItem.sn
        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }
        val type = vehicleItem.value?.vehicleStudy?.type ?: 0
        if (type == 5) {
            HondaKeyGenerateHintActivity.start(context, sn)
            return
        }
        if (type == 2) {
            val intent = Intent(context, KeyPairActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            XActivity.IntentOptions.setCode(intent, vehicleItem.value?.vehicleStudy?.code ?: "")
            context.startActivity(intent)
            return
        }
        if (type == 1) {
            val intent = Intent(context, VehicleKeyStudyActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            context.startActivity(intent)
            return
        }
        if (type == 3) {
            val intent = Intent(context, KeyPairForCCActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            context.startActivity(intent)
            return
        }
        if (type == 4) {
            KeyPairForVWActivity.start(context, sn)
        }
    }

    /**
     * 识别nfcTag ID
     * 判断nfc匹配
     */
    fun checkNfcMatch(nfcId: String, callback: (Boolean, NfcIdQueryResBean?) -> Unit) {
        // 先本地判断, 本地匹配则直接回调成功
        val isMatch = vehicleItem.value.isMatchNfcId(nfcId)
        // A local match calls back on the main thread with true and no bean; otherwise
        // queryNfcMatch runs in a coroutine and supplies the answer.
        LogUtils.logi(TAG, "checkNfcMatch nfcId:$nfcId localMatch:$isMatch")
        if (isMatch) {
            MainHandlerUtil.postTask {
                callback.invoke(
                    true,
                    null
                )
            }
        } else {
            launchGo({
                queryNfcMatch(nfcId, callback)
            })
        }
    }

    /**
     * The id is recorded before the request, so the card stays hidden even if the server call
     * fails; only a true result also removes the advert from the list.
     */
    fun clickAdItemClose(item: AdListItem) {
        launchGo({
            // 记录被关闭的广告id
            closedAdIds.add(item.id)
            val result = RepositoryProvider.getVehicleRepository().requestById(item.id)
            // 关闭成功后 从列表中删除该广告
            if (result) {
                val list = adListLiveData.value?.filter {
                    it.id != item.id
                }
                adListLiveData.setValueData(list ?: listOf())
            }
        })
    }

    private fun reset() {
        clearVehicleState()
    }

    private val displayTextLiveData = CustomMutableLiveData<String>()

    val vwVehicleCenterTipsLiveData = VwVehicleCenterTipsLiveData(this)

    private fun getRoleId() = vehicleItem.roleId

    fun isLeaveWarnEnabled(): Boolean {
        return settingConfigLiveData.value?.isLeaveWarnOpen == true
    }

    private fun canShowLocation(): Boolean {
        // Location is shown only to a vehicle owner whose VIP has not ended. It also needs the
        // config switch to be explicitly true and AppUtils.isAppForeground() to return true. In every other case it
        // is false.
        if (vehicleItem.isVehicleOwner() && !vehicleItem.isVipOver()) {
            return settingConfigLiveData.value?.locationBtnIsOpen == true && com.blankj.utilcode.util.AppUtils.isAppForeground()
        }
        return false
    }

    private fun isValidOwner(): Boolean {
        return vehicleItem.value?.isValidVehicleOwner() == true
    }

    fun getHomeDisplayInfoLiveData() = homeDisplayInfoLiveData

    /**
     * Uses sendWithChecks defaults, so the trunk-without-BLE check is on and the send is not
     * forced.
     */
    fun startEngine() {
        sendWithChecks(VehiclePartStateManager.engine, null)
    }

    /**
     * Sends quickCoolHotExtra through the general command path, not the staged sequence in
     * onAirQuickCoolOrHotAction.
     */
    fun startQuickCoolHot() {
        sendWithChecks(VehiclePartStateManager.quickCoolHotExtra, null)
    }

    fun getNeedSyncBleRangeDataLiveData() = needSyncBleRangeDataLiveData

    fun getDisplayTextLiveData() = displayTextLiveData

    fun getBle4GFirmwareUpdateLiveData() = ble4GFirmwareUpdateLiveData

    /**
     * Holds the power-on flag from the last condition refresh; false until one has arrived.
     */
    fun isOwnerFlag(): Boolean = ownerFlagLiveData.value ?: false

    fun getModel3DLiveData() = this@VehicleViewModel.model3DLiveData

    val vehicleInfoHelper: VehicleStatusManager
        get() = infoHelper

    /**
     * Read from vehicleItem on every access, so it follows the currently held vehicle item.
     */
    val vehicleId: String
        get() = vehicleItem.sn

    val vehicleMacAddress: String
        get() = vehicleItem.macAddress

    /**
     * Mirrors the ready-to-drive flag in infoHelper.
     */
    val hasVehicleInfo: Boolean
        get() = infoHelper.isReadyToDrive()

    val isVipOver
        get() = vehicleItem.value?.isVipOver() ?: false

    val isValidVehicleOwner
        get() = vehicleItem.value?.isValidVehicleOwner() ?: false

    val isVwVehicle: Boolean
        get() = vehicleItem.value.isVW()

    val vehicleProLocationLiveData: ProVehicleLocationLiveData
        get() = proVehicleLocationLiveData

    val vehicleMoving3DLivedata get() = vehicleMoving3DLiveData

    val drivingMileage get() = drivingMileageLiveData

    val commandVisibleFlagLvData = CustomMutableLiveData<Boolean>()

    /**
     * enabledData carries the AC flag set by the condition refreshes, so this is true only while
     * the AC was reported on.
     */
    val isStateFlagSet: Boolean get() = enabledData.value ?: false

    val ownerFlagLivedata: CustomMutableLiveData<Boolean> get() = ownerFlagLiveData

    val deviceTagInfoLiveData: CustomMutableLiveData<SelectDeviceTagInfoBean> get() = deviceTagInfo

    val vehicleSettingConfigLiveData: CustomMutableLiveData<VehicleSettingConfigBean> get() = settingConfigLiveData

    val bleEnabledLiveDataValue: LiveData<Boolean> get() = bleEnabledLiveData

    val airConditionLiveDataValue: LiveData<Boolean> get() = airConditionLiveData

    val airTempStateLiveData: LiveData<String> get() = airTempState

    val remoteStateLiveDataValue: LiveData<Boolean> get() = remoteStateLiveData

    val homeDisplayInfoLiveDataValue: LiveData<HomeDisplayInfoBean> get() = homeDisplayInfoLiveData

    val textLiveData: LiveData<String> get() = firmwareTextLiveData

    val vehicleSelectedLiveData: LiveData<Boolean> get() = enabledLiveData2

    /**
     * A getter for drivingFlagLiveData, not a separate LiveData, so writes through either name are
     * the same value.
     */
    val passiveUnlockLiveData: CustomMutableLiveData<Boolean> get() = drivingFlagLiveData

    val ble4GFirmwareUpdateLiveDataValue: LiveData<Ble4GFirmwareUpdateBean> get() = ble4GFirmwareUpdateLiveData

    val vehicleCenterTipsLiveDataValue: VehicleCenterTipsLiveData get() = vehicleCenterTipsLiveData

    val vwCenterTipsLiveDataValue: VwVehicleCenterTipsLiveData get() = vwCenterTipsLiveData

    val vehicleBleAwayAlertMsgLiveData = VehicleBleAwayAlertMsgLiveData(this)

    val vehicleBleAwayAlertMsgLvData: VehicleBleAwayAlertMsgLiveData get() = vehicleBleAwayAlertMsgLiveData

    val hasMessageLiveData = CustomMutableLiveData<Boolean>()

    private val connectedLiveData2 = CustomMutableLiveData<Boolean>()

    val bleConnectedLiveData: LiveData<Boolean> get() = connectedLiveData2

    val conditionTextLiveData: MutableLiveData<String> get() = conditionText

    val vehicleConditionUpdateTimeLvData: VehicleConditionUpdateTimeLiveData get() = conditionUpdateTimeLiveData

    val proHeaderOfflineStateLiveData = ProHeaderOfflineStateLiveData()

    val proHeaderOfflineStateLvData: ProHeaderOfflineStateLiveData get() = proHeaderOfflineStateLiveData

    val proHeaderOnlineLabelLvData: ProHeaderOnlineLabelLiveData get() = headerOnlineLabelLiveData

    val proHeaderVehicleStatusLabelLvData: ProHeaderVehicleStatusLabelLiveData get() = proHeaderVehicleStatusLabelLiveData

    val headerMileProgressVisibleLvData: HeaderMileProgressVisibleLiveData get() = headerMileProgressVisibleLiveData

    /* 很多指令需要的共用callback */
    val commandCallback get() = acCommandHelper

    val smartLockAvailableStatusLvData: SmartLockAvailableStatusLiveData get() = smartLockAvailableStatusLiveData

    val proBleModelStatusLvData: ProBleModelStatusLiveData get() = proBleModelStatusLiveData

    val proCommandEnableLvData: ProCommandEnableLiveData get() = proCommandEnableLiveData

    /**
     * Reads the enable state from proCommandEnableLiveData at call time.
     */
    val isCommandEnabled: Boolean get() = proCommandEnableLiveData.isEnabled()

    val proNfcCommandEnableLvData: ProNfcCommandEnableLiveData get() = proNfcCommandEnableLiveData

    val vehicle3DLoadingVisibleLvData: Vehicle3DLoadingVisibleLiveData get() = vehicle3DLoadingVisibleLiveData

    val vehicleCommandVisibleLvData: VehicleCommandVisibleLiveData get() = vehicleCommandVisibleLiveData

    val needSyncBleRangeDataLvData: NeedSyncBleRangeDataLiveData get() = needSyncBleRangeDataLiveData

    val vehicleControlSupportLvData: VehicleControlSupportLiveData get() = controlSupportLiveData

    /**
     * Read from vehicleItem on each access, so it changes as soon as a new vehicle is set.
     */
    val isRemoteSupported: Boolean
        get() = vehicleItem.supportRemote()

    /* 头部详细弹窗是否展示 */
    val headerDetailDialogShowLiveData = MutableLiveData<Boolean>()

    val vipEntryShowLvData: VIPEntryShowLiveData get() = vipEntryShowLiveData

    val proPtHomeModeLvData: ProPtHomeModeLiveData get() = proPtHomeModeLiveData

    /**
     * false while no config has been loaded; closeVwLocation depends on it.
     */
    val isLocationBtnOpen: Boolean get() = settingConfigLiveData.value?.locationBtnIsOpen ?: false

    val isAirAutoCloseSupported: Boolean get() = settingConfigLiveData.value?.isAirAutoCloseSupport ?: false

    val isMustUpdate: Boolean get() = ble4GFirmwareUpdateLiveData.value?.isMustUpdate() ?: false

    val isUpdatingFirmware: Boolean get() = ble4GFirmwareUpdateLiveData.value?.isUpdateIng() ?: false

    // Neither the state flag is set nor is the vehicle info ready
    val isVehicleNotReady: Boolean get() = !isStateFlagSet && !hasVehicleInfo

    /**
     * Loads the stored vehicle, or fetches the selected one when nothing is stored and the network
     * is up, then runs onVehicleUpdate, which only calls closeVwLocation when the result is null.
     * Errors are logged, and Message 50 is sent from the third lambda.
     */
    fun initVehicle() {
        launchGo({
            val bean = getVehicleData()
            onVehicleUpdate(bean)
        }, {
            LogUtils.logw(TAG, "initVehicle() ${it.errMsg}")
        }, {
            sendMessage(Message(50))
        }, false)
    }

    /**
     * Wraps getShareStatistics in a coroutine, so its owner, debounce and network rules still
     * apply.
     */
    fun loadShareStatisticsInfo() {
        launchGo({
            getShareStatistics()
        }, isShowDialog = false)
    }
}
