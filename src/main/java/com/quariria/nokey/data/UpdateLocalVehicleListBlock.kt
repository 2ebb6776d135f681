/*
 * Hands a whole vehicle list to the local database's updateVehicleList in one suspend call.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleListBean

/**
 * 更新本地车辆列表
 *
 * @param list 车辆列表
 */
suspend fun updateLocalVehicleListBlock(list: List<VehicleListBean>) {
    XKeyApiWrapper.DB.get().updateVehicleList(list)
}
