/*
 * Turns raw vehicle status data into UI part objects and yes/no checks for doors, locks, windows,
 * power, climate, range and other readings. A JSON status string is first parsed into a
 * Regulation. parseVehicleInfo then uses that Regulation with the raw bytes to produce a map of
 * VehicleInfoItem keyed by fixed names such as "frontLeftDoor". Every build and is method reads
 * its items from such a map by key and builds fresh part objects on each call. The is checks build
 * a part and ask whether it is on. updateHomeDisplay merges three maps, caches the left AC
 * temperature and fills the home display labels.
 */
package com.quariria.nokey.ui.info

import com.google.gson.Gson
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokeeu.key.config.vehicleinfo.convert.VehicleInfoConvertor
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.ui.info.part.AcPartBean
import com.quariria.nokey.ui.info.part.BatteryChargePart
import com.quariria.nokey.ui.info.part.BatteryVoltagePart
import com.quariria.nokey.ui.info.part.CabinTempPart
import com.quariria.nokey.ui.info.part.DoorLockPartBean
import com.quariria.nokey.ui.info.part.DoorStatePartBean
import com.quariria.nokey.ui.info.part.GearPartBean
import com.quariria.nokey.ui.info.part.LocalModePart
import com.quariria.nokey.ui.info.part.OdometerPart
import com.quariria.nokey.ui.info.part.PlainValuePart
import com.quariria.nokey.ui.info.part.PowerStatePartBean
import com.quariria.nokey.ui.info.part.RemainEPartBean
import com.quariria.nokey.ui.info.part.SecurityPartBean
import com.quariria.nokey.ui.info.part.SeatHeatPartBean
import com.quariria.nokey.ui.info.part.SeatVentPartBean
import com.quariria.nokey.ui.info.part.StatePartBean
import com.quariria.nokey.ui.info.part.SteeringHeatPartBean
import com.quariria.nokey.ui.info.part.TailgatePart
import com.quariria.nokey.ui.info.part.ValuePartBean
import com.quariria.nokey.ui.info.part.WindowStatePart
import com.quariria.nokey.ui.info.part.base.PartGroupBean
import org.json.JSONObject

/**
 * Holds no state of its own. Each call's result depends only on the map passed in, and the only
 * write outside the returned objects is the config save in saveLeftAcTemp.
 */
object VehicleConditionChecker {

    /**
     * Expects JSON whose "data" array holds at least one object with a "vehicleStatus" object, and
     * only the first entry is read. Null or empty input returns null at once. Any parse failure
     * prints the stack trace and also returns null, so callers must handle null.
     */
    fun parseRegulation(vehicleInfo: String?): Regulation? {
        try {
            if (vehicleInfo == null || vehicleInfo.isEmpty()) return null
            // getJSONArray and getJSONObject throw on a missing key or index. For example,
            // {"data":[]} throws at index 0 and lands in the catch.
            val quVehicle = JSONObject(vehicleInfo).getJSONArray("data")
                .getJSONObject(0)
                .getJSONObject("vehicleStatus")
                .toString()
            if (quVehicle.isEmpty()) return null
            // Gson fills Regulation's fields by name from the vehicleStatus object's text.
            return Gson().fromJson<Regulation>(quVehicle, Regulation::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The regulation may be null, for example when parseRegulation failed. The returned map is the
     * input that every build and is method below reads from.
     */
    fun parseVehicleInfo(
        regulation: Regulation?,
        vehicleInfo: ByteArray?
    ): MutableMap<String, VehicleInfoItem> {
        return VehicleInfoConvertor.convertVehicleInfo(vehicleInfo, regulation)
    }

    // 空调
    fun isAcOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        // A null result from updateFromList counts as off, so missing AC data reads as false.
        return AcPartBean().updateFromList(itemList)?.isOn() ?: false
    }

    /**
     * Returns 0f and leaves the cached value untouched unless the item exists, is valid and
     * supported, and has a non-null value. Only then is the parsed temperature stored, under a key
     * prefixed by App.getConfigPrefix().
     */
    fun saveLeftAcTemp(itemList: Map<String, VehicleInfoItem>): Float {
        var leftTemp = 0f
        val item = itemList["acLeftTemp"]
        // All four conditions must hold. For example, a valid, supported item whose value is null
        // skips both the parse and the save, and the method returns 0f.
        if (item != null && item.valid && null != item.value && item.support) {
            // The value is turned into text before conversion, so DKString.toFloat receives its
            // string form whatever its type.
            val str = item.value.toString()
            leftTemp = DKString.toFloat(str)

            val key = "${App.getConfigPrefix()}-key_air_left_temp"
            XConfig.saveValue(key, leftTemp)
        }
        return leftTemp
    }

    // 门
    fun buildDoorsPart(itemList: Map<String, VehicleInfoItem>): PartGroupBean {
        // build() returns the group that the four door children are attached to. The group's isOn
        // reflects the children added here, keyed frontLeftDoor, frontRightDoor, rearLeftDoor and
        // rearRightDoor. A missing key passes null to updateFromItem.
        val part = DoorStatePartBean().build()
        part.addPart(
            ValuePartBean("左前门", R.string.app_condition_warn_left_front).updateFromItem(
                itemList["frontLeftDoor"]
            )
        )
        part.addPart(
            ValuePartBean("右前门", R.string.app_condition_warn_right_front).updateFromItem(
                itemList["frontRightDoor"]
            )
        )
        part.addPart(
            ValuePartBean("左后门", R.string.app_condition_warn_left_rear).updateFromItem(
                itemList["rearLeftDoor"]
            )
        )
        part.addPart(
            ValuePartBean("右后门", R.string.app_condition_warn_right_rear).updateFromItem(
                itemList["rearRightDoor"]
            )
        )
        return part
    }

    /**
     * Builds the whole door group only to read its state. isLocksOn, isWindowsOn, isPowerOn and
     * isTrunkOn follow the same pattern.
     */
    fun isDoorsOn(conditionList: Map<String, VehicleInfoItem>): Boolean {
        return buildDoorsPart(conditionList).isOn()
    }

    // 锁车
    fun buildBurglarAlarmPart(itemList: Map<String, VehicleInfoItem>): PartGroupBean {
        // The part has no children, so the alarm state comes only from the burglarAlarm entry.
        val part = SecurityPartBean()
        val info = itemList["burglarAlarm"]
        return part.updateFromItem(info)
    }

    /**
     * Unlike the door group, DoorLockPartBean is used without build(). Its children are
     * StatePartBean objects that take only a label, with no warning string resource.
     */
    fun buildLocksPart(itemList: Map<String, VehicleInfoItem>): PartGroupBean {
        val part = DoorLockPartBean()

        part.addPart(
            StatePartBean("左前门锁").updateFromItem(
                itemList["frontLeftLock"]
            )
        )
        part.addPart(
            StatePartBean("右前门锁").updateFromItem(
                itemList["frontRightLock"]
            )
        )

        part.addPart(
            StatePartBean("左后门锁").updateFromItem(
                itemList["rearLeftLock"]
            )
        )
        part.addPart(
            StatePartBean("右后门锁").updateFromItem(
                itemList["rearRightLock"]
            )
        )
        return part
    }

    fun isLocksOn(conditionList: Map<String, VehicleInfoItem>): Boolean {
        return buildLocksPart(conditionList).isOn()
    }

    // 车窗
    fun buildWindowWarnPart(itemList: Map<String, VehicleInfoItem>): PartGroupBean {
        // Window children use PlainValuePart.updateFrom rather than updateFromItem, and reuse the
        // same corner warning strings as the doors.
        val part = WindowStatePart()
        part.addPart(
            PlainValuePart("左前车窗", R.string.app_condition_warn_left_front).updateFrom(
                itemList["frontLeftWindow"]
            )
        )
        part.addPart(
            PlainValuePart("右前车窗", R.string.app_condition_warn_right_front).updateFrom(
                itemList["frontRightWindow"]
            )
        )

        part.addPart(
            PlainValuePart("左后车窗", R.string.app_condition_warn_left_rear).updateFrom(
                itemList["rearLeftWindow"]
            )
        )
        part.addPart(
            PlainValuePart("右后车窗", R.string.app_condition_warn_right_rear).updateFrom(
                itemList["rearRightWindow"]
            )
        )
        return part
    }

    fun isWindowsOn(conditionList: Map<String, VehicleInfoItem>): Boolean {
        return buildWindowWarnPart(conditionList).isOn()
    }

    //电源状态
    fun buildPowerPart(itemList: Map<String, VehicleInfoItem>): PowerStatePartBean {
        // If the map has no power key, the part receives null.
        return PowerStatePartBean().updateFromItem(
            itemList["power"]
        )
    }

    fun isPowerOn(conditionList: Map<String, VehicleInfoItem>): Boolean {
        return buildPowerPart(conditionList).isOn()
    }

    /**
     * Asks the same part's isOnSate rather than isOn, so this check and isPowerOn can answer
     * differently for the same map.
     */
    fun isPowerOnState(conditionList: Map<String, VehicleInfoItem>): Boolean {
        return buildPowerPart(conditionList).isOnSate()
    }

    // 剩余续航
    fun buildRemainEPart(itemList: Map<String, VehicleInfoItem>): RemainEPartBean {
        // Uses init rather than an update method. If remainE is absent, the part is initialised
        // with null.
        return RemainEPartBean().init(itemList["remainE"])
    }

    // 总里程
    fun buildTotalMileagePart(itemList: Map<String, VehicleInfoItem>): OdometerPart {
        // A missing totalMileage key passes null to the odometer part.
        val item = itemList["totalMileage"]
        val part = OdometerPart()
        return part.updateFrom(item)
    }

    /**
     * 后备箱
     */
    fun buildTrunkPart(itemList: Map<String, VehicleInfoItem>): TailgatePart {
        // A missing trunk key passes null to the tailgate part.
        val item = itemList["trunk"]
        val part = TailgatePart()
        return part.updateFrom(item)
    }

    fun isTrunkOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        return buildTrunkPart(itemList).isOn()
    }

    // 电池电压
    fun buildVoltagePart(itemList: Map<String, VehicleInfoItem>): BatteryVoltagePart {
        // A missing voltage key passes null to the battery voltage part.
        val item = itemList["voltage"]
        val part = BatteryVoltagePart()
        return part.updateFrom(item)
    }

    // 左前车窗
    fun isFrontLeftWindowOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        // Builds a group with only one child, so the group's isOn reflects only the front left
        // window. The other three single-window checks have the same shape and differ only in
        // label, string and key.
        val part = WindowStatePart()
        part.addPart(
            PlainValuePart("左前车窗", R.string.app_condition_warn_left_front).updateFrom(
                itemList["frontLeftWindow"]
            )
        )
        return part.isOn()
    }

    // 右前车窗
    fun isFrontRightWindowOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = WindowStatePart()
        part.addPart(
            PlainValuePart("右前车窗", R.string.app_condition_warn_right_front).updateFrom(
                itemList["frontRightWindow"]
            )
        )
        return part.isOn()
    }

    // 左后车窗
    fun isRearLeftWindowOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = WindowStatePart()
        part.addPart(
            PlainValuePart("左后车窗", R.string.app_condition_warn_left_rear).updateFrom(
                itemList["rearLeftWindow"]
            )
        )
        return part.isOn()
    }

    // 右后车窗
    fun isRearRightWindowOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = WindowStatePart()
        part.addPart(
            PlainValuePart("右后车窗", R.string.app_condition_warn_right_rear).updateFrom(
                itemList["rearRightWindow"]
            )
        )
        return part.isOn()
    }

    // 左前车门
    fun isFrontLeftDoorOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        // Uses the same single-child approach as the window checks, built on the door group from
        // build(). The other three single-door checks differ only in label, string and key.
        val part = DoorStatePartBean().build()
        part.addPart(
            ValuePartBean("左前门", R.string.app_condition_warn_left_front).updateFromItem(
                itemList["frontLeftDoor"]
            )
        )
        return part.isOn()
    }

    // 右前车门
    fun isFrontRightDoorOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = DoorStatePartBean().build()
        part.addPart(
            ValuePartBean("右前门", R.string.app_condition_warn_right_front).updateFromItem(
                itemList["frontRightDoor"]
            )
        )
        return part.isOn()
    }

    // 左后车门
    fun isRearLeftDoorOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = DoorStatePartBean().build()
        part.addPart(
            ValuePartBean("左后门", R.string.app_condition_warn_left_rear).updateFromItem(
                itemList["rearLeftDoor"]
            )
        )
        return part.isOn()
    }

    // 右后车门
    fun isRearRightDoorOn(itemList: Map<String, VehicleInfoItem>): Boolean {
        val part = DoorStatePartBean().build()
        part.addPart(
            ValuePartBean("右后门", R.string.app_condition_warn_right_rear).updateFromItem(
                itemList["rearRightDoor"]
            )
        )
        return part.isOn()
    }

    // 方向盘加热
    fun buildHeatedWheelPart(
        itemList: Map<String, VehicleInfoItem>
    ): SteeringHeatPartBean {
        // If heatedSteeringWheel is missing, the steering heat part receives null.
        val item = itemList["heatedSteeringWheel"]
        return SteeringHeatPartBean().updateFromItem(item)
    }

    // 驾驶位座椅通风
    fun buildLeftSeatVentilationPart(
        itemList: Map<String, VehicleInfoItem>
    ): SeatVentPartBean {
        val item = itemList["leftSeatVentilation"]
        return SeatVentPartBean().updateFromItem(item)
    }

    // 副驾座椅通风
    fun buildRightSeatVentilationPart(
        itemList: Map<String, VehicleInfoItem>
    ): SeatVentPartBean {
        // Uses the same part type as the driver's side; only the key differs.
        val item = itemList["rightSeatVentilation"]
        return SeatVentPartBean().updateFromItem(item)
    }

    // 驾驶位座椅加热
    fun buildLeftSeatHeatPart(
        itemList: Map<String, VehicleInfoItem>
    ): SeatHeatPartBean {
        val item = itemList["leftSeatHeat"]
        return SeatHeatPartBean().updateFromItem(item)
    }

    // 副驾座椅加热
    fun buildRightSeatHeatPart(
        itemList: Map<String, VehicleInfoItem>
    ): SeatHeatPartBean {
        // Uses the same part type as the driver's seat heat; only the key differs.
        val item = itemList["rightSeatHeat"]
        return SeatHeatPartBean().updateFromItem(item)
    }

    // 电池电量
    fun buildSmallBatteryPart(itemList: Map<String, VehicleInfoItem>): BatteryChargePart {
        val item =
            itemList["smallBattery"]
        // The part is built from the smallBattery entry only, and a missing key passes null.
        return BatteryChargePart().updateFrom(item)
    }

    // 车内温度
    fun buildInsideTemperaturePart(
        itemList: Map<String, VehicleInfoItem>
    ): PartGroupBean {
        val item = itemList["temperatureInside"]
        val part = CabinTempPart()
        // The cabin temperature group is built from the temperatureInside entry alone.
        return part.updateFrom(item)
    }

    /**
     * Builds the gear part from the positionP item; a missing key passes null.
     */
    fun buildPositionPPart(itemList: Map<String, VehicleInfoItem>): PartGroupBean {
        val item = itemList["positionP"]
        return GearPartBean().updateFromItem(item)
    }

    // 车辆模式状态
    fun buildVehicleModePart(
        itemList: Map<String, VehicleInfoItem>
    ): PartGroupBean {
        val item = itemList["vehicleMode"]
        // The mode part is built from the vehicleMode entry only.
        return LocalModePart().updateFrom(item)
    }

    // 合并各组车况数据，刷新首页温度和油量标签
    fun updateHomeDisplay(
        displayInfo: HomeDisplayInfoBean,
        vehicleList: Map<String, VehicleInfoItem>,
        vehicleInitiativeList: Map<String, VehicleInfoItem>,
        vehicleInfoItemList: Map<String, VehicleInfoItem>
    ) {
        // Merge order matters because putAll overwrites existing keys. If "power" appears in all
        // three maps, the entry from vehicleInfoItemList wins over vehicleInitiativeList, which
        // wins over vehicleList.
        val allItems = mutableMapOf<String, VehicleInfoItem>()
        allItems.putAll(vehicleList)

        allItems.putAll(vehicleInitiativeList)
        allItems.putAll(vehicleInfoItemList)

        // Power counts as on whenever isPowerOff is false, so any state the part doesn't call off
        // is passed to the label as on. This is not the same check as isPowerOn.
        val isOn = buildPowerPart(allItems).isPowerOff().let { !it }
        val isAcOn = isAcOn(allItems)
        // Called for its side effect of caching the left AC temperature in config; the returned
        // value is ignored here.
        saveLeftAcTemp(allItems)

        // The label keys come from displayInfo, so which item each label shows depends on that
        // object. A key missing from the merged map passes null to the label.
        displayInfo.initTemperatureLabel(allItems[displayInfo.label1Key], isOn, isAcOn)
        displayInfo.initOilLabel(allItems[displayInfo.label2Key])
    }
}
