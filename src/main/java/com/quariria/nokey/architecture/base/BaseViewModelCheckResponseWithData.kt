package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ERROR
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 带有基类数据的判断 参数类型 BaseDataResultBean
 */
suspend fun CoroutineScope.checkResponseWithData(response: BaseDataResultBean, success: suspend CoroutineScope.(Any?) -> Unit) {
    if (response.isSuccess()) {
        // On success, the callback runs only when data is non-null.
        response.data()?.let {
            success(it)
        }?: run {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
    } else {
        throw ResponseThrowable(response.code(), response.message())
    }
}
