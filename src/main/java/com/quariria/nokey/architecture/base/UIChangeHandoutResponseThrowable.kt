/*
 * Factory object returning a new CustomSingleLiveData of ResponseThrowable on each call, so each
 * call gets its own instance.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.handoutResponseThrowable 的初始值
 */
object UIChangeHandoutResponseThrowable : () -> CustomSingleLiveData<ResponseThrowable> {
    override fun invoke() = CustomSingleLiveData<ResponseThrowable>()
}
