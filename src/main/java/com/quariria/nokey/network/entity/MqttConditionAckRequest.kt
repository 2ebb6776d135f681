/*
 * Pairs an sn with serialNumberHexStr, both defaulting to empty strings.
 */
package com.quariria.nokey.network.entity

data class MqttConditionAckRequest(var sn: String = "", var serialNumberHexStr: String = "")
