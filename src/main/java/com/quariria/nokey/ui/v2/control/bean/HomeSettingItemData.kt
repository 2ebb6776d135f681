/*
 * Holds a settings entry's label, icon resource and a star flag that defaults to false.
 */
package com.quariria.nokey.ui.v2.control.bean

import androidx.annotation.IdRes

data class HomeSettingItemData(
    val label: String,
    @IdRes val icon: Int,
    val star: Boolean = false
)
