/*
 * Wraps a message with id, title, content, notification type and a required, generically typed
 * body.
 */
package com.quariria.nokey.network.entity.message

class MessageBean<T>(
    //消息id
    var messageId: String = "",
    //消息标题
    var messageTitle: String = "",
    //消息内容
    var messageContent: String = "",
    //消息实体
    var messageBody: MessageBodyBean<T>,
    //消息类型
    var notifyType: Int = 0
)
