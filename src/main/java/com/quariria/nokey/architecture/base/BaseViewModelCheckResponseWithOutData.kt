package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 不带有基类数据的判断 参数类型 BaseDataResultBean
 */
suspend fun CoroutineScope.checkResponseWithOutData(response: BaseDataResultBean, success: () -> Unit) {

    // The callback is a plain function, so it cannot suspend; data is not read.
    if (response.isSuccess()) {
        success()
    } else {
        throw ResponseThrowable(response.code(), response.message())
    }
}
