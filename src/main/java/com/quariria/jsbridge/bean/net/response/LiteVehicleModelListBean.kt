/*
 * Describes one vehicle brand and its manufacturers; every field has a default, so the bean can be
 * built with any field omitted.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

data class LiteVehicleModelListBean(
    val manufacturerList: ArrayList<Manufacturer> = arrayListOf(),
    val vehicleBrandIcon: String="",
    val vehicleBrandName: String="",
    val vehicleBrandPinyin: String="",
    val vehicleBrandStandardId: Int=-1
): Serializable
