/*
 * Wraps a single templateCode string as the whole content of the request.
 */
package com.quariria.nokey.network.entity.request

data class SendSelfSmsRequestBean(val templateCode: String)
