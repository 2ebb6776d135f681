/*
 * Response carrying an optional base64 image string, which is null when absent.
 */
package com.quariria.nokey.network.entity

data class ShareKeyQrCodeResponse(val imageBase64: String? = null)
