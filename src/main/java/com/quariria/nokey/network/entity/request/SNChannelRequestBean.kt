/*
 * Pairs an sn string with a channel string in one immutable value.
 */
package com.quariria.nokey.network.entity.request

data class SNChannelRequestBean(val sn: String, val channel: String)
