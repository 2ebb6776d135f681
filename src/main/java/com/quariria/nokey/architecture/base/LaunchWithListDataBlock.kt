/*
 * Switches to the IO dispatcher, runs a list-data block there and returns its result, which may be
 * null, to the caller.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchWithListDataBlock(
    block: suspend CoroutineScope.() -> BaseDataListResultBean<Any?>?
): BaseDataListResultBean<Any?>? = withContext(Dispatchers.IO) {
    launchWithListDataBlockInner(block, this)
}
