/*
 * Invokes the list-data block with the given scope as receiver and returns its result, which may
 * be null, unchanged.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataBlockInner(
    block: suspend CoroutineScope.() -> BaseDataListResultBean<Any?>?,
    scope: CoroutineScope
): BaseDataListResultBean<Any?>? = block.invoke(scope)
