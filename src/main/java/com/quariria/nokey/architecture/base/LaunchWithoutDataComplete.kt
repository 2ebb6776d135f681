package com.quariria.nokey.architecture.base

/**
 * 完成回调
 */
internal fun BaseViewModel.launchWithoutDataComplete(
    isShowDialog: Boolean,
    showEnable: Boolean,
    complete: () -> Unit
) {
    //请求完成，控制弹窗
    setShowLoadingComplete(isShowDialog, showEnable)
    //自定义请求完成
    complete()
}
