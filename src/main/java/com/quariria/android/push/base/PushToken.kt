/*
 * Pairs a push token with the channel that issued it.
 */
package com.quariria.android.push.base

data class PushToken(val channel: PushChannel, val token: String)
