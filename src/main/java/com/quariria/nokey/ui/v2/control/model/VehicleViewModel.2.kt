package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.j_2
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D3.BleCommand00D307
import com.quariria.nokey.ui.v2.control.model.DataSourceProvider
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.isElectric
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.control.command.ExecutionState
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.info.resolveRemainE
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.NeedSyncBleRangeDataLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.utils.RepositoryUtils
import com.quariria.nokey.utils.StringUtils
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleViewModel : AppViewModel() {
    private var bleEnabled = false

    private val dataRepository by lazy { RepositoryUtils.getVehicleRepository() }
    private val bleDataSource by lazy { DataSourceProvider.getBleDataSource() }
    private val statusHelper = VehicleStatusManager()
    private val vehicleItemLiveData = VehicleItemLiveData()
    private val positionLiveData = CustomMutableLiveData<String>()
    private val macLiveData = CustomMutableLiveData<String>()
    private val locationPositionLiveData = ProVehicleLocationLiveData(this)
    private val enterHomeDisplayLiveData = CustomMutableLiveData<HomeDisplayInfoBean?>()
    private val ac_temp_assist = CustomMutableLiveData<String>()
    private val ac_temp_visible = CustomMutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>(false)
    private val needSelectState = CustomMutableLiveData<SelectDeviceTagInfoBean?>()
    private val bleModeStatusLiveData = ProBleModelStatusLiveData(this)
    private val needSyncRange = NeedSyncBleRangeDataLiveData(this)
    private val vipAccountLiveData = VIPEntryShowLiveData(this)
    private val adListLiveData = MutableLiveData<List<AdListItem>>()

    private var airConditionHelper: AirConditionViewModel = AirConditionViewModel()
    private val executionStates: Map<String, ExecutionState> = mutableMapOf()

    private fun loadAdListFromCloud(){
        if(!isVehicleUsable()) {
            // For an unusable vehicle, null is posted. A loaded-but-absent list is posted as an
            // empty list instead.
            adListLiveData.setValueData(null)
            return
        }
        if(!j_2.d(TAG + " loadAdListFromCloud " + getVehicleId(), 1000L))return
        launchGo({
            val vehicleId = getVehicleId()
            val list = RepositoryUtils.getVehicleRepository().getFactoryWarningInfo(vehicleId)
            getAdListLiveData().setValueData(list ?: emptyList())
        }, { cloudError ->
            LogUtils.logw(TAG, "loadAdListFromCloud " + cloudError.errMsg)
        }, isShowDialog = false)
    }

    fun onBleNotEnable(){
        LogUtils.logi(TAG, "onBleNotEnable()")
        bleEnabled = false
        VehicleStateManager.getInstance().updateOnlineState(getVehicleId(),
            UnityOnLineState.offline()
            .withReason(-12)
        )
    }
    fun resumeVehicleConnection(){
        val mqttService = App.instance().isMqttConnected
        // The remote path needs remote support, remote mode and a live MQTT connection. Otherwise
        // BLE is used only in BLE mode. refreshVehicleState runs in every case.
        if(isRemoteSupported() &&
            VehicleStateManager.getInstance().isRemoteMode() && mqttService){
            applyVehicleConditionBy4G(getVehicleId())
        }else if(VehicleStateManager.getInstance().isBleMode()){
            applyVehicleCondition(getVehicleId())
        }
        refreshVehicleState()
    }

    /**
     * 开始连接车辆，发起连接状态
     */
    fun startConnectBle(){
        if(!isVehicleUsable())return
        if(!j_2.d("startConnectBle",2000))return
        // The online state is set to preparing before the connect call is issued.
        VehicleStateManager.getInstance().updateOnlineState(getVehicleId(),
            UnityOnLineState.preparing())
        XKeyApiExtend.connectVehicle(vehicleItemLiveData.value)
    }

    fun loadRangeData(vid:String?){
        if(vid.isNullOrEmpty())return
        // Only an explicit false skips loading. A null value still lets the request proceed.
        if(needSyncRange.value == false)return
        if(!j_2.d(TAG + " loadRangeData " + vid,2000))return
        launchSingle { dataRepository.getRangeData(vid) }
    }


    fun needsEnergyWarning(): Boolean{
        val electric = isElectric(vehicleItemLiveData.value)
        val remainE = statusHelper.resolveRemainE(vehicleItemLiveData.getRoleId())
        // The warning applies only to electric vehicles that pass isVwVehicle, with a valid
        // remaining-energy reading below 20 (0–19).
        return isVwVehicle() && electric && remainE != null && remainE.isSupportAndValid() && remainE.progressValue < 20
    }


    fun onAirConditionerSwitch() {
        val changeTempIsBleMode = VehicleStateManager.getInstance().getConnectMode().supportBle()
        // With no vehicle loaded, power-on is assumed to be needed, so the longer combined timing
        // is used.
        val needPowerUpWhenSwitchAc = vehicleItemLiveData.value?.isNeedPowerOnForAir()?:true
        val TAG = TAG
        LogUtils.logi(TAG, "onAirConditionerSwitch isBle:" + changeTempIsBleMode + " isNeedPowerOn:" + needPowerUpWhenSwitchAc
                + " 空调：" + airConditionHelper.liveData.value?.acOn)
        val ac_data = airConditionHelper.liveData.value
        // An unknown AC state (null) is treated as off, so the action is "open". This matches the
        // target passed to sendMainSwitchCommand below.
        val modify_action = if(ac_data?.acOn == true) "closeAirConditioner" else "openAirConditioner"
        val modifyModeDesc = if(changeTempIsBleMode) "ble" else "remote"
        var acOnCommandTime = 0L
        var acOnMaxCommandTime = 0L
        // This condition is repeated below to choose the command. Both checks must agree, or the
        // timer will not match the command actually sent.
        if(needPowerUpWhenSwitchAc && !isOwnerFlagOn()){
            //开空调需要先开电源，取启动和空调指令配置时间之和
            acOnCommandTime = CommandTimeManager.getInstance().getCommandTime("startEngine",modifyModeDesc,
            ) + CommandTimeManager.getInstance().getCommandTime(modify_action,modifyModeDesc,)
            acOnMaxCommandTime = CommandTimeManager.getInstance().getMaxCommandTime("startEngine",modifyModeDesc,
            ) + CommandTimeManager.getInstance().getMaxCommandTime(modify_action,modifyModeDesc,)
        }else{
            acOnCommandTime = CommandTimeManager.getInstance().getCommandTime(modify_action,modifyModeDesc,
            )
            acOnMaxCommandTime = CommandTimeManager.getInstance().getMaxCommandTime(modify_action,modifyModeDesc,
            )
        }
        // The maximum wait is never below 8000 ms. For example, configured maxima of 3000
        // (startEngine) and 2000 (AC) give 5000, which is raised to 8000.
        VehiclePartStateManager.getAirCondition().startCommand(acOnCommandTime, acOnMaxCommandTime.coerceAtLeast(8000L))

        if(needPowerUpWhenSwitchAc && !isOwnerFlagOn()){
            dispatchCommand(getVehicleId(),changeTempIsBleMode)
        }else {
            //不需要先开电源时，直接切换空调开关
            airConditionHelper.sendMainSwitchCommand(getVehicleId(), airConditionHelper.liveData.value?.acOn != true, changeTempIsBleMode)

        }
    }

    /**
     * 设备标志信息，上传到蓝牙
     */
    private suspend fun setDeviceTagInfoToBle(){
        if(!vehicleItemLiveData.isValidVehicleOwner()){
            return
        }
        val tag = needSelectState.value ?: return
        val bleId = getVehicleId()
        // Tags are sent only for vehicle ids that pass isNormalBleCarId.
        val isBle4HexId = StringUtils.isNormalBleCarId(bleId)
        if(!isBle4HexId){
            return
        }
        if(!j_2.d("setDeviceTagInfoToBle $bleId",1000))return
        // Only isNeedRecoverDisable == true produces a command. Any other tag value returns
        // without sending or clearing.
        val cmd = when(tag.isNeedRecoverDisable){
            true->
                BleCommand00D307(bleId,1)
            else->
                null
        } ?: return
        val result = BleCommandSender().sendCommand(cmd)
        // The pending tag is cleared only when the send result is exactly true. On failure or null
        // it stays set, and the next call sends it again.
        if(result.getOrNull() == true){
            needSelectState.setValueData(null)
        }
    }
    fun checkAndSetDeviceTagInfoToBle(){
        launchGo({
            // Exceptions are caught and logged here, so a failing BLE send does not reach
            // launchGo's error path.
            try {
                setDeviceTagInfoToBle()
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }, isShowDialog = false)
    }

    private suspend fun getVehicleData(): VehicleDetailBean? {
        val usableVehicle = getDataRepository().getUseVehicle()
        // The locally stored vehicle is preferred. The selected vehicle is refreshed from the
        // network only when none is stored and NetworkUtils.c() is true; otherwise null is
        // returned.
        return if(usableVehicle != null)usableVehicle else if(NetworkUtils.c()){
            getDataRepository().refreshSelectedVehicle()
        }else{
            usableVehicle
        }
    }

    fun initLocalVehicle(vid:String) {
        launchGo(
            {
                val localVehicle = dataRepository.getVehicle(vid)
                vehicleItemLiveData.setValueData(localVehicle)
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

    fun onVehicleSelected(vid: String?){
        // A null id is ignored, and load failures are dropped by the empty error handler.
        if(vid == null) return
        launchGo({
            dataRepository.loadLocalSettings(vid)
        }, {
        }, isShowDialog = false)
    }
}
