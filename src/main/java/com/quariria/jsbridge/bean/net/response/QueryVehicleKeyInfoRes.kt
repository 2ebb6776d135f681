/*
 * Describes one vehicle key from a query response; it adds read-only getters that prefix a field
 * with a fixed Chinese caption for display. The selected flag and theft version can be changed
 * later.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

data class QueryVehicleKeyInfoRes(
    val fccid: String,
    val frequency: String,
    val guardAgainstTheftType: String,
    var guardAgainstTheftVersion: String? = null,
    val subMachineType: String,
    val subMachineVersion: String,
    val vehicleKeyCode: String,
    val vehicleKeyName: String,
    val vehicleKeyPic: String,
    val pkeBrType: Int? = 0,
    var selected: Boolean,
) : Serializable {
    val fre get() = "频率：$frequency"
    val theftType get() = "防盗类型：$guardAgainstTheftType"
    /**
     * A null theft version shows as the text null after the caption.
     */
    val theftVersion get() = "防盗版本：$guardAgainstTheftVersion"
    val subType get() = "子机类型：$subMachineType"
    val subVersion get() = "子机版本：$subMachineVersion"
}
