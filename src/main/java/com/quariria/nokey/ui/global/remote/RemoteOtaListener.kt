/*
 * Callbacks for remote OTA upgrade state and result, each given the data bean parsed from the
 * message.
 */
package com.quariria.nokey.ui.global.remote

import com.quariria.nokey.network.entity.OtaUpdateResultBean
import com.quariria.nokey.network.entity.OtaUpdateStateBean

/**
 * 远程推送的OTA升级状态与结果
 */
interface RemoteOtaListener {
    fun onOtaUpdateState(otaUpdateStateBean: OtaUpdateStateBean)

    fun onOtaUpdateResult(otaUpdateResultBean: OtaUpdateResultBean)
}
