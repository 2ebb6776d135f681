/*
 * Wraps a single string id for use as a request body.
 */
package com.quariria.nokey.network.entity

data class IdRequestBean(
    val id: String
)
