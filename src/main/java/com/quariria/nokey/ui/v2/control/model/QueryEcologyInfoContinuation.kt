/*
 * Fetches ecology info only when ValetService supports it, and a null sn becomes an empty string.
 * The result's encryptData goes to onSuccess, while no support, a null result or a thrown error
 * skips the callback.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.log.LogUtils
import com.quariria.android.valet.base.ValetService

internal suspend fun queryEcologyInfoContinuation(
    onSuccess: (String?) -> Unit,
    vm: VehicleViewModel,
    nowSn: String?,
) {
    runCatching {
        if (!ValetService.isSupport()) {
            return@runCatching null
        }
        vm.dataRepository.getEcologyInfo(nowSn.orEmpty())
    }
        .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
        .getOrNull()
        ?.also { ecologyInfoBean ->
            onSuccess(ecologyInfoBean.encryptData)
        }
}
