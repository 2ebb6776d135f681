/*
 * Holds one message's id, title, content and notify type around a body with a typed payload.
 */
package com.quariria.jsbridge.bean.mqtt

class MessageBean<T>(
    var messageId: String = "",
    var messageTitle: String = "",
    var messageContent: String = "",
    var messageBody: MessageBodyBean<T>,
    var notifyType: Int = 0
)
