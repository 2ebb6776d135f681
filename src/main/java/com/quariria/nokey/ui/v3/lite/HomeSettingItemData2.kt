/*
 * Immutable row model pairing a label, a drawable icon resource and displayed content.
 */
package com.quariria.nokey.ui.v3.lite

import androidx.annotation.DrawableRes

data class HomeSettingItemData2(
    val label: String,
    @DrawableRes val icon: Int,
    val content: CharSequence,
)
