/*
 * Holds a nullable download URL and header length, with the length defaulting to zero.
 */
package com.quariria.nokey.network.entity

data class OtaFileUrlBean(
    var downloadUrl: String? = null,
    var headerLength: Int? = 0
)
