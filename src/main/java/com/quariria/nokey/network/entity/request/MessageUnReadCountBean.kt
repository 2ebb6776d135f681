/*
 * The message field may be null and defaults to an empty string, while unReadMsgCnt defaults to
 * 10.
 */
package com.quariria.nokey.network.entity.request

data class MessageUnReadCountBean(
    var message: String? = "",
    val unReadMsgCnt:Int = 10
)
