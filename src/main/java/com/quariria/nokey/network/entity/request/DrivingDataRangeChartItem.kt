/*
 * One range-chart point, pairing a query date held as a Long with its mileage.
 */
package com.quariria.nokey.network.entity.request

data class DrivingDataRangeChartItem(
    //查询日期
    val trackDate: Long,
    //百米
    val mileage: Int,
)
