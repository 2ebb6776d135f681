/*
 * Wraps GsonUtils conversion so that any thrown exception becomes null instead of propagating.
 */
package com.quariria.android.utils

import com.blankj.utilcode.util.GsonUtils

fun <T> String.jsonToObject(type: Class<T>): T? {
    return runCatching { GsonUtils.fromJson(this, type) }.getOrNull()
}

fun Any.toJson(): String? {
    return runCatching { GsonUtils.toJson(this) }.getOrNull()
}
