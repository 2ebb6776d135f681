/*
 * Looks up locally stored vehicle detail by sn, scoped to the current LoginUserStore user id.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean

suspend fun getLocalVehicleBlock(sn: String): VehicleDetailBean? {
    return XKeyApiWrapper.DB.get().getVehicle(sn, LoginUserStore.getUserId())
}
