/*
 * Holds a QR image string together with an integer type code.
 */
package com.quariria.nokey.ui.share.model

data class QRCodeData(
    val type: Int,
    val qrImgStr: String
)
