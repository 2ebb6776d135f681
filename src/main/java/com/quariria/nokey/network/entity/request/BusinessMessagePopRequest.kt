/*
 * Immutable request pairing the last seen id with an sn; both are required.
 */
package com.quariria.nokey.network.entity.request

data class BusinessMessagePopRequest(
        val lastId: Long,
        val sn: String
)
