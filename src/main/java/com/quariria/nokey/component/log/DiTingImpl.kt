/*
 * Records app tracking events by turning each EventLog into an EventLog2023 record saved through
 * Log2023Utils. Each record is stamped with the current time, a network type index, the default
 * vehicle number and its VIN. The VIN is looked up per vehicle number and kept in vinCache, so
 * once a lookup succeeds, later events for that vehicle skip the repository call.
 */
package com.quariria.nokey.component.log

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.diting.EventLog
import com.quariria.android.diting.IDiTing
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.nokey.app.App
import com.quariria.nokey.component.log.server.EventLog2023
import com.quariria.nokey.component.log.server.Log2023Utils
import com.quariria.nokey.utils.RepositoryProvider

/**
 * app 打点实现类
 */
class DiTingImpl : IDiTing {

    /**
     * Maps a vehicle number to its VIN; only non-empty VINs are stored, and nothing here removes
     * entries.
     */
    private val vinCache = LinkedHashMap<String, String>()


    /**
     * The VIN step may wait on a time-limited repository lookup when the current vehicle's VIN is
     * not yet cached.
     */
    override fun traceEvent(event: EventLog) {
        val eventId = event.eventId
        val eventResult = event.eventResult
        val ext = event.ext
        Log2023Utils.saveEventLog(
            EventLog2023(
                eventId,
                eventResult,
                System.currentTimeMillis(),
                ext,
                getNetworkTypeIndex(),
                getCurrentVin(),
                getVin()
            )
        )
    }

    /***
     * 0: 无网络
     * 1: wifi网络
     * 2: 2G网络
     * 3: 3G网络
     * 4: 4G网络
     * 5: 5G网络
     */
    private fun getNetworkTypeIndex(): Int {
        // Network types not listed here, including unknown ones, map to -1, a value the table
        // above does not include.
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_NO -> 0
            NetworkUtils.NetworkType.NETWORK_WIFI -> 1
            NetworkUtils.NetworkType.NETWORK_2G -> 2
            NetworkUtils.NetworkType.NETWORK_3G -> 3
            NetworkUtils.NetworkType.NETWORK_4G -> 4
            NetworkUtils.NetworkType.NETWORK_5G -> 5
            else -> -1
        }
    }

    /**
     * 当前车辆编号
     */
    private fun getCurrentVin(): String {
        return App.getDefaultVehicleSn()
    }

    /**
     * 当前车辆VIN码，优先取缓存，否则限时查询
     */
    private fun getVin(): String {
        val number: String = getCurrentVin()
        // With no default vehicle there is nothing to look up, so an empty VIN is recorded.
        if (number.isEmpty()) return ""
        var vin: String? = vinCache[number]
        if (vin != null && vin.isNotEmpty()) return vin
        // The lookup runs through runBlockingLimitTime with a 1000 ms limit; a null result becomes
        // an empty string and nothing is cached, so the next event queries again.
        vin = runBlockingLimitTime(timeMillis = 1000) {
            val bean =
                RepositoryProvider.getVehicleRepository().getVehicleDetailWithCheck(number)
            val rsVin = bean?.vin
            if (!rsVin.isNullOrEmpty()) {
                vinCache[number] = rsVin
            }
            rsVin
        }
        return vin ?: ""
    }
}
