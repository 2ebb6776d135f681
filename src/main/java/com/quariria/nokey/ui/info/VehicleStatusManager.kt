/*
 * Keeps the latest parsed vehicle condition in three concurrent maps of VehicleInfoItem and
 * answers state queries and command-precondition checks from them. Raw condition bytes enter
 * through updateStatus, which routes each payload by its version check into the auto, initiative
 * or base map and replaces that map's contents. Most boolean queries read the initiative map
 * whenever it has any entry and otherwise the base map. The remain-E and seat parts read the auto
 * map first and otherwise the base map. setVehicle or setVehicleAndReset loads the precondition
 * list and the serial number that updateStatus passes to the parser, so one of them, or updateSn,
 * should run before status arrives.
 */
package com.quariria.nokey.ui.info

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.util.AssetReader
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import com.quariria.nokey.common.Result
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.command.CommandPreconditionItemBean
import com.quariria.nokey.network.entity.command.PreconditionItemBean
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.condition.ConditionStatusParser
import com.quariria.nokey.ui.info.part.BatteryVoltagePart
import com.quariria.nokey.ui.info.part.SecurityPartBean
import com.quariria.nokey.ui.info.part.GearPart
import com.quariria.nokey.ui.info.part.GearPartBean
import com.quariria.nokey.ui.info.part.RemainEPartBean
import com.quariria.nokey.ui.info.part.LocalModePart
import java.util.concurrent.ConcurrentHashMap

/**
 * 指令状态管理类
 */
class VehicleStatusManager {

    /**
     * Passed to ConditionStatusParser.parseStatus on every updateStatus. It stays empty until
     * setVehicle, setVehicleAndReset or updateSn sets it.
     */
    private var sn: String = ""

    /**
     * Filled by payloads that pass neither version check; it is the fallback for every
     * initiative-or-base query when the initiative map is empty.
     */
    private val baseStatusMap = ConcurrentHashMap<String, VehicleInfoItem>()

    /**
     * Filled only by payloads whose isAutoStatusVersion is true. It is read by getRemainEPart,
     * getSeatPart, getAllVehicleInfo and fillDisplayInfo.
     */
    private val autoStatusMap = ConcurrentHashMap<String, VehicleInfoItem>()

    private val initiativeStatusMap = ConcurrentHashMap<String, VehicleInfoItem>()

    /**
     * This is a plain ArrayList with no synchronization, unlike the maps. setVehicle and
     * setVehicleAndReset replace its contents, and alias lookups read it.
     */
    private val preconditionList = arrayListOf<CommandPreconditionItemBean>()

    /**
     * A named TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * CommandPreconditionItemBean elements rather than generic maps.
     */
    class PreconditionListToken : TypeToken<ArrayList<CommandPreconditionItemBean>>()

    private fun loadDefaultPreconditions(): ArrayList<CommandPreconditionItemBean> {
        // The bundled asset is the fallback used by fromVehicleDetail. Bad JSON here still yields
        // an empty list through parsePreconditionJson.
        val jsonStr = AssetReader.read(Utils.getApp(), "common_precondition.json")
        return parsePreconditionJson(jsonStr)
    }

    /**
     * A linear scan that keeps list order and any duplicates. It returns an empty list when no
     * bean has that alias.
     */
    private fun findPreconditionsByAlias(alias: String): ArrayList<CommandPreconditionItemBean> {
        val results = arrayListOf<CommandPreconditionItemBean>()
        preconditionList.forEach {
            if (it.commandAlias == alias) {
                results.add(it)
            }
        }
        return results
    }

    fun isSeatHeatingOn(): Boolean {
        // Like every initiative-or-base query below, this uses the initiative map as a whole
        // whenever it has any entry. There is no per-key fallback to the base map when the
        // initiative map lacks the key the checker reads.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isRearLeftDoorOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isRearLeftDoorOn(this.baseStatusMap)
    }

    fun isSteeringHeatingOn(): Boolean {
        // Answers with VehicleConditionChecker.isRearLeftWindowOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isRearLeftWindowOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isRearLeftWindowOn(this.baseStatusMap)
    }

    fun isMirrorHeatingOn(): Boolean {
        // Answers with VehicleConditionChecker.isRearRightDoorOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isRearRightDoorOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isRearRightDoorOn(this.baseStatusMap)
    }

    fun isDefrostOn(): Boolean {
        // Answers with VehicleConditionChecker.isRearRightWindowOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isRearRightWindowOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isRearRightWindowOn(this.baseStatusMap)
    }

    fun clearAllStatus() {
        baseStatusMap.clear()
        autoStatusMap.clear()
        initiativeStatusMap.clear()
        // Runs after the maps are emptied, so CommandStateManager syncs against an empty state,
        // for which isStatusEmpty returns true.
        refreshCommands()
    }

    fun fillDisplayInfo(info: HomeDisplayInfoBean?): HomeDisplayInfoBean {
        // A passed bean is filled in place and that same instance is returned. A new bean is
        // created only for null.
        var bean = info
        if (bean == null) {
            bean = HomeDisplayInfoBean()
        }
        // Receives all three maps; the selection between them is left to VehicleConditionChecker.
        VehicleConditionChecker.updateHomeDisplay(
            bean,
            this.baseStatusMap,
            this.initiativeStatusMap,
            this.autoStatusMap
        )
        val part = getRemainEPart()
        // Runs after updateHomeDisplay, so electricCar is read as that call left it. Remain-E is
        // applied only when the part from auto-or-base data is supported and valid.
        if (bean.electricCar && part.isSupportAndValid()) {
            bean.initRemainE(part)
        }
        return bean
    }

    fun isTrunkLocked(): Boolean {
        // Answers with VehicleConditionChecker.isFrontRightDoorOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isFrontRightDoorOn(
            this.initiativeStatusMap!!) else
            VehicleConditionChecker.isFrontRightDoorOn(this.baseStatusMap)
    }

    fun isSunroofClosed(): Boolean {
        // Answers with VehicleConditionChecker.isFrontRightWindowOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isFrontRightWindowOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isFrontRightWindowOn(this.baseStatusMap)
    }

    fun updateFromEvents(vehicleSn: String) {
        // The base event has no stored fallback. The auto and initiative events fall back to
        // ConditionInfoStore when the in-memory map has no entry for this serial.
        val lastBaseCondition = App.instance().lastConditionEventMap[vehicleSn]
        val lastAutoCondition = App.instance().lastAutoConditionEventMap[vehicleSn]
            ?: ConditionInfoStore.loadF3Condition(vehicleSn)
        val lastInitiativeCondition = App.instance().lastInitiativeConditionEventMap[vehicleSn]
            ?: ConditionInfoStore.loadF2Condition(vehicleSn)
        // Each payload is routed by its own version bytes, not by which event it came from. If two
        // payloads route to the same map, the later call wins. Missing events are skipped and
        // leave the old map contents in place.
        updateStatus(lastBaseCondition?.data)
        updateStatus(lastAutoCondition?.data)
        updateStatus(lastInitiativeCondition?.data)
    }

    fun getAllVehicleInfo(): HashMap<String, VehicleInfoItem> {
        // Builds a new map on each call. putAll runs in the order base, initiative, auto, so a key
        // present in several maps ends with the auto item, else the initiative item. For example,
        // "vehicleGear" in base and initiative yields the initiative entry.
        val hashMap = HashMap<String, VehicleInfoItem>()
        // 基线漫游
        if (baseStatusMap.isNotEmpty()) {
            hashMap.putAll(
                baseStatusMap
            )
        }
        // 主动漫游
        if (initiativeStatusMap.isNotEmpty()) {
            hashMap.putAll(
                initiativeStatusMap
            )
        }
        // 自动漫游
        if (autoStatusMap.isNotEmpty()) {
            hashMap.putAll(
                autoStatusMap
            )
        }
        return hashMap
    }

    /**
     * 若当前车型没有gear信息，则以空数据构建
     */
    private fun getGearStatus(): GearPart {
        // A non-empty initiative map without "vehicleGear" gives null even if the base map has it.
        // The auto map is never consulted here.
        val item: VehicleInfoItem? = when {
            // 主动漫游
            initiativeStatusMap.isNotEmpty() -> initiativeStatusMap["vehicleGear"]
            // 基线漫游
            baseStatusMap.isNotEmpty() -> baseStatusMap["vehicleGear"]
            else -> null
        }
        return GearPart().updateFrom(item)
    }

    fun getRemainEPart(): RemainEPartBean {
        // Prefers the auto map, then the base map. The initiative map is not used for this part.
        return if (autoStatusMap.isNotEmpty()) VehicleConditionChecker.buildRemainEPart(
            this.autoStatusMap!!
        ) else
            VehicleConditionChecker.buildRemainEPart(this.baseStatusMap)
    }

    fun getInitiativeStatusMap(): ConcurrentHashMap<String, VehicleInfoItem> {
        // Returns the live map, not a copy, so changes made by callers alter what every
        // initiative-first query sees.
        return this.initiativeStatusMap
    }

    fun getSeatPart(): BatteryVoltagePart {
        // Builds the voltage part from the auto map when it has entries, otherwise from the base
        // map.
        return if (autoStatusMap.isNotEmpty()) VehicleConditionChecker.buildVoltagePart(
            this.autoStatusMap!!
        ) else
            VehicleConditionChecker.buildVoltagePart(this.baseStatusMap)
    }

    fun isTooCold(): Boolean {
        val currentTemperature = getCurrentTemperature()
        val currentVehicle: VehicleDetailBean? = App.instance().currentVehicle.value
        // The 18f default applies when there is no current vehicle or no airCondition data. For
        // example, with the AC on at 17.5 this is true; with the AC off it is false at any
        // temperature.
        val minTemperature = currentVehicle?.airCondition?.getMinTemperature() ?: 18f
        return isAirConditionerOn() && currentTemperature <= minTemperature
    }

    fun isTooHot(): Boolean {
        val currentTemperature = getCurrentTemperature()
        val currentVehicle: VehicleDetailBean? = App.instance().currentVehicle.value
        // The bound is inclusive with a 30f default: with the AC on, a reading of exactly 30.0
        // returns true.
        val maxTemperature = currentVehicle?.airCondition?.getMaxTemperature() ?: 30f
        return isAirConditionerOn() && currentTemperature >= maxTemperature
    }

    fun isBurglarAlarmOn(): Boolean {
        // Returns the part's isDisarmed result. The checkPrecondition "fence" case reads this
        // value.
        val burglarAlarmPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildBurglarAlarmPart(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.buildBurglarAlarmPart(this.baseStatusMap)
        // The cast throws if the built part is not a SecurityPartBean.
        return (burglarAlarmPart as SecurityPartBean).isDisarmed()
    }

    /**
     * 是否有门未关闭
     */
    fun isDoorOpen(): Boolean {
        // The checkPrecondition doorOpen and doorClose cases read this.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isDoorsOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isDoorsOn(this.baseStatusMap)
    }

    /** 是否启动 */
    fun isEngineRunning(): Boolean {
        // Reads VehicleConditionChecker.isPowerOn. The engineOn and engineOff preconditions and
        // isReadyToDrive depend on this value.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isPowerOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isPowerOn(this.baseStatusMap)
    }

    fun isFogLightOn(): Boolean {
        // Reads VehicleConditionChecker.isPowerOnState, a different checker call from
        // isEngineRunning.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isPowerOnState(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isPowerOnState(this.baseStatusMap)
    }

    fun isGearSupported(): Boolean {
        val gearBean = getGearStatus()
        // Requires a valid gear item. With no gear data, isValid decides, and GearPart built from
        // null feeds it.
        return gearBean.isValid() && gearBean.isGearLevel2()
    }

    /**
     * 是否在行驶档
     */
    fun isInDrive(): Boolean {
        // gear 指标有效则取 gear 信息
        val gearBean = getGearStatus()
        if (gearBean.isValid()) {
            // A valid gear item decides the answer by itself, and the position part is never
            // built.
            return gearBean.isGearLevel1()
        } else { // gear 无效则根据位置判断
            // The cast throws ClassCastException if the checker returns a different part type.
            val gearPart = (if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildPositionPPart(
                this.initiativeStatusMap!!
            ) else
                VehicleConditionChecker.buildPositionPPart(this.baseStatusMap)) as GearPartBean
            // An unsupported position part yields false rather than a guess.
            if (gearPart.support) {
                return gearPart.isParked()
            } else {
                return false
            }
        }
    }

    fun isSunroofOn(): Boolean {
        // Answers with the heated-wheel part's isOn on the selected map.
        val mPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildHeatedWheelPart(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.buildHeatedWheelPart(this.baseStatusMap)
        return mPart.isOn()
    }

    fun isSeatVentilationOn(): Boolean {
        // Answers with the left seat ventilation part's isOn on the selected map.
        val mPart =
            if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildLeftSeatVentilationPart(
                this.initiativeStatusMap!!
            ) else
                VehicleConditionChecker.buildLeftSeatVentilationPart(this.baseStatusMap)
        return mPart.isOn()
    }

    fun isSteeringWheelHeatingOn(): Boolean {
        // Answers with the left seat heat part's isOn on the selected map.
        val mPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildLeftSeatHeatPart(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.buildLeftSeatHeatPart(this.baseStatusMap)
        return mPart.isOn()
    }

    fun isVehicleModeOn(): Boolean {
        val mPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildVehicleModePart(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.buildVehicleModePart(this.baseStatusMap)
        // The cast throws if the built part is not a LocalModePart.
        return (mPart as LocalModePart).isOn()
    }

    fun isLocked(): Boolean {
        // Used by the lock and unlock preconditions: "unlock" is met only while this is true, and
        // "lock" only while it is false.
        val mPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isLocksOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isLocksOn(this.baseStatusMap)
        return mPart
    }

    fun isFrontFogOn(): Boolean {
        // Answers with the right seat ventilation part's isOn on the selected map.
        val mPart =
            if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildRightSeatVentilationPart(
                this.initiativeStatusMap!!
            ) else
                VehicleConditionChecker.buildRightSeatVentilationPart(this.baseStatusMap)
        return mPart.isOn()
    }

    fun isRearFogOn(): Boolean {
        // Answers with the right seat heat part's isOn on the selected map.
        val mPart = if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.buildRightSeatHeatPart(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.buildRightSeatHeatPart(this.baseStatusMap)
        return mPart.isOn()
    }

    fun isTrunkOpen(): Boolean {
        // The trunkOpen and trunkClose preconditions read this.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isTrunkOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isTrunkOn(this.baseStatusMap)
    }

    fun isPowerOn(): Boolean {
        // Answers with VehicleConditionChecker.isFrontLeftDoorOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isFrontLeftDoorOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isFrontLeftDoorOn(this.baseStatusMap)
    }

    fun isChildLockOn(): Boolean {
        // Answers with VehicleConditionChecker.isFrontLeftWindowOn on the selected map.
        return if (initiativeStatusMap.isNotEmpty()) VehicleConditionChecker.isFrontLeftWindowOn(
            this.initiativeStatusMap!!
        ) else
            VehicleConditionChecker.isFrontLeftWindowOn(this.baseStatusMap)
    }

    /**
     * 车控状态是否为空
     */
    fun isStatusEmpty(): Boolean {
        // The auto map is ignored, so this is true even while auto data is held.
        return this.baseStatusMap.isEmpty() && this.initiativeStatusMap.isEmpty()
    }

    /**
     * 更新车辆信息
     */
    fun setVehicle(vehicle: VehicleDetailBean?): VehicleStatusManager {
        if (vehicle == null) {
            // A null vehicle leaves the serial, the preconditions and the status maps unchanged.
            return this
        }
        if (preconditionList.size > 0) {
            preconditionList.clear()
        }
        this.sn = vehicle.sn
        // The previous list was cleared first, so preconditions never pile up across vehicles. The
        // status maps are kept, unlike in setVehicleAndReset.
        preconditionList.addAll(fromVehicleDetail(vehicle))
        ConditionStatusParser.parseVehicleConditions(vehicle)
        return this
    }

    fun updateSn(sn: String) {
        // Only later updateStatus calls use the new serial; maps already parsed are not re-parsed.
        this.sn = sn
    }

    fun refreshCommands() {
        CommandStateManager.syncWithCondition(this)
    }

    private fun fromVehicleDetail(vehicle: VehicleDetailBean?): ArrayList<CommandPreconditionItemBean> {
        var list = arrayListOf<CommandPreconditionItemBean>()
        if (vehicle != null) {
            // JSON that is null, empty, unparsable or an empty array such as "[]" leaves the list
            // empty, which triggers the asset defaults below.
            list = parsePreconditionJson(vehicle.commandPreconditionList)
        }

        if (list.isEmpty()) {
            list = loadDefaultPreconditions()
        }

        return list
    }

    private fun parsePreconditionJson(json: String?): ArrayList<CommandPreconditionItemBean> {
        // Null or empty input returns a new empty list without calling Gson.
        if (json.isNullOrEmpty()) {
            return arrayListOf()
        }
        return try {
            val type = PreconditionListToken().type
            return GsonUtils.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }


    /**
     * 获取所有【不支持】【不满足】前置条件的结果，重复的指令会被合并
     * @param commandAlias 指令别名
     * @return 结果列表
     */
    fun getFailedPreconditions(vararg commandAlias: String): ArrayList<Result> {
        // 去重
        val items = arrayListOf<CommandPreconditionItemBean>()
        // removeAll followed by addAll keeps one copy of equal beans, by their equals, at the
        // position of the last alias that produced them. For example, aliases a then b giving [X]
        // and [Y] yield [X, Y].
        commandAlias.forEach {
            val result = findPreconditionsByAlias(it)
            items.removeAll(result.toSet())
            items.addAll(result)
        }

        // Only the first bean of the merged list is evaluated by collectFailures.
        return collectFailures(items)
    }

    private fun collectFailures(items: ArrayList<CommandPreconditionItemBean>): ArrayList<Result> {
        val failures = arrayListOf<Result>()
        if (items.size == 0) {
            return failures
        }

        // Only this first bean's items are checked; failures are collected in item order.
        val item = items[0]
        for (preconditionItemBean in item.preconditionItemList) {
            // An unsupported item is reported with its dissatisfy result and never checked against
            // live status.
            if (preconditionItemBean.isUnSupport()) {
                failures.add(preconditionItemBean.dissatisfyResult())
                continue
            }
            val result = checkPrecondition(preconditionItemBean)
            if (result.isFailure) {
                failures.add(result) // 收集失败结果
            }
        }

        return failures
    }

    fun isPreconditionMet(commandAlias: String): Boolean {
        // 没有对应前置条件的指令则默认满足
        val items = findPreconditionsByAlias(commandAlias)
        if (items.size == 0) {
            return true
        }

        val item = items[0]
        for (preconditionItemBean in item.preconditionItemList) {
            if (preconditionItemBean.isUnSupport()) {
                return false
            }
        }

        return true
    }


    /**
     * 按前置条件别名检查当前车况，不满足时返回该条件的不满足结果
     */
    private fun checkPrecondition(item: PreconditionItemBean): Result {
        // Returned for an alias with no case and for a met condition. collectFailures keeps it
        // only if its isFailure is true.
        val result = Result(support = item.support)
        when(item.alias) {
            "engineOn" -> {
                if (!isEngineRunning()) {
                    return item.dissatisfyResult()
                }
            }

            "engineOff" -> {
                if (isEngineRunning()) {
                    return item.dissatisfyResult()
                }
            }

            "trunkOpen" -> {
                if (!isTrunkOpen()) {
                    return item.dissatisfyResult()
                }
            }

            "trunkClose" -> {
                if (isTrunkOpen()) {
                    return item.dissatisfyResult()
                }
            }

            "airConditionerOpen" -> {
                if (!isAirConditionerOn()) {
                    return item.dissatisfyResult()
                }
            }

            "airConditionerClose" -> {
                if (isAirConditionerOn()) {
                    return item.dissatisfyResult()
                }
            }

            "windowOpen" -> {
                if (!isWindowOpen()) {
                    return item.dissatisfyResult()
                }
            }

            "windowClose" -> {
                if (isWindowOpen()) {
                    return item.dissatisfyResult()
                }
            }

            "unlock" -> {
                if (!isLocked()) {
                    return item.dissatisfyResult()
                }
            }

            "lock" -> {
                if (isLocked()) {
                    return item.dissatisfyResult()
                }
            }

            "doorOpen" -> {
                if (!isDoorOpen()) {
                    return item.dissatisfyResult()
                }
            }

            "doorClose" -> {
                if (isDoorOpen()) {
                    return item.dissatisfyResult()
                }
            }

            // 电子围栏
            "fence" -> {
                // "fence" fails when isBurglarAlarmOn, which returns the part's isDisarmed, is
                // false.
                if (!isBurglarAlarmOn()) {
                    return item.dissatisfyResult()
                }
            }
        }

        return result
    }

    fun setVehicleAndReset(vehicle: VehicleDetailBean?): VehicleStatusManager {
        if (vehicle == null) {
            return this
        }
        if (preconditionList.size > 0) {
            preconditionList.clear()
        }
        this.sn = vehicle.sn
        preconditionList.addAll(fromVehicleDetail(vehicle))
        ConditionStatusParser.parseVehicleConditions(vehicle)
        // Clearing after loading means the refresh inside clearAllStatus sees the new
        // preconditions and empty maps. A null vehicle skips the clear.
        clearAllStatus()
        return this
    }

    fun updateStatus(data: ByteArray?) {
        if (data == null) {
            return
        }
        // The auto check runs first, so a payload that passes both version checks goes to the auto
        // map.
        if (data.isAutoStatusVersion()) {
            autoStatusMap?.clear()
            autoStatusMap?.putAll(ConditionStatusParser.parseStatus(sn, data))
        } else if (data.isInitiativeStatusVersion()) {
            initiativeStatusMap?.clear()
            initiativeStatusMap?.putAll(ConditionStatusParser.parseStatus(sn, data))
        } else {
            baseStatusMap?.clear()
            // Each branch replaces the whole map, so keys missing from the new payload disappear
            // rather than keep old values.
            baseStatusMap?.putAll(ConditionStatusParser.parseStatus(sn, data))
        }
    }


    fun isWindowOpen(): Boolean {
        return if (initiativeStatusMap.isNotEmpty()) {
            VehicleConditionChecker.isWindowsOn(this.initiativeStatusMap)
        } else {
            VehicleConditionChecker.isWindowsOn(this.baseStatusMap)
        }
    }

    fun isAirConditionerOn(): Boolean {
        // isTooCold and isTooHot also require this to be true, along with the airConditionerOpen
        // and airConditionerClose preconditions.
        return if (initiativeStatusMap.isNotEmpty()) {
            VehicleConditionChecker.isAcOn(this.initiativeStatusMap)
        } else {
            VehicleConditionChecker.isAcOn(this.baseStatusMap)
        }
    }

    fun getCurrentTemperature(): Float {
        return if (initiativeStatusMap.isNotEmpty()) {
            // isTooCold and isTooHot compare this reading with their bounds.
            VehicleConditionChecker.saveLeftAcTemp(this.initiativeStatusMap)
        } else {
            VehicleConditionChecker.saveLeftAcTemp(this.baseStatusMap)
        }
    }

    /**
     * For example, an invalid gear item with an unsupported position part makes both isInDrive and
     * isGearSupported false, so the result equals isEngineRunning.
     */
    fun isReadyToDrive(): Boolean = !isInDrive() && !isGearSupported() && isEngineRunning()
}
