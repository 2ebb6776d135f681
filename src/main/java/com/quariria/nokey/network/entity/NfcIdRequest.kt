/*
 * Carries a single required writeId, with no default value.
 */
package com.quariria.nokey.network.entity

data class NfcIdRequest(
        val writeId: String
)
