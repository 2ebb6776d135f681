/*
 * Holds six required, immutable strings; none has a default, so callers must supply every field.
 */
package com.quariria.nokey.network.entity.request

data class GetTIFileRequest(
    val boardId: String,
    val bootType: String,
    val bootVersion: String,
    val platform: String,
    val remoteCode: String,
    val sdkVersion: String
)
