/*
 * Reports idExist alongside a bindSn that may be null.
 */
package com.quariria.nokey.network.entity

data class NfcIdQueryResBean(
        val bindSn: String?,
        val idExist: Boolean
)
