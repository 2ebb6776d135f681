package com.quariria.nokey.ui.v3.lite

import com.quariria.nokey.architecture.network.ResponseThrowable

/**
 * 本地车型配置加载失败时的回调，不做处理
 */
suspend fun LoadLocalVehicleConfigCoroutine(throwable: ResponseThrowable) {
}
