/*
 * Wraps a single non-null code string; the empty class body adds no members.
 */
package com.quariria.nokey.network.entity

data class WeChatUserInfoRequest(
    val code: String
) {
}
