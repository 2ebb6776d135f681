/*
 * Creates a fresh CustomSingleLiveData carrying Message values on every invocation, giving each
 * call its own instance.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.sendMessageEvent 的初始值
 */
object UIChangeSendMessageEvent : () -> CustomSingleLiveData<Message> {
    override fun invoke() = CustomSingleLiveData<Message>()
}
