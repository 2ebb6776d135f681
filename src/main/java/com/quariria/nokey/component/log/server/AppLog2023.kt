/*
 * Serializable log record; msg and sn stay mutable, and sn may be null.
 */
package com.quariria.nokey.component.log.server

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppLog2023(
    var msg: String,
    val level: Int,
    val time: Long,
    var sn: String?
) : Serializable
