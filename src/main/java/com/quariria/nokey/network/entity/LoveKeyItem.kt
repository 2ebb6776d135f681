/*
 * Holds one key record with mostly nullable fields and reports its status by comparing keyStatus
 * with Constant values; being Serializable, it can be written out as one object.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.common.Constant
import java.io.Serializable

data class LoveKeyItem(
    val sn: String,
    var cardPicUrl: String?,
    val keyStatus: Int?,
    val note: String?,
    val orderId: String?,
    val recUserHeadPic: String?,
    val recUserId: String?,
    val recUserMobile: String?,
    val recUserNickName: String?,
    val roleId: String?,
    val vehicleName: String?,
    val createTime: Long?, //开通的时间
    var localName: String?,//本地卡片名称
    var sharePosition: Int?, //转发的位置
    var carModePicUrl: String?, //车型模式图片
    var defaultCardPicUrl: String? //默认的卡片图片
) : Serializable {
    /**
     * A null keyStatus equals no constant, so both status checks return false.
     */
    fun isRevoking(): Boolean {
        return keyStatus == Constant.KEY_STATUS_REVOKE_ING
    }

    fun isUnclaimed(): Boolean {
        return keyStatus == Constant.KEY_STATUS_UNCLAIMED
    }
}
