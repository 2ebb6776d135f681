/*
 * Sync request for sn; type defaults to 1 when omitted.
 */
package com.quariria.nokey.network.entity

data class BookSyncRequest(
    val sn: String,
    val type: Int = 1,
)
