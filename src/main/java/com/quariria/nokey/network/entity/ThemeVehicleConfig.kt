/*
 * Holds three nullable ThemeImgConfig entries: one background config and two foreground configs.
 */
package com.quariria.nokey.network.entity

data class ThemeVehicleConfig(
    val bgConfig: ThemeImgConfig?,
    val foreground1Config: ThemeImgConfig?,
    val foreground2Config: ThemeImgConfig?
)
