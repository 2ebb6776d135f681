package com.quariria.nokey.architecture.base

/**
 * 成功的回调
 */
internal fun launchWithoutDataSuccess(
    success: () -> Unit
) {
    //请求成功
    success()
}
