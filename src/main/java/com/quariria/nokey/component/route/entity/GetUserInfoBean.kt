/*
 * Groups the user's profile values into nullable fields, so any of them may be absent.
 */
package com.quariria.nokey.component.route.entity

data class GetUserInfoBean(
    val nickName: String?,
    val avatar: String?,
    val userId: String?,
    val countryCode: String?,
)
