/*
 * Pairs a base64 image string with a share id; both are nullable and must be passed, as neither
 * has a default.
 */
package com.quariria.nokey.network.entity

data class ShareInfoBean(
    val imageBase64: String?,
    val shareId: String?
)
