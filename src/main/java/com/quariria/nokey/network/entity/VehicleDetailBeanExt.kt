package com.quariria.nokey.network.entity

import com.quariria.jsbridge.bean.db.VehicleDetailBean

/**
 * Quick cool/heat needs both air-conditioning support and its own command; missing either gives
 * false.
 */
fun supportAirQuickCoolHot(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    if (supportAirCondition(bean)) {
        return bean.vehicleCtrlCmdList?.contains("ac_quick_cool_hot") ?: false
    }
    return false
}

/**
 * Like every check here, a null bean or null command list means unsupported.
 */
fun supportBluetoothOpenTrunk(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("bluetooth_trunk") ?: false
}


fun supportLock(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("lock") ?: false
}

fun supportLockCloseWindowAntiPinch(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("intelligent_anti_pinch") ?: false
}

fun supportLockRing(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("lock_sound_horn") ?: false
}

fun supportMainDriverAir(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("main_driver_air") ?: false
}


fun supportMainDriverHeat(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("main_driver_heat") ?: false
}

fun supportMinorDriverAir(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("minor_driver_air") ?: false
}

fun supportMinorDriverHeat(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("minor_driver_heat") ?: false
}

fun supportSearch(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("search") ?: false
}

fun supportEngine(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("engine") ?: false
}

fun supportSteeringWheelHeat(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("steering_wheel_heat") ?: false
}

fun supportWindowCmd(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("window") ?: false
}

fun supportWindowVentilate(bean: VehicleDetailBean?): Boolean {
    bean ?: return false
    return bean.vehicleCtrlCmdList?.contains("window_ventilate") ?: false
}


/**
 * Exact, case-sensitive match on two brand codes; any other spelling counts as not Honda.
 */
fun VehicleDetailBean?.isHonda(): Boolean {
    this ?: return false
    return (vehicleBrandCode == "Dongfeng_Honda(HONDA)") || (vehicleBrandCode == "GAC_Honda(HONDA)")
}

/**
 * Only these two exact brand codes count; a null receiver gives false.
 */
fun VehicleDetailBean?.isToyota(): Boolean {
    this ?: return false
    return vehicleBrandCode == "GAC_TOYOTA(TOYOTA)" || vehicleBrandCode == "FAW_TOYOTA(TOYOTA)"
}
