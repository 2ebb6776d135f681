/*
 * Mutable avatar drawable resource id, defaulting to menu_key_icon, paired with a user name.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.R

data class DrawerHeaderItemBean(
    var avatar: Int = R.drawable.menu_key_icon,
    var userName: String = "")
