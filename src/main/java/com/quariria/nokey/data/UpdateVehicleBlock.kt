/*
 * Saves one vehicle detail locally: it inserts when no row exists for its sn and the logged-in
 * user, and otherwise updates.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean

suspend fun updateVehicleBlock(vehicle: VehicleDetailBean) {
    if (XKeyApiWrapper.DB.get()
            .getVehicleSync(vehicle.sn, LoginUserStore.getUserId()) == null
    ) {
        XKeyApiWrapper.DB.get().insertVehicle(vehicle)
    } else {
        XKeyApiWrapper.DB.get().updateVehicle(vehicle)
    }
}
