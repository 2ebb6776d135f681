/*
 * Immutable holder of a single nullable url that has no default value.
 */
package com.quariria.jsbridge.bean.net.request

data class UrlDataBean constructor(
    val url : String ? ,
)
