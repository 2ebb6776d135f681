/*
 * Pairs an sn with a messageId; both default to empty strings.
 */
package com.quariria.nokey.network.entity

data class MqttMessageAckRequest(
    var sn: String = "",
    var messageId: String = ""
)
