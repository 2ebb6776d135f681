/*
 * Groups the four string fields of a key download request.
 */
package com.quariria.jsbridge.bean.net.request

data class KeyDownLoadReq(
    val boardId: String,
    val platform: String,
    val remoteCode: String,
    val sdkVersion: String
)
