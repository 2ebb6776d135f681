/*
 * Suspends while the wrapper's database runs deleteAll, then returns nothing.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper

internal suspend fun deleteVehicleAllCoroutine() {
    XKeyApiWrapper.DB.get().deleteAll()
}
