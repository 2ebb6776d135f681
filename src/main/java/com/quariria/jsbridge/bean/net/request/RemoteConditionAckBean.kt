/*
 * Mutable data holder pairing sn and messageId, both defaulting to empty strings.
 */
package com.quariria.jsbridge.bean.net.request

data class RemoteConditionAckBean (
    var sn: String = "",
    var messageId: String = ""
)
