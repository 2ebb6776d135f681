/*
 * Converts a GPS latitude/longitude pair into AMap coordinates as an ALatLng. It returns null when
 * no user is logged in, either value is null, both are exactly 0.0, the converter yields null, or
 * conversion throws.
 */
package com.quariria.nokey.utils


import com.blankj.utilcode.util.Utils
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.quariria.android.log.LogUtils
import com.quariria.nokey.network.entity.ALatLng

fun convertGpsToAMap(lat: Double?, lon: Double?): ALatLng? {
    if (!RepositoryProvider.getUserRepository().isLoggedIn()) {
        return null
    }
    if (null == lat || null == lon) {
        return null
    }
    try {
        if (lat == 0.0 && lon == 0.0) {
            return null
        }
        val converter = CoordinateConverter(Utils.getApp())
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(LatLng(lat, lon))
        converter.convert()?.let {
            LogUtils.logv("MapExtend", "转换后坐标(经度、纬度): ${it.longitude} + ${it.latitude}")
            // ALatLng takes latitude first, while the log line prints longitude first.
            return ALatLng(it.latitude, it.longitude)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
