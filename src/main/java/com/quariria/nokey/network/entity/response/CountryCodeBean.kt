/*
 * Describes one country entry; shortName may be null, and only selected is mutable, defaulting to
 * false.
 */
package com.quariria.nokey.network.entity.response

data class CountryCodeBean(
    val name: String,
    val code: String,
    val shortName: String?,
    var selected: Boolean = false
)
