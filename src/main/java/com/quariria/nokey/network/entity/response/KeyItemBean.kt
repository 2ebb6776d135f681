/*
 * A serializable key record whose nullable roleStatus code drives both its status label and its
 * state checks. convertStatus maps each known code to a localized string. The is* helpers group
 * the codes: 1 to 3 are in use, 4, 5 and 13 are invalid, 6 is revoking and 3 is unclaimed. The
 * getters replace a null start or end time with 0.
 */
package com.quariria.nokey.network.entity.response

import com.quariria.android.utils.id2String
import com.quariria.nokey.R

import java.io.Serializable

data class KeyItemBean constructor(
    val startTime: Long? = 0,//开始时间
    val endTime: Long? = 0,//结束时间
    val roleStatus: Int? = 0,//状态	1 正常 2 未生效 4 失效 5 已撤销 11 已删除 12过户 13过期已撤销
    val vehicleBrandName: String? = null,//厂商名称
    val vehicleModelName: String? = "",//车型名称
    val recUserId: String? = null,//领取用户id
    val sn: String? = "",//车辆sn
    val roleId: String? = "",//roleId
    val recNickName: String? = null,//被授权人
    val recFaceUrl: String? = "",//领取用户头像
    val createTime: Long? = 0,//时间
    val roleStatusTime: Long? = 0,//失效或已撤销
) : Serializable {
    /**
     * Codes 3 and 6 are handled here even though the field comment leaves them out; a null or
     * unlisted code such as 7 returns an empty string.
     */
    fun convertStatus(): String {
        return when (roleStatus) {
            1 -> id2String(R.string.app_keyStatus_inuse)//1 正常
            2 -> id2String(R.string.app_keyStatus_willvalid)
            3 -> id2String(R.string.app_keyStatus_waitGet)//3 未领取
            4 -> id2String(R.string.app_keyStatus_expried)
            6 -> id2String(R.string.app_keyStatus_inRevoke)
            5 -> id2String(R.string.app_keyStatus_canceld)
            11 -> id2String(R.string.app_keyStatus_unbind)
            12 -> id2String(R.string.app_keyStatus_transfered)//12 已过户
            13 -> id2String(R.string.app_keyStatus_expriedCanceled)//过期已撤销
            else -> ""
        }
    }

    //结束时间，为空时返回0
    fun getEndTime(): Long {
        return endTime ?: 0
    }

    //开始时间，为空时返回0
    fun getStartTime(): Long {
        return startTime ?: 0
    }

    //是否在使用期间
    fun isInUseState(): Boolean {
        // Codes 2 and 3, not yet effective and unclaimed, count as in use, so an unclaimed key
        // also passes this check.
        return roleStatus == 1 || roleStatus == 2 || roleStatus == 3
    }

    //是否正在撤销
    fun isRevoking(): Boolean {
        return roleStatus == 6
    }

    //是否已失效
    fun isUnUseState(): Boolean {
        // Codes 6, 11 and 12 fall into neither this group nor the in-use group.
        return roleStatus == 4 || roleStatus == 5 || roleStatus == 13
    }

    //是否未领取
    fun isUnclaimed(): Boolean {
        return roleStatus == 3
    }

    fun readUserNickName(): String {
        // A null or empty nickname is shown as "-".
        return if (recNickName.isNullOrEmpty()) "-" else recNickName
    }
}
