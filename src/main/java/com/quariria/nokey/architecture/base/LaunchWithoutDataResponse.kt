/*
 * Hands the bean to checkBaseResponse, with a block that runs the success callback through
 * launchWithoutDataSuccess.
 */
package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * 请求返回结果处理
 */
internal suspend fun BaseViewModel.launchWithoutDataResponse(
    bean: BaseDataResultBean<Any?>,
    success: () -> Unit
) {
    checkBaseResponse(bean) {
        launchWithoutDataSuccess(success)
    }
}
