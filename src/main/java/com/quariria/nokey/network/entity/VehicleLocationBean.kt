/*
 * Holds a vehicle's position, address, accuracy, time and heading, read by Gson and Serializable.
 * A caller may run converter to replace the coordinates in place, then read them as a Google
 * LatLng or an ALatLng. Across the getters and both show checks, a null or exactly 0.0 coordinate
 * means no position.
 */
package com.quariria.nokey.network.entity

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.utils.convertGpsToAMap
import com.quariria.nokey.utils.AppInfoUtils
import java.io.Serializable

@Keep
data class VehicleLocationBean(
    var longitude: Double? = 0.0,
    var latitude: Double? = 0.0,
    var address: String? = null,
    var accuracy: Double? = 0.0,
    @SerializedName(value = "locatetime", alternate = ["updateTime"])
    var updateTime: Long? = 0,
    var angle: Float? = -1f
) : Serializable {

    /**
     * Replaces latitude and longitude with convertGpsToAMap's result, keeping the old values when
     * it returns null. Returns without converting when AppInfoUtils.isTika() is true.
     */
    fun converter() {
        if (AppInfoUtils.isTika()) {
            return
        }
        val trans = convertGpsToAMap(latitude, longitude)
        if (trans != null) {
            latitude = trans.latitude
            longitude = trans.longitude
        }
    }

    fun getGoogleLatLng(): LatLng? {
        // Either axis at zero means no point, so latitude 0.0 with longitude 120.5 returns null.
        if (latitude != null && longitude != null && (latitude != 0.0) && (longitude != 0.0))
            return LatLng(latitude!!, longitude!!)
        return null
    }

    fun getLatLng(): ALatLng? {
        if (latitude != null && longitude != null && (latitude != 0.0) && (longitude != 0.0))
            return ALatLng(latitude!!, longitude!!)
        return null
    }

    fun updateData(address: String?) {
        this.address = address
    }

    fun withoutLatLng(): Boolean = latitude == null || longitude == null || latitude == 0.0 || longitude == 0.0
    fun showLocation(): Boolean = !withoutLatLng()

    /**
     * An address that is null or "" falls back to the localized string resource.
     */
    fun getVehicleAddress(): String? =
        address.takeIf { it.isNullOrEmpty().not() } ?: R.string.app_home_location_click_show_location.id2String()
}
