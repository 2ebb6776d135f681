/*
 * Answers, for a vehicle detail that may be null, which remote-control features and which brands
 * apply. Each support check returns false for a null vehicle or a null command list. Otherwise it
 * tests whether vehicleCtrlCmdList contains a fixed command key. The two brand checks each compare
 * vehicleBrandCode with two exact strings.
 */
package com.quariria.nokey.network.entity

import com.quariria.jsbridge.bean.db.VehicleDetailBean

/**
 * Needs both air-conditioning support and the quick cool/heat key. When supportAirCondition() is
 * false, the command list is never consulted.
 */
fun VehicleDetailBean?.supportAirQuickCoolHot(): Boolean {
    // Every function in this file starts with this guard, so a null receiver yields false without
    // reading any field.
    this ?: return false
    if (supportAirCondition()) {
        return this.vehicleCtrlCmdList?.contains("ac_quick_cool_hot") ?: false
    }
    return false
}

fun VehicleDetailBean?.supportBluetoothOpenTrunk(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("bluetooth_trunk") ?: false
}


fun VehicleDetailBean?.supportLock(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("lock") ?: false
}

fun VehicleDetailBean?.supportLockCloseWindowAntiPinch(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("intelligent_anti_pinch") ?: false
}

fun VehicleDetailBean?.supportLockRing(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("lock_sound_horn") ?: false
}

fun VehicleDetailBean?.supportMainDriverAir(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("main_driver_air") ?: false
}


fun VehicleDetailBean?.supportMainDriverHeat(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("main_driver_heat") ?: false
}

fun VehicleDetailBean?.supportMinorDriverAir(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("minor_driver_air") ?: false
}

fun VehicleDetailBean?.supportMinorDriverHeat(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("minor_driver_heat") ?: false
}

fun VehicleDetailBean?.supportSearch(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("search") ?: false
}

fun VehicleDetailBean?.supportEngine(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("engine") ?: false
}

fun VehicleDetailBean?.supportSteeringWheelHeat(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("steering_wheel_heat") ?: false
}

fun VehicleDetailBean?.supportWindowCmd(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("window") ?: false
}

fun VehicleDetailBean?.supportWindowVentilate(): Boolean {
    this ?: return false
    return this.vehicleCtrlCmdList?.contains("window_ventilate") ?: false
}


/**
 * The match is exact and case-sensitive, so any other spelling of the brand code, or a null code,
 * returns false.
 */
fun VehicleDetailBean?.isHonda(): Boolean {
    this ?: return false
    return (vehicleBrandCode == "Dongfeng_Honda(HONDA)") || (vehicleBrandCode == "GAC_Honda(HONDA)")
}

/**
 * Uses the same exact-match rule as isHonda, with the two Toyota brand codes.
 */
fun VehicleDetailBean?.isToyota(): Boolean {
    this ?: return false
    return vehicleBrandCode == "GAC_TOYOTA(TOYOTA)" || vehicleBrandCode == "FAW_TOYOTA(TOYOTA)"
}
