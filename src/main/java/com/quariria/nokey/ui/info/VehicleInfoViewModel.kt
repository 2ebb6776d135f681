/*
 * Builds the vehicle-condition rows for the vehicle info screen and publishes the latest condition
 * time. loadVehicleItem fetches the vehicle in use and its config. It then calls
 * reloadConditionState, which feeds the stored condition events for that vehicle into
 * statusManager, updates eventTime and bumps refreshTrigger. onConditionEvent does the same for a
 * live event. Observers of refreshTrigger are expected to call buildConditionItems, whose fresh
 * list can be handed to mItems so DiffUtil rebinds only rows that changed. vehicleDetail and
 * statusManager are the shared state, so rows built before loading finishes use an empty roleId.
 */
package com.quariria.nokey.ui.info

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.replaceName
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isVisible
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean
import com.quariria.nokey.ui.v2.control.util.HomeDisplayInfoCache
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.utils.RepositoryProvider
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import java.util.Locale

/**
 * 车身信息（车况）ViewModel
 */
class VehicleInfoViewModel : AppViewModel() {

    /**
     * Set only by loadVehicleItem and null until it completes; reloadConditionState and
     * updateVwConditionTime stop early while it is null.
     */
    private var vehicleDetail: VehicleDetailBean? = null
    /**
     * Loaded for the current sn in loadVehicleItem, after vehicleDetail has been set.
     */
    private var vehicleConfig: VehicleSettingConfigBean? = null

    /**
     * Lazy, so RepositoryProvider is first touched on the first loadVehicleItem call.
     */
    val repository: VehicleRepository by lazy {
        RepositoryProvider.vehicleRepository
    }
    /**
     * Holds the merged condition values from every updateStatus call; buildConditionItems reads a
     * snapshot of it through getAllVehicleInfo.
     */
    private val statusManager = VehicleStatusManager()

    /** 最后车况事件时间 */
    val eventTime = MutableLiveData<Long>()

    /** 车况事件刷新计数器（触发 UI 重新构建 items 数据） */
    val refreshTrigger = MutableLiveData<Long>()

    /** 车身信息列表数据 */
    val mItems = DiffObservableList(object : DiffUtil.ItemCallback<VehicleConditionItemBean>() {
        // Rows are matched by their icon, which is distinct for each row kind.
        override fun areItemsTheSame(oldItem: VehicleConditionItemBean, newItem: VehicleConditionItemBean): Boolean {
            // The third-brand battery row and the voltage row both use icon_small_battery, but
            // only one of them is built per list, so src stays unique within a list.
            return oldItem.src == newItem.src
        }

        // Title, unit, subTitle, state and font are compared, so any displayed change rebinds the row.
        override fun areContentsTheSame(oldItem: VehicleConditionItemBean, newItem: VehicleConditionItemBean): Boolean {
            // contentDescription is not compared, so a change to it alone does not rebind the row.
            return oldItem.title == newItem.title &&
                oldItem.unit == newItem.unit &&
                oldItem.subTitle == newItem.subTitle &&
                oldItem.isStateNormal == newItem.isStateNormal &&
                oldItem.isSPFont == newItem.isSPFont
        }
    })

    /** 按是否使用 SP 字体选择条目布局 */
    val onItemBind = OnItemBind<VehicleConditionItemBean> { itemBinding, _, item ->
        itemBinding.set(
            BR.itemBean,
            if (item.isSPFont) R.layout.vehicle_info_items_sp else R.layout.vehicle_info_items
        )
    }

    /**
     * Null until loadVehicleItem has stored the vehicle.
     */
    val sn get() = vehicleDetail?.sn

    /**
     * 车身信息列表
     * 每次调用生成新的列表实例，基于 statusManager 的最新状态填充数据
     *
     * @param brand 为 null 时使用 App 的默认值
     */
    fun buildConditionItems(brand: String? = null): ArrayList<VehicleConditionItemBean> {
        // A new list on every call, so the caller can submit it for diffing without it aliasing an
        // earlier result.
        val conditionItems = ArrayList<VehicleConditionItemBean>()
        // Map keyed by condition name, for example "temperatureInside"; each
        // VehicleConditionChecker builder reads its own entries from it.
        val requesterData = statusManager.getAllVehicleInfo()

        // 车况值尚未下发前不生成条目
        if (requesterData.isEmpty()) return conditionItems

        val roleId = vehicleDetail?.roleId ?: ""
        // With no vehicle loaded the roleId is "", and the cache lookup is made with that empty
        // key.
        val displayInfo = HomeDisplayInfoCache.getDisplayInfo(roleId)

        // Called before any row is built, so statusManager has this displayInfo while the parts
        // are derived.
        statusManager.fillDisplayInfo(displayInfo)

        // 构建业务逻辑部分（使用共享工具）
        val powerStatePartBean = VehicleConditionChecker.buildPowerPart(requesterData)
        val temperaturePartBean = VehicleConditionChecker.buildInsideTemperaturePart(requesterData)
        val isAcOpen = VehicleConditionChecker.isAcOn(requesterData)

        if (hasInsideTemperature(requesterData)) {
            // 第一行：车内温度
            val loadImageSrc = R.drawable.icon_small_temp
            // Shows a value only when a reading exists and either the AC or the power is on.
            // Example: value "22", unit "℃", AC on gives "22℃". With AC off and power off it gives
            // "- -" even though a reading exists.
            val temperature = if (temperaturePartBean.value != "- -" && (isAcOpen || powerStatePartBean.isOn())){
                temperaturePartBean.value + temperaturePartBean.unit
            } else {
                "- -"
            }
            // The same string is used as the visible subtitle and as the accessibility
            // description.
            val llContentStr = id2String(R.string.app_condition_temp_incar)
            val contentStr = id2String(R.string.app_condition_temp_incar)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = temperature,
                    unit = "",
                    subTitle = llContentStr,
                    isSPFont = true,
                    contentDescription = contentStr
                )
            )
        }

        // 第二行：续航 / 燃料
        val llTitle: String? = when {
            // 显示剩余续航
            displayInfo.label2Key == "continuationMileage" ->
                id2String(R.string.app_condition_remain_mil)
            // 显示剩余油量
            displayInfo.label2Key == "remainL" ->
                id2String(R.string.app_condition_remain_oil)
            // 兼容其他情况
            else -> displayInfo.label2Title?.replaceName()
        }
        // Unlike the other rows, this one has no support check, so it is added whenever any
        // condition data exists.
        val llLoadImageSrc = R.drawable.icon_small_gas_station
        val llDetailTitle = displayInfo.label2Value
        val llSubTitle = displayInfo.label2Unit
        val llContentStr = id2String(R.string.app_condition_remain_oil)
        conditionItems.add(
            VehicleConditionItemBean(
                src = llLoadImageSrc,
                title = llDetailTitle,
                unit = llSubTitle,
                subTitle = llTitle,
                isSPFont = true,
                contentDescription = llContentStr
            )
        )

        // 第三行：总里程
        val totalMileagePartBean = VehicleConditionChecker.buildTotalMileagePart(requesterData)
        // Rows whose part is not supported are left out instead of being shown empty.
        if (totalMileagePartBean.support) {
            val loadImageSrc = R.drawable.icon_small_car
            val mileage = totalMileagePartBean.getIntegerPart()
            // The unit is lower-cased independently of the device locale before display.
            val mileageUnit = totalMileagePartBean.unit.lowercase(Locale.ROOT)
            val llContentStr = id2String(R.string.app_condition_remain_totalMil)
            val contentStr = id2String(R.string.app_condition_remain_totalMil)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = mileage,
                    unit = mileageUnit,
                    subTitle = llContentStr,
                    isSPFont = true,
                    contentDescription = contentStr
                )
            )
        }

        // 第四行：电量 / 电压
        val currentSn = brand ?: App.getDefaultVehicleSn() ?: ""
        // The sn comes from the brand argument, else App's default vehicle sn, else "". Third
        // brands get a battery row with the integer part of the value, and all others get a
        // voltage row with getValueOrEmpty.
        if (BrandConfigStore.isThirdBrand(currentSn)) {
            val smallBatteryBean = VehicleConditionChecker.buildSmallBatteryPart(requesterData)
            if (smallBatteryBean.support) {
                val loadImageSrc = R.drawable.icon_small_battery
                val batteryValue = smallBatteryBean.getIntegerPart()
                val batteryUnit = smallBatteryBean.unit
                val llContentStr = id2String(R.string.app_condition_remain_battery)
                val contentStr = id2String(R.string.app_condition_remain_battery)
                conditionItems.add(
                    VehicleConditionItemBean(
                        src = loadImageSrc,
                        title = batteryValue,
                        unit = batteryUnit,
                        subTitle = llContentStr,
                        isSPFont = true,
                        contentDescription = contentStr
                    )
                )
            }
        } else {
            val batteryVoltagePartBean = VehicleConditionChecker.buildVoltagePart(requesterData)
            if (batteryVoltagePartBean.support) {
                val loadImageSrc = R.drawable.icon_small_battery
                val voltage = batteryVoltagePartBean.getValueOrEmpty()
                val voltageUnit = batteryVoltagePartBean.unit
                val llContentStr = id2String(R.string.app_condition_remain_voltage)
                val contentStr = id2String(R.string.app_condition_remain_voltage)
                conditionItems.add(
                    VehicleConditionItemBean(
                        src = loadImageSrc,
                        title = voltage,
                        unit = voltageUnit,
                        subTitle = llContentStr,
                        isSPFont = true,
                        contentDescription = contentStr
                    )
                )
            }
        }

        // 第五行：车门
        val doorsPartBean = VehicleConditionChecker.buildDoorsPart(requesterData)
        if (doorsPartBean.support) {
            val subItems = doorsPartBean.subItems
            // Example: two doors report isOn(). The subtitle joins their two labels with commas,
            // the title is door_num_open formatted with "2", and isStateNormal is false. With none
            // open, the subtitle is the door title and the title is all_close.
            val openDoors = subItems.filter { it.isOn() }
            val openCount = openDoors.size
            val llTitle = if (openCount > 0) {
                openDoors.joinToString(",") { id2String(it.labelRes) }
            } else {
                id2String(R.string.app_condition_door_title)
            }
            val loadImageSrc = R.drawable.icon_small_door
            val llDetailTitle = if (openCount == 0) {
                id2String(R.string.app_condition_all_close)
            } else {
                id2String(R.string.app_condition_door_num_open, openCount.toString())
            }
            val isNormal = openCount == 0
            val llSubTitle = id2String(R.string.app_condition_door_title)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = llDetailTitle,
                    unit = "",
                    subTitle = llTitle,
                    isStateNormal = isNormal,
                    contentDescription = llSubTitle
                )
            )
        }

        // 第六行：后备箱
        val trunkPartBean = VehicleConditionChecker.buildTrunkPart(requesterData)

        if(trunkPartBean.support){
            val loadImageSrc = R.drawable.icon_small_trunk
            // The row is normal only while the trunk is not open; an open trunk shows the open
            // string with isStateNormal false.
            val showStr = if (!trunkPartBean.isOpen()) R.string.app_condition_close else R.string.app_condition_open
            val subShowStr = R.string.app_condition_trunk_title
            val isNormal = !trunkPartBean.isOpen()
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = id2String(showStr),
                    unit = "",
                    subTitle = id2String(subShowStr),
                    isStateNormal = isNormal,
                    contentDescription = id2String(subShowStr)
                )
            )
        }

        // 第七行：车窗（车窗部件不可见时本行不出现）
        val windowPartBean = VehicleConditionChecker.buildWindowWarnPart(requesterData)
        // Besides support, the window part must be visible in VehiclePartStateManager, otherwise
        // the row is skipped even with data present.
        if (windowPartBean.support && VehiclePartStateManager.window.isVisible()) {
            val subItems = windowPartBean.subItems
            val openWindows = subItems.filter { it.isOn() }
            val openCount = openWindows.size
            val llTitle = if (openCount > 0) {
                openWindows.joinToString(",") { id2String(it.labelRes) }
            } else {
                id2String(R.string.app_condition_window_title)
            }
            val loadImageSrc = R.drawable.icon_small_window
            val llDetailTitle = if (openCount == 0) {
                id2String(R.string.app_condition_all_close)
            } else {
                id2String(R.string.app_condition_window_num_open, openCount.toString())
            }
            val isNormal = openCount == 0
            val llSubTitle = id2String(R.string.app_condition_window_title)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = llDetailTitle,
                    unit = "",
                    subTitle = llTitle,
                    isStateNormal = isNormal,
                    contentDescription = llSubTitle
                )
            )
        }

        // 第八行：车锁
        val locksPartBean = VehicleConditionChecker.buildLocksPart(requesterData)
        if (locksPartBean.support) {
            val locksWithValues = locksPartBean.subItems
            // isOpen counts the lock sub-items whose isOn() is true. Zero shows lock_close and a
            // normal state, and any count from 1 up shows lock_open and an abnormal state.
            val isOpen = locksWithValues.filter {
                it.isOn()
            }.size
            val loadImageSrc = R.drawable.icon_small_lock
            val showStr = if (isOpen == 0) R.string.app_condition_lock_close else R.string.app_condition_lock_open
            val llTitle = id2String(R.string.app_condition_lock_title)
            val llContentStr = id2String(R.string.app_condition_lock_title)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = id2String(showStr),
                    unit = "",
                    subTitle = llTitle,
                    isStateNormal = (isOpen == 0),
                    contentDescription = llContentStr
                )
            )
        }

        // 第九行：动力状态
        val engineRunningPartBean = VehicleConditionChecker.buildPowerPart(requesterData)

        // No isStateNormal is passed, so this row takes the bean's default; the title is the
        // part's own value text.
        if (engineRunningPartBean.support) {
            val loadImageSrc = R.drawable.icon_small_engine_start
            val engineOnStr = engineRunningPartBean.getPartValue()
            val llTitle = id2String(R.string.app_condition_engine_title)
            val llContentStr = id2String(R.string.app_condition_engine_title)
            conditionItems.add(
                VehicleConditionItemBean(
                    src = loadImageSrc,
                    title = engineOnStr,
                    unit = "",
                    subTitle = llTitle,
                    contentDescription = llContentStr
                )
            )
        }


        // Rows come in a fixed order: temperature, range, mileage, battery or voltage, doors,
        // trunk, windows, locks, power. Each unsupported row is simply absent.
        return conditionItems
    }

    /**
     * 判断车辆是否显示车内温度行
     */
    private fun hasInsideTemperature(map: Map<String, VehicleInfoItem>): Boolean {
        // A missing key or a null support counts as false.
        return map["temperatureInside"]?.support ?: false
    }

    /**
     * 加载车辆信息
     */
    fun loadVehicleItem() {
        // The first lambda runs the load and the second shows the error description. vehicleDetail
        // must be set first, because the sn lookup and reloadConditionState both read it.
        launchGo({
            vehicleDetail = repository.getUseVehicle()
            // Falls back to the app's current vehicle sn, then to "", when no vehicle in use is
            // returned.
            val currentSn = vehicleDetail?.sn ?: App.instance().currentVehicle.value?.sn ?: ""
            vehicleConfig = VehicleConfigManager.loadConfig(currentSn)
            reloadConditionState()
        }, {
            showErrorResult(it.description)
        })
    }

    /**
     * 处理车况事件
     */
    fun onConditionEvent(data: ConditionEvent?) {
        // A null event passes null data to updateStatus; the time and the trigger are refreshed
        // either way.
        statusManager.updateStatus(data?.data)
        refreshConditionTime()
        bumpRefreshTrigger()
    }

    /**
     * 重新加载车况状态：将当前车辆的三类车况事件数据写入 [VehicleStatusManager]，
     * 并刷新条件时间与列表。
     */
    private fun reloadConditionState() {
        val detail = vehicleDetail
        // setVehicle is called even with a null detail, before the sn check below.
        statusManager.setVehicle(detail)

        // Without an sn, no events are applied and neither the time nor the trigger is refreshed.
        val currentSn = detail?.sn ?: return

        val currentApp = App.instance()
        // f2 comes only from the session map. f3 and manual fall back to ConditionInfoStore when
        // the session map has no entry for this sn.
        val f2 = currentApp.lastConditionEventMap[currentSn]
        val f3 = currentApp.lastAutoConditionEventMap[currentSn]
            ?: ConditionInfoStore.loadF3Condition(currentSn)
        val manual = currentApp.lastInitiativeConditionEventMap[currentSn]
            ?: ConditionInfoStore.loadF2Condition(currentSn)

        // The three sources are applied in a fixed order: f2, then f3, then manual.
        statusManager.updateStatus(f2?.data)
        statusManager.updateStatus(f3?.data)
        statusManager.updateStatus(manual?.data)

        refreshConditionTime()
        bumpRefreshTrigger()
    }

    /**
     * 触发条件事件刷新（递增计数器）：通知 UI 重新构建 items 数据。
     */
    private fun bumpRefreshTrigger() {
        // An unset counter counts as 0, so the first bump gives 1. Because the value always
        // changes, observers are notified even when the condition data is unchanged.
        refreshTrigger.setValueData((refreshTrigger.value ?: 0L) + 1)
    }

    /**
     * 刷新条件时间：VW 车型与普通车型分支处理
     */
    private fun refreshConditionTime() {
        // Only the VW branch ignores connection and login state.
        if (EnvironmentService.isVwSdk()) {
            updateVwConditionTime()
        } else {
            updateCommonConditionTime()
        }
    }

    /**
     * VW 车型条件时间：取三类车况事件时间的最大值，
     * 会话级 Map 中没有时回落读持久化缓存。
     */
    private fun updateVwConditionTime() {
        // Without a loaded vehicle, eventTime keeps its previous value.
        val currentSn = vehicleDetail?.sn ?: return
        val currentApp = App.instance()

        val f2Event = currentApp.lastConditionEventMap[currentSn]
        val f3Event = currentApp.lastAutoConditionEventMap[currentSn]
            ?: ConditionInfoStore.loadF3Condition(currentSn)
        val initiativeEvent = currentApp.lastInitiativeConditionEventMap[currentSn]
            ?: ConditionInfoStore.loadF2Condition(currentSn)

        // Missing events count as 0. Example: f2 missing, f3 at 1700 and manual at 1500 gives
        // 1700. The list always has three elements, so the null fallback is never reached.
        val maxEventTime = listOf(
            f2Event?.timestamp ?: 0L,
            f3Event?.timestamp ?: 0L,
            initiativeEvent?.timestamp ?: 0L
        ).maxOrNull() ?: 0L

        eventTime.setValueData(maxEventTime)
    }

    /**
     * 普通车型条件时间：
     * - 已连接或未登录: eventTime = 0
     * - 其他: 取三类车况事件时间的最大值，仅当其早于远控请求失败时间时展示，否则为 0
     */
    private fun updateCommonConditionTime() {
        // A connected vehicle or a logged-out user always yields 0.
        val isConnected = VehicleStateManager.instance.isOnline()
        val isLoggedIn = LoginUserStore.isLoggedIn()

        if (isConnected || !isLoggedIn) {
            eventTime.setValueData(0L)
        } else {
            // This branch uses the sn from VehicleStateManager, not vehicleDetail, so it works
            // before loadVehicleItem finishes.
            val vehicleSn = VehicleStateManager.instance.sn
            val sendTime = ConditionInfoStore.getLastRemoteRequireFailTime(vehicleSn)
            val currentApp = App.instance()

            val f2Event = currentApp.lastConditionEventMap[vehicleSn]
            val f3Event = currentApp.lastAutoConditionEventMap[vehicleSn]
                ?: ConditionInfoStore.loadF3Condition(vehicleSn)
            val initiativeEvent = currentApp.lastInitiativeConditionEventMap[vehicleSn]
                ?: ConditionInfoStore.loadF2Condition(vehicleSn)

            val maxEventTime = listOf(
                f2Event?.timestamp ?: 0L,
                f3Event?.timestamp ?: 0L,
                initiativeEvent?.timestamp ?: 0L
            ).maxOrNull() ?: 0L

            // The time is kept only if it is at least 1 and earlier than the failure time.
            // Example: sendTime 2000 with max 1000 gives 1000, while max 2500 gives 0. A max of 0
            // also gives 0, and a sendTime of 0 empties the range, so the result is 0.
            val eventTimeValue = if (maxEventTime in 1..<sendTime)
                maxEventTime
            else 0L

            eventTime.setValueData(eventTimeValue)
        }
    }

}
