/*
 * Factory object that builds a new CustomSingleLiveData of Message whenever it is invoked, so no
 * instance is reused.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.showResult 的初始值
 */
object UIChangeShowResult : () -> CustomSingleLiveData<Message> {
    override fun invoke() = CustomSingleLiveData<Message>()
}
