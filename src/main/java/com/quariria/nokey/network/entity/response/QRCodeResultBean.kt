/*
 * Response data holding an sn and a pin string, compared by value.
 */
package com.quariria.nokey.network.entity.response

data class QRCodeResultBean (
    val sn: String,
    val pin: String
)
