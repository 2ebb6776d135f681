/*
 * Carries one vehicle's state strings with their update times and answers two questions about
 * them: whether any state is present, and whether the online flag equals 1.
 */
package com.quariria.nokey.network.entity.response

data class VehicleStateResultBean(
    val sn: String = "",

    val stateData: String = "", //车辆状态
    val stateDataUpdateTime: Long? = null,

    val imStateData: String = "", //IM状态
    val imStateDataUpdateTime: Long? = null,

    val pstateData: String = "", //占用状态
    val pstateDataUpdateTime: Long? = null,

    val modelPicture: String = "",
    var updateTime: Long = 0,
    val onLineStatus: Int? = 1, // 在线状态：1在线
) {

    fun hasConditionData(): Boolean {
        if (stateData.isNotEmpty() || imStateData.isNotEmpty() || pstateData.isNotEmpty()) {
            return true
        }
        return false
    }

    fun isOnline(): Boolean {
        // A null status counts as offline, and the default of 1 counts as online.
        return onLineStatus == 1
    }
}
