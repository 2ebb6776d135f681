package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataListResultBean
 */
suspend fun CoroutineScope.checkResponseWithListData(
    response: BaseDataListResultBean,
    success: suspend CoroutineScope.(BaseDataListChildResultBean) -> Unit
) {
    if (response.isSuccess()) {
        // The data is passed to the callback as returned, with no null-data check.
        response.data().let {
            success(it)
        }
    } else {
        // A failed response throws its code and message instead.
        throw ResponseThrowable(response.code(), response.message())
    }
}
