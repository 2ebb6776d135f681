/*
 * Carries the next and remaining mileage counts from a mileage query response.
 */
package com.quariria.jsbridge.bean.net.response

data class QueryRemandMileageResponseBean(
    val nextMileageCount: Int,
    val remainMileageCount: Int
)
