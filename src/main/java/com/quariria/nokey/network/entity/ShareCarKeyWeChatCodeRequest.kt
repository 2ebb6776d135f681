/*
 * Serializable request of an sn, start and end times, and a note; the times default to 0 and the
 * note to an empty string.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

data class ShareCarKeyWeChatCodeRequest(
    val sn: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val note: String? = ""
):Serializable
