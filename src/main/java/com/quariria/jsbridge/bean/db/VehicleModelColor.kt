/*
 * Holds one color option of a vehicle model; every field is nullable.
 */
package com.quariria.jsbridge.bean.db

data class VehicleModelColor(
    var colorDefault: Boolean?,
    var colorName: String?,
    var colorNumber: String?,
    var id: String?,
    var modelPicture: String?
)
