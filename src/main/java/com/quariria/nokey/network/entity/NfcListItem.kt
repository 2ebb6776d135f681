/*
 * Holds one NFC list entry as five required, non-null string fields.
 */
package com.quariria.nokey.network.entity

data class NfcListItem(
    val nfcPic: String,
    val seriesName: String,
    val showId: String,
    val sn: String,
    val writeId: String
)
