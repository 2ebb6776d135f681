/*
 * Request data for binding a vehicle, Serializable so it can be written by Java serialization.
 */
package com.quariria.jsbridge.bean.net.request

import java.io.Serializable

/**
 * Only sn, pin, vehicleModelId and vehicleName are required; liteOpt, pkeCode and
 * vehicleYearStandardId accept null.
 */
data class VehicleBindReqBean(
    val liteOpt:Int?,
    val pin:String,
    val pkeCode:String?,
    val sn:String,
    val vehicleModelId:String,
    val vehicleName:String,
    val vehicleYearStandardId:Int?
):Serializable


//"liteOpt"：是否是轻量级车钥匙
//"pin"：PIN码
//"pkeCode"：激活码
//"sn"：VIN车架号,不能为空
//"vehicleModelId"：车型ID
//"vehicleName"：车名
//"vehicleYearStandardId"：年式ID
