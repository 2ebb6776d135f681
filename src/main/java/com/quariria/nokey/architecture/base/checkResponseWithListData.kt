package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkResponseWithListData(
    response: BaseDataListResultBean,
    success: suspend CoroutineScope.(BaseDataListChildResultBean) -> Unit
) {
    if (!response.isSuccess()) {
        throw ResponseThrowable(response.code(), response.message())
    }
    // Unlike checkResponseWithData, data is handed to success without a null check.
    response.data().also {
        success.invoke(this, it)
    }
}
