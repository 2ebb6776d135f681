/*
 * Pairs ble and vehicle-control firmware download info with one shared sn. Two checks apply the
 * same validity rule to each part.
 */
package com.quariria.nokey.network.entity

data class OtaFileUrlDownBean(
    var bleFirmwareInfo: OtaFileUrlBean? = null,
    var vehicleControlFirmwareInfo: OtaFileUrlBean? = null,
    var sn: String? = null
) {
    /**
     * True only when the URL is non-empty, headerLength is positive and sn is non-empty. A null
     * part or a null length counts as invalid.
     */
    fun isBleValid(): Boolean {
        return if (bleFirmwareInfo?.downloadUrl.isNullOrEmpty()) {
            false
        } else {
            // Elvis binds tighter than the comparison, so this reads (headerLength ?: 0) > 0. A
            // null or 0 length fails, and 128 passes.
            if (bleFirmwareInfo?.headerLength ?: 0 > 0) {
                !sn.isNullOrEmpty()
            } else {
                false
            }
        }
    }

    /**
     * Same rule as isBleValid, applied to vehicleControlFirmwareInfo with the same sn.
     */
    fun isVboxValid(): Boolean {
        return if (vehicleControlFirmwareInfo?.downloadUrl.isNullOrEmpty()) {
            false
        } else {
            if (vehicleControlFirmwareInfo?.headerLength ?: 0 > 0) {
                !sn.isNullOrEmpty()
            } else {
                false
            }
        }
    }
}
