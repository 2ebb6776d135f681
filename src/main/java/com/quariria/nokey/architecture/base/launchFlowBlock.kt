/*
 * Awaits block and emits its single result into the receiving collector.
 */
package com.quariria.nokey.architecture.base

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.launchFlowBlock(block: suspend () -> T) {
    emit(block())
}
