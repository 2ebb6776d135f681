package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.takeHeadTail
import com.quariria.nokey.component.KeyIdRecorder
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.checkNeedUpdateApp
import com.quariria.nokey.network.entity.getUserPageVehicleDueDate
import com.quariria.nokey.network.entity.isNeedNotifyVehicleDue
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.global.GlobalVehicleMonitor
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.ui.v2.control.util.HomeDisplayInfoCache
import com.quariria.nokey.ui.v3.ProVipShowBean
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateDispatcher
import com.quariria.nokey.utils.XKeyApiExtend
import com.jeremyliao.liveeventbus.LiveEventBus

@Suppress("TooManyFunctions")
class VehicleViewModel : AppViewModel() {
    private var stateFlag = false

    private val lazyHolder: Lazy<RepositoryProvider> = lazy { RepositoryProvider.instance }

    private val bleLazy: Lazy<DataSourceProvider> = lazy {
        DataSourceProvider.instance
    }

    private var acCommandHelper: AirConditionViewModel

    private val infoHelper: VehicleStatusManager = VehicleStatusManager()
    val vehicleItemData: VehicleItemLiveData = VehicleItemLiveData()

    val keyLiveData: CustomMutableLiveData<String> = CustomMutableLiveData() //车名

    val snLiveData: CustomMutableLiveData<String> = CustomMutableLiveData() //车型

    val locationLiveData: CustomMutableLiveData<VehicleLocationBean> = CustomMutableLiveData() //车定位信息

    private val homeDisplayInfoLiveData = CustomMutableLiveData<HomeDisplayInfoBean>() //首页数据显示

    val enabledLiveData = CustomMutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val errorMessageData = CustomMutableLiveData<String>()

    private val commandVisibleFlagLiveData = CustomMutableLiveData<Boolean?>() //车指令列表是否显示
    val shareStateLiveData = CustomMutableLiveData<ProVipShowBean?>() //VIP入口信息

    val drivingMileageLiveData = CustomMutableLiveData<String>() //行驶里程统计
    val shareStatisticsLiveData = MutableLiveData<ShareStatisticsBean?>() //共享统计

    val proBleModelStatusLiveData = ProBleModelStatusLiveData() //pro模式BLE连接状态

    val vipEntryShowLiveData = VIPEntryShowLiveData() //VIP入口显示状态


    private suspend fun updateKeyIdWhenKeyDownload(vehicleDetail: VehicleDetailBean): Boolean {
        val vehicleSn = vehicleDetail.sn
        val lastKeyId = XKeyApiWrapper.BleKey.getLocalKeyId(vehicleSn)
        LogUtils.logi(TAG, "updateKeyIdWhenKeyDownload localKeyId:$lastKeyId vehicleDetail.keyId: ${vehicleDetail.keyId}")
        // With no local key id nothing is recorded or persisted, and the caller gets false.
        if (lastKeyId.isNullOrEmpty()) {
            return false
        }
        // The key id is recorded, then persisted on the detail, then published, so observers only
        // see a detail whose key id is already stored.
        KeyIdRecorder.saveKeyId(vehicleSn, lastKeyId)
        vehicleDetail.keyId = lastKeyId
        getDataRepository().updateVehicleDetail(vehicleDetail)
        vehicleItemData.value = vehicleDetail
        return true
    }

    private suspend fun queryDayForDrivingData() {
        // In the VW SDK environment the mileage value is left untouched.
        if (EnvironmentService.isVwSdk()) return
        val support = vehicleItemData.value?.supportRemote() ?: false
        val mIsWin = vehicleItemData.value?.couldShowDrivingStatistics() ?: false
        // Without remote support, or when statistics are hidden, "0" is shown and no cloud query
        // is made.
        if (!support || !mIsWin) {
            //不支持远控 或者 不显示行驶统计
            drivingMileageLiveData.setValueData("0")
            return
        }
        val vehicleId = getVehicleId()
        // Debounce is keyed per vehicle id: a second call for the same vehicle within 2000 ms
        // returns here and keeps the mileage already shown.
        if (!DebouncingUtils.isValid("queryDayForDrivingData $vehicleId", 2000L)) {
            return
        }
        val result = runCatching {
            val drivingDataDay = getCloud().queryDrivingDataDay(vehicleId)
            drivingMileageLiveData.setValueData(drivingDataDay.data?.travelMileage ?: "0")
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
        // Any failure of the query or of the setter shows "0" rather than a stale mileage from
        // another vehicle.
        if (result.exceptionOrNull() != null) {
            //异常
            drivingMileageLiveData.setValueData("0")
        }
    }

    private suspend fun onVehicleUpdate(vehicleDetail: VehicleDetailBean?) {
        LogUtils.logd(TAG, "onVehicleUpdate ${vehicleDetail?.sn.takeHeadTail()}")

        //判断车辆是否异常
        if (vehicleDetail == null) {
            // A null detail only closes location; the live data keep the previous vehicle.
            closeVwLocation()
            return
        }

        vehicleItemData.value = vehicleDetail
        //设置车名/车型 更新
        keyLiveData.setValueData(vehicleDetail.vehicleName)
        val seriesName = vehicleDetail.seriesName ?: ""
        // A null or empty series name falls back to the model name.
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
        CommandTimeManager.instance.updateVehicleCommandInterval(vehicleDetail)
        acCommandHelper.updateVehicleData(vehicleDetail)
        infoHelper.updateVehicleStatus(vehicleDetail)

        //写入缓存
        BrandConfigStore.saveBrandConfig(vehicleDetail.sn, vehicleDetail.vehicleStudy?.type ?: 0)
        val homeDisplayInfo = HomeDisplayInfoCache.getHomeDisplay(getRoleId())
        // Reads the detail assigned above, so the display config matches this vehicle.
        homeDisplayInfoLiveData.setValueData(homeDisplayInfo.initFromVehicleConfig(vehicleItemData.value))
        VehicleCommonConfigManager.fetchVehicleConfig()

        // Vehicles that need an app update or are frozen leave here, before the serial is saved as
        // the default vehicle and made current.
        if (vehicleDetail.checkNeedUpdateApp()) {
            closeVwLocation()
            return
        }
        if (vehicleDetail.isFrozen()) {
            closeVwLocation()
            return
        }
        val vehicleSn = vehicleDetail.sn
        XCache.saveValue("default_vehicle_sn", vehicleSn)
        VehicleStateDispatcher.instance.setCurrentVehicle(vehicleSn)
        sendMessage(Message(51))
        // An unusable vehicle has already been saved as default and made current, and message 51
        // has been sent; only the remote and state loading below is skipped.
        if (!vehicleDetail.canUseVehicle()) {
            closeVwLocation()
            return
        }
        if (vehicleDetail.supportRemote()) {
            prepareRemoteControl(vehicleDetail)
        } else {
            // Vehicles without remote support are marked offline instead of being prepared for
            // remote control.
            VehicleStateDispatcher.instance.updateOnlineState(vehicleDetail.sn, UnityOnLineState.offline())
        }
        loadVehicleData(vehicleDetail)
        bindVehicle(vehicleDetail.sn)
        initVehicleState(vehicleDetail.sn)
        loadVehicleSetting(vehicleDetail.sn)
        GlobalVehicleMonitor.instance.onVehicleChanged(vehicleSn)
        sendMessage(Message(114))
        loadVehicleState()
        queryDayForDrivingData()
        onVehicleDataReady()
        loadExtraVehicleInfo()
        notifyVehicleUpdated()
        finishVehicleUpdate()
    }

    /**
     * 删除车辆
     * */
    fun deleteVehicle() {
        // The id and MAC are taken before the coroutine starts, and the BLE link is dropped even
        // if the delete later fails.
        val vId = getVehicleId()
        XKeyApiWrapper.BleKey.disconnectVehicle(vId)
        val vehicleMac = vehicleItemData.getMacAddress()
        launchGo({
            val result = getDataRepository().deleteVehicle(vId)
            if (result) {
                // The bond is removed only after the server delete succeeds.
                XKeyApiExtend.removeBond(macAddress = vehicleMac)
                showInfoResult(id2String(R.string.app_common_delete_success), 3, vId)
                // The refresh event is posted 1000 ms later, after the success message.
                LiveEventBus.get("event_vehicle_refresh").postDelay(true, 1000)
                //分发删除通知
                VehicleKeyTypeDispatcher.dispatchChangeEvent(vId, DataChangeType.Delete)
            }
        }, { err ->
            showErrorResult("车辆删除失败", err)
        })
    }

}
