/*
 * Carries one firmware update check: serial number, current and latest versions, upgrade flag,
 * memo and task id.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

data class BleFirmwareUpdateBean(
    var sn: String? = null,
    //BLEKey版本
    var firmwareVersion: String? = null,
    //是否升级
    var isUpgrade: Boolean = false,
    //最新版本号
    var latestFirmwareVersion: String? = null,
    //升级信息
    var memo: String? = null,
    //任务id
    var taskId: Int = 0

) : Serializable
