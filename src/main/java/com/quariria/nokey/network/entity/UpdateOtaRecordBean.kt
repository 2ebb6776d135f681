/*
 * Models one firmware upgrade record and turns its raw fields into display text. It produces a
 * formatted completion time and a label joining the version with the localized success or failure
 * string.
 */
package com.quariria.nokey.network.entity

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.getOtaTimeMillisString

data class UpdateOtaRecordBean(
    var completeDate: Long? = 0,
    var errorMessage: String? = "",
    var firmwareVersion: String? = "",
    var sn: String? = "",
    var upgradeMessage: String? = "",
    var upgradeResult: Int? = 0
) {
    /**
     * A null result counts as 0, and only the value 1 counts as success.
     */
    fun isSuccess(): Boolean =
        upgradeResult ?: 0 == 1

    fun getUpdateTime(): String =
        completeDate?.getOtaTimeMillisString() ?: ""

    fun getUpdateState(): String =
        "$firmwareVersion ${id2String(if (isSuccess()) R.string.app_ota_upgrade_result_success else R.string.app_ota_upgrade_result_fail)}"
}
