package com.quariria.nokey.network.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson the app's network layer reads and writes JSON with. HTML escaping is off, so key data
 * and QR payloads keep characters such as '=' and '<' as they are instead of \u003d escapes.
 */
object CustomJson {

    @JvmStatic
    val customGson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()
}
