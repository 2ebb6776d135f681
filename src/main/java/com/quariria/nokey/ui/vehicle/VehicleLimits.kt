package com.quariria.nokey.ui.vehicle

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.network.entity.CommonConfigBean
import java.util.Calendar

/**
 * 车辆功能限制：通用配置（VehicleCommonConfigManager）、预约空调的条数与默认值。
 */
object VehicleLimits {

    /**
     * At most this many booked air-conditioning tasks per vehicle.
     */
    private const val BOOK_AC_MAX_COUNT = 5

    fun bookAcMaxCount(): Int = BOOK_AC_MAX_COUNT

    fun getBookAcMaxCount(): Int = bookAcMaxCount()

    /**
     * A new booking starts at the current time of day.
     */
    fun defaultHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    fun defaultMinute(): Int = Calendar.getInstance().get(Calendar.MINUTE)

    /**
     * In half-degree units, the middle of the current vehicle's temperature range (16 to 29 when
     * the vehicle gives none), e.g. 16 and 29 give 45 (22.5 degrees).
     */
    fun defaultTemp(): Int {
        val airCondition = App.instance().currentVehicle.value?.airCondition
        val min = airCondition?.getMinTemperature() ?: 16f
        val max = airCondition?.getMaxTemperature() ?: 29f
        return (min + max).toInt()
    }

    fun commonConfigData(): MutableLiveData<CommonConfigBean> = VehicleCommonConfigManager.getConfigLiveData()

    fun getCommonConfigData(): MutableLiveData<CommonConfigBean> = commonConfigData()

    /**
     * Whether commands may go over 4G (the NFC config's 4G switch).
     */
    fun supportRemote(): Boolean = VehicleCommonConfigManager.is4GEnabled()

    suspend fun refresh() {
        VehicleCommonConfigManager.loadConfig()
    }

    fun isConnected(): Boolean = VehicleStateManager.instance.isOnline()

    /**
     * Developer switch: keep polling the vehicle state even while MQTT is connected.
     */
    fun isForcePull(): Boolean = XConfig.getBoolean("key_force_pull_state", false)
}
