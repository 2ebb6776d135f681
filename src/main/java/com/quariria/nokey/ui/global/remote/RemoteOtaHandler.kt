/*
 * Reads config-topic MQTT messages for OTA upgrade state or result and passes the typed data to
 * each RemoteOtaListener in RemoteManager.listeners. The type is read from an untyped parse first,
 * then the payload is parsed again with a TypeToken for the matching bean. Other types, and every
 * message on other topics, are ignored.
 */
package com.quariria.nokey.ui.global.remote

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quariria.android.log.LogUtils
import com.quariria.nokey.common.Constant
import com.quariria.nokey.network.entity.OtaUpdateResultBean
import com.quariria.nokey.network.entity.OtaUpdateStateBean
import com.quariria.nokey.network.entity.message.MessageBean

/**
 * Remote MQTT messages: the OTA upgrade's state and result (messageBody.type, see Constant.MessageType),
 * handed to every RemoteOtaListener registered in RemoteManager.
 */
object RemoteOtaHandler : RemoteHandler {

    private const val logTag = "RemoteOtaHandler"

    override fun onConfigTopicMessage(payload: String) {
        runCatching {
            when (GsonUtils.fromJson(payload, MessageBean::class.java).messageBody.type) {
                Constant.MessageType.OTA_UPDATE_STATE -> {
                    val message = GsonUtils.fromJson<MessageBean<OtaUpdateStateBean>>(
                        payload, object : TypeToken<MessageBean<OtaUpdateStateBean>>() {}.type
                    )
                    // The catch wraps the whole loop, so a listener that throws stops the
                    // remaining listeners for that message.
                    RemoteManager.instance.listeners.values.forEach {
                        it.onOtaUpdateState(message.messageBody.data)
                    }
                }

                Constant.MessageType.OTA_UPDATE_RESULT -> {
                    val message = GsonUtils.fromJson<MessageBean<OtaUpdateResultBean>>(
                        payload, object : TypeToken<MessageBean<OtaUpdateResultBean>>() {}.type
                    )
                    RemoteManager.instance.listeners.values.forEach {
                        it.onOtaUpdateResult(message.messageBody.data)
                    }
                }
            }
        }.onFailure {
            LogUtils.logw(logTag, "onConfigTopicMessage", it)
        }
    }

    override fun onOtherTopicMessage(topic: String?, payload: String) {
    }
}
