/*
 * Works out from a vehicle's live condition whether an OTA firmware upgrade may be sent, then
 * sends the upgrade and polls for its result. Condition data arrives through loadCondition or the
 * event listener. Both update vehicleInfo and then call refreshState, which recomputes subscribed,
 * ePartNotice and the two permission flags. sendUpdate asks the repository to start the upgrade
 * and reports the outcome as a Message code. When the upgrade is accepted or already running, it
 * starts loopQuery, which polls checkOtaVersion and publishes a finished state into
 * firmwareUpdate.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.CustomSingleLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.isElectric
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay

class UpdateOtaSubscribeStatusViewModel : AppViewModel() {

    @get:JvmName("repositoryProperty") private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    private val firmwareUpdate = CustomMutableLiveData<Ble4GFirmwareUpdateBean>()

    private val vehicleInfo = VehicleStatusManager()

    val ePartNotice = CustomSingleLiveData<Boolean>()
    val subscribed = CustomSingleLiveData<Boolean>()
    private val canUpdateFirmware = MutableLiveData(true)
    private val canUpdateEPart = MutableLiveData(true)


    private fun getRepository(): VehicleRepository {
        return repository
    }

    fun getFirmwareUpdate(): CustomMutableLiveData<Ble4GFirmwareUpdateBean> {
        return firmwareUpdate
    }

    /**
     * Ignores events for any vehicle other than the default one. For a ConditionEvent it applies
     * the data and recomputes state on the UI thread. It returns false in every case, including
     * handled events.
     */
    private val eventListener = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            if (event.sn != App.getDefaultVehicleSn()) {
                return false
            }
            runOnUI {
                when (event) {
                    is ConditionEvent -> {
                        vehicleInfo.updateStatus(event.data)
                        refreshState()
                    }
                }
            }
            return false
        }

        override fun getTag(): String = "update_ota_subscribe_status_fragment"

    }

    fun getEventListener() = eventListener

    /**
     * powerReady is true only when vehicle mode is off but the vehicle reports ready to drive, so
     * subscribed and ePartNotice are never both true. The 12V check runs only for a vehicle that
     * is not electric, and the high-voltage check only for an electric one. The flag whose check
     * does not apply is set to true.
     */
    private fun refreshState() {
        // 车已上电
        val powerOn = vehicleInfo.isVehicleModeOn()
        subscribed.setValueData(powerOn)

        // 车已Ready
        val powerReady = powerOn.not() && vehicleInfo.isReadyToDrive()
        ePartNotice.setValueData(powerReady)

        // 12V蓄电池
        val seatOn =
            App.instance().currentVehicle.value?.let { it.isElectric() } ?: false
        val batteryPart = vehicleInfo.getSeatPart()
        if (batteryPart.isSupportAndValid() && seatOn.not()) {
            val limit = VehicleCommonConfigManager.getBatteryMinVoltage()
            // A reading of exactly 0 passes, as does any voltage at or above the configured
            // minimum. For example, with a minimum of 11.5, 11.8 passes and 11.2 fails.
            val filter =
                batteryPart.getVoltage() == 0.0f || batteryPart.getVoltage() >= (limit)
            canUpdateFirmware.setValueData(filter)
        } else {
            canUpdateFirmware.setValueData(true)
        }

        // 高压电量
        val ePart = vehicleInfo.getRemainEPart()
        if (ePart.isSupportAndValid() && seatOn) {
            val limit = VehicleCommonConfigManager.getBatteryMinLevel()
            // Same rule for the high-voltage level: a level of 0 passes, and so does any level at
            // or above the configured minimum.
            val filter = ePart.getProgressValue() == 0 || ePart.getProgressValue() >= limit
            canUpdateEPart.setValueData(filter)
        } else {
            canUpdateEPart.setValueData(true)
        }

        // 刷新指令
        vehicleInfo.refreshCommands()
    }

    /**
     * Sends Message 87 and starts polling when the repository accepts the upgrade, and sends
     * Message 9 when it returns false.
     */
    fun sendUpdate(sn: String, type: Int) {
        launchGo(
            block = {
                // 下发升级
                val result = getRepository().otaUpgrade(sn, type)
                if (result) {
                    sendMessage(Message(87))
                    // 下发升级查询
                    loopQuery(sn)
                } else {
                    sendMessage(Message(9))
                }
            },
            err = {
                showToast(it.errMsg)
                delay(1000)
                when {
                    // After the toast and a one-second pause, the error is classified. An
                    // upgrading error is treated like acceptance. An error matching none of these
                    // branches sends no message.
                    it.isOtaUpgrading() -> {
                        // 升级中
                        sendMessage(Message(87))
                        // 下发升级查询
                        loopQuery(sn)
                    }
                    it.isOtaFail() -> {
                        // 升级失败
                        sendMessage(Message(9))
                    }
                    it.isOtaError()
                            || it.isOtaCancel()
                            || it.isOtaTaskFinished()
                            || it.isOtaVersionIsNewest() -> {
                        // 车机繁忙、已升级完成、已取消升级
                        sendMessage(Message(19))
                    }

                }
            },
            isShowDialog = true)
    }

    /**
     * Polls up to 60 times, 20 seconds apart, waiting before each query, so polling lasts about 20
     * minutes at most. A failed query is logged and treated like an unfinished one, so polling
     * continues.
     */
    fun loopQuery(sn: String?) {
        if (sn == null) return
        launchGo(
            block = {
                val poll_interval_time = 20 * 1000L
                val poll_max_count = 60
                for (i in 1..poll_max_count) {
                    // 20s轮询
                    delay(poll_interval_time)

                    val result = runCatching { getRepository().checkOtaVersion(sn) }
                        .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
                        .getOrNull()
                    when {
                        // When the version is already newest, the held firmwareUpdate value is
                        // marked successful and republished only if it is not already marked
                        // updated. If firmwareUpdate holds no value, nothing is published, but
                        // polling still ends.
                        result != null && result.isNewest() -> {
                            // 已是最新 成功
                            LogUtils.logd(TAG, "loopQuery end isNewest index:$i")
                            firmwareUpdate.value?.let {
                                if (it.hasUpdated().not()) {
                                    it.setSuccessStatus()
                                    firmwareUpdate.setValueData(it)
                                }
                            }
                            break
                        }
                        // An updated result replaces firmwareUpdate as a whole and ends polling.
                        result != null && result.hasUpdated() -> {
                            // 升级完成 成功
                            firmwareUpdate.setValueData(result)
                            LogUtils.logd(TAG, "loopQuery end index:$i")
                            break
                        }
                        else -> {
                            LogUtils.logd(TAG, "loopQuery continue index:$i")
                        }
                    }
                }
            },
            err = {
                LogUtils.logd(TAG, "loopQuery $it")
            },
            isShowDialog = false)
    }

    /**
     * A null or empty sn does nothing. Otherwise it loads the in-use vehicle and the stored events
     * for sn before recomputing state.
     */
    fun loadCondition(sn: String?) {
        if (sn.isNullOrEmpty()) return
        launchSingle {
            val currentVehicle = getRepository().getUseVehicle()
            vehicleInfo.setVehicle(currentVehicle)
            vehicleInfo.updateFromEvents(sn)
            refreshState()
        }
    }


    /**
     * Both flags start true, so this returns false only after refreshState has set the flag to
     * false.
     */
    fun canUpdateEPart(): Boolean {
        return canUpdateEPart.value == true
    }

    fun getSubscribed(): Boolean? {
        return subscribed.value
    }

    fun getEPartNotice(): Boolean? {
        return ePartNotice.value
    }

    fun canUpdateFirmware(): Boolean {
        return canUpdateFirmware.value == true
    }
}
