/*
 * Holds user profile data; avatarUrl turns a null avatar into an empty string.
 */
package com.quariria.nokey.network.entity

//用户信息
data class UserBean(
    val id: String,
    val mobile: String,
    val ticket: String,
    val avatar: String?
) {
    val avatarUrl get() = avatar ?: ""
}
