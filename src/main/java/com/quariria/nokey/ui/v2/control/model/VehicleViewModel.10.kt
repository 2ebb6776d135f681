package com.quariria.nokey.ui.v2.control.model

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isLeaveWarnOpen
import com.quariria.nokey.network.entity.isMatchNfcId
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.command.CommandResponseMatcher
import com.quariria.nokey.ui.control.command.ExecutionState
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isVisible
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.keypair.KeyPairActivity
import com.quariria.nokey.ui.keypair.vw.KeyPairForVWActivity
import com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity
import com.quariria.nokey.ui.setting.VehicleKeyStudyActivity
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.NeedSyncBleRangeDataLiveData
import com.quariria.nokey.ui.v2.control.livedata.Pro3DModelLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderOfflineStateLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProHeaderOnlineLabelLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleBleAwayAlertMsgLiveData
import com.quariria.nokey.ui.v2.control.livedata.VehicleConditionUpdateTimeLiveData
import com.quariria.nokey.ui.v2.control.livedata.VwVehicleCenterTipsLiveData
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.v3.HomeCardItem
import com.quariria.nokey.ui.vehicle.VehicleManager
import com.quariria.nokey.utils.BleConnectUtil
import com.quariria.nokey.utils.RepositoryProvider

class VehicleViewModel : AppViewModel() {

    private val lazyHolder = lazy { RepositoryProvider }

    private var pendingFlag = false


    /**
     * 构造用于页面展示的卡片数据列表。
     * 根据车辆权限、空调能力、广告等动态添加不同内容，最后按类型排序。
     */
    fun buildDisplayItems(): List<HomeCardItem> {
        val list: MutableList<HomeCardItem> = ArrayList()
        list.add(HomeCardItem(100))
        list.add(HomeCardItem(60))
        val infoBean = vehicleItem.value
        if (infoBean != null && infoBean.canUseVehicle()) {
            list.add(HomeCardItem(10))
            list.add(HomeCardItem(50))
        }
        if (infoBean != null && infoBean.isValidVehicleOwner()) {
            list.add(HomeCardItem(30))
        }

        if (!EnvironmentService.isVwSdk) {
            if (infoBean != null && infoBean.canUseVehicle()
                && infoBean.couldShowDrivingStatistics() && DrivingTrackActivity2.isSupported()
            ) {
                list.add(HomeCardItem(70))
            }
        }

        // The quick cool/hot card (21) takes precedence. The air-condition card (20) is added only
        // when 21 is not, so at most one of them appears.
        if (infoBean != null && VehiclePartStateManager.getQuickCoolHotExtra().isVisible() && infoBean.canUseVehicle()) {
            list.add(HomeCardItem(21))
        } else {
            if (infoBean != null && VehiclePartStateManager.getAirCondition().isVisible() && infoBean.canUseVehicle()
            ) {
                list.add(HomeCardItem(20))
            }
        }
        if (vipEntryShowLiveData.value == true) {
            list.add(HomeCardItem(90))
        }
        if (drivingFlagLiveData.value == true && isNeedSyncReturnKeyData()) {
            list.add(HomeCardItem(110))
        }

        if (infoBean != null && infoBean.isValidVehicleOwner()) {
            // Card 80 replaces card 40 for a valid owner. It needs share statistics to be present
            // and kinshipAmount to differ from 0. With no statistics loaded yet, the owner gets
            // 40.
            val isTravelBatt =
                shareStatisticsLiveData.value != null && shareStatisticsLiveData.value?.kinshipAmount != 0
            if (isTravelBatt) {
                list.add(HomeCardItem(80))
            } else {
                list.add(HomeCardItem(40))
            }
        }
        // find keeps only the first ad for each positionOrder 1 to 3, and others with the same
        // order are ignored. Orders outside 1 to 3 never produce a card. A null ad list counts as
        // empty.
        val adListItems = adListLiveData.value ?: listOf()
        // 只有未关闭时才添加对应的广告
        adListItems.find {
            it.positionOrder == 1
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeCardItem(22))
            }
        }
        adListItems.find {
            it.positionOrder == 2
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeCardItem(91))
            }
        }
        adListItems.find {
            it.positionOrder == 3
        }?.let { item ->
            if (!closedAdIds.contains(item.id)) {
                list.add(HomeCardItem(101))
            }
        }
        // Cards may be added in any order above, because the list is sorted by type here. sortedBy
        // is stable, so equal types keep their insertion order. For example, an owner who can use
        // the vehicle gets 10, 30, 40, 50, 60, 100, plus any optional cards.
        return list.sortedBy { it.type }.toList()
    }

    /**
     * 订阅所有部件的状态
     */
    fun observeUiParts(lifecycleOwner: LifecycleOwner) {
        val partStateManager = VehiclePartStateManager
        partStateManager.getDoorState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getLockState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getWindowState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getTrunkState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getFindCarState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getAirCondition().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
        partStateManager.getSunroofState().observeSafe(lifecycleOwner) { vehicleHandlerState(it) }
    }


    private val executionStates: MutableMap<String, ExecutionState> = LinkedHashMap()

    /**
     * A part seen for the first time has no earlier entry, so it never triggers playback. The new
     * state is stored only after the check, so each update is compared with the one before it. A
     * running-to-finished change therefore plays once, and repeated finished updates play nothing.
     */
    private fun vehicleHandlerState(partState: UIPartStateBean) {
        val executionState = executionStates[partState.partName]
        // 只有上一次状态为执行中或发送中、并且这次为结束状态时才处理
        if (executionState != null && (executionState.isRunning() || executionState.isSending()) && partState.executionState.isFinished()) {
            val command = mapPartToCommand(partState)
            MediaServiceRegistry.getInstance().getPlayer().play(command)
        }
        //记录命令执行状态
        executionStates[partState.partName] = partState.executionState
    }


    private val snLiveData = CustomMutableLiveData<String>()

    private val vehicleLocationLiveData = CustomMutableLiveData<VehicleLocationBean>()

    private val errorMessageData = CustomMutableLiveData<String>()

    /**
     * 洗车模式开关
     */
    fun sendForSn(sn: String, isConfig: Boolean) {
        // Checks run in this order, and each one stops at its own toast: empty sn, no connection,
        // wash mode not offered, then a BLE requirement once VIP is over.
        if (sn.isEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        if (!VehicleManager.getInstance().getConnection().isConnected()) {
            showToast(id2String(R.string.app_common_offline))
            return
        }

        // Only an explicit false blocks here. A missing setting config lets the command through.
        if (settingConfigLiveData.value?.showFlagForWashMode == false) {
            showToast(id2String(R.string.app_common_msg_error_ota_low))
            return
        }
        // With VIP over, a connection alone is not enough. The vehicle must also be reached over
        // BLE.
        if (isVipOver() && !BleConnectUtil.isBleConnected(sn)) {
            showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        launchGo {
            changeWashModeState(sn, isConfig)
        }
    }


    /**
     * 跳转钥匙学习页面
     */
    fun openKeyStudy(context: Context?) {
        if (context == null) return
        val sn = vehicleItem.sn
        // BLE must be connected before any key-study screen opens, whatever the study type.
        if (!BleConnectUtil.isBleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }
        // A missing study type becomes 0, which matches no branch below. The call then does
        // nothing and shows no message. Types 1 to 5 each open a different screen.
        val type = vehicleItem.value?.vehicleStudy?.type ?: 0
        if (type == 5) {
            HondaKeyGenerateHintActivity.start(context, sn)
            return
        }
        if (type == 2) {
            val intent = Intent(context, KeyPairActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            // A missing study code is passed as an empty string instead of being left out.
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
        LogUtils.logi(TAG, "checkNfcMatch nfcId:$nfcId localMatch:$isMatch")
        // The local match is also posted to the main handler, so the callback is never invoked
        // synchronously inside this call. On a local match, the query bean is always null.
        if (isMatch) {
            MainHandlerUtil.postTask {
                callback.invoke(
                    true,
                    null
                )
            }
        } else {
            launchGo {
                queryNfcMatch(nfcId, callback)
            }
        }
    }

    /**
     * The id is added to closedAdIds before the request, so buildDisplayItems hides the ad even if
     * the request reports failure. The item is removed from the ad list only on success. If the
     * list is null at that point, it becomes an empty list.
     */
    fun clickAdItemClose(item: AdListItem) {
        launchGo {
            // 记录被关闭的广告id
            getClosedAdIds().add(item.id)
            val result = RepositoryProvider.getVehicleRepository().requestById(item.id)
            // 关闭成功后 从列表中删除该广告
            if (result) {
                val list = getAdListLiveData().value?.filter {
                    it.id != item.id
                }
                getAdListLiveData().setValueData(list ?: listOf())
            }
        }
    }

    private fun reset() {
        resetState()
    }


    private val locationRepository by lazy { LocationRepository() }

    private val vehicleStatusManager = VehicleStatusManager()

    private val vehicleItem = VehicleItemLiveData()

    private val homeDisplayInfoLiveData = CustomMutableLiveData<HomeDisplayInfoBean>()

    private val displayTextLiveData = CustomMutableLiveData<String>()

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val enabledLiveData = CustomMutableLiveData<Boolean>()

    private val enabledLiveData2 = CustomMutableLiveData<Boolean>()

    private val loadingLiveData2 = CustomMutableLiveData<Boolean>()
    private val ownerFlagLiveData = CustomMutableLiveData<Boolean>()
    private val settingConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()

    private val drivingFlagLiveData = CustomMutableLiveData<Boolean>()

    private val ble4GFirmwareUpdateLiveData = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    private val vwVehicleCenterTipsLiveData = VwVehicleCenterTipsLiveData()

    private val bleAwayAlertLiveData = VehicleBleAwayAlertMsgLiveData()

    private val connectedLiveData = CustomMutableLiveData<Boolean>()

    private val conditionUpdateTimeLiveData = VehicleConditionUpdateTimeLiveData()

    // 车辆tag
    private val deviceTagInfo = CustomMutableLiveData<SelectDeviceTagInfoBean>()
    // 车辆在线离线状态
    private val headerOfflineStateLiveData = ProHeaderOfflineStateLiveData()
    // 车辆在线离线状态标签
    private val headerOnlineLabelLiveData = ProHeaderOnlineLabelLiveData()
    // 分享统计数据
    private val shareStatisticsLiveData =
        MutableLiveData<ShareStatisticsBean>()
    private val proBleModelStatusLiveData = ProBleModelStatusLiveData()
    private val model3DLiveData = Pro3DModelLiveData()
    // 是否需要同步ble里程数据
    private val needSyncBleRangeDataLiveData = NeedSyncBleRangeDataLiveData()
    // Vip入口展示
    private val vipEntryShowLiveData = VIPEntryShowLiveData()
    private val adListLiveData = MutableLiveData<List<AdListItem>>()
    // 被关闭的广告id列表
    private val closedAdIds = ArrayList<String>()
    private var pendingCommand: CommandResponseMatcher? = null

    private fun getRoleId() = vehicleItem.roleId

    private fun isLeaveWarnEnabled(): Boolean {
        // A missing setting config counts as disabled.
        return settingConfigLiveData.value?.isLeaveWarnOpen() == true
    }

    private fun canShowLocation(): Boolean {
        // Location is shown only to a vehicle owner whose VIP has not ended. It also needs the
        // config switch to be explicitly true and d_2.n() to return true. In every other case it
        // is false.
        if (vehicleItem.isVehicleOwner() && !vehicleItem.isVipOver()) {
            return settingConfigLiveData.value?.locationBtnIsOpen == true && com.blankj.utilcode.util.d_2.n()
        }
        return false
    }

    private fun isValidOwner(): Boolean {
        return vehicleItem.value?.isValidVehicleOwner() == true
    }

    fun getHomeDisplayInfoLiveData() = homeDisplayInfoLiveData

    fun startEngine() {
        sendPartCommand(VehiclePartStateManager.getEngineState())
    }

    fun startQuickCoolHot() {
        sendPartCommand(VehiclePartStateManager.getQuickCoolHotExtra())
    }

    fun getNeedSyncBleRangeDataLiveData() = needSyncBleRangeDataLiveData

    fun getVehicleItem() = vehicleItem

    fun getDisplayTextLiveData() = displayTextLiveData

    fun getBle4GFirmwareUpdateLiveData() = ble4GFirmwareUpdateLiveData

    /**
     * Reads as false until the owner flag has been set.
     */
    fun isOwnerFlag(): Boolean = ownerFlagLiveData.value ?: false

    fun getModel3DLiveData() = this@VehicleViewModel.model3DLiveData

    fun getBleModelStatusLiveData() = proBleModelStatusLiveData
}
