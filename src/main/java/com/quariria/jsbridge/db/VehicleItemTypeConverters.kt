/*
 * Room type converters that store nested beans and lists as JSON text using Gson. Each writer
 * turns null into an empty string, and the list writers do the same for empty lists. Each reader
 * treats null or empty text as absent: the single-bean readers then return null, and the list
 * readers return a new empty ArrayList. Readers use an anonymous TypeToken subclass so Gson keeps
 * the generic element type and builds the bean classes rather than maps. Malformed text makes Gson
 * throw a JsonSyntaxException.
 */
package com.quariria.jsbridge.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quariria.jsbridge.bean.aircondition.AirConditionBean
import com.quariria.jsbridge.bean.command.VehicleEndUriBean
import com.quariria.jsbridge.bean.db.KeyGenerateDetailBean
import com.quariria.jsbridge.bean.db.VehicleModelColor
import com.quariria.jsbridge.bean.db.VehicleStudyBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean

class VehicleItemTypeConverters {
    @TypeConverter
    fun airConditionBeanToJson(bean: AirConditionBean?): String {
        // An empty string is stored for null, and jsonToAirConditionBean reads it back as null.
        return if (bean == null) ""
        else Gson().toJson(bean)

    }

    @TypeConverter
    fun jsonToAirConditionBean(json: String?): AirConditionBean? {
        // `json?.isNotEmpty() != true` is true both for null (the safe call yields null) and for
        // "", so both return early.
        if (json?.isNotEmpty() != true) return null
        // The anonymous subclass records AirConditionBean as its type argument, which Gson reads
        // through token.type.
        val token = object : TypeToken<AirConditionBean>() {}

        return Gson().fromJson(json, token.type)
    }

    @TypeConverter
    fun configMapToJson(map: ArrayList<VehicleSettingConfigMapBean>?): String {
        // Null and empty lists both become "", so after a round trip either one reads back as an
        // empty list, never null.
        return if (map.isNullOrEmpty()) ""
        else Gson().toJson(map)
    }

    @TypeConverter
    fun jsonToConfigMap(json: String?): ArrayList<VehicleSettingConfigMapBean> {
        // A fresh mutable list is returned each time, so callers may add to it without affecting
        // other rows.
        if (json?.isNotEmpty() != true) return arrayListOf()
        val configMapTypeToken = object :
            TypeToken<ArrayList<VehicleSettingConfigMapBean>>() {}
        return Gson().fromJson(json, configMapTypeToken.type)
    }

    @TypeConverter
    fun endUriToJson(list: ArrayList<VehicleEndUriBean>?): String? {
        // Although the return type allows null, this function always returns "" or JSON text.
        return if (list.isNullOrEmpty()) ""
        else Gson().toJson(list)
    }

    @TypeConverter
    fun jsonToEndUri(json: String?): ArrayList<VehicleEndUriBean> {
        if (json?.isNotEmpty() != true) return arrayListOf()
        val endUriTypeToken =
            object : TypeToken<ArrayList<VehicleEndUriBean>>() {}
        return Gson().fromJson(json, endUriTypeToken.type)
    }

    @TypeConverter
    fun stringArrayToJson(list: ArrayList<String>?): String {
        // For example, a list of "a" and "b" is stored as the JSON array text ["a","b"].
        if (list.isNullOrEmpty()) return ""
        return Gson().toJson(list)
    }

    @TypeConverter
    fun jsonToStringArray(json: String?): ArrayList<String> {
        if (json?.isNotEmpty() != true) return arrayListOf()
        // Without the TypeToken, element types would be lost; here they are plain strings.
        val colorTypeToken = object : TypeToken<ArrayList<String>>() {}
        return Gson().fromJson(json, colorTypeToken.type)
    }

    @TypeConverter
    fun keyGenerateDetailBeanToJson(color: KeyGenerateDetailBean?): String {
        // Null maps to "", matching the empty check in jsonToKeyGenerateDetail.
        if (color == null) return ""
        return Gson().toJson(color)
    }

    @TypeConverter
    fun jsonToKeyGenerateDetail(json: String?): KeyGenerateDetailBean? {
        if (json?.isNotEmpty() != true) return null
        val colorTypeToken = object :
            TypeToken<KeyGenerateDetailBean>() {}
        return Gson().fromJson(json, colorTypeToken.type)
    }

    @TypeConverter
    fun vehicleModelColorToJson(color: VehicleModelColor?): String {
        if (color == null) return ""
        return Gson().toJson(color)
    }

    @TypeConverter
    fun jsonToVehicleModelColor(json: String?): VehicleModelColor? {
        // Empty text yields null rather than a bean with default fields.
        if (json?.isNotEmpty() != true) return null
        val colorTypeToken = object : TypeToken<VehicleModelColor>() {}
        return Gson().fromJson(json, colorTypeToken.type)
    }

    @TypeConverter
    fun vehicleStudyBeanToJson(vehicleStudyBean: VehicleStudyBean?): String {
        if (vehicleStudyBean == null) return ""
        return Gson().toJson(vehicleStudyBean)
    }

    @TypeConverter
    fun jsonToVehicleStudyBean(json: String?): VehicleStudyBean? {
        // Same null-or-empty rule as the other single-bean readers.
        if (json?.isNotEmpty() != true) return null
        val token = object : TypeToken<VehicleStudyBean>() {}
        return Gson().fromJson(json, token.type)
    }


}
