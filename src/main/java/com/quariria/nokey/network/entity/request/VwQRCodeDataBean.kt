/*
 * Immutable holder pairing a content string with a vin string.
 */
package com.quariria.nokey.network.entity.request

data class VwQRCodeDataBean(val content: String, val vin: String )
