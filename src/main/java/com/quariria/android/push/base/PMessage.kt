package com.quariria.android.push.base

import org.json.JSONObject

/**
 * A push message as received from the push channel: the raw JSON payload and its "extra" map of
 * custom key/value pairs (for example "msg").
 */
class PMessage(val raw: JSONObject?) {

    val extra: Map<String, String>?
        get() = raw?.optJSONObject("extra")?.let { json ->
            json.keys().asSequence().associateWith { json.optString(it) }
        }
}
