/*
 * Holds one owner coupon's nullable fields and formats its vehicle name and validity period for
 * display.
 */
package com.quariria.nokey.network.entity.response

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.getTimeString

data class SelectOwnerUserCouponItemBean(
    val beginTime: Long?,
    val couponCode: String?,
    val couponMoney: Float?,
    val couponName: String?,
    val couponStatus: Int?,
    val couponType: Int?,
    val createTime: Long?,
    val endTime: Long?,
    val memo: String?,
    val sn: String?,
    val vehicleName: String?,
    val currencySymbol: String?
) {

    fun getShowVehicleName(): String? {
        // A name longer than four characters, such as six letters, becomes its first four plus
        // "..."; a null name counts as length 0 and is returned as null.
        return if ((vehicleName?.length ?: 0) > 4) {
            (kotlin.runCatching {
                vehicleName?.substring(0, 4) + "..."
            }.getOrNull()) ?: vehicleName
        } else {
            vehicleName
        }
    }

    fun getValidityPeriodLabel(): String {
        // The dated range shows only when both times are positive, as two yyyy/MM/dd dates joined
        // by "-"; a null or non-positive time gives the forever label.
        return if (beginTime != null && beginTime > 0L) {
            if (endTime != null && endTime > 0L) {
                getTimeString(beginTime, "yyyy/MM/dd") + "-" + getTimeString(endTime, "yyyy/MM/dd")
            } else {
                id2String(R.string.app_coupon_due_forever)
            }
        } else {
            id2String(R.string.app_coupon_due_forever)
        }
    }

}
