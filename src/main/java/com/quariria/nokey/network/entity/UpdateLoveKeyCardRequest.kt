/*
 * Carries a roleId string and an Int sharePosition; neither field accepts null.
 */
package com.quariria.nokey.network.entity

data class UpdateLoveKeyCardRequest(
    val roleId: String,
    val sharePosition: Int
)
