/*
 * Carries an update outcome for an sn; only result 1 counts as success.
 */
package com.quariria.nokey.network.entity

/**
 * @ClassName: OtaUpdateResultBean
 */
data class OtaUpdateResultBean(
    var sn: String? = null,
    var result: Int = 0,
    var errorMessage: String? = null
){
    fun isSuccess(): Boolean{
        return result == 1
    }
}
