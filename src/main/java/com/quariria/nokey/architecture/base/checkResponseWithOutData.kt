package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 不带有基类数据的判断 参数类型 BaseDataResultBean
 *
 * success is not a suspend lambda, so it cannot call suspend functions.
 */
internal suspend fun CoroutineScope.checkResponseWithOutData(response: BaseDataResultBean<*>, success: () -> Unit) {
    if (!response.isSuccess()) {
        throw ResponseThrowable(response.code(), response.message())
    }
    success.invoke()
}
