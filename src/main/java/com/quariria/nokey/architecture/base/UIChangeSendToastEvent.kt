/*
 * Factory object producing a new CustomSingleLiveData of String on every invocation.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.sendToastEvent 的初始值
 */
object UIChangeSendToastEvent : () -> CustomSingleLiveData<String> {
    override fun invoke() = CustomSingleLiveData<String>()
}
