/*
 * Invokes a block that returns a BaseResultBean, with the given scope as receiver, and returns its
 * result, which may be null.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithoutDataBlockInner(
    block: suspend CoroutineScope.() -> BaseResultBean?,
    scope: CoroutineScope
): BaseResultBean? = block.invoke(scope)
