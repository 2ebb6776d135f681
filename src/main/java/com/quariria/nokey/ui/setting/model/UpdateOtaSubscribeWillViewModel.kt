/*
 * Backs a screen that shows an OTA update's details and release notes, starts or schedules the
 * upgrade, and gates it on vehicle condition. initDetail loads the detail bean into updateDetail
 * and fills noteItems, which the list renders through itemBinding. sendUpdate, schedule and
 * cancelSchedule call the vehicle repository and report results to the view only as numbered
 * Message values. Condition data reaches infoManager either through loadCondition or through
 * eventListener's ConditionEvent handling, and both paths end in refreshState, which recomputes
 * the flags the view reads through the getters.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.NoteBean
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.CustomSingleLiveData
import com.quariria.nokey.network.entity.isElectric
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UpdateOtaSubscribeWillViewModel : AppViewModel() {

    private val repository by lazy {
        RepositoryProvider.vehicleRepository
    }

    val updateDetail: CustomMutableLiveData<OtaUpdateDetailBean> = CustomMutableLiveData()

    /**
     * 车况状态数据，用于计算状态标记
     */
    private val infoManager = VehicleStatusManager()

    /** 内部状态标记 */
    val conditionFlag = CustomSingleLiveData<Boolean>()
    /**
     * stateFlag mirrors whether vehicle mode is on, while conditionFlag is true only when that
     * mode is off and the vehicle reports ready to drive.
     */
    val stateFlag = CustomSingleLiveData<Boolean>()
    /**
     * Both start as true, so until condition data arrives the is...Enabled getters report the
     * update as allowed.
     */
    private val normalUpdateEnabled = MutableLiveData<Boolean>(true)
    private val electricUpdateEnabled = MutableLiveData<Boolean>(true)

    fun getStateFlag(): Boolean? = stateFlag.value
    fun getConditionFlag(): Boolean? = conditionFlag.value
    /**
     * Comparing with true turns a null value into false.
     */
    fun isNormalUpdateEnabled(): Boolean = normalUpdateEnabled.value == true
    fun isElectricUpdateEnabled(): Boolean = electricUpdateEnabled.value == true

    /**
     * 更新状态标记与可用状态
     */
    private fun refreshState() {
        // Reads from infoManager, so it reflects whatever the last setVehicle, updateFromEvents or
        // updateStatus call stored.
        val vehicleModeOn = infoManager.isVehicleModeOn()
        stateFlag.setValueData(vehicleModeOn)
        // For example, with vehicle mode on, stateFlag becomes true and conditionFlag false,
        // whatever the readiness.
        conditionFlag.setValueData(if (!vehicleModeOn) infoManager.isReadyToDrive() else false)

        // A null current vehicle counts as not electric.
        val isElectric = App.instance().currentVehicle.value?.isElectric() == true
        val batteryPart = infoManager.getSeatPart()
        // The voltage check runs only for non-electric vehicles whose seat part is supported and
        // valid; every other case enables the normal update.
        if (batteryPart.isSupportAndValid() && !isElectric) {
            val minValue = VehicleCommonConfigManager.getBatteryMinVoltage()
            // A reading of 0 passes. With a minimum of 12, readings of 0 and 12.5 enable the
            // update, while 11 disables it.
            normalUpdateEnabled.setValueData(
                batteryPart.getVoltage() == 0f || batteryPart.getVoltage() >= minValue
            )
        } else {
            normalUpdateEnabled.setValueData(true)
        }

        val remainEPart = infoManager.getRemainEPart()
        // The charge-level check runs only for electric vehicles with a supported, valid
        // remaining-energy part; otherwise the electric update stays enabled.
        if (remainEPart.isSupportAndValid() && isElectric) {
            val minValue = VehicleCommonConfigManager.getBatteryMinLevel()
            // A progress of 0 passes. With a minimum of 20, values of 0 and 35 enable the update,
            // while 15 disables it.
            electricUpdateEnabled.setValueData(
                remainEPart.getProgressValue() == 0 || remainEPart.getProgressValue() >= minValue
            )
        } else {
            electricUpdateEnabled.setValueData(true)
        }

        // Runs after the flags are published.
        infoManager.refreshCommands()
    }

    val noteItems: DiffObservableList<NoteBean> =
        DiffObservableList(object : DiffUtil.ItemCallback<NoteBean>() {
            // Identity and content are both judged by title alone, so notes that share a title but
            // differ elsewhere count as unchanged, and no rebind happens.
            override fun areItemsTheSame(oldItem: NoteBean, newItem: NoteBean): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: NoteBean, newItem: NoteBean
            ): Boolean {
                return oldItem.title == newItem.title
            }
        })

    /**
     * Each row gets the note as itemBean and a null listener extra.
     */
    val itemBinding: ItemBinding<NoteBean> =
        ItemBinding.of<NoteBean>(
            BR.itemBean, R.layout.item_update_ota_subscribe_reader
        ).bindExtra(BR.listener, null)

    fun initDetail(sn: String, category: Int) {
        launchGo({
                // A null detail sends message 9 and leaves updateDetail and noteItems untouched.
                repository.getOtaUpdateDetail(sn, category)?.apply {
                    updateDetail.setValueData(this)
                    if (!noteList.isNullOrEmpty()) {
                        // The new list is diffed against the current items; a null or empty
                        // noteList clears them instead.
                        noteItems.update(noteList!!)
                    } else {
                        noteItems.clear()
                    }
                } ?: kotlin.run {
                    sendMessage(
                        Message(9)
                    )
                }
            }
        )
    }

    fun sendUpdate(sn: String, category: Int) {
        launchGo({
                // A true result sends message 87, and a false one sends message 9.
                repository.otaUpgrade(sn, category).apply {
                    if (this) {
                        sendMessage(
                            Message(87)
                        )
                    } else {
                        sendMessage(
                            Message(9)
                        )
                    }
                }
            }, {
                // On error, the toast is shown first, then a one-second delay, and then the error
                // state is mapped to a message. Error kinds not named here send nothing.
                showToast(it.errMsg)
                delay(1000)
                if (it.isOtaUpgrading()) {
                    sendMessage(
                        Message(87)
                    )
                } else if (it.isOtaFail()) {
                    sendMessage(
                        Message(9)
                    )
                } else if (it.isOtaError() || it.isOtaCancel() ||
                    it.isOtaTaskFinished() || it.isOtaVersionIsNewest()
                ) {
                    sendMessage(
                        Message(19)
                    )
                }
            }, isShowDialog = true
        )
    }

    /**
     * When scheduleTime is omitted, null is passed through to the repository.
     */
    fun schedule(sn: String, status: Int, scheduleTime: Int? = null) {
        launchGo({
            repository.updateVehicleOption(sn, status, scheduleTime)
                .apply {
                    if (this) {
                        // A true result sends message 32, and a false one sends message 88.
                        sendMessage(
                            Message(32)
                        )
                    } else {
                        sendMessage(
                            Message(88)
                        )
                    }
                }
        })
    }

    fun loadCondition(sn: String?) {
        // A null or empty sn returns without launching anything.
        if (sn.isNullOrEmpty()) return
        launchSingle {
            // The vehicle has to be set before updateFromEvents, and refreshState runs last so the
            // flags see both.
            infoManager.setVehicle(App.instance().currentVehicle.value)
            infoManager.updateFromEvents(sn)
            refreshState()
        }
    }

    /** 只处理当前车辆的车况事件 */
    val eventListener = object : BaseEventListener {
        override fun handleEvent(appEvent: BaseEvent): Boolean {
            // Events for any sn other than the default vehicle's are ignored.
            if (appEvent.sn != App.getDefaultVehicleSn()) {
                return false
            }
            // The status update and refresh run on the UI thread, while handleEvent returns false
            // in every case.
            runOnUI {
                when (appEvent) {
                    is ConditionEvent -> {
                        infoManager.updateStatus(appEvent.data)
                        refreshState()
                    }

                    else -> {}
                }
            }
            return false
        }

        override fun getTag(): String = "update_ota_subscribe_will_fragment"
    }

    fun cancelSchedule(sn: String, category: Int) {
        launchGo({
                // Only a true result sends message 8; false sends nothing.
                repository.updateVehicleStatus(sn, category)
                    .apply {
                        if (this) {
                            sendMessage(
                                Message(8)
                            )
                        }
                    }
            })
    }
}
