/*
 * Holds one snapshot of vehicle state as mutable fields, and covert fills those fields from a map
 * of string keys to VehicleInfoItem. Each field is looked up under a key spelled exactly like its
 * property name. When the key is present, a new DefaultPartBean is updated from the item and read
 * as a float, an int or an on/off state. When the key is absent, or the bean or value comes back
 * null, the field keeps its current value. Repeated covert calls on the same object therefore
 * merge partial maps, and both covert and setSn return this so calls can be chained.
 */
package com.quariria.nokey.component.sdk

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.DefaultPartBean
import com.quariria.nokey.ui.info.part.base.PartBean

class VehicleConditionInfo {
    /**
     * Stays null until setSn is called, because covert never reads a serial number from the map.
     */
    var sn: String? = null

    var leftSeatVentilation: Int = 0 // 座椅通风状态
    var rightSeatVentilation: Int = 0 // 座椅通风状态
    var leftSeatHeat: Int = 0 // 座椅加热状态
    var rightSeatHeat: Int = 0 // 座椅加热状态

    var heatedSteeringWheel: Boolean = false// 方向盘加热状态	off，on

    var chargeStatus: Int = 0 // 充电状态
    var temperatureInside: Float = 0f // 环境温度（车内）
    var temperatureOutside: Float = 0f // 环境温度（车外）
    var voltage: Float = 0f // 电池电压
    var remainL: Float = 0f
    var totalMileage: Float = 0f
    var continuationMileage: Float = 0f
    var remainE: Float = 0f

    // 车门状态	open，close
    var frontLeftDoor: Boolean = false
    var frontRightDoor: Boolean = false
    var rearLeftDoor: Boolean = false
    var rearRightDoor: Boolean = false

    var frontLeftLock: Boolean = false
    var frontRightLock: Boolean = false
    var rearLeftLock: Boolean = false
    var rearRightLock: Boolean = false

    var frontLeftWindow: Boolean = false
    var frontRightWindow: Boolean = false
    var rearLeftWindow: Boolean = false
    var rearRightWindow: Boolean = false

    var trunk: Boolean = false // off close, on open 后备箱
    var hood: Boolean = false // off close, on open 引擎盖

    /**
     * Defaults to true, so a snapshot that never received a "gear" key reads as being in P.
     */
    var gear: Boolean = true // gear P
    var vehicleMode: Boolean = false // vehicle mode: @Param False->Key, True->Local
    var remoteMode: Int = 0

    // 空调开关状态
    var acSwitch: Boolean = false//空调开关状态	off，on
    var acAutoCycle: Boolean = false //自动循环 close; open
    var acInternalCycle: Boolean = false//内循环	close；open
    var acExternalCycle: Boolean = false//外循环	close open
    var acAutoSwitch: Boolean = false// auto loop switch	Off，On
    var acLeftTemp: Float = 0f// temp left
    var acRightTemp: Float = 0f// temp right
    var acOpenState: Int = 0//空调开启状态 0-default 1-open 2-close
    var acRsv: Int = 0

    // power state
    var power: Int = 0

    // 风档
    var maxWindLevel: Int = 0
    var currentWindLevel: Int = 0

    // 是否启用报警器
    var burglarAlarm: Boolean = true

    var vehicleGear: Int = 0//当前档位 1-P  2-N 3-非P|N	如果没数据，则置为0

    /**
     * Each line passes the field's own current value as the fallback, so a missing key leaves that
     * field untouched rather than resetting it. For example, a map holding only "trunk" changes
     * trunk and nothing else, and earlier values survive. Keys are matched case-sensitively
     * against these literals, so renaming a property without renaming its literal silently stops
     * that field from updating. The order of the lines does not matter, because each key is read
     * on its own.
     */
    fun covert(allConditionInfoMap: Map<String, VehicleInfoItem>): VehicleConditionInfo {
        frontLeftDoor = getSingleState("frontLeftDoor", allConditionInfoMap, this.frontLeftDoor)
        frontRightDoor = getSingleState("frontRightDoor", allConditionInfoMap, this.frontRightDoor)
        rearLeftDoor = getSingleState("rearLeftDoor", allConditionInfoMap, this.rearLeftDoor)
        rearRightDoor = getSingleState("rearRightDoor", allConditionInfoMap, this.rearRightDoor)
        frontLeftLock = getSingleState("frontLeftLock", allConditionInfoMap, this.frontLeftLock)
        frontRightLock = getSingleState("frontRightLock", allConditionInfoMap, this.frontRightLock)
        rearLeftLock = getSingleState("rearLeftLock", allConditionInfoMap, this.rearLeftLock)
        rearRightLock = getSingleState("rearRightLock", allConditionInfoMap, this.rearRightLock)
        power = getConditionInfoIntValue("power", allConditionInfoMap, this.power)
        frontLeftWindow = getSingleState("frontLeftWindow", allConditionInfoMap, this.frontLeftWindow)
        frontRightWindow = getSingleState("frontRightWindow", allConditionInfoMap, this.frontRightWindow)
        rearLeftWindow = getSingleState("rearLeftWindow", allConditionInfoMap, this.rearLeftWindow)
        rearRightWindow = getSingleState("rearRightWindow", allConditionInfoMap, this.rearRightWindow)
        trunk = getSingleState("trunk", allConditionInfoMap, this.trunk)
        hood = getSingleState("hood", allConditionInfoMap, this.hood)
        maxWindLevel = getConditionInfoIntValue("maxWindLevel", allConditionInfoMap, this.maxWindLevel)
        currentWindLevel = getConditionInfoIntValue("currentWindLevel", allConditionInfoMap, this.currentWindLevel)
        acRightTemp = getConditionInfoFloatValue("acRightTemp", allConditionInfoMap, this.acRightTemp)
        acLeftTemp = getConditionInfoFloatValue("acLeftTemp", allConditionInfoMap, this.acLeftTemp)
        acSwitch = getSingleState("acSwitch", allConditionInfoMap, this.acSwitch)
        acAutoSwitch = getSingleState("acAutoSwitch", allConditionInfoMap, this.acAutoSwitch)
        acOpenState = getConditionInfoIntValue("acOpenState", allConditionInfoMap, this.acOpenState)
        acRsv = getConditionInfoIntValue("acRsv", allConditionInfoMap, this.acRsv)
        acAutoCycle = getSingleState("acAutoCycle", allConditionInfoMap, this.acAutoCycle)
        acInternalCycle = getSingleState("acInternalCycle", allConditionInfoMap, this.acInternalCycle)
        acExternalCycle = getSingleState("acExternalCycle", allConditionInfoMap, this.acExternalCycle)
        // gear and vehicleGear come from separate keys, and both feed the P check in the extension
        // functions, so either one can report P.
        gear = getSingleState("gear", allConditionInfoMap, this.gear)
        vehicleMode = getSingleState("vehicleMode", allConditionInfoMap, this.vehicleMode)
        remoteMode = getConditionInfoIntValue("remoteMode", allConditionInfoMap, this.remoteMode)
        burglarAlarm = getSingleState("burglarAlarm", allConditionInfoMap, this.burglarAlarm)
        // Stays 0 when the map has no "vehicleGear" key, which the P, N and moving checks treat as
        // no gear code.
        vehicleGear = getConditionInfoIntValue("vehicleGear", allConditionInfoMap, this.vehicleGear)

        leftSeatVentilation = getConditionInfoIntValue("leftSeatVentilation", allConditionInfoMap, this.leftSeatVentilation)
        rightSeatVentilation = getConditionInfoIntValue("rightSeatVentilation", allConditionInfoMap, this.rightSeatVentilation)
        leftSeatHeat = getConditionInfoIntValue("leftSeatHeat", allConditionInfoMap, this.leftSeatHeat)
        rightSeatHeat = getConditionInfoIntValue("rightSeatHeat", allConditionInfoMap, this.rightSeatHeat)

        heatedSteeringWheel = getSingleState("heatedSteeringWheel", allConditionInfoMap, this.heatedSteeringWheel)

        chargeStatus = getConditionInfoIntValue("chargeStatus", allConditionInfoMap, this.chargeStatus)

        temperatureInside = getConditionInfoFloatValue("temperatureInside", allConditionInfoMap, this.temperatureInside)
        temperatureOutside = getConditionInfoFloatValue("temperatureOutside", allConditionInfoMap, this.temperatureOutside)
        voltage = getConditionInfoFloatValue("voltage", allConditionInfoMap, this.voltage)
        remainL = getConditionInfoFloatValue("remainL", allConditionInfoMap, this.remainL)
        totalMileage = getConditionInfoFloatValue("totalMileage", allConditionInfoMap, this.totalMileage)
        continuationMileage = getConditionInfoFloatValue("continuationMileage", allConditionInfoMap, this.continuationMileage)
        remainE = getConditionInfoFloatValue("remainE", allConditionInfoMap, this.remainE)
        return this
    }

    /**
     * Builds a bean only for keys that are present, then falls back to defaultValue if updateFrom
     * or floatValue yields null.
     */
    private fun getConditionInfoFloatValue(key: String, allConditionInfoMap: Map<String, VehicleInfoItem>, defaultValue: Float = 0f): Float {
        return if (hasVehicleInfoItem(key, allConditionInfoMap)) {
            // A fresh DefaultPartBean is made for every lookup, so no value from one key can leak
            // into another.
            DefaultPartBean().updateFrom(allConditionInfoMap[key])?.floatValue
                ?: defaultValue
        } else {
            defaultValue
        }
    }

    /**
     * Works like the float reader, but reads intValue, and covers every Int field such as power,
     * gear codes and fan levels.
     */
    private fun getConditionInfoIntValue(key: String, allConditionInfoMap: Map<String, VehicleInfoItem>, defaultValue: Int = 0): Int {
        if (hasVehicleInfoItem(key, allConditionInfoMap)) {
            val item: VehicleInfoItem? = allConditionInfoMap[key]
            val bean: DefaultPartBean? = DefaultPartBean().updateFrom(item)
            return bean?.intValue ?: defaultValue
        }
        return defaultValue

    }

    /**
     * A present key yields whatever isOn reports, so it can switch a field to false as well as to
     * true. Only a null bean falls back to defaultState.
     */
    private fun getSingleState(key: String, allConditionInfoMap: Map<String, VehicleInfoItem>, defaultState: Boolean = false): Boolean {
        if (hasVehicleInfoItem(key, allConditionInfoMap)) {
            val item: VehicleInfoItem? = allConditionInfoMap[key]
            val bean: PartBean? = DefaultPartBean().updateFrom(item)
            return bean?.isOn() ?: defaultState
        }

        return defaultState
    }

    /**
     * 判断该key是否存在于集合中
     */
    private fun hasVehicleInfoItem(key: String, allConditionInfoMap: Map<String, VehicleInfoItem>): Boolean {
        // Lets each reader skip building a bean when the key is absent, which is what keeps
        // existing field values on a partial map.
        return allConditionInfoMap.containsKey(key)
    }

    /**
     * Returns this through apply so the serial number can be set in the same chain as covert.
     */
    fun setSn(sn: String) = apply {
        this.sn = sn
    }
}
