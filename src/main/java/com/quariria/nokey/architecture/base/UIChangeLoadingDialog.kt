/*
 * Factory object returning a new CustomSingleLiveData of Message each time it is invoked, one per
 * call.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.loadingDialog 的初始值
 */
object UIChangeLoadingDialog : () -> CustomSingleLiveData<Message> {
    override fun invoke() = CustomSingleLiveData<Message>()
}
