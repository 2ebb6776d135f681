package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataSuccessInner(
    success: (BaseDataListChildResultBean) -> Unit,
    scope: CoroutineScope,
    bean: BaseDataListChildResultBean
) {
    // success is a plain function, invoked synchronously with the child bean.
    success.invoke(bean)
}
