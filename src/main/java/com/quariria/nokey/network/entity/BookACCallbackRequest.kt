/*
 * Carries an sn plus downLogId and status, which both default to 0.
 */
package com.quariria.nokey.network.entity

data class BookACCallbackRequest(
    val sn: String,
    val downLogId: Int = 0,
    val status: Int = 0
)
