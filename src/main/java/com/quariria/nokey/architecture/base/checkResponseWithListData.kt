/*
 * Checks a BaseDataListResultBean and, on success, hands its BaseDataListChildResultBean payload
 * to a suspend callback; otherwise it throws ResponseThrowable with the server's code and message.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataListResultBean
 */
internal suspend fun <T> CoroutineScope.checkResponseWithListData(
    response: BaseDataListResultBean<T>,
    success: suspend CoroutineScope.(BaseDataListChildResultBean<T>) -> Unit
) {
    // Failure is checked first, so success never runs for an unsuccessful response.
    if (!response.isSuccess()) {
        throw ResponseThrowable(response.code(), response.message())
    }
    response.data().also {
        success.invoke(this, it)
    }
}
