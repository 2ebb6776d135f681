/*
 * Describes a BLE firmware update check, where a null isUpgrade is treated as no update.
 */
package com.quariria.jsbridge.bean.db

import java.io.Serializable

data class BleFirmwareUpdateBean(
        var firmwareVersion: String? = null,
        var isUpgrade: Boolean? = false,
        var latestFirmwareVersion: String? = null,
        var memo: String? = null,
        var taskId : Int = 0
): Serializable {

    /**
     * 是否有更新
     */
    fun getUpgrade() : Boolean {
        return this.isUpgrade ?: false
    }

    /**
     * 当前版本是否不为空且不为"--"
     */
    fun firmwareVersionIsNotEmpty(): Boolean {
        // The string "--" counts as no version, the same as null or empty.
        return firmwareVersion != null && firmwareVersion!!.isNotEmpty() && firmwareVersion != "--"
    }
}
