/*
 * Message body with a type, description, creation timestamp and typed payload data.
 */
package com.quariria.nokey.network.entity.message

data class MessageBodyBean<T>(
    var type: Int = 0,//消息类型
    var description: String = "",//描述
    var timestamp: Long = 0,//消息创建时间
    val data: T
)
