/*
 * Carries a nullable supported flag, and @Keep keeps the class through code shrinking.
 */
package com.quariria.nokey.network.entity

import androidx.annotation.Keep

@Keep
data class IsSupportLiteBean(
    val supported: Boolean?
)
