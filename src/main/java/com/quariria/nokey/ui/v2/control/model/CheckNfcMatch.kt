/*
 * Looks up an NFC id through the vehicle repository, logs the reply and then posts the callback to
 * the main thread. isMatch compares the reply's bindSn (null when there is no reply) with this
 * model's vehicleId.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.toJson
import com.quariria.nokey.network.entity.NfcIdQueryResBean
import com.quariria.nokey.utils.RepositoryProvider

internal suspend fun VehicleViewModel.queryNfcMatch(
    nfcId: String,
    onDataListResult: (isMatch: Boolean, NfcIdQueryResBean?) -> Unit,
) {
    val nfcIdQueryResBean = RepositoryProvider.vehicleRepository.queryNfcId(nfcId)
    LogUtils.logi(TAG, "checkNfcMatch nfcId:$nfcId remoteCheck:${nfcIdQueryResBean?.toJson()}")
    MainHandlerUtil.postTask {
        onDataListResult.invoke(nfcIdQueryResBean?.bindSn == this@queryNfcMatch.vehicleId, nfcIdQueryResBean)
    }
}
