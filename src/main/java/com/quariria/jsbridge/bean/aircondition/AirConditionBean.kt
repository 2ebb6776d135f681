/*
 * Describes the air-conditioning limits as string ranges and turns them into floats, falling back
 * to fixed defaults when a range is null.
 */
package com.quariria.jsbridge.bean.aircondition

import com.quariria.jsbridge.utils.toFloat
import java.io.Serializable

data class AirConditionBean(
    val airVolume: RangeBean? = RangeBean("7", "1", "1"),
    val temperature: RangeBean? = RangeBean("29", "16", "1"),
    val attribute: AirAttribute = AirAttribute(),
) :
    Serializable {

    /**
     * 是否需要启车
     * startType
     * 0:需要启车；1：无需启车
     */
    fun isNeedPowerOn(): Boolean {
        return attribute.startType == 0
    }

    fun getAirVolumeStep() = airVolume?.let {
        it.step.toFloat()
    } ?: 1.0f

    /**
     * Clamps the minimum volume up to 1, so a range minimum of "0" gives 1f.
     */
    fun getMinAirVolume() = airVolume?.let {
        it.minValue.toFloat().let { value ->
            if (value < 1f) 1f else value
        }
    } ?: 1f

    fun getMaxAirVolume() = airVolume?.let {
        it.maxValue.toFloat()
    } ?: 7.0f

    fun getTemperatureStep() = temperature?.let {
        it.step.toFloat()
    } ?: 1.0f

    fun getMinTemperature() = temperature?.let {
        it.minValue.toFloat()
    } ?: 16.0f

    fun getMaxTemperature() = temperature?.let {
        it.maxValue.toFloat()
    } ?: 29.0f

    /**
     * Only checks that both ranges are present; the getters still fall back to 1..7 and 16..29
     * when a range is null.
     */
    fun isValid() = airVolume != null && temperature != null

}
