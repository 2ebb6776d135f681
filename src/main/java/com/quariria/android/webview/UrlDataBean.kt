/*
 * Holds one nullable URL; @Keep stops code shrinking from removing or renaming it.
 */
package com.quariria.android.webview

import androidx.annotation.Keep

@Keep
data class UrlDataBean(
    val url: String?
)
