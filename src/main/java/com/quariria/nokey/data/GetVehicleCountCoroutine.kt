/*
 * Suspends while the wrapper's database counts vehicles, then returns that count.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper

internal suspend fun getVehicleCountCoroutine(): Int =
    XKeyApiWrapper.DB.get().getVehicleCount()
