/*
 * Holds one start and end pair used for the config's time ranges.
 */
package com.quariria.nokey.component.keepAlive

import androidx.annotation.Keep

@Keep
data class DateTimePoint(val start: Long, val end: Long)
