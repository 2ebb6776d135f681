/*
 * Immutable result whose three fields may each be null.
 */
package com.quariria.nokey.network.entity.request

data class BusinessMessagePopResult(
        val title: String?,  // 文案标题
        val content: String?,   // 文案内容
        val id: Long?
)
