package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataResultBean
 *
 * Throws ResponseThrowable carrying the server's code and message; success runs only when the
 * response succeeds.
 */
internal suspend fun CoroutineScope.checkBaseResponse(response: BaseDataResultBean<*>, success: suspend CoroutineScope.() -> Unit) {
    if (!response.isSuccess()) {
        throw ResponseThrowable(response.code(), response.message())
    }
    success.invoke(this)
}
