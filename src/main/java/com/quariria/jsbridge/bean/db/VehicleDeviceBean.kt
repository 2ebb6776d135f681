/*
 * Room entity holding one vehicle device per serial number, filled either from a VehicleDevice
 * through updateWith or from tag-keyed response bytes through initWithResData. Both "--" and the
 * empty string stand for an unknown value, and the getters turn them into "--" for display.
 * mainframeVersion is stored as Base64 text and turned into hex only when read.
 */
package com.quariria.jsbridge.bean.db

import android.util.Base64
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quariria.jsbridge.utils.JSLog
import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokeeu.key.xplan.tool.LTVTool
import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice

/**
 * Rows are keyed on sn; until data arrives, bleFirmwareVersion and vehicleIDNO default to "--" and
 * location to "0".
 */
@Entity(tableName = "vehicle_device_list")
data class VehicleDeviceBean(
    @PrimaryKey
    var sn: String = "",
    var cipherSuiteCode: Int = -1,
    var hardwareVersion: String = "",
    var bleFirmwareVersion: String = "--",
    var mainframeVersion: String = "",
    var bleFirmwareBuildNO: String = "",
    var vehicleIDNO: String = "--",
    var smartLock: Int = 0,
    var location: String = "0"
) {

    fun bleFirmwareVersionValueIsEmpty(): Boolean {
        return bleFirmwareVersion.isEmpty() || bleFirmwareVersion == "--"
    }

    /**
     * True whenever the stored version differs from latestFirmwareVersion, so an unknown "--"
     * version also counts as different.
     */
    fun checkBleFirmwareVersion(bleFirmwareUpdateBean: BleFirmwareUpdateBean): Boolean {
        return this.bleFirmwareVersion != bleFirmwareUpdateBean.latestFirmwareVersion
    }

    fun checkRemoteFirmwareVersion(bleFirmwareUpdateBean: Ble4GFirmwareUpdateBean): Boolean {
        return this.bleFirmwareVersion != bleFirmwareUpdateBean.targetVersion
    }

    /**
     * The bean is only checked for null and its fields are never compared; the result is true only
     * for a non-null bean together with a known version that is neither empty nor "--".
     */
    fun diffBleFirmwareVersion(bean: VehicleDetailBean?): Boolean {
        return if (bean == null) {
            false
        } else if (this.bleFirmwareVersion.isEmpty()) {
            false
        } else {
            this.bleFirmwareVersion != "--"
        }
    }

    fun getBleFirmwareVersionValue(): String {
        return if (this.bleFirmwareVersion.isEmpty()) "--" else bleFirmwareVersion
    }

    /**
     * For example, version "1.2" with build "7" gives "1.2.7", and an empty version gives "--.7".
     */
    fun getFullBleNo(): String {
        return "${getBleFirmwareVersionValue()}.$bleFirmwareBuildNO"
    }

    /**
     * Returns "00000000" when nothing is stored; otherwise the Base64 text written by
     * initWithResData is turned back into raw bytes and then hex.
     */
    fun getMainframeVersionDecode(): String {
        var s = "00000000"
        if (!mainframeVersion.isEmpty()) {
            val decode = Base64.decode(mainframeVersion.toByteArray(), Base64.NO_WRAP)
            s = decode.toHexString()
            JSLog.d("vbox version", "mainframeVersion = $mainframeVersion  decode = $s")
        }
        return s
    }

    fun getVehicleID(): String {
        return if (vehicleIDNO.isEmpty()) "--" else vehicleIDNO
    }

    /**
     * Fills fields from an LTV-encoded response; string values skip the first two bytes of the value.
     */
    fun initWithResData(res: ByteArray): VehicleDeviceBean {
        // A tag missing from res, or a value of two bytes or fewer, leaves that field as it was,
        // so a partial response only refreshes the tags it carries.
        LTVTool.readValue(res, 0xA2.toByte())?.let {
            if (it.size > 2) {
                val tempStrbyte = ByteArray(it.size - 2)
                System.arraycopy(it, 2, tempStrbyte, 0, tempStrbyte.size)
                bleFirmwareVersion = String(tempStrbyte)
            }
        }
        LTVTool.readValue(res, 0xA5.toByte())?.let {
            if (it.size > 2) {
                val tempStrbyte = ByteArray(it.size - 2)
                System.arraycopy(it, 2, tempStrbyte, 0, tempStrbyte.size)
                vehicleIDNO = String(tempStrbyte)
            }
        }
        LTVTool.readValue(res, 0xB5.toByte())?.let {
            if (it.size > 2) {
                val tempStrbyte = ByteArray(it.size - 2)
                System.arraycopy(it, 2, tempStrbyte, 0, tempStrbyte.size)
                // The raw bytes are kept as Base64 so the String column can hold binary data.
                mainframeVersion = Base64.encodeToString(tempStrbyte, Base64.NO_WRAP)
            }
        }
        LTVTool.readValue(res, 0xB6.toByte())?.let {
            if (it.size > 2) {
                val tempStrbyte = ByteArray(it.size - 2)
                System.arraycopy(it, 2, tempStrbyte, 0, tempStrbyte.size)
                bleFirmwareBuildNO = String(tempStrbyte)
            }
        }
        // Only the byte at index 2 is read; smartLockIsOpen and smartLockIsClose test for 1 and 0,
        // so any other value satisfies neither.
        LTVTool.readValue(res, 0xD0.toByte())?.let {
            if (it.size >= 3) {
                smartLock = it[2].toInt()
            }
        }
        LTVTool.readValue(res, 0xD1.toByte())?.let {
            if (it.size >= 3) {
                // Stored as the signed decimal text of the byte, so 0xFF becomes "-1".
                location = it[2].toString()
            }
        }
        return this
    }

    fun isVehicleEmpty(): Boolean {
        return vehicleIDNO == "--" || vehicleIDNO.isEmpty()
    }

    fun smartLockIsClose(): Boolean {
        return smartLock == 0
    }

    fun smartLockIsOpen(): Boolean {
        return smartLock == 1
    }

    /**
     * A null sn, vin, build number or mainframe version becomes "", while a null or empty hardware
     * or firmware version becomes "--". Later checks treat both as unknown through isVehicleEmpty
     * and bleFirmwareVersionValueIsEmpty.
     */
    fun updateWith(device: VehicleDevice): VehicleDeviceBean {
        sn = device.sn ?: ""
        vehicleIDNO = device.vin ?: ""
        cipherSuiteCode = device.cipherSuiteCode
        hardwareVersion = device.hardwareVersion.let { if (it.isNullOrEmpty()) "--" else it }
        bleFirmwareVersion = device.bleFirmwareVersion.let { if (it.isNullOrEmpty()) "--" else it }
        bleFirmwareBuildNO = device.bleFirmwareBuildNO ?: ""
        mainframeVersion = device.mainframeVersion ?: ""
        return this
    }
}
