/*
 * Serializable request for a key-sharing QR code, carrying a path, sn, openId, unionId, note and a
 * start and end time.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

/**
 * Width defaults to 160 and shareTargetType to 1, times to 0, the note to an empty string and the
 * rest to null.
 */
data class ShareKeyQrCodeRequest(
    val path: String? = null,
    val sn: String? = null,
    val openId: String? = null,
    val unionId: String? = null,
    val note: String? = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val width: Int = 160,
    val shareTargetType: Int? = 1
):Serializable
