/*
 * Mutable URI record whose fields default to zero or empty strings.
 */
package com.quariria.jsbridge.bean.command

data class VehicleEndUriBean(
    var id: Int = 0,
    var sn: String = "",
    var uriContent: String = "",
    var channelType: Int = 0,
    var status: Int = 0
)
