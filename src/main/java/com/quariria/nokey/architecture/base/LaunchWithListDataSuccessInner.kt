/*
 * Last success step for list-data requests, which delivers the checked child bean straight to the
 * caller's success callback.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataSuccessInner(
    success: (BaseDataListChildResultBean<Any?>) -> Unit,
    scope: CoroutineScope,
    bean: BaseDataListChildResultBean<Any?>
) {
    success.invoke(bean)
}
