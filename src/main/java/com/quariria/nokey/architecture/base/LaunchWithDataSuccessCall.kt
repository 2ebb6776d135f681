/*
 * Adapts a plain (Any?) -> Unit callback to the suspend CoroutineScope-receiver form, forwarding
 * the value unchanged.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.CoroutineScope

fun BaseViewModel.launchWithDataSuccessCall(success: (Any?) -> Unit): suspend CoroutineScope.(Any?) -> Unit =
    {
        success.invoke(it)
    }
