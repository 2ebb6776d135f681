/*
 * Passes the list-data response to the model's checkResponseWithListData and forwards each child
 * bean it yields to the success callback through launchWithListDataSuccessInner.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchWithListDataSuccess(
    model: BaseViewModel,
    success: (BaseDataListChildResultBean<Any?>) -> Unit,
    scope: CoroutineScope,
    bean: BaseDataListResultBean<Any?>
) {
    model.checkResponseWithListData(bean) { child ->
        launchWithListDataSuccessInner(success, this, child)
    }
}
