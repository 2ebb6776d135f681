/*
 * Holds one coordinate pair and converts it to Google Maps or AMap LatLng objects.
 */
package com.quariria.nokey.network.entity

data class ALatLng(val latitude: Double, val longitude: Double) {

    fun generateKey(): String {
        // Joins both values with a comma, e.g. "31.2,121.5".
        return "$latitude,$longitude"
    }

    fun toGoogleLatLng(): com.google.android.gms.maps.model.LatLng {
        return com.google.android.gms.maps.model.LatLng(latitude, longitude)
    }

    fun toAMapLatLng(): com.amap.api.maps.model.LatLng {
        return com.amap.api.maps.model.LatLng(latitude, longitude)
    }
}
