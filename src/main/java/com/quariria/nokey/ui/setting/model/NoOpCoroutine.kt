package com.quariria.nokey.ui.setting.model

import kotlinx.coroutines.CoroutineScope

/**
 * 无操作协程，执行后直接返回。
 */
internal class NoOpCoroutine {

    /**
     * 在指定的作用域中执行一个空操作。
     *
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
    }
}
