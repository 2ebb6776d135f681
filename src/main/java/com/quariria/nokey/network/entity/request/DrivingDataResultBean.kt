/*
 * Chart response that is generic over its point type, with statistics and a travel mileage string,
 * all nullable.
 */
package com.quariria.nokey.network.entity.request

data class DrivingDataResultBean<T>(
    val dataList: List<T>?,
    val statisticsData: List<DrivingDataInfo>?,
    val travelMileage: String?
)
