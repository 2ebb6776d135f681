/*
 * Holds one sub-firmware's versions and status, and maps them to an icon and display strings
 * through resource ids and Constant.OtaFirmware lookup maps.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.R
import com.quariria.nokey.common.Constant

data class OtaDetailSubFirmwaresBean(
    val firmwareType: Int,
    val firmwareVersion: String,
    val targetFirmwareVersion: String,
    var subOtaStatus: Int // 5 = update succeeded
) {
    /**
     * Only status 5 gets the success icon; every other value, unknown ones included, gets the
     * other icon.
     */
    fun getOtaUpdateIcon(): Int =
        if (subOtaStatus == 5) R.drawable.icon_ota_update_success else R.drawable.icon_ota_update_un

    /**
     * A key missing from the type or state map yields an empty string, not null.
     */
    fun getFirmwareTypeName(): String =
        Constant.OtaFirmware.getTypeName()[firmwareType] ?: ""

    fun getOtaStatusStr(): String =
        Constant.OtaFirmware.getStateStr()[subOtaStatus] ?: ""
}
