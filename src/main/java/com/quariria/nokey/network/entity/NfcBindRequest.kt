/*
 * Holds read-only sn and writeId values, plus a reportId that may be null.
 */
package com.quariria.nokey.network.entity

data class NfcBindRequest(
        val sn: String,
        val writeId: String,
        val reportId: String?
)
