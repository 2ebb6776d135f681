/*
 * Holds a display name and action alias with its tag and value bytes.
 */
package com.quariria.nokey.network.entity.command

data class CommandValueBean(
    val name: String = "",
    val actionAlias: String = "",
    var tag: Byte = 0,
    val value: Byte = 0
)
