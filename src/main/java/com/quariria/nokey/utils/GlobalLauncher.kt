/*
 * Extensions on GlobalScope run a suspend block on Dispatchers.IO. launchIO logs the message of
 * any Exception it catches, while launchIOMute discards every failure without logging it.
 */
package com.quariria.nokey.utils

import com.quariria.android.log.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun GlobalScope.launchIO(block: suspend CoroutineScope.() -> Unit) {
    launch(context = Dispatchers.IO) {
        try {
            this.block()
        } catch (e: Exception) {
            LogUtils.loge("TAG", e.message ?: "" )
        }
    }
}

fun GlobalScope.launchIOMute(block: suspend CoroutineScope.() -> Unit) {
    launch(context = Dispatchers.IO) {
        runCatching {
            this.block()
        }
    }
}
