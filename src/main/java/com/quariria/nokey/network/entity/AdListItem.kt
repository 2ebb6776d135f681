/*
 * One ad entry: id is required, text and link fields may be null, and numeric flags have defaults.
 */
package com.quariria.nokey.network.entity

data class AdListItem(
    val backgroundPic: String?,
    val clickToType: Int = 1,
    val closable: Int = 0,
    val id: String,
    val logo: String?,
    val positionOrder: Int = 1,
    val subTitle: String?,
    val title: String?,
    val toUrl: String?,
)
