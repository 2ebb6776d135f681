/*
 * One hourly chart point, pairing an hour of the day with its mileage.
 */
package com.quariria.nokey.network.entity.request

data class DrivingDataDayChartItem(
    //小时<24
    val dayOfHour: Int,
    //百米
    val mileage: Int,
)
