/*
 * Computes a value with a suspending block and emits it to the collector; if the block throws,
 * nothing is emitted.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any?> FlowCollector<T>.launchFlow(block: suspend () -> T): Unit = emit(block())
