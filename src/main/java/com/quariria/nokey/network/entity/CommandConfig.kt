/*
 * Optional image and text-colour strings for the on, off and disabled states; every field defaults
 * to null.
 */
package com.quariria.nokey.network.entity

data class CommandConfig(
    val onImg: String? = null,
    val offImg: String? = null,
    val disableImg: String? = null,
    val onTextColor: String? = null,
    val offTextColor: String? = null,
    val disableTextColor: String? = null
) {
}
