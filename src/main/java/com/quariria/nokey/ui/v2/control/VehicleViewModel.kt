/*
 * Backs a vehicle control screen. It picks the vehicle to show from the repository and derives a
 * VehicleConnectState from that vehicle's frozen flag and key status. It exposes vehicle data,
 * condition values and connection state as LiveData. Connecting goes through XKeyApi: dataBridge
 * is registered on connect and unregistered in onCleared. Bus events reach eventListener, are
 * filtered by the current sn, and are handed to dispatch, which routes them to the connect,
 * command and condition handlers that update the LiveData and command stages. A shortcut command
 * taken from a URI waits in pendingCommand until the vehicle is connected and ready, is then sent
 * once and cleared; a failed or lost connection also clears it.
 */
package com.quariria.nokey.ui.v2.control

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokeeu.key.xplan.listener.XDataTransportBridge
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.core.error.AppException
import com.quariria.nokey.core.error.ErrorType
import com.quariria.nokey.core.event.UiEvent
import com.quariria.nokey.core.log.AppLog
import com.quariria.nokey.core.util.DeviceUtil
import com.quariria.nokey.core.util.SpUtil
import com.quariria.nokey.core.util.StringUtil
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.manager.CommandConverter
import com.quariria.nokey.ui.v2.control.RepositoryProvider
import com.quariria.nokey.manager.VehicleConnection
import com.quariria.nokey.manager.VehicleSession
import com.quariria.nokey.module.bus.VehicleEventListener
import com.quariria.nokey.module.bus.event.VehicleEvent
import com.quariria.nokey.module.bus.event.command.CommandEvent
import com.quariria.nokey.module.bus.event.command.CommandEventType
import com.quariria.nokey.module.bus.event.condition.ConditionEvent
import com.quariria.nokey.module.bus.event.connect.ConnectEvent
import com.quariria.nokey.module.bus.event.connect.ConnectEventType
import com.quariria.nokey.module.condition.VehicleConditionHelper
import com.quariria.nokey.module.control.SnEncoder
import com.quariria.nokey.module.control.command.CommandItem
import com.quariria.nokey.module.control.command.SmartLockHelper
import com.quariria.nokey.module.control.command.VehicleCommandFactory
import com.quariria.nokey.module.control.command.VehicleStatusRefresher
import com.quariria.nokey.module.view.state.CommandInterceptTip
import com.quariria.nokey.module.view.state.VehicleConnectState
import com.quariria.nokey.module.view.state.VehicleRemindInfo
import com.quariria.nokey.network.entity.BasicConditionBean
import com.quariria.nokey.network.entity.VehicleDeviceBean
import com.quariria.nokey.network.entity.VehicleItemBean
import com.quariria.nokey.ui.control.command.CommandSendStage

/**
 * 车辆控制页
 */
class VehicleViewModel : BaseViewModel() {

    /**
     * 车辆数据仓库
     */
    private val repository: VehicleRepository by lazy {
        // Lazy, so the provider is only asked for the repository when a request or key download
        // first uses it.
        RepositoryProvider.getVehicleRepository()
    }

    /**
     * 车辆连接状态
     */
    private val connectState = MutableLiveData<VehicleConnectState>()

    /**
     * 当前车辆
     */
    private val vehicleItem = MutableLiveData<VehicleItemBean>()

    /**
     * 车辆状态信息
     */
    private val conditionData = MutableLiveData(BasicConditionBean())

    /**
     * 车辆名称
     */
    private val vehicleName = MutableLiveData("")

    /**
     * 提醒信息
     */
    private val remindInfo = MutableLiveData(VehicleRemindInfo())


    /**
     * 车风速
     */
    private val windLevel = MutableLiveData<Int>()

    /**
     * 座椅温度
     */
    private val seatLevel = MutableLiveData<Int>()

    /**
     * 车内温度
     */
    private val airTemp = MutableLiveData<Int>()

    /**
     * Holds a trunk value as an Int, separate from trunkFlag; handleConditionEvent passes both to
     * conditionStore.dispatchTo.
     */
    private val trunkState = MutableLiveData<Int>()
    /**
     * 车空调状态
     */
    private val airConditionFlag = MutableLiveData<Boolean>()

    /**
     * 车后备箱状态
     */
    private val trunkFlag = MutableLiveData<Boolean>()

    /**
     * 车窗状态
     */
    private val windowFlag = MutableLiveData<Boolean>()

    /**
     * 车锁状态
     */
    private val lockFlag = MutableLiveData<Boolean>()

    /**
     * Bound to the loaded vehicle in onVehicleUpdate and fed by condition events.
     * sendVehicleCommand also asks it whether a command should be intercepted.
     */
    private val conditionStore = VehicleConditionHelper()

    /**
     * 待执行的快捷指令
     */
    private var pendingCommand: String? = ""


    /**
     * 获取车辆状态信息
     */
    fun getConditionData(): MutableLiveData<BasicConditionBean> {
        return conditionData
    }

    /**
     * 获取车辆风速
     */
    fun getWindLevel(): MutableLiveData<Int> {
        return windLevel
    }

    /**
     * 获取座椅温度
     */
    fun getSeatLevel(): MutableLiveData<Int> {
        return seatLevel
    }



    /**
     * 获取车辆锁车状态
     */
    fun getLockFlag(): MutableLiveData<Boolean> {
        return lockFlag
    }

    /**
     * 获取车辆空调状态
     */
    fun getAirConditionFlag(): MutableLiveData<Boolean> {
        return airConditionFlag
    }

    /**
     * 当前车辆信息
     */
    fun getVehicleItem(): MutableLiveData<VehicleItemBean> {
        return vehicleItem
    }

    fun getAirTemp(): MutableLiveData<Int> {
        return airTemp
    }

    fun getTrunkState(): MutableLiveData<Int> {
        return trunkState
    }

    /**
     * 当前车辆mac地址
     */
    fun getMacAddress(): String? {
        // Returns "" while no vehicle is loaded; otherwise it returns whatever the vehicle
        // reports.
        if (vehicleItem.value == null) {
            return ""
        }
        return vehicleItem.value?.getMacAddress()
    }

    /**
     * 当前车辆sn
     */
    fun getSn(): String? {
        // Returns "" while no vehicle is loaded. The isNullOrEmpty guards in disconnectVehicle,
        // downloadKey and onCommandClick treat that as "no sn". eventListener only handles events
        // whose sn equals this value.
        if (vehicleItem.value == null) {
            return ""
        }
        return vehicleItem.value?.getSn()
    }

    /**
     * 获取车辆尾门状态
     */
    fun getTrunkFlag(): MutableLiveData<Boolean> {
        return trunkFlag
    }

    /**
     * 获取车辆窗户状态
     */
    fun getWindowFlag(): MutableLiveData<Boolean> {
        return windowFlag
    }

    /**
     * Registered with XKeyApi in connectVehicle and removed in onCleared, under the key returned
     * by getBridgeKey.
     */
    private val dataBridge = object : XDataTransportBridge() {

        override fun getBridgeKey(): String {
            return "x-no_key-rangeData"
        }

        // Ignores the sn argument and answers for the current vehicle. The comparison is true only
        // when the range data is non-null and non-empty, so a missing vehicle, null range data or
        // empty range data all give "". The inner return exits onDataReturn directly.
        override fun onDataReturn(sn: String): Any {
            return vehicleItem.value?.let {
                return if (it.getRangeData()?.isEmpty() == false) {
                    "${it.getRangeData()}"
                } else ""
            } ?: ""
        }

    }

    /**
     * Undoes the registration made in connectVehicle before the base class clears the view model.
     */
    override fun onCleared() {
        XKeyApi.unregisterDataTransportBridge(dataBridge)
        super.onCleared()
    }

    /**
     * 事件监听器
     */
    val eventListener: VehicleEventListener = object : VehicleEventListener {
        override fun getTag(): String {
            return "vehicle"
        }

        /**
         * 事件回调
         */
        override fun onEvent(result: VehicleEvent): Boolean {
            // Events for any other vehicle are dropped here. The listener returns false on this
            // path and also after dispatching, so the return value never tells whether an event
            // was handled.
            if (result.getSn() != getSn()) {
                return false
            }
            // Only connect, command and condition events have handlers; any other event type
            // passes through dispatch with no effect.
            dispatch {
                when (result) {
                    is ConnectEvent -> handleConnectEvent(result)
                    is CommandEvent -> handleCommandEvent(result)
                    is ConditionEvent -> handleConditionEvent(result)
                    else -> {
                        ///NO-Event
                    }
                }
            }
            return false
        }
    }

    /**
     * 获取车辆名称
     */
    fun getVehicleName(): MutableLiveData<String> {
        return vehicleName
    }

    /**
     * 获取车辆连接状态
     */
    fun getConnectState(): MutableLiveData<VehicleConnectState> {
        return connectState
    }

    /**
     * 获取车辆提醒信息
     */
    fun getRemindInfo(): MutableLiveData<VehicleRemindInfo> {
        return remindInfo
    }

    /**
     * 获取车辆sn
     */
    fun getEncodedSn(): String {
        // Encodes getSn(), which is "" when no vehicle is loaded.
        return SnEncoder.encode(getSn())
    }

    /**
     * 断开车辆连接
     */
    fun disconnectVehicle() {
        val sn = getSn()
        // Without an sn, XKeyApi is never called.
        if (sn.isNullOrEmpty()) {
            return
        }
        XKeyApi.disconnectVehicle(sn)
    }

    /**
     * 初始化车辆
     */
    fun initVehicle(sn: String?) {
        // Runs three steps in order. It first shows the locally stored vehicle without the default
        // check. It then refreshes the list (useDefault false skips the network check) and loads
        // the vehicle again with checkDefault true, so a disconnected vehicle now posts
        // UiEvent(32). If the refresh throws, the second load is skipped and onError shows the
        // message.
        launchRequest(block = {
            loadLocalVehicle(sn, false)
            refreshVehicleList(false)
            loadLocalVehicle(sn, true)
        }, onError = {
            showMessage(it.getDisplayMessage())
        })
    }

    /**
     * 跳转到车辆列表
     */
    fun refreshToVehicleSelectList() {
        // Syncs with a loading indicator. UiEvent(64) is posted from onFinally, so the screen is
        // notified whether the sync succeeded or failed.
        launchRequest(block = {
            repository.syncVehicleList(true)
        }, onError = {
            showTip(it.getDisplayMessage())
        }, onFinally = {
            postEvent(UiEvent(64))
        }, showLoading = true)
    }

    /**
     * 重载车辆列表
     */
    fun reloadVehicleList() {
        // The sn is captured before launching, so the reload reselects the vehicle shown when the
        // call was made. When offline, refreshVehicleList(true) throws NETWORK_ERROR, the reload
        // is skipped and onError runs. UiEvent(1) is posted in either case.
        val sn = getSn()
        launchRequest(block = {
            refreshVehicleList(true)
            loadLocalVehicle(sn, true)
        }, onError = {
            showMessage(it.getDisplayMessage())
        }, onFinally = {
            postEvent(UiEvent(1))
        }, showLoading = false)
    }

    /**
     * 连接车辆
     */
    fun connectVehicle() {
        // Shows CONNECT_ING right away; the outcome arrives later as a ConnectEvent through
        // eventListener and is handled in handleConnectEvent. The property carries the sn as VIN
        // and the MAC address as BLE id.
        connectState.value = VehicleConnectState.CONNECT_ING
        val data = QuaririaVehicleProperty().apply {
            setVin(getSn())
            setBleId(getMacAddress())
            setPeripheralType(1)
            setVehicleSecureKeyPolicy(4)
        }
        // The bridge is registered before the connect call, so it is in place when the connection
        // starts.
        XKeyApi.registerDataTransportBridge(dataBridge)
        XKeyApi.connectVehicle(data)
    }


    /**
     * 是否有空调
     */
    fun hasAirCondition(): Boolean {
        // False while no vehicle is loaded.
        return vehicleItem.value?.supportAirCondition() ?: false
    }

    /**
     * 是否有后备箱
     */
    fun hasTrunk(): Boolean {
        // False while no vehicle is loaded.
        return vehicleItem.value?.supportTrunk() ?: false
    }


    /**
     * 指令晚一些发送
     * @param sn  车辆sn
     */
    private fun prepareShortcutsCommand(sn: String?) {
        AppLog.debug("prepareShortcutsCommand")
        // A null or empty pendingCommand means nothing is waiting, so this returns without
        // sending.
        if (pendingCommand.isNullOrEmpty()) {
            return
        }
        // The shortcut goes through the same interception and stage path as a button press. It is
        // cleared afterwards even if it was intercepted, so a shortcut is attempted only once.
        sendVehicleCommand(sn, VehicleCommandFactory.fromShortcut(pendingCommand!!))
        pendingCommand = ""
    }

    /**
     * 解析shortcuts指令
     */
    fun parseShortcutUri(uriStr: String?) {
        // An empty URI leaves any earlier pending command in place.
        if (uriStr.isNullOrEmpty()) {
            return
        }
        // Only the last path segment is kept: a URI ending in "/a/b" stores "b". A URI with no
        // path segments stores null, which prepareShortcutsCommand treats as nothing to send.
        val uri = Uri.parse(uriStr)
        pendingCommand = uri.lastPathSegment
    }

    /**
     * 处理快捷方式事件
     */
    fun handleShortcut(uri: String?) {
        // Only caches the command. Sending happens on CONNECT_SUCCESS, or in onVehicleUpdate when
        // the vehicle is already connected and its session is ready.
        AppLog.debug("shortcutsCommand $uri")
        //缓存指令
        parseShortcutUri(uri)
    }

    /**
     * 更新车辆信息
     */
    fun updateVehicle(sn: String?) {
        // Reloads the vehicle with checkDefault true but does not refresh the list. Failures are
        // only logged, never shown.
        launchRequest(block = {
            loadLocalVehicle(sn, true)
        }, onError = {
            AppLog.error(it.getDisplayMessage())
        }, onFinally = {

        }, showLoading = false)
    }

    /**
     * 重新下载key
     */
    fun downloadKey() {
        // Nothing is downloaded while no vehicle is loaded.
        val sn = getSn()
        if (sn.isNullOrEmpty()) {
            return
        }
        launchRequest(
            block = {
                if (repository.downloadKey(sn)) {
                    showTip(getString(R.string.download_key_success))
                    postEvent(
                        UiEvent(
                            16,
                            "钥匙下载完成，连接车辆", 0, 0, sn
                        )
                    )
                } else {
                    connectState.value = VehicleConnectState.NO_ACTIVATE
                }
            }, onError = {
                showMessage(it.getDisplayMessage())
                connectState.value = VehicleConnectState.NO_ACTIVATE
            }
        )
    }

    /**
     * 刷新车辆列表
     */
    private suspend fun refreshVehicleList(useDefault: Boolean) {
        // useDefault only decides whether the network is checked first. The thrown AppException
        // leaves the caller's block, so the steps after it in that block do not run.
        if (useDefault) {
            if (!DeviceUtil.isNetworkAvailable(Utils.getApp())) {
                throw AppException(ErrorType.NETWORK_ERROR)
            }
        }
        // After fetching, the full list is handed to the remind info. The existing instance is
        // reused, or a new one is made if it is null. Reassigning it to the LiveData notifies
        // observers even though the object may be the same.
        repository.fetchVehicleList()
        repository.getVehicleList().let {
            remindInfo.value = (remindInfo.value ?: VehicleRemindInfo()).also { ri ->
                ri.updateVehicles(it)
            }
        }
    }

    /**
     * 使用某个车
     * @param sn  车辆sn 标识
     */
    private suspend fun loadLocalVehicle(sn: String?, checkDefault: Boolean) {
        AppLog.debug("loadLocalVehicle $sn")
        // The elvis applies only to the else branch. An empty sn takes the default vehicle; a
        // given sn that the repository cannot find falls back to the default as well.
        val vehicle =
            if (sn.isNullOrEmpty()) repository.getDefaultVehicle() else repository.findVehicle(sn)
                ?: repository.getDefaultVehicle()
        onVehicleUpdate(vehicle, checkDefault)
    }

    /**
     * 车辆更新
     */
    private suspend fun onVehicleUpdate(vehicle: VehicleItemBean?, checkDefault: Boolean) {
        AppLog.debug("onVehicleUpdate ${vehicle?.getSn()}")
        // With no vehicle, only connectState changes; the other LiveData keep whatever they held
        // before.
        if (vehicle == null) {
            connectState.value = VehicleConnectState.NO_VEHICLE
            return
        }
        vehicleItem.value = vehicle
        vehicleName.value = StringUtil.toDisplayText(vehicle.getVehicleName())

        // Binding happens before any state branch, so later condition events and command
        // interception use this vehicle even if it turns out frozen or inactive.
        conditionStore.bindVehicle(vehicle)
        remindInfo.value = (remindInfo.value ?: VehicleRemindInfo()).also {
            it.updateVehicle(vehicle)
        }
        val sn = vehicle.getSn()
        //冻结
        if (vehicle.isFrozen) {
            // A frozen vehicle returns here, so its key status is never examined. Owner and
            // borrower get separate states.
            connectState.value = if (vehicle.isVehicleOwner) {
                VehicleConnectState.FROZEN_MASTER
            } else {
                VehicleConnectState.FROZEN_BORROWER
            }
            return
        }
        // Statuses without a branch here leave connectState at its previous value.
        when (vehicle.getKeyStatus()) {
            1 -> {
                // Status 1 still needs a locally stored key matching this sn and key id; without
                // one, the state is NO_ACTIVATE.
                if (!XKeyApi.hasKey(sn, vehicle.getKeyId())) {
                    connectState.value = VehicleConnectState.NO_ACTIVATE//等待激活
                    return
                }
                VehicleStatusRefresher.refresh(vehicle)//刷新车辆状态
                // When already connected, it suspends on awaitReady and sends the pending shortcut
                // only if that returns true. Otherwise the shortcut stays cached for a later
                // CONNECT_SUCCESS.
                if (VehicleConnection.isConnected(sn)) {
                    //已经连接
                    connectState.value = VehicleConnectState.CONNECTED
                    val prepared = VehicleSession.awaitReady(sn)
                    if (prepared) {
                        prepareShortcutsCommand(sn)
                    }
                } else {
                    //没有连接
                    connectState.value = VehicleConnectState.NO_CONNECT
                    // Only calls with checkDefault true post this event: the second load in
                    // initVehicle, reloadVehicleList and updateVehicle.
                    if (checkDefault) {
                        postEvent(UiEvent(32))
                    }
                }
            }
            2 -> {
                //生效中
                connectState.value = VehicleConnectState.TO_VALID
            }
            4 -> {
                //过期
                connectState.value = VehicleConnectState.OVERDUE
            }
            5 -> {
                //已撤销
                connectState.value = VehicleConnectState.REVOKED
            }
            6 -> {
                //撤销中
                connectState.value = VehicleConnectState.REVOKE_ING
            }
            12 -> {
                //已转移
                connectState.value = if (vehicle.isVehicleOwner) {
                    VehicleConnectState.TRANSFERED_MASTER
                } else {
                    VehicleConnectState.TRANSFERED_BORROWER
                }
            }
        }
    }

    /**
     * 车辆指令点击事件
     */
    fun onCommandClick(view: View) {
        // A command needs both an sn and a connection status of 0 from XKeyApi. A non-zero status
        // also moves the screen to NO_CONNECT. The command itself is chosen from the clicked
        // view's id.
        val sn = getSn()
        if (sn.isNullOrEmpty()) {
            showMessage(getString(R.string.un_connect_to_send_command))
            return
        }
        if (XKeyApi.getVehicleConnectionStatus(sn) != 0) {
            showMessage(getString(R.string.un_connect_to_send_command))
            connectState.value = VehicleConnectState.NO_CONNECT
            return
        }
        sendVehicleCommand(sn, VehicleCommandFactory.fromViewId(view.id))
    }

    /**
     * 给车辆发送指令
     */
    fun sendCommand(sn: String?, command: String) {
        // Unlike sendVehicleCommand, this path skips condition interception, stage updates and
        // vibration. It wraps the converted string in a command with timeout 5 for the sn.
        if (sn.isNullOrEmpty()) {
            return
        }
        val vehicleCommand = QuaririaVehicleCommand.Builder()
            .setVin(sn)
            .setTimeout(5)
            .setData(StringUtil.toCommandData(command))
            .create()
        XKeyApi.sendVehicleCommand(vehicleCommand)
    }

    /**
     * 汽车指令事件处理
     */
    private fun handleCommandEvent(a1: CommandEvent) {
        // The response is read once and its command tag drives every stage change. Send and
        // execute failures both return the command to READY and show the error. Execute success
        // moves it to FINISH and then checks the smart-lock reminder. Other event types are
        // ignored.
        val data = a1.getResponse()
        AppLog.info("handleCommandEvent ${a1.getType().getLabel()}")
        //车辆指令事件
        when (a1.getType()) {
            CommandEventType.SEND_SUCCESS -> {
                //指令发送成功,执行中
                VehicleCommandFactory.updateStage(data.getCommandTag(), CommandSendStage.RUNNING)
            }
            CommandEventType.SEND_FAILURE -> {
                //指令发送失败
                VehicleCommandFactory.updateStage(data.getCommandTag(), CommandSendStage.READY)
                showMessage(a1.getError().getMessage())
            }
            CommandEventType.EXECUTE_SUCCESS -> {
                //执行成功
                VehicleCommandFactory.updateStage(data.getCommandTag(), CommandSendStage.FINISH)
                checkSmartLockReminder(data)
            }
            CommandEventType.EXECUTE_FAILURE -> {
                //指令执行失败
                VehicleCommandFactory.updateStage(data.getCommandTag(), CommandSendStage.READY)
                showMessage(a1.getError().getMessage())
            }
            else -> {

            }
        }
    }

    /**
     * 车辆属性事件
     */
    private fun handleConditionEvent(a1: ConditionEvent) {
        // The order matters. The store is updated first, then the values are pushed into the
        // individual LiveData, the state and flags are synced, and finally the whole condition is
        // published.
        AppLog.debug("vehicle condition :${StringUtil.toJson(a1.getCondition())}")
        conditionStore.update(a1.getCondition())
        conditionStore.dispatchTo(
            windLevel,
            seatLevel,
            airTemp,
            trunkState,
            airConditionFlag,
            trunkFlag,
            windowFlag,
            lockFlag
        )
        conditionStore.syncState()
        conditionStore.syncFlags()
        conditionData.value = conditionStore.getCondition()
    }

    /**
     * 更新车辆设备信息
     */
    fun updateVehicleDevice(device: VehicleDevice?) {
        // A null device is ignored. Upload errors are only logged.
        if (device == null) {
            return
        }
        launchRequest(block = {
            AppLog.verbose("车辆设备信息:" + Gson().toJson(device))
            val bean = VehicleDeviceBean().initWith(device)
            repository.updateVehicleDevice(bean)
        }, onError = {
            AppLog.error("updateVehicleDevice，${it.getDetail()}")
        }, onFinally = {
            AppLog.debug("updateVehicleDevice")
        }, showLoading = false)
    }

    /**
     * 连接事件处理
     */
    private fun handleConnectEvent(a1: ConnectEvent) {
        // Failure and loss of connection both reset the condition to an empty bean and drop the
        // pending shortcut. Failure attaches the event's error to CONNECT_FAILED before publishing
        // it.
        when (a1.getType()) {
            ConnectEventType.CONNECT_FAILURE -> {
                //连接失败
                conditionData.value = BasicConditionBean()
                val st = VehicleConnectState.CONNECT_FAILED
                st.setError(a1.getError())
                connectState.value = st
                pendingCommand = ""
            }
            // The device info upload runs on its own request. The pending shortcut is sent for the
            // sn carried by the event.
            ConnectEventType.CONNECT_SUCCESS -> {
                //连接成功
                // 更新车辆设备信息
                updateVehicleDevice(a1.getDevice())
                showTip(getString(R.string.connect_success))
                connectState.value = VehicleConnectState.CONNECTED
                //执行推迟的指令
                prepareShortcutsCommand(a1.getSn())
            }
            // Besides the reset, loss of connection posts UiEvent(30) to the screen.
            ConnectEventType.LEAVE_AWAY -> {
                //连接断开
                conditionData.value = BasicConditionBean()
                connectState.value = VehicleConnectState.NO_CONNECT
                pendingCommand = ""
                postEvent(UiEvent(30))
            }
            else -> {
                //unknow
                AppLog.error("未知事件")
            }
        }
    }

    /**
     * 检查智能锁提醒
     */
    private fun checkSmartLockReminder(response: QuaririaVehicleCommandResponse) {
        //已经提醒过
        val reminded =
            SpUtil.getBoolean("smart_lock_reminder", false)
        // The stored flag limits this reminder to one showing for as long as the preference keeps
        // it.
        if (reminded) {
            return
        }
        val vehicle = vehicleItem.value!!
        // Borrowers are never reminded and never set the flag.
        if (vehicle.isVehicleBorrower) {
            return
        }
        // The flag is written only after the event is posted, so later successes return at the
        // reminder check.
        if (SmartLockHelper.shouldRemind(response)) {
            postEvent(UiEvent(48))
            SpUtil.put("smart_lock_reminder", true)
        }
    }

    /**
     * 发送车辆指令
     */
    private fun sendVehicleCommand(sn: String?, command: CommandItem) {
        // The command is built into bytes for the sn, and its string form is checked against the
        // condition store. A non-empty result posts a CommandInterceptTip and returns without
        // sending or changing the stage. An empty command string skips the check entirely.
        AppLog.debug("sendVehicleCommand")
        val bytes = command.build(sn)
        val commandString = CommandConverter.toCommandString(bytes)
        if (commandString.isNotEmpty()) {
            val data = conditionStore.interceptCommand(commandString)
            if (data.isNotEmpty()) {
                //拦截到了指令
                postResults(CommandInterceptTip.create(data))
                return
            }
        }
        //指令发送
        command.updateStage(CommandSendStage.SENDING)
        DeviceUtil.vibrate(
            Utils.getApp(),
            50L,
            50
        )
        //发送原始指令
        XKeyApi.sendVehicleCommand(bytes)
    }

}
