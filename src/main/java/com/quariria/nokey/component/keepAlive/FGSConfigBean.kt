/*
 * Holds the keep-alive foreground-service settings, with a default for every field, and picks one
 * strategy from the configured id list.
 */
package com.quariria.nokey.component.keepAlive

import androidx.annotation.Keep

@Keep
data class FGSConfigBean(
    val enable: Boolean = false,
    val minRssi: Int = -95,
    val strategy: ArrayList<Int> = arrayListOf(1),
    val workHighRange: ArrayList<DateTimePoint> = arrayListOf(),
    val noWorkHighRange: ArrayList<DateTimePoint> = arrayListOf(),
    val scanWindowTimeout: Long = 12000L,
    val scanIntervalTimeout: Long = 8000L,
    val scanLifecycle: Long = 60 * 60 * 1000L
) {
    /**
     * Returns the first id in list order that matches High, Tesla or PeakUsage, skipping unknown
     * ids. An empty or all-unknown list falls back to High.
     */
    fun getSelectedStrategy(): KeepAliveStrategy {
        strategy.forEach {
            if (KeepAliveStrategy.High.strategyId == it) {
                return KeepAliveStrategy.High
            } else if (KeepAliveStrategy.Tesla.strategyId == it) {
                return KeepAliveStrategy.Tesla
            } else if (KeepAliveStrategy.PeakUsage.strategyId == it) {
                return KeepAliveStrategy.PeakUsage
            }
        }
        return KeepAliveStrategy.High
    }
}
