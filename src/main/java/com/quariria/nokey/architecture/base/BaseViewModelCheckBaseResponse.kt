package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataResultBean
 */
suspend fun CoroutineScope.checkBaseResponse(response: BaseDataResultBean, success: suspend CoroutineScope.() -> Unit) {
    if (response.isSuccess()) {
        success()
    } else {
        // A failed response throws its code and message; success never runs.
        throw ResponseThrowable(response.code(), response.message())
    }
}
