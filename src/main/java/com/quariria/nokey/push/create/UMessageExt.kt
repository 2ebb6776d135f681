/*
 * Reads the push extra "msg" as JSON and reaches into messageBody and its data object. Parse
 * failures become 0 or null rather than exceptions.
 */
package com.quariria.nokey.push.create

import com.quariria.android.push.base.PMessage
import org.json.JSONObject

val PMessage.bizType: Int
    get() = runCatching {
        // A missing messageBody or type field yields 0.
        JSONObject(extra?.get("msg")).optJSONObject("messageBody")?.optInt("type") ?: 0
    }.getOrDefault(0)

fun PMessage.getExtraData() = runCatching {
    JSONObject(extra?.get("msg")).optJSONObject("messageBody")?.optJSONObject("data")
}.getOrNull()

fun PMessage.getExtraMsg() = extra?.get("msg")

fun PMessage.getExtraSN() = runCatching { getExtraData()?.getString("sn") }.getOrNull()

fun PMessage.getExtraUri() = runCatching { getExtraData()?.getString("uri") }.getOrNull()
