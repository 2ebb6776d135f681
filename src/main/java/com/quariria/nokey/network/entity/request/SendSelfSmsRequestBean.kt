package com.quariria.nokey.network.entity.request

/**
 * Only a template code is sent, with no sn or vin.
 */
internal data class SendSelfSmsRequestBean(val templateCode: String)
