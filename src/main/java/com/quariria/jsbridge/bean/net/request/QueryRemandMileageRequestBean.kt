/*
 * Query request built from a brand code, mileage count, sn and vin.
 */
package com.quariria.jsbridge.bean.net.request

data class QueryRemandMileageRequestBean(
    val brandCode: String,
    val mileageCount: Int,
    val sn: String,
    val vin: String
) {
    /**
     * Only sn is checked; an empty vin or brandCode still passes.
     */
    fun isValid(): Boolean {
        return sn.isNotEmpty()
    }
}
