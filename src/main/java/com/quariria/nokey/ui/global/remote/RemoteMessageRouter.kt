package com.quariria.nokey.ui.global.remote

import com.quariria.android.log.LogUtils

/**
 * MQTT 远程消息路由
 * 把 MqttCallbackImpl 收到的消息分发给 RemoteManager 中登记的全部 RemoteHandler
 */
class RemoteMessageRouter private constructor() {

    private val logTag = "RemoteMessageRouter"

    private val messageHandler = object : RemoteHandler {
        override fun onConfigTopicMessage(payload: String) {
            LogUtils.logi(logTag, "onConfigTopicMessage $payload")
            RemoteManager.instance.handlers.values.forEach {
                it.onConfigTopicMessage(payload)
            }
        }

        override fun onOtherTopicMessage(topic: String?, payload: String) {
            LogUtils.logi(logTag, "onOtherTopicMessage $topic $payload")
            RemoteManager.instance.handlers.values.forEach {
                it.onOtherTopicMessage(topic, payload)
            }
        }
    }

    fun getMessageHandler(): RemoteHandler = messageHandler

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteMessageRouter() }

        fun getInstance(): RemoteMessageRouter = holder
    }
}
