/*
 * Holds optional settings; both flags default to false and buyUrl to null.
 */
package com.quariria.nokey.network.entity

data class NfcConfig(
    val display: Boolean = false,
    val buyUrl: String? = null,
    val enable4G: Boolean = false
)
