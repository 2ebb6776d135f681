package com.quariria.nokey.ui.global.remote

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quariria.android.log.LogUtils
import com.quariria.nokey.common.Constant
import com.quariria.nokey.network.entity.OtaUpdateResultBean
import com.quariria.nokey.network.entity.OtaUpdateStateBean
import com.quariria.nokey.network.entity.message.MessageBean

/**
 * MQTT 远程消息：OTA 升级状态与结果（messageBody.type 见 Constant.MessageType），
 * 转给 RemoteManager 中登记的全部 RemoteOtaListener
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
