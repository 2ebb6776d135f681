/*
 * Immutable, serializable row model for a vehicle condition list. It holds an icon, texts and
 * display flags, and every field has a default.
 */
package com.quariria.nokey.ui.info.vcondition

import androidx.annotation.DrawableRes
import java.io.Serializable

data class VehicleConditionItemBean(
    @DrawableRes val src: Int = 0,
    val title: String = "",
    val unit: String = "",
    val subTitle: String? = "",
    val isStateNormal: Boolean = true,
    val isSPFont: Boolean = false,
    val contentDescription: String = ""
) : Serializable
