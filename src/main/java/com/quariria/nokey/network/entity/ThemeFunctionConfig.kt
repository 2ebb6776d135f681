/*
 * Holds optional image and color strings for a theme, all defaulting to null, so callers may set
 * only some.
 */
package com.quariria.nokey.network.entity

/**
 * Image fields come in state pairs: on and off for ble, ac, ac switch, hot and cool, plus one ble
 * error image.
 */
data class ThemeFunctionConfig(
    val iconImg: String? = null,
    val bigBgImg:String? = null,//车大图
    val smallBgImg:String? = null,//车小图
    val titleTextColor:String? = null,
    val subTitleTextColor:String? = null ,
    val bleOnImg:String? = null ,
    val bleOffImg:String? = null ,
    val bleErrImg:String? = null ,
    val bgColor:String? = null ,
    val borderColor:String? = null ,
    val acOnImg:String? = null ,
    val acOffImg:String? = null ,
    val acOnSwitchImg:String? = null ,
    val acOffSwitchImg:String? = null ,
    val hotOnImg:String? = null ,
    val hotOffImg:String? = null ,
    val coolOnImg:String? = null ,
    val coolOffImg:String? = null ,
    val lineCharImg:String? = null
)
