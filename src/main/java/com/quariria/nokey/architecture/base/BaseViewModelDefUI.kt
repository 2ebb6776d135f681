/*
 * Factory object returning a new BaseViewModel.UIChange on every invocation.
 */
package com.quariria.nokey.architecture.base

/**
 *   BaseViewModel.defUI 的初始值
 */
object BaseViewModelDefUI : () -> BaseViewModel.UIChange {
    override fun invoke() = BaseViewModel.UIChange()
}
