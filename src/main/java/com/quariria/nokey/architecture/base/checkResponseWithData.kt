/*
 * Checks a BaseDataResultBean and passes its payload to a suspend callback, throwing
 * ResponseThrowable when the response fails or carries null data.
 */
package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ERROR
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataResultBean
 */
internal suspend fun <T> CoroutineScope.checkResponseWithData(response: BaseDataResultBean<T>, success: suspend CoroutineScope.(T) -> Unit) {
    if (!response.isSuccess()) {
        throw ResponseThrowable(response.code(), response.message())
    }
    if (response.data() == null) {
        throw ResponseThrowable(ERROR.NULL_DATA)
    } else {
        // Unchecked cast; it relies on the null check just above.
        success.invoke(this, response.data() as T)
    }
}
