/*
 * Runs a block, returning its Result and logging any failure as a warning.
 */
package com.quariria.android.utils

import com.quariria.android.log.LogUtils

inline fun <R> runCatchingAndLog(block: () -> R) = runCatching(block)
    .onFailure {
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }
