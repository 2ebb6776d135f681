/*
 * Request body naming the track to delete by its string id.
 */
package com.quariria.nokey.network.entity.request

data class DeleteTrackRequestBean(
        val id: String
)
