/*
 * Holds one key record and turns its integer codes and millisecond times into display text. The
 * freeze flag is checked before keyStatus, so a frozen key reads 已冻结 whatever its status. isOwner
 * picks whose phone number labels the user.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.R
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

data class KeyItemBean(
    var sn: String = "",
    val userId: String = "",
    val roleId: String? = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    val mobile: String = "",
    var keyStatus: Int, // 1:使用中,2:待生效,4:已过期,5:已撤回,6:撤销中,11:已解绑,12:已过户
    var isFreeze: Int, // 1：冻结
    var isOwner: Int, // 1：车主
    var userNickName: String?,
    var vehicleId: String = "",
    var vehicleName: String = "",
    var vehicleModelName: String = "",
    var vehicleModelId: String = "",
    var vehicleModelIcon: String? = "",
    var shareMobile: String = "",
    var shareUserId: String = "",
    var shareUserNickName: String? = ""
) {
    // 用户名称，取手机号末四位
    fun readUserNickName(): String {
        // Owners see their own mobile, others see shareMobile. takeLast(4) returns the whole
        // string when it is shorter than four characters, so "123" stays "123".
        return if (isMyCar()) {
            StringUtils.getString(R.string.mine_user_name, mobile.takeLast(4))
        } else {
            StringUtils.getString(R.string.mine_user_name, shareMobile.takeLast(4))
        }
    }

    fun convertStatus(): String {
        if (isFrozen()) return "已冻结"

        // Any code not listed, such as 3, gives an empty string.
        return when (keyStatus) {
            1 -> "使用中"
            2 -> "待生效"
            4 -> "已过期"
            5 -> "已撤回"
            6 -> "撤销中"
            11 -> "已解绑"
            12 -> "已过户"
            else -> ""
        }
    }

    fun convertStartTime(): String {

        // The times are read as epoch milliseconds, so the default 0 formats as the 1970 epoch
        // instant.
        return TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm")
    }

    fun convertEndTime(): String {
        return TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm")
    }

    fun getRevokeActionTitle(): String {
        // Only keyStatus 6 shows the revoking title; every other status offers the revoke action.
        return if (isRevoking()) StringUtils.getString(R.string.revoking)
        else StringUtils.getString(R.string.revoke_key)
    }

    fun isRevoking(): Boolean {
        return 6 == keyStatus
    }

    fun isFrozen(): Boolean {
        return isFreeze == 1
    }

    fun isMyCar(): Boolean {
        return isOwner == 1
    }
}
