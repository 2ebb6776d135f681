package com.quariria.nokey.ui.global.remote

/**
 * MQTT 远程消息处理
 */
interface RemoteHandler {
    /**
     * 配置主题（IoT 配置中的 topic）上的消息
     */
    fun onConfigTopicMessage(payload: String)

    /**
     * 其它主题上的消息
     */
    fun onOtherTopicMessage(topic: String?, payload: String)
}
