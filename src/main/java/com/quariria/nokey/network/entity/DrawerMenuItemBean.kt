/*
 * Describes a drawer menu entry by resource ids, defaulting to menu_key_icon and key_manage.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.R

data class DrawerMenuItemBean(
    //图标
    var iconRes: Int = R.drawable.menu_key_icon,
    //标题
    var tittleRes: Int = R.string.key_manage,
    var tag: Boolean = false
)
