/*
 * Immutable data record for one web entry with its display fields.
 */
package com.quariria.nokey.network.entity

data class UsedWeb(val icon: String, val id: Int, val link: String, val name: String, val order: Int, val visible: Int)
