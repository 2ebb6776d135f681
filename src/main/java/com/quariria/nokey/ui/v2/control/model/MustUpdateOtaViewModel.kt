/*
 * Backs a mandatory OTA update dialog. It loads the vehicle in use, derives condition flags from a
 * VehicleStatusManager, and schedules or triggers upgrades through the vehicle repository. Results
 * reach the UI as LiveData values and as numeric Message codes sent through sendMessage.
 * loadVehicleCondition passes the vehicle and its SN to the status manager before its first
 * refreshConditions call. After that, eventHandler keeps the flags current as ConditionEvents
 * arrive for the default vehicle.
 */
package com.quariria.nokey.ui.v2.control.model

import android.view.View
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.utils.RepositoryProvider

/**
 * 强制升级对话框的数据与事件处理逻辑。
 */
class MustUpdateOtaViewModel : AppViewModel() {
    /**
     * The repository is resolved on its first use, not when the view model is constructed.
     */
    private val repositoryLazy = lazy {
        RepositoryProvider.getVehicleRepository()
    }
    val repository: VehicleRepository
        get() = repositoryLazy.value

    val vehicleInfoViewModel = VehicleStatusManager()

    val vehicleItemLiveData = XVehicleItemLiveData()
    val otaBeanLiveData = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    /**
     * Both flags are written only by refreshConditions, and the is* accessors treat an unset value
     * as false.
     */
    private val pendingConditionLiveData = CustomMutableLiveData<Boolean>()
    private val conditionSatisfiedLiveData = CustomMutableLiveData<Boolean>()

     fun isConditionSatisfied(): Boolean {
        return conditionSatisfiedLiveData.value == true
    }
    fun isPendingCondition(): Boolean {
       return pendingConditionLiveData.value == true
    }

    val sn: String
        get() = vehicleItemLiveData.getSn()
    /**
     * 拉取车辆基础信息并同步到条件判断用 ViewModel。
     */
    fun loadVehicleCondition() {
        launchGo(
            {
                val vehicle = repository.getUseVehicle()
                vehicleItemLiveData.setValueData(vehicle)
                vehicleInfoViewModel.setVehicle(vehicle)
                vehicleInfoViewModel.updateSn(vehicle?.sn ?: "")
                // This runs after the status manager holds the new vehicle and SN, so the flags
                // reflect that vehicle.
                refreshConditions()
            },
            isShowDialog = true
        )
    }

    /**
     * 根据车辆同步状态刷新条件满足/待有车态展示。
     */
    fun refreshConditions() {
        val conditionSatisfied: Boolean = vehicleInfoViewModel.isVehicleModeOn()
        conditionSatisfiedLiveData.setValueData(conditionSatisfied)
        // Pending is true only when the mode is off and isReadyToDrive holds, so the two flags are
        // never both true.
        pendingConditionLiveData.setValueData(!conditionSatisfied && vehicleInfoViewModel.isReadyToDrive())
        vehicleInfoViewModel.refreshCommands()
    }

    /**
     * 更新 OTA 预约配置并拉取最新 OTA 状态。
     */
    fun scheduleOta(
        sn: String,
        option: Int,
        value: Int? = null
    ) {
        launchGo({
            // If the option update fails, only code 88 is sent and OTA status is not re-fetched.
            // On success, the latest OTA bean is stored before code 87 is sent.
            val expireSuccess = repository.updateVehicleOption(sn, option, value)
            if (!expireSuccess) {
                sendMessage(Message(88))
            } else {
                val otaBean = repository.checkOtaVersion(sn)
                otaBeanLiveData.setValueData(otaBean)
                sendMessage(Message(87))
            }
        }, { error ->
            setLoadingView(View.GONE)
            // Even on error, OTA status is checked again. If the bean reports isSubscribeOrIng,
            // the same code 87 as on success is sent; otherwise the error message is shown.
            val bean = repository.checkOtaVersion(sn)
            otaBeanLiveData.setValueData(bean)
            if (bean != null && bean.isSubscribeOrIng()) {
                sendMessage(Message(87))
            } else {
                showErrorResult(error.errMsg)
            }
        })
    }

    /**
     * 触发 OTA 升级。
     */
    fun sendUpdateOta(sn: String?, mode: Int) {
       // A null or empty SN sends code 80 without calling the repository, the same code sent when
       // otaUpgrade returns false.
       if (sn.isNullOrEmpty()) {
            sendMessage(Message(80))
            return
        }
        launchGo({
                val success = repository.otaUpgrade(sn, mode)
                if (success) {
                    sendMessage(Message(73))
                } else {
                    sendMessage(Message(80))
                }
            }, { error ->
                if (error.isOtaUpgrading()) {
                    sendMessage(Message(73))
                } else {
                    sendMessage(Message(81, error.errMsg))
                }
            }, isShowDialog = true, message = "升级准备中")
    }

    val eventHandler = object : BaseEventListener {
        override fun getTag(): String {
            return "must_update_ota_dialog"
        }

        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the default one are ignored.
            if (event.sn != App.getDefaultVehicleSn()) {
                return false
            }
            // The status update and refresh run on the UI thread. The listener returns false in
            // every case, including handled ConditionEvents.
            runOnUI {
                if (event is ConditionEvent) {
                    vehicleInfoViewModel.updateStatus(event.data)
                    refreshConditions()
                }
            }
            return false
        }

    }
}
