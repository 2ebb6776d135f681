/*
 * Describes air-conditioner temperature and fan-volume ranges as RangeBean values that are
 * converted to floats when read. Each getter falls back to a fixed number when its range is null,
 * using the same numbers as the constructor defaults.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.architecture.utils.toFloat

import java.io.Serializable

data class AirConditionBean(
    val airVolume: RangeBean? = RangeBean("7", "1", "1"),
    val temperature: RangeBean? = RangeBean("29", "16", "1")
) : Serializable {

    /**
     * Valid only when both ranges are present; the getters below still return fallbacks when this
     * is false.
     */
    fun isValid(): Boolean {
        return airVolume != null && temperature != null
    }

    fun getMaxTemperature(): Float {
        return if (temperature != null) temperature.maxValue.toFloat() else 29f
    }

    fun getMinTemperature(): Float {
        return if (temperature != null) temperature.minValue.toFloat() else 16f
    }

    fun getTemperatureStep(): Float {
        return if (temperature != null) temperature.step.toFloat() else 1f
    }

    fun getMaxAirVolume(): Float {
        return if (airVolume != null) airVolume.maxValue.toFloat() else 7f
    }

    fun getMinAirVolume(): Float {
        return if (airVolume != null) {
            val minAirVolume = airVolume.minValue.toFloat()
            // Clamps the minimum up to 1, so a minimum of "0" yields 1f.
            if (minAirVolume < 1) 1f else minAirVolume
        } else {
            1f
        }
    }

    fun getAirVolumeStep(): Float {
        return if (airVolume != null) airVolume.step.toFloat() else 1f
    }
}
