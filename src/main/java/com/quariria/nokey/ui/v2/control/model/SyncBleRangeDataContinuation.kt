/*
 * Queries BLE range data and passes it to the view model, but only while the network is connected
 * and the token cached under the per-serial key differs from the current access token.
 */
package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.user.UserService
import com.quariria.nokey.architecture.cache.XCache

internal suspend fun syncBleRangeDataContinuation(
    nowSn: String,
    vm: VehicleViewModel,
) {
    val key = "key_ble_range_sync_with_token_$nowSn"
    val contain = XCache.getString(key) == UserService.getAccessToken()
    if (!NetworkUtils.isConnected() || contain) return
    val data = vm.dataRepository.rangeQuery(nowSn)
    vm.syncRangeDataToVehicle(nowSn, data, key)
}
