/*
 * Holds one device's firmware update state and turns integer codes into yes/no answers for
 * callers. Every check except hasUpdated, isNewest and currentVersionIsNotEmpty first requires
 * isUpgrade == 1. The two setters write the otaStatus values 5 and 6, which hasUpdated and
 * updatedFail later read back.
 */
package com.quariria.jsbridge.bean.db

import java.io.Serializable

data class Ble4GFirmwareUpdateBean(
        var sn: String? = null,
        var appointStatus: Int = 0,
        var appointTime: Long = 0L,
        var exitAppoint: Boolean = false,
        var isUpgrade: Int = 0,
        var currentVersion: String? = null,
        var targetVersion: String? = null,
        var planType: Int = 0,
        var otaStatus: Int = 0,
        var titleList: ArrayList<String>? = null,
        var systemAppointTime: String? = null,
        var taskId : Int = 0
) : Serializable {

    /**
     * 是否有更新
     */
    fun getUpgrade(): Boolean {
        return 1 == this.isUpgrade
    }

    /**
     * 当前OTA状态：升级中
     */
    fun isUpdateIng(): Boolean {
        return getUpgrade() && 4 == otaStatus
    }

    /**
     * 是否已更新
     */
    fun hasUpdated(): Boolean {
        // Unlike most checks here, this one does not require isUpgrade == 1, so it is true after
        // setSuccessStatus even when no upgrade is flagged.
        return 5 == this.otaStatus
    }

    /**
     * 预约成功
     */
    fun isSubscribeUpdate(): Boolean {
        // All conditions must hold. For example, isUpgrade 1, exitAppoint true and appointStatus 0
        // still give false when appointTime is 0.
        return getUpgrade() && exitAppoint && 0L != appointTime && (0 == appointStatus || 1 == appointStatus)
    }

    /**
     * 预约失败
     */
    fun isSubscribeUpdateFail(): Boolean {
        // Only otaStatus values up to 3 count, so an appointStatus of 3 while otaStatus is 4 is
        // not reported as a failure.
        return getUpgrade() && 3 >= otaStatus && exitAppoint && 3 == appointStatus
    }

    /**
     * 预约成功 和 升级中
     */
    fun isSubscribeOrIng(): Boolean {
        return getUpgrade() && (4 == otaStatus || isSubscribeUpdate())
    }

    /**
     * 是否最新版本
     */
    fun isNewest(): Boolean {
        // This is not the negation of getUpgrade: an isUpgrade value of 2 makes both return false.
        return 0 == this.isUpgrade
    }

    /**
     * 是否需要立刻更新
     */
    fun isMustUpdate(): Boolean {
        return getUpgrade() && 1 == planType
    }

    /**
     * 是否需要选择更新
     */
    fun isChooseUpdate(): Boolean {
        // An otaStatus of 6 also makes updatedFail true, so a failed optional update reads as both
        // failed and choosable.
        return getUpgrade() && 0 == planType && (3 == otaStatus || 6 == otaStatus)
    }

    /**
     * 是否是更新失败
     */
    fun updatedFail() : Boolean {
        return getUpgrade() && 6 == this.otaStatus
    }

    /**
     * 是否是取消更新
     */
    fun updatedCancel() : Boolean {
        return getUpgrade() && 7 == this.otaStatus
    }

    /**
     * 当前版本是否不为空
     */
    fun currentVersionIsNotEmpty(): Boolean {
        return currentVersion != null && currentVersion!!.isNotEmpty()
    }

    fun setSuccessStatus() {
        this.otaStatus = 5
    }

    fun setFailStatus() {
        this.otaStatus = 6
    }
}
