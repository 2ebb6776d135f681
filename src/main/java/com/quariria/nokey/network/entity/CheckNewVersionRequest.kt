/*
 * Request for a new-version check, carrying a nullable list of abis strings.
 */
package com.quariria.nokey.network.entity

data class CheckNewVersionRequest(
    val abis: List<String>?
)
