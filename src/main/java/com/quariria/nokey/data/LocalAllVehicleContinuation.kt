/*
 * Reads the current login user's locally stored vehicle details from the database.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean

/**
 * 说明：当前用户的本地全部车辆数据。
 */
public fun localAllVehicle(): List<VehicleDetailBean> {
    // The result depends on whichever user id LoginUserStore holds when this is called.
    return XKeyApiWrapper.DB.get().getVehicleDetailAll(LoginUserStore.getUserId())
}
