/*
 * Groups the sn, vin and templateCode strings, all three required and non-null.
 */
package com.quariria.nokey.network.entity.request

data class SendSelfSmsVWRequestBean(val sn: String, val vin: String, val templateCode: String)
