/*
 * Holds one vehicle's BLE setting values as nullable strings next to its VIN. Identity comes from
 * the VIN alone: equals and hashCode ignore every setting, so beans for the same VIN count as the
 * same object whatever their settings hold. toString spells out the VIN and the settings for
 * logging.
 */
package com.quariria.nokey.ui.vehicle

class BleVehicleConfigBean constructor(var vin: String = "") {
    var smartLock: String? = null

    /**
     * 自动位置更新开关
     */
    var locationUpdateEnable: String? = null

    /**
     * 自动关窗
     */
    var autoCloseWindow: String? = null

    /**
     * 行车轨迹记录
     */
    var drivingTrack: String? = null
    var newSmartLock: String? = null

    /**
     * 离车打开后备箱
     */
    var connectBleOpenTrunk: String? = null

    /**
     * 智能洗车模式
     */
    var washMode: String? = null

    /**
     * 自动开门手把
     */
    var doorHandle: String? = null

    /**
     * 离车打开行李箱模式
     */
    var connectBleBootMode: String? = null

    /**
     * 寻车视听反馈
     */
    var lockRing: String? = null

    /**
     * 车机落锁
     */
    var vehicleLock: String? = null

    /**
     * 免开门 - 自动落锁
     */
    var yuanCheKeyAutoLock: String? = null

    /**
     * Only the VIN is compared. Two beans with VIN "A", one with smartLock "1" and one with "0",
     * are equal, so a set or map keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BleVehicleConfigBean) {
            return false
        }

        if (vin != other.vin) {
            return false
        }

        return true
    }

    /**
     * Hashing the VIN alone matches equals, so equal beans always land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return vin.hashCode()
    }

    override fun toString(): String {
        return "BleVehicleConfigBean(vin='$vin', smartLock=$smartLock, locationUpdateEnable=$locationUpdateEnable, " +
            "autoCloseWindow=$autoCloseWindow, drivingTrack=$drivingTrack, " +
            "newSmartLock=$newSmartLock, connectBleOpenTrunk=$connectBleOpenTrunk, washMode=$washMode, " +
            "doorHandle=$doorHandle, connectBleBootMode=$connectBleBootMode, " +
            "lockRing=$lockRing, yuanCheKeyAutoLock=$yuanCheKeyAutoLock)"
    }
}
