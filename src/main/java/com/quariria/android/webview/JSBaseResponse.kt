/*
 * Generic envelope for responses, defaulting to code 200, empty message and null data.
 */
package com.quariria.android.webview

import androidx.annotation.Keep

@Keep
data class JSBaseResponse<T>(
    var code: Int = 200,
    var message: String? = "",
    var data: T? = null
)
