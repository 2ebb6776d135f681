package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean

internal class ListSuccessCallback(
    private val success: (Any?) -> Unit
) {
    /**
     * Adapts a plain callback to a suspend invocation; the child bean is passed unchanged.
     */
    suspend operator fun invoke(child: BaseDataListChildResultBean<Any?>) {
        success.invoke(child)
    }
}
