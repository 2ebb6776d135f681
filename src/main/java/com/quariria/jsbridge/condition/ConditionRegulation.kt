/*
 * Turns a vehicle-control JSON string into a Regulation, then has VehicleInfoConvertor render it,
 * together with raw status bytes, into display items keyed by string. Parsing takes the
 * vehicleStatus object of the first entry in "data", serialises it again and maps it with Gson.
 */
package com.quariria.jsbridge.condition

import com.google.gson.Gson
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokeeu.key.config.vehicleinfo.convert.VehicleInfoConvertor
import org.json.JSONObject

/**
 * 车控事件处理
 */
object ConditionRegulation {
    /**
     * 渲染车控显示数据
     * @param regulation : 车控json
     * @param vehicleInfo ByteArray : 车状态码
     */
    fun convert(
        regulation: Regulation?,
        vehicleInfo: ByteArray?
    ): MutableMap<String, VehicleInfoItem> {
        // Either argument may be null, and the convertor decides what that yields.
        return VehicleInfoConvertor.convertVehicleInfo(vehicleInfo, regulation)
    }

    /**
     * String 转换为 Regulation
     * @param jsonString String : 车控json 字符串
     */
    fun parseToRegulation(jsonString: String?): Regulation? {
        return try {
            if (jsonString.isNullOrEmpty()) {
                // This return exits the function directly from inside the try.
                return null
            } else {
                // Throws if "data" is missing or empty, or if its first item lacks a
                // "vehicleStatus" object; the catch below handles this.
                val json = JSONObject(jsonString).getJSONArray("data").getJSONObject(0)
                    .getJSONObject("vehicleStatus").toString()
                if (json.isEmpty()) {
                    null
                } else {
                    Gson().fromJson(json, Regulation::class.java)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a Gson mapping error, is printed and becomes null, just like
            // empty input.
            e.printStackTrace()
            null
        }
    }


}
