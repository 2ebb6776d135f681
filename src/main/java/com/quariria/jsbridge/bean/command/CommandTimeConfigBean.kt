/*
 * Pairs an alias with its BLE and remote timing settings.
 */
package com.quariria.jsbridge.bean.command

data class CommandTimeConfigBean(
    val alias: String,
    val ble: CommandTimeBean,
    val remote: CommandTimeBean
)
