/*
 * Derives yes/no vehicle states from a VehicleConditionInfo snapshot. The moving check builds on
 * the power and gear checks.
 */
package com.quariria.nokey.component.sdk

fun VehicleConditionInfo.isGearN(): Boolean {
    return vehicleGear == 2
}

fun VehicleConditionInfo.isLocalSchema(): Boolean {
    return vehicleMode
}

fun VehicleConditionInfo.isGearP(): Boolean {
    // Either source reporting P is enough, and gear defaults to true.
    return gear || vehicleGear == 1
}

fun VehicleConditionInfo.isAirSwitch(): Boolean {
    //车端返回一个状态OpenState，优先判断OpenState，其余值暂时作为兜底
    return when {
        // acOpenState 1 or 2 decides the result outright. Only other values fall through to the
        // switches and a nonzero fan level.
        acOpenState == 1 -> true
        acOpenState == 2 -> false
        acAutoSwitch -> true
        acSwitch -> true
        currentWindLevel > 0 -> true
        else -> false
    }

}

fun VehicleConditionInfo.isEngineOn(): Boolean {
    // Power codes 1, 2 and 3 count as on, and any other code counts as off.
    return power in arrayOf(1, 2, 3)
}

fun VehicleConditionInfo.isLockOn(): Boolean {
    return frontLeftLock || frontRightLock || rearLeftLock || rearRightLock
}

fun VehicleConditionInfo.isWindowOn(): Boolean {
    return frontLeftWindow || frontRightWindow || rearLeftWindow || rearRightWindow
}

/**
 * 整车处于行驶状态
 * 1、车端档位状态
 * 2、为空时，则使用gear的状态
 * 3、车辆上电状态
 */
fun VehicleConditionInfo.isVehicleMoving(): Boolean {
    // For example, power 2, vehicleGear 3 and gear false give true. If gear is true, the result is
    // false whatever vehicleGear says.
    return isEngineOn() && vehicleGear != 2 && !isGearP()
}

fun VehicleConditionInfo.isDoorOn(): Boolean {
    return frontLeftDoor || frontRightDoor || rearLeftDoor || rearRightDoor
}
