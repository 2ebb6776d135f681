/*
 * Groups device, screen and app details into nullable fields, and windowWidth and windowHeight may
 * be left out because they default to null.
 */
package com.quariria.nokey.component.route.entity

data class GetSystemInfoBean(
    val brand: String?,
    val model: String?,
    val pixelRatio: Float?,
    val screenHeight: Int?,
    val screenWidth: Int?,
    val statusBarHeight: Int?,
    val navBarHeight: Int?,
    val deviceId: String?,
    val version: String?,
    val isNavHidden: Int?,
    val language: String?,
    val appId: String?,
    val windowWidth: Int? = null,
    val windowHeight: Int? = null,
)
