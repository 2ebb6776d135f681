/*
 * Drives the home screen for one Lite-type vehicle: it loads the vehicle detail, publishes it to
 * LiveData, and runs the Bluetooth key lifecycle from it. initVehicle and initLocalVehicle fetch a
 * VehicleDetailBean and pass it to onVehicleUpdate. That method publishes the bean and loads its
 * config, then either releases Bluetooth (null, app update required, frozen, unusable) or goes on
 * to check the key and connection, OTA, share statistics and the valet switch. Connect and command
 * events reach vehicleEventListener, which filters them by sn and handles them on the UI thread; a
 * successful connect starts device reporting, range sync and the anti-lock status query. Results
 * go out through the LiveData fields and through numbered Message codes passed to sendMessage.
 */
package com.quariria.nokey.ui.v3.lite

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toHexString
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.takeHeadTail
import com.quariria.nokey.command.cmd0040.CommandTrunkActionType
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.checkNeedUpdateApp
import com.quariria.nokey.network.entity.isLiteGeneratedKey
import com.quariria.nokey.network.entity.isMatchNfcId
import com.quariria.nokey.network.entity.getShareEndTimeFormat
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.network.entity.response.RangeDataResultBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004001
import com.quariria.nokey.command.cmd0040.BleCommand004002
import com.quariria.nokey.command.cmd0040.BleCommand004004
import com.quariria.nokey.command.cmd0040.BleCommand004006
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.research.alive.AppSurvivor
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.LiteBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.LiteCommandEnableLiveData
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel
import com.quariria.nokey.ui.v2.control.model.restartBleIfReady
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.vehicle.BlePacemaker
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.RepositoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LiteVehicleViewModel : AppViewModel() {
    var vehicleSn: String? = null

    /**
     * Resolved once, on first access; every network and database call in this class goes through
     * this repository.
     */
    val repository: VehicleRepository by lazy { RepositoryProvider.vehicleRepository }

    /**
     * Single source of the current vehicle: sn, macAddress, bizType and the owner checks are all
     * read from it on each access, so they follow whichever bean onVehicleUpdate or
     * updateKeyIdWhenKeyDownload last stored.
     */
    val vehicleItem: VehicleItemLiveData = VehicleItemLiveData()

    /**
     * Filled by loadVehicleConfigSuspend; until a config arrives, trunkActionType finds no
     * trunkControlConfig and trunk commands fall back to OPEN.
     */
    val vehicleSettingConfig = CustomMutableLiveData<VehicleSettingConfigBean>()

    /**
     * Written by checkLiteOtaVersion and also handed to HomeDialogSortManager in init, so each OTA
     * result reaches both observers.
     */
    val liteOtaUpdate = CustomMutableLiveData<LiteOTAFirmwareUpdateRes>()

    // 分享钥匙的到期时间
    val shareEndTime = CustomMutableLiveData<String>()

    // 指令可用状态
    val commandEnable = LiteCommandEnableLiveData(this)

    // 分享、家人钥次数统计
    val shareStatistics = MutableLiveData<ShareStatisticsBean?>()

    /**
     * Starts false and becomes true only when the home-page switch query returns openState 1;
     * getEntryItems adds the valet entry only while it is true.
     */
    val valetShown = MutableLiveData(false)

    /**
     * getEntryItems reads its showLabel as the subtitle of the digital key entry, using an empty
     * string while it has no value.
     */
    val bleModelStatus = LiteBleModelStatusLiveData(this)

    val homeMode = LiteHomeModeLiveData(this)

    private var homeViewModel: VehicleHomeViewModel? = null

    // 为 true 时延迟 3s 再连接
    private var connectDelayPending = false

    /**
     * Runs at construction, so both sources are registered with the dialog sort manager before any
     * vehicle is loaded; the casts only widen the declared types to LiveData.
     */
    init {
        HomeDialogSortManager.sortLiveData.observeVehicleDetail(App.instance().currentVehicle as androidx.lifecycle.LiveData<VehicleDetailBean>)
        HomeDialogSortManager.sortLiveData.observeLiteOtaUpdate(liteOtaUpdate as androidx.lifecycle.LiveData<LiteOTAFirmwareUpdateRes?>)
    }

    /**
     * Ignores events whose sn differs from the current vehicle and posts matching ones to the UI
     * thread; it returns false whether or not it handled the event.
     */
    val vehicleEventListener: BaseEventListener = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            if (event.sn != sn) {
                return false
            }
            runOnUI {
                when (event) {
                    is VehicleCommandEvent -> handleCommandEvent(event)
                    is ConnectEvent -> handleConnectEvent(event)
                }
            }
            return false
        }

        override fun getTag(): String = "vehicle"
    }

    val rangeSyncResult = CustomMutableLiveData<Boolean>()

    val macAddress: String?
        get() = vehicleItem.macAddress

    val sn: String
        get() = vehicleItem.sn

    /**
     * Falls back to KeyVersion.Lite.type while no vehicle detail has been loaded.
     */
    val bizType: Int
        get() = vehicleItem.value?.bizType ?: KeyVersion.Lite.type

    /**
     * Reports the current sn offline with reason -12 and arms connectDelayPending, which
     * onBleEnableChanged reads and clears the next time it receives enabled = true.
     */
    fun onBleUnavailable() {
        // Setting the flag makes the next enable wait 3 s before connecting.
        connectDelayPending = true
        VehicleStateManager.instance.updateState(
            sn,
            UnityOnLineState.offline().withReason(-12)
        )
    }

    /**
     * Guards run in this order: the vehicle must be usable, then a 2000 ms debounce, then the
     * state becomes preparing and the connect starts. Because isVehicleUsable is false without a
     * detail, the bean passed on is non-null when the check passes.
     */
    fun startConnectBle() {
        if (!isVehicleUsable()) {
            return
        }
        // The debounce key is a fixed string, so a second call within 2 s is dropped even when it
        // targets another vehicle.
        if (!DebouncingUtils.isValid("startConnectBle", 2000L)) {
            return
        }
        VehicleStateManager.instance.updateState(sn, UnityOnLineState.preparing())
        val vehicleItemBean = vehicleItem.value
        XKeyApiExtend.connectVehicle(vehicleItemBean)
    }

    /**
     * Clears all of VehicleStateManager, not only this sn, disconnects, and cancels any pending
     * pacemaker reconnect so the link is not reopened afterwards.
     */
    private fun releaseBle() {
        VehicleStateManager.instance.clear()

        XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        App.instance().xPacemaker.cancelReconnect()
    }

    /**
     * sn and the MAC address are captured before the coroutine starts, so the server delete,
     * unbond and notifications use the values from the moment of the call even if vehicleItem
     * changes meanwhile.
     */
    fun deleteVehicle() {
        val vin = sn

        XKeyApiWrapper.BleKey.disconnectVehicle(vin)

        val macAddress = vehicleItem.macAddress
        launchGo({
            val deleted = repository.deleteVehicle(vin)
            // A false result from deleteVehicle shows nothing; only an exception reaches the error
            // block.
            if (deleted) {
                XKeyApiExtend.removeBondSafely(btMac = macAddress)
                showInfoResult(id2String(R.string.app_common_delete_success), 3, vin)
                // The refresh event goes out 1000 ms later, and the key-type dispatcher is told
                // about the deletion of this vin.
                LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
                    .postDelay(true, 1000L)
                VehicleKeyTypeDispatcher.onDataChanged(vin, DataChangeType.Delete)
            }
        }, {
            showErrorResult("车辆删除失败", it)
        })
    }

    /**
     * liteOpt equal to 1 decides alone; otherwise keyGenerateStatus must equal 4. Example: liteOpt
     * 0 and status 4 gives true; liteOpt null and status null gives 0, so false.
     */
    fun isLiteKeyAvailable(): Boolean {
        val vehicleDetail = vehicleItem.value
        val keyGenerateDetail = vehicleDetail?.keyGenerateDetail
        val liteOpt = keyGenerateDetail?.liteOpt

        return if (liteOpt != null && liteOpt == 1) {
            true
        } else {
            (keyGenerateDetail?.keyGenerateStatus ?: 0) == 4
        }
    }

    //锁车
    fun sendLockBleCommand(sn: String) {
        // The parameter sn shadows the property, so the command targets the caller's sn and not
        // necessarily the loaded vehicle.
        LogUtils.logi(TAG, "sendLockBleCommand")
        launchGo({
            // getOrThrow turns a failed send result into an exception, so the error block runs and
            // posts Message(108) with bool = false. No dialog is shown, and each call builds a new
            // BleCommandSender.
            BleCommandSender().sendCommand(BleCommand004001(sn, Command0040ActionType.CLOSE)).getOrThrow()
        }, {
            sendMessage(Message(108, msg = id2String(R.string.app_common_msg_error_handle_fail), bool = false))
            LogUtils.logw(TAG, "sendLockBleCommand ${it.errMsg}", it)
        }, isShowDialog = false)
    }

    //查找车辆
    fun sendSearchBleCommand(sn: String) {
        LogUtils.logi(TAG, "sendSearchBleCommand")
        launchGo({
            // Same error path as the lock command; the search command takes only the sn.
            BleCommandSender().sendCommand(BleCommand004004(sn)).getOrThrow()
        }, {
            sendMessage(Message(108, msg = id2String(R.string.app_common_msg_error_handle_fail), bool = false))
            LogUtils.logw(TAG, "sendSearchBleCommand ${it.errMsg}", it)
        }, isShowDialog = false)
    }

    //后备箱
    fun sendTrunkBleCommand(sn: String) {
        LogUtils.logi(TAG, "sendTrunkBleCommand")
        launchGo({
            // The trunk action is read from the settings config when the command is sent, not when
            // the screen was built.
            BleCommandSender().sendCommand(BleCommand004006(sn, trunkActionType())).getOrThrow()
        }, {
            sendMessage(Message(108, msg = id2String(R.string.app_common_msg_error_handle_fail), bool = false))
            LogUtils.logw(TAG, "sendTrunkBleCommand ${it.errMsg}", it)
        }, isShowDialog = false)
    }

    //解锁车辆
    fun sendUnLockBleCommand(sn: String) {
        LogUtils.logi(TAG, "sendUnLockBleCommand")
        launchGo({
            // Unlock uses the same command class as lock (BleCommand004001); only the action type
            // differs, OPEN instead of CLOSE.
            BleCommandSender().sendCommand(BleCommand004001(sn, Command0040ActionType.OPEN)).getOrThrow()
        }, {
            sendMessage(Message(108, msg = id2String(R.string.app_common_msg_error_handle_fail), bool = false))
            LogUtils.logw(TAG, "sendUnLockBleCommand ${it.errMsg}", it)
        }, isShowDialog = false)
    }

    //关闭车窗
    fun sendCloseWindowBleCommand(sn: String) {
        LogUtils.logi(TAG, "sendCloseWindowBleCommand")
        launchGo({
            // Window closing uses BleCommand004002 with CLOSE; the view model has no matching
            // open-window call.
            BleCommandSender().sendCommand(BleCommand004002(sn, Command0040ActionType.CLOSE)).getOrThrow()
        }, {
            sendMessage(Message(108, msg = id2String(R.string.app_common_msg_error_handle_fail), bool = false))
            LogUtils.logw(TAG, "sendCloseWindowBleCommand ${it.errMsg}", it)
        }, isShowDialog = false)
    }

    /**
     * Debounced for 3000 ms under a fixed key; onVehicleUpdate calls it only for valid owners. An
     * empty sn is logged and skipped inside the coroutine.
     */
    private fun checkLiteOtaVersion() {
        if (!DebouncingUtils.isValid("checkLiteOtaVersion", 3000L)) {
            return
        }
        launchSingle {
            val vin = sn
            if (vin.isEmpty()) {
                LogUtils.logi(TAG, "checkLiteOtaVersion sn is empty")
                return@launchSingle
            }
            val otaFirmwareBean = repository.checkLiteOtaVersion(vin)
            liteOtaUpdate.setValueData(otaFirmwareBean)
        }
    }

    /**
     * Runs only in the NoKey environment and for a non-empty sn; its debounce key includes the sn,
     * so each vehicle is throttled separately.
     */
    private suspend fun isShowComeIntoEcology() {
        if (!EnvironmentService.isNoKey()) {
            return
        }
        val vin = sn
        if (vin.isEmpty()) {
            return
        }
        if (!DebouncingUtils.isValid("$TAG isShowComeIntoEcology $vin", 1000L)) {
            return
        }
        // A failed query is logged and swallowed, and a null result skips the update; in both
        // cases valetShown keeps its previous value.
        val queryHomePageSwitchRes = runCatching {
            repository.getHomePageSwitch(vin, 1)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrNull()
        queryHomePageSwitchRes?.run {
            // Only openState 1 shows the valet entry; any other value hides it.
            valetShown.setValueData(openState == 1)
        }
    }

    /**
     * A null value is ignored. true starts a connect after 3000 ms if onBleUnavailable armed the
     * flag, otherwise at once. false marks the vehicle offline without a reason code.
     */
    fun onBleEnableChanged(enabled: Boolean?, showLoading: Boolean = true) {
        if (enabled != null) {
            if (enabled) {
                onBleEnableToConnect(
                    if (connectDelayPending) {
                        3000L
                    } else {
                        0L
                    },
                    showLoading
                )
                // Cleared right after scheduling; the delay value was already passed in, so only
                // the next enable goes back to 0 ms.
                connectDelayPending = false
            } else {
                VehicleStateManager.instance.updateState(sn, UnityOnLineState.offline())
            }
        }
    }

    /**
     * false when no vehicle detail is loaded; otherwise the bean's canUseVehicle decides.
     */
    fun isVehicleUsable(): Boolean {
        val vehicleDetail = vehicleItem.value
        return vehicleDetail?.canUseVehicle() ?: false
    }

    /**
     * A null sn returns at once, and the empty error block means a failed config load leaves no
     * trace here.
     */
    fun loadLocalVehicleConfig(sn: String?) {
        sn ?: return
        launchGo({
            loadVehicleConfigSuspend(sn)
        }, {}, isShowDialog = false)
    }

    /**
     * Passes only the sn of the pacemaker target to restartBleIfReady; a null event is ignored.
     */
    fun onPacemakerStateEvent(stateEvent: BlePacemaker.Target?) {
        stateEvent ?: return

        restartBleIfReady(stateEvent.sn)
    }

    /**
     * The delayed form passes 2L as an extra argument to scheduleReconnect; both forms use the
     * vehicle detail as it is at call time.
     */
    fun startPacemaker(delayed: Boolean = false) {
        if (delayed) {
            App.instance().xPacemaker.scheduleReconnect(vehicleItem.value, 2L)
        } else {
            App.instance().xPacemaker.scheduleReconnect(vehicleItem.value)
        }
    }

    /**
     * A null device is logged and dropped. Otherwise the online state is rechecked unless a check
     * is already running, the device is saved through the repository, and its version is reported
     * only for the owner.
     */
    private fun updateVehicleDevice(vehicleDevice: VehicleDevice?) {
        if (null == vehicleDevice) {
            LogUtils.loge(TAG, "updateVehicleDevice，device == null")
            return
        }

        launchGo({
            if (!VehicleStateManager.instance.isChecking()) {
                vehicleItem.value?.run {
                    checkBleOnlineState(this)
                }
            }

            val vehicleDeviceBean = repository.updateVehicleDevice(vehicleDevice)
            val mainframeVersion = vehicleDeviceBean.mainframeVersion
            // The decoded bytes are used only for the hex log. A string that is not valid Base64
            // throws IllegalArgumentException, which goes to the error block and skips the owner
            // report.
            val decode = Base64.decode(
                vehicleDeviceBean.mainframeVersion.toByteArray(),
                Base64.NO_WRAP
            )
            LogUtils.logd(
                "vbox version",
                "home device mainframeVersion = $mainframeVersion decode = ${decode.toHexString()}"
            )

            //车主才上报设备信息
            if (isVehicleOwner()) {
                repository.reportLiteVersion(vehicleDeviceBean)
            }
        }, {
            LogUtils.logd(TAG, "updateVehicleDeviceFromBluetooth err = ${it.errMsg}")
        }, isShowDialog = false)
    }

    /**
     * The coroutine only waits timeoutMillis; Message(21) is posted from the third block. A
     * loading dialog appears only for a non-zero wait with showLoading, so an immediate connect
     * shows none.
     */
    private fun onBleEnableToConnect(timeoutMillis: Long, showLoading: Boolean) {
        launchGo({
            delay(timeoutMillis)
        }, {
            LogUtils.loge(TAG, it.description)
        }, {
            sendMessage(Message(21))
        }, isShowDialog = (timeoutMillis > 0L && showLoading), message = getString(
            R.string.init_ble_ing
        )
        )
    }

    /**
     * Any failure inside, including one from loadConfig, is absorbed by runCatching, and a null
     * config leaves vehicleSettingConfig unchanged.
     */
    private suspend fun loadVehicleConfigSuspend(vin: String) {
        runCatching {
            val vehicleSettingConfigBean = VehicleConfigManager.loadConfig(vin)
            vehicleSettingConfigBean?.run {
                vehicleSettingConfig.setValueData(this)
            }
        }
    }

    /**
     * 安心锁状态查询
     * */
    private suspend fun loadSmartLockAntiStatus() {
        // Only valid owners query the status, debounced for 2000 ms per sn. The work of
        // SmartLockAntiStatusCoroutine is created on the IO dispatcher.
        if (!vehicleItem.isValidVehicleOwner()) {
            return
        }
        val vin = sn
        if (!DebouncingUtils.isValid("$TAG loadSmartLockAntiStatus $vin", 2000L)) {
            return
        }
        withContext(Dispatchers.IO) {
            SmartLockAntiStatusCoroutine(vin, this@LiteVehicleViewModel)
        }
    }

    private suspend fun loadRangeData() {
        val vin = sn
        // Checks run in order: empty sn or non-owner, then a 2000 ms per-sn debounce, then network
        // and the sync flag.
        if (vin.isEmpty() || !vehicleItem.isValidVehicleOwner()) {
            return
        }
        val key = "loadRangeData lite $vin"
        if (!DebouncingUtils.isValid(key, 2000L)) {
            return
        }
        // syncRangeDataToVehicle writes this per-sn flag after a successful write to the vehicle,
        // so once set, later calls return here without querying the server.
        val syncRangeCache = "key_ble_range_sync_with_token_$vin"
        if (!NetworkUtils.isConnected() || XCache.contains(syncRangeCache)) {
            return
        }

        val rangeData = repository.rangeQuery(vin)

        syncRangeDataToVehicle(vin, rangeData, syncRangeCache)
    }

    /**
     * On CONNECT_FAILURE a locked vehicle is left alone, a timeout schedules the delayed
     * pacemaker, an invalid key triggers a refresh after 1 s, and any other failure does nothing.
     * LEAVE_AWAY restarts the pacemaker at once.
     */
    private fun handleConnectEvent(event: ConnectEvent) {
        LogUtils.logd(TAG, "handleConnectEvent event.stage = ${event.stage}")
        when (event.stage) {
            ConnectStage.CONNECT_FAILURE -> {
                if (event.isVehicleLocked()) {
                    return
                }
                if (event.isTimeout()) {
                    startPacemaker(true)
                } else if (event.isKeyInvalid()) {
                    LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
                        .postDelay(true, 1000L)
                }
            }

            ConnectStage.CONNECT_SUCCESS -> {
                updateVehicleDevice(event.device)
                // Both loads run in one coroutine, so the anti-lock status query starts only after
                // loadRangeData returns.
                launchSingle {
                    loadRangeData()
                    loadSmartLockAntiStatus()
                }
                sendMessage(Message(66))
            }

            ConnectStage.LEAVE_AWAY -> {
                startPacemaker()
            }

            else -> {}
        }
    }

    /**
     * Only three stages produce messages. Send and execute failures both use Message(9) and differ
     * only in text; every other stage is ignored.
     */
    private fun handleCommandEvent(event: VehicleCommandEvent) {
        LogUtils.logi(TAG, "CommandEvent ${event.sn} ${event.stage} ${event.response.commandTag}")

        when (event.stage) {
            CommandStage.EXECUTE_SUCCESS -> {
                sendMessage(Message(8))
            }

            CommandStage.SEND_FAILURE -> {
                sendMessage(Message(9, msg = id2String(R.string.app_common_msg_error_send_fail)))
            }

            CommandStage.EXECUTE_FAILURE -> {
                sendMessage(Message(9, msg = id2String(R.string.app_common_msg_error_execute_fail)))
            }

            else -> {}
        }
    }

    fun bindHomeViewModel(model: VehicleHomeViewModel?) {
        homeViewModel = model
    }

    /**
     * Only valid owners, debounced for 2000 ms per sn. Online, the server value is published even
     * when it is null, but only a non-null value is cached. Offline, the cached value is published
     * only if one exists.
     */
    private suspend fun getShareStatistics() {
        if (!vehicleItem.isValidVehicleOwner()) {
            return
        }
        val vin = sn
        if (!DebouncingUtils.isValid("getShareStatistics $vin", 2000L)) {
            return
        }
        runCatching {
            if (NetworkUtils.isConnected()) {
                val serverData = repository.getShareStatistics(vin)
                shareStatistics.setValueData(serverData)
                if (serverData != null) {
                    KeyValueDBManager.saveShareStaticData(vin, serverData)
                }
            } else {
                //离线时读取本地缓存
                val localData = KeyValueDBManager.getShareStaticData(vin)
                if (localData != null) {
                    shareStatistics.setValueData(localData)
                }
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * 首页入口列表
     * */
    fun getEntryItems(): List<HomeSettingItemData2> {
        // Entries come in a fixed order: digital key (usable), share (owner), family key (owner
        // that couldBuyLoveKeyForLite), settings, mine, valet (valetShown), help. Example: a
        // usable owner with valet off and no family key gives 5 entries. Without a detail the list
        // is empty.
        val categoryItemList = mutableListOf<HomeSettingItemData2>()
        val vehicleDetail = vehicleItem.value ?: return categoryItemList

        if (vehicleDetail.canUseVehicle()) {
            categoryItemList.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_digitalkey_title),
                    icon = R.drawable.icon_ble_black_24,
                    content = bleModelStatus.value?.showLabel ?: ""
                )
            )
        }

        if (vehicleDetail.isValidVehicleOwner()) {
            val statisticalData = shareStatistics.value
            // Missing statistics count as 0 and give the plain subtitle; a count of 2 gives the
            // in-use subtitle formatted with 2.
            val shareKeyUseCount = statisticalData?.usingAmount ?: 0
            val shareSubTile = if (shareKeyUseCount > 0) {
                id2String(R.string.app_home_entry_share_inuse_subTitle, shareKeyUseCount)
            } else {
                id2String(R.string.app_home_entry_share_subTitle)
            }

            categoryItemList.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_home_entry_share_title),
                    icon = R.drawable.icon_share_black_24,
                    content = shareSubTile
                )
            )
        }

        if (vehicleDetail.isValidVehicleOwner() && vehicleDetail.couldBuyLoveKeyForLite()) {
            val statisticalData = shareStatistics.value
            val kinshipKeyUseCount = statisticalData?.kinshipAmount ?: 0

            val loveKeySubTitle = if (kinshipKeyUseCount > 0) {
                id2String(R.string.app_home_number_keys, kinshipKeyUseCount)
            } else {
                id2String(R.string.app_home_entry_lovekey_subTitle)
            }
            categoryItemList.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_familyKey_title),
                    icon = R.drawable.icon_lovekey_black_24,
                    content = loveKeySubTitle
                )
            )
        }

        // The settings subtitle uses seriesName and falls back to vehicleModelName only when
        // seriesName is null.
        categoryItemList.add(
            HomeSettingItemData2(
                label = id2String(R.string.app_home_entry_setting_title),
                icon = R.drawable.icon_setting_black_24,
                content = vehicleDetail.seriesName ?: vehicleDetail.vehicleModelName
            )
        )

        categoryItemList.add(
            HomeSettingItemData2(
                label = id2String(R.string.app_mine_title),
                icon = R.drawable.icon_wode_black_24,
                content = id2String(R.string.app_mine_subTitle)
            )
        )

        if (valetShown.value == true) {
            categoryItemList.add(
                HomeSettingItemData2(
                    label = id2String(R.string.app_home_entry_valet_title),
                    icon = R.drawable.icon_aichebang_black_24,
                    content = id2String(R.string.app_home_entry_valet_subTitle)
                )
            )
        }

        categoryItemList.add(
            HomeSettingItemData2(
                label = id2String(R.string.app_mine_help_title),
                icon = R.drawable.icon_help_black_24,
                content = id2String(R.string.app_home_entry_help_subTitle)
            )
        )

        return categoryItemList
    }

    /**
     * An empty sn returns without calling the callback. Otherwise the callback receives
     * encryptData, or null when the query returns no info.
     */
    fun queryValetInfo(callback: (String?) -> Unit) {
        val vin = sn
        if (vin.isEmpty()) {
            return
        }
        launchGo({
            callback.invoke(repository.getEcologyInfo(vin)?.encryptData)
        }, isShowDialog = false)
    }

    /**
     * The Boolean reports the local match only. A local hit posts (true, null) to the main
     * handler. Otherwise the server is queried and the callback always gets false together with
     * the server result.
     */
    fun checkNfcMatch(nfcId: String, callback: (Boolean, NfcIdQueryResBean?) -> Unit) {
        val localNfcMatch = vehicleItem.value.isMatchNfcId(nfcId)
        LogUtils.logi(TAG, "checkNfcMatch nfcId:$nfcId localMatch:$localNfcMatch")
        if (localNfcMatch) {
            MainHandlerUtil.postTask {
                callback.invoke(true, null)
            }
            return
        }

        launchGo({
            val nfcIdQueryResBean = repository.queryNfcId(nfcId)
            callback.invoke(false, nfcIdQueryResBean)
        })
    }

    fun hasLiteGeneratedKey(): Boolean = vehicleItem.value.isLiteGeneratedKey()

    fun isVehicleOwner(): Boolean = vehicleItem.isVehicleOwner()

    fun loadShareStatisticsInfo() {
        launchGo({
            getShareStatistics()
        }, isShowDialog = false)
    }

    /**
     * Config 3 maps to double click and 4 to long click; null or any other value maps to OPEN.
     */
    private fun trunkActionType(): CommandTrunkActionType {
        val action = vehicleSettingConfig.value?.trunkControlConfig
        return when (action) {
            3 -> CommandTrunkActionType.DoubleClick
            4 -> CommandTrunkActionType.LongClick
            else -> CommandTrunkActionType.OPEN
        }
    }

    /**
     * The local copy comes first. The server is asked only when nothing is stored locally and the
     * network is up, so offline with no local copy returns null and onVehicleUpdate releases
     * Bluetooth.
     */
    private suspend fun getVehicleData(): VehicleDetailBean? = repository.getUseVehicle().let { detail ->
        if (detail == null && NetworkUtils.isConnected()) {
            //在线情况下，如果本地取不到车辆数据，则拉取线上
            repository.refreshSelectedVehicle()
        } else {
            detail
        }
    }

    /**
     * Reads the key id the Bluetooth SDK holds after a download. An empty or null id returns false
     * and changes nothing; otherwise the passed bean is changed, saved and republished, and the id
     * is recorded for reconnects.
     */
    private suspend fun updateKeyIdWhenKeyDownload(vehicleDetail: VehicleDetailBean): Boolean {
        val sn = vehicleDetail.sn
        val keyId = XKeyApiWrapper.BleKey.getLocalKeyId(sn)

        LogUtils.logi(
            TAG,
            "updateKeyIdWhenKeyDownload localKeyId:$keyId vehicleDetail.keyId: ${vehicleDetail.keyId}"
        )
        if (keyId.isNullOrEmpty()) {
            return false
        }
        BleReconnectedManager.putKeyId(sn, keyId)
        vehicleDetail.keyId = keyId
        repository.saveVehicle(vehicleDetail)
        vehicleItem.value = vehicleDetail
        return true
    }

    /**
     * Non-share or unusable vehicles get an empty string, which clears any end time shown for a
     * previous vehicle.
     */
    private fun updateShareEndTime(vehicleDetail: VehicleDetailBean) {
        val endTime = if (vehicleDetail.canUseVehicle() && vehicleDetail.isShare()) {
            vehicleDetail.getShareEndTimeFormat()
        } else {
            ""
        }
        shareEndTime.setValueData(endTime)
    }

    /**
     * The detail is published and its config loaded before the blocking checks, so the screen
     * shows even frozen vehicles or ones that need an app update. Each exit path releases
     * Bluetooth. A usable vehicle is first marked offline, then checked for a key and a
     * connection.
     */
    private suspend fun onVehicleUpdate(vehicleDetail: VehicleDetailBean?) {
        LogUtils.logd(TAG, "onVehicleUpdate ${takeHeadTail(vehicleDetail?.sn)}")
        if (vehicleDetail == null) {
            releaseBle()
            return
        }
        vehicleItem.value = vehicleDetail
        CommandTimeManager.getInstance().updateVehicleCommandInterval(vehicleDetail)
        BrandConfigStore.saveBrandConfig(vehicleDetail.sn, vehicleDetail.vehicleStudy?.type ?: 0)
        updateShareEndTime(vehicleDetail)
        loadVehicleConfigSuspend(vehicleDetail.sn)
        VehicleStateManager.instance.setCurrentVehicle(vehicleDetail.sn)

        if (vehicleDetail.checkNeedUpdateApp()) {
            releaseBle()
            return
        }
        if (vehicleDetail.isFrozen()) {
            releaseBle()
            return
        }
        val sn = vehicleDetail.sn
        // The default sn is saved only for vehicles that pass the app-update and frozen checks.
        XCache.saveValue("default_vehicle_sn", sn)
        VehicleStateManager.instance.setCurrentVehicle(sn)
        if (!vehicleDetail.canUseVehicle()) {
            releaseBle()
            return
        }
        VehicleStateManager.instance.updateState(vehicleDetail.sn, UnityOnLineState.offline())
        checkBleOnlineState(vehicleDetail)
        // Only valid owners check for Lite OTA; share statistics and the valet switch run for
        // every usable vehicle and apply their own guards.
        if (vehicleDetail.isValidVehicleOwner()) {
            checkLiteOtaVersion()
        }
        getShareStatistics()
        isShowComeIntoEcology()
    }

    /**
     * The 3000 ms debounce uses a fixed key, so calls from onVehicleUpdate and updateVehicleDevice
     * share one window. With a key, the result is online when connected, otherwise Message(52).
     * Without a key, the key is downloaded; a failure means offline, and success gives
     * Message(52), or Message(53) when no key id can be read afterwards.
     */
    private suspend fun checkBleOnlineState(vehicleDetail: VehicleDetailBean) {
        if (!DebouncingUtils.isValid("checkBleOnlineState AND Connect", 3000L)) {
            return
        }
        val vin = vehicleDetail.sn
        // The forced-disable setting wins over everything else: the vehicle stays offline and no
        // key check or download runs.
        if (XConfig.getBoolean("key_force_ble_disable", false)) {
            VehicleStateManager.instance.updateState(vin, UnityOnLineState.offline())
            return
        }
        BleReconnectedManager.checkKey(vehicleDetail)
        val sn = vehicleDetail.sn
        if (XKeyApiWrapper.BleKey.hasKey(sn, vehicleDetail.keyId)) {
            LogUtils.logd(TAG, "has key to connect")
            AppSurvivor.instance.saveVehicle(vehicleDetail)
            if (KeyUtils.isVehicleConnected(sn)) {
                LogUtils.logd(TAG, "ble isConnected")
                VehicleStateManager.instance.updateState(vin, UnityOnLineState.online())
                return
            }
            sendMessage(Message(52))
            return
        }
        LogUtils.logd(TAG, "no key to connect")
        if (!vehicleDetail.canUseVehicle()) {
            VehicleStateManager.instance.updateState(vin, UnityOnLineState.offline())
            LogUtils.loge(TAG, "download key error ~")
            return
        }
        val downloaded = repository.downloadVehicleTrustKey(sn)
        if (!downloaded) {
            VehicleStateManager.instance.updateState(vin, UnityOnLineState.offline())
            LogUtils.loge(TAG, "download key error ~")
            return
        }
        if (updateKeyIdWhenKeyDownload(vehicleDetail)) {
            sendMessage(Message(52))
        } else {
            LogUtils.logi(TAG, "updateKeyIdWhenKeyDownload fail")
            sendMessage(Message(53))
        }
    }

    /**
     * A write happens only while the vehicle is connected. Custom range data is preferred, and
     * default data is used only when custom data is null or empty. The sync flag is stored only on
     * success, and exceptions from the writes are logged.
     */
    private suspend fun syncRangeDataToVehicle(
        vin: String?,
        rangeData: RangeDataResultBean?,
        syncRangeCache: String
    ) {
        // A null vin passes this connection check and is stopped by the next line.
        if (vin != null && !KeyUtils.isVehicleConnected(vin)) {
            return
        }
        vin ?: return

        rangeData ?: return

        val defaultRangeData = rangeData.baseRangeData?.hexToByteArray()
        val customRangeData = rangeData.userRangeData?.hexToByteArray()
        LogUtils.logi(TAG, "syncRangeDataToVehicle customRange:${rangeData.userRangeData}")

        try {
            //优先同步自定义范围
            if (null != customRangeData && customRangeData.isNotEmpty()) {
                val vehicleRangeResult = XKeyApiExtend.updateTotalRangeData(vin, customRangeData)
                if (vehicleRangeResult.isSuccess) {
                    XCache.saveValue(syncRangeCache, true)
                }
                LogUtils.logi(
                    TAG,
                    "home syncRangeDataToVehicle customRange = ${vehicleRangeResult.isSuccess}  ${customRangeData.toHexString()}"
                )
                // Returns even when the custom write failed, so the default range is not tried as
                // a fallback; the missing flag lets a later connect retry.
                return
            }
            if (null != defaultRangeData && defaultRangeData.isNotEmpty()) {
                val vehicleRangeResult = XKeyApiExtend.updateTotalRangeData(vin, defaultRangeData)
                if (vehicleRangeResult.isSuccess) {
                    XCache.saveValue(syncRangeCache, true)
                }
                LogUtils.logi(
                    TAG,
                    "home syncRangeDataToVehicle defaultRange = ${vehicleRangeResult.isSuccess} ${defaultRangeData.toHexString()}"
                )
            }
        } catch (e: Exception) {
            LogUtils.loge(TAG, "home syncRangeDataToVehicle exception: ${e.message}")
        }
    }

    /**
     * Loads the given sn through getVehicleDetailWithCheck instead of the selected vehicle. Errors
     * are shown, and Message(50) is posted from the third block.
     */
    fun initLocalVehicle(sn: String?) {
        launchGo({
            val vehicle = repository.getVehicleDetailWithCheck(sn)
            onVehicleUpdate(vehicle)
        }, {
            showErrorResult(it.errMsg)
        }, {
            sendMessage(Message(50))
        }, isShowDialog = false)
    }

    //获取车钥首页必要数据
    fun initVehicle() {
        // Same flow as initLocalVehicle, but the vehicle comes from getVehicleData, which falls
        // back to a server refresh.
        launchGo({
            val vehicle = getVehicleData()
            onVehicleUpdate(vehicle)
        }, {
            showErrorResult(it.errMsg)
        }, {
            sendMessage(Message(50))
        }, isShowDialog = false)
    }
}
