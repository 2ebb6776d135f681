/*
 * Requests an NXP file keyed by board id, platform, remote code and SDK version.
 */
package com.quariria.nokey.network.entity.request

data class GetNXPFileRequest(
    val boardId: String,
    val platform: String,
    val remoteCode: String,
    val sdkVersion: String
)
