package com.quariria.nokey.ui.v2.control.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.isAirAutoCloseSupport
import com.quariria.nokey.network.entity.isVW
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.VehicleCommandVisibleLiveData
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.HeaderMileProgressVisibleLiveData
import com.quariria.nokey.ui.v2.control.livedata.NeedSyncBleRangeDataLiveData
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
import com.quariria.nokey.ui.v3.ProVipShowBean
import com.quariria.nokey.ui.v3.TransferState

class VehicleViewModel : AppViewModel() {
    /**
     * The lazy holder is forced during construction, because the acCommandHelper initializer below
     * reads dataRepository. So the repository always exists once this view model is built.
     */
    private val lazyHolder = lazy { VehicleRepository() }
    val dataRepository: VehicleRepository
        get() = lazyHolder.value
    private val infoHelper = VehicleStatusManager()
    val vehicleInfoHelper: VehicleStatusManager
        get() = infoHelper
    /**
     * Exposed only as read-only LiveData, so callers observe the value but only this class sets
     * it.
     */
    private val connectedLiveData = CustomMutableLiveData<Boolean>()
    val vehicleEnabledLiveData: LiveData<Boolean>
        get() = connectedLiveData

    val vehicleItemData = VehicleItemLiveData()
    /**
     * Read from vehicleItemData on every access, so it follows the currently held vehicle item.
     */
    val vehicleId: String
        get() = vehicleItemData.getSn()
    val vehicleMacAddress: String
        get() = vehicleItemData.getMacAddress()
    val hasVehicleInfo: Boolean
        get() = infoHelper.isReadyToDrive()
    /**
     * Before any vehicle item has been set, the value is null and this reads false. The same
     * applies to isValidVehicleOwner.
     */
    val isVipOver
        get() = vehicleItemData.value?.isVipOver ?: false
    val isValidVehicleOwner
        get() = vehicleItemData.value?.isValidVehicleOwner ?: false
    /**
     * isVW is called on the nullable value directly, so it must accept a missing vehicle item.
     */
    val isVwVehicle: Boolean
        get() = vehicleItemData.value.isVW

    val snLiveData = CustomMutableLiveData<String>()

    private val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()
    val vehicleLocationLiveData: CustomMutableLiveData<VehicleLocationBean>
        get() = locationLiveData

    /**
     * This receives this while the view model is still being constructed. Properties declared
     * further down, such as acCommandHelper and handler, are still null at that moment, so the
     * constructor must not read them.
     */
    private val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)
    val vehicleProLocationLiveData: ProVehicleLocationLiveData
        get() = proVehicleLocationLiveData

    private val vehicleMoving3DLiveData = VehicleMoving3DLiveData()

    val vehicleMoving3DLivedata get() = vehicleMoving3DLiveData

    private val drivingMileageLiveData = CustomMutableLiveData<String>()
    val drivingMileage get() = drivingMileageLiveData

    val commandVisibleFlagLvData = CustomMutableLiveData<Boolean>()
    /**
     * The getter is evaluated on access, so it can refer to shareStateLvData even though that is
     * declared on the next line.
     */
    val shareStateLiveData: CustomMutableLiveData<ProVipShowBean> get() = shareStateLvData
    private val shareStateLvData = CustomMutableLiveData<ProVipShowBean>()

    private val enabledData = CustomMutableLiveData<Boolean>()
    val enabledLiveData: LiveData<Boolean>
        get() = enabledData
    /**
     * An unset flag reads as false, which makes isVehicleNotReady true until vehicle info is
     * ready.
     */
    val isStateFlagSet: Boolean get() = enabledData.value ?: false

    private val vipEnabledData = CustomMutableLiveData<Boolean>()
    val vipEnabledLiveData: LiveData<Boolean> get() = vipEnabledData

    private val ownerFlagLiveData = CustomMutableLiveData<Boolean>()
    val ownerFlagLivedata: CustomMutableLiveData<Boolean> get() = ownerFlagLiveData

    private val deviceTagInfo = CustomMutableLiveData<SelectDeviceTagInfoBean>()
    val deviceTagInfoLiveData: CustomMutableLiveData<SelectDeviceTagInfoBean> get() = deviceTagInfo

    private val settingConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()
    val vehicleSettingConfigLiveData: CustomMutableLiveData<VehicleSettingConfigBean> get() = settingConfigLiveData

    private val bleEnabledLiveData = CustomMutableLiveData<Boolean>()
    val bleEnabledLiveDataValue: LiveData<Boolean> get() = bleEnabledLiveData

    private val airConditionLiveData = CustomMutableLiveData<Boolean>()
    val airConditionLiveDataValue: LiveData<Boolean> get() = airConditionLiveData

    private val airTempState = CustomMutableLiveData<String>()
    val airTempStateLiveData: LiveData<String> get() = airTempState

    private val remoteStateLiveData = CustomMutableLiveData<Boolean>()
    val remoteStateLiveDataValue: LiveData<Boolean> get() = remoteStateLiveData

    private val homeDisplayInfoLiveData = CustomMutableLiveData<HomeDisplayInfoBean>()
    val homeDisplayInfoLiveDataValue: LiveData<HomeDisplayInfoBean> get() = homeDisplayInfoLiveData

    /**
     * This is a getter, not a stored copy, so it is safe to declare it above acCommandHelper. It
     * returns whatever acCommandHelper holds at the time of the call.
     */
    val airConditionHelper get() = acCommandHelper

    private val firmwareTextLiveData = CustomMutableLiveData<String>()
    val textLiveData: LiveData<String> get() = firmwareTextLiveData

    private val enabledLiveData2 = CustomMutableLiveData<Boolean>()
    val vehicleSelectedLiveData: LiveData<Boolean> get() = enabledLiveData2
    private val drivingFlagLiveData = CustomMutableLiveData<Boolean>()
    val passiveUnlockLiveData: CustomMutableLiveData<Boolean> get() = drivingFlagLiveData

    private val ble4GFirmwareUpdateLiveData = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()
    val ble4GFirmwareUpdateLiveDataValue: LiveData<Ble4GFirmwareUpdateBean> get() = ble4GFirmwareUpdateLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Built with a partly constructed view model, like the other LiveData wrappers that take this.
     * Anything declared below is not yet set when their constructors run.
     */
    private val vehicleCenterTipsLiveData = VehicleCenterTipsLiveData(this)
    private val vwCenterTipsLiveData = VwVehicleCenterTipsLiveData(this)
    val vehicleCenterTipsLiveDataValue: VehicleCenterTipsLiveData get() = vehicleCenterTipsLiveData
    val vwCenterTipsLiveDataValue: VwVehicleCenterTipsLiveData get() = vwCenterTipsLiveData
    private val vehicleBleAwayAlertMsgLiveData = VehicleBleAwayAlertMsgLiveData(this)
    val vehicleBleAwayAlertMsgLvData: VehicleBleAwayAlertMsgLiveData get() = vehicleBleAwayAlertMsgLiveData
    val hasMessageLiveData = CustomMutableLiveData<Boolean>()
    private val connectedLiveData2 = CustomMutableLiveData<Boolean>()
    val bleConnectedLiveData: LiveData<Boolean> get() = connectedLiveData2
    private val conditionText = MutableLiveData<String>()
    val conditionTextLiveData: MutableLiveData<String> get() = conditionText

    private val conditionUpdateTimeLiveData = VehicleConditionUpdateTimeLiveData()
    val vehicleConditionUpdateTimeLvData: VehicleConditionUpdateTimeLiveData get() = conditionUpdateTimeLiveData

    private val proHeaderOfflineStateLiveData = ProHeaderOfflineStateLiveData(this)
    val proHeaderOfflineStateLvData: ProHeaderOfflineStateLiveData get() = proHeaderOfflineStateLiveData
    private val headerOnlineLabelLiveData = ProHeaderOnlineLabelLiveData(this)
    val proHeaderOnlineLabelLvData: ProHeaderOnlineLabelLiveData get() = headerOnlineLabelLiveData
    private val proHeaderVehicleStatusLabelLiveData = ProHeaderVehicleStatusLabelLiveData(this)
    val proHeaderVehicleStatusLabelLvData: ProHeaderVehicleStatusLabelLiveData get() = proHeaderVehicleStatusLabelLiveData

    private val headerMileProgressVisibleLiveData = HeaderMileProgressVisibleLiveData(this)
    val headerMileProgressVisibleLvData: HeaderMileProgressVisibleLiveData get() = headerMileProgressVisibleLiveData

    /* 很多指令需要的共用callback */
    val commandCallback = BaseEventListener()
    val shareStatisticsLiveData = MutableLiveData<ShareStatisticsBean>()

    val shareStatusLiveData = MutableLiveData<TransferState>()

    /**
     * This reads dataRepository and so creates the repository right away. It must stay below
     * lazyHolder: properties initialize in declaration order, and an earlier read would find the
     * holder still null.
     */
    private var acCommandHelper = AirConditionViewModel(dataRepository)
    /**
     * Runnables posted here run on the main thread, whatever thread posts them.
     */
    val handler = Handler(Looper.getMainLooper())

    private val smartLockAvailableStatusLiveData = SmartLockAvailableStatusLiveData(this)
    val smartLockAvailableStatusLvData: SmartLockAvailableStatusLiveData get() = smartLockAvailableStatusLiveData

    private val proBleModelStatusLiveData = ProBleModelStatusLiveData(this)
    val proBleModelStatusLvData: ProBleModelStatusLiveData get() = proBleModelStatusLiveData

    private val proCommandEnableLiveData = ProCommandEnableLiveData(this)
    val proCommandEnableLvData: ProCommandEnableLiveData get() = proCommandEnableLiveData
    val isCommandEnabled: Boolean get() = proCommandEnableLiveData.isEnabled()

    private val proNfcCommandEnableLiveData = ProNfcCommandEnableLiveData(this)
    val proNfcCommandEnableLvData: ProNfcCommandEnableLiveData get() = proNfcCommandEnableLiveData

    private val vehicle3DLoadingVisibleLiveData = Vehicle3DLoadingVisibleLiveData(this)
    val vehicle3DLoadingVisibleLvData: Vehicle3DLoadingVisibleLiveData get() = vehicle3DLoadingVisibleLiveData

    private val vehicleCommandVisibleLiveData = VehicleCommandVisibleLiveData(this)
    val vehicleCommandVisibleLvData: VehicleCommandVisibleLiveData get() = vehicleCommandVisibleLiveData

    private val needSyncBleRangeDataLiveData = NeedSyncBleRangeDataLiveData(this)
    val needSyncBleRangeDataLvData: NeedSyncBleRangeDataLiveData get() = needSyncBleRangeDataLiveData

    private val controlSupportLiveData = VehicleControlSupportLiveData(this)
    val vehicleControlSupportLvData: VehicleControlSupportLiveData get() = controlSupportLiveData

    val isRemoteSupported: Boolean
        get() = vehicleItemData.supportRemote()

    /* 头部详细弹窗是否展示 */
    val headerDetailDialogShowLiveData = MutableLiveData<Boolean>()

    /* vip展示控制 */
    private val vipEntryShowLiveData = VIPEntryShowLiveData(this)
    val vipEntryShowLvData: VIPEntryShowLiveData get() = vipEntryShowLiveData

    private val proPtHomeModeLiveData = ProPtHomeModeLiveData()
    val proPtHomeModeLvData: ProPtHomeModeLiveData get() = proPtHomeModeLiveData

    val adListLiveData = MutableLiveData<List<AdListItem>>()
    val closedAdIds = ArrayList<String>()

    /**
     * A missing setting config reads as false for both the location button and air auto-close
     * support.
     */
    val isLocationBtnOpen: Boolean get() = settingConfigLiveData.value?.getLocationBtnIsOpen() ?: false
    val isAirAutoCloseSupported: Boolean get() = settingConfigLiveData.value?.isAirAutoCloseSupport() ?: false
    /**
     * With no firmware update bean, both the must-update and updating checks are false.
     */
    val isMustUpdate: Boolean get() = ble4GFirmwareUpdateLiveData.value?.isMustUpdate() ?: false
    val isUpdatingFirmware: Boolean get() = ble4GFirmwareUpdateLiveData.value?.isUpdateIng() ?: false

    // Neither the state flag is set nor is the vehicle info ready
    val isVehicleNotReady: Boolean get() = !isStateFlagSet && !hasVehicleInfo

    private var homeViewModel: VehicleHomeViewModel? = null

    fun initVehicle() {
        launchGo({
            // persistVehicleDetail runs only if getVehicleData returns without throwing. A failed
            // fetch leaves the stored detail untouched and goes to the error callback instead.
            val bean = getVehicleData()
            persistVehicleDetail(bean)
        }, {
            // The failure is only logged with its errMsg and is not shown to the user.
            LogUtils.logw(TAG, "initVehicle() ${it.errMsg}")
        }, {
            // This third callback sends Message(50) to observers of the view model's messages.
            sendMessage(Message(50))
        }, false)
    }

    fun loadShareStatisticsInfo() {
        // Passes only the block and isShowDialog = false, so no dialog is shown and no error
        // handler is given here.
        launchGo({
            getShareStatistics()
        }, isShowDialog = false)
    }

}
