/*
 * Holds five nullable CommandConfig slots, one per action; none has a default.
 */
package com.quariria.nokey.network.entity

data class ThemeCommandConfigArray(
    val lock: CommandConfig?,
    val trunk: CommandConfig?,
    val engin: CommandConfig?,
    val window: CommandConfig?,
    val search: CommandConfig?,
)
