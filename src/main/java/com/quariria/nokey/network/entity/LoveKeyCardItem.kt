/*
 * Describes a card with an id, an optional picture URL and title, and a mutable selected flag that
 * defaults to false.
 */
package com.quariria.nokey.network.entity

data class LoveKeyCardItem(
    val id: Int,
    val picUrl: String?,
    val title: String?,
    var selected: Boolean = false
)
