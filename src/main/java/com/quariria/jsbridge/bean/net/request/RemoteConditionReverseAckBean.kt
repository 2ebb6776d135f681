/*
 * Mutable data holder pairing sn with serialNumberHexStr, both defaulting to empty strings.
 */
package com.quariria.jsbridge.bean.net.request

data class RemoteConditionReverseAckBean (
    var sn: String = "",
    var serialNumberHexStr: String=""
)
