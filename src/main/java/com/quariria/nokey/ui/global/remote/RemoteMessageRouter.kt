/*
 * Receives MQTT messages through the single RemoteHandler it hands out. Config-topic messages are
 * first checked for vehicle condition or online status, then passed to every handler registered in
 * RemoteManager. Other-topic messages go straight to those handlers. Each payload is parsed once
 * without a type to read messageBody.type, then again with a TypeToken for the matching data bean.
 * Condition data goes into DeviceTagCache and is acknowledged twice through ConditionExtend.
 * Online status updates VehicleStateManager and, when status bytes are present, DeviceTagCache as
 * well.
 */
package com.quariria.nokey.ui.global.remote

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.condition.ConditionExtend
import com.quariria.jsbridge.utils.JSConstants
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.OnlineStatusBean
import com.quariria.nokey.network.entity.message.RemoteConditionBean
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.VehicleStateManager

/**
 * MQTT 远程消息路由
 * 配置主题上的车况、在线状态消息（messageBody.type 见 JSConstants.MqttMSGType）更新车况缓存与远程在线状态，
 * 再把 MqttCallbackImpl 收到的消息分发给 RemoteManager 中登记的全部 RemoteHandler
 */
class RemoteMessageRouter private constructor() {

    private val logTag = "RemoteMessageRouter"

    private val messageHandler = object : RemoteHandler {
        override fun onConfigTopicMessage(payload: String) {
            LogUtils.logi(logTag, "onConfigTopicMessage $payload")
            // Routing runs before the fan-out, so registered handlers see a cache that already
            // holds the new frame. A routing failure is logged inside routeVehicleMessage and does
            // not stop the fan-out.
            routeVehicleMessage(payload)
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

    private fun routeVehicleMessage(payload: String) {
        // Any exception from either parse or from the cache and ACK calls is caught and logged
        // here. Any other message type matches no branch and does nothing.
        runCatching {
            val type = GsonUtils.fromJson(payload, MessageBean::class.java).messageBody.type
            when (type) {
                JSConstants.MqttMSGType.VEHICLE_CONDITION -> {
                    val message = GsonUtils.fromJson<MessageBean<RemoteConditionBean>>(
                        payload, object : TypeToken<MessageBean<RemoteConditionBean>>() {}.type
                    )
                    onRemoteCondition(message.messageBody.data, message.messageBody.timestamp)
                }

                JSConstants.MqttMSGType.VEHICLE_ON_LINE -> {
                    val message = GsonUtils.fromJson<MessageBean<OnlineStatusBean>>(
                        payload, object : TypeToken<MessageBean<OnlineStatusBean>>() {}.type
                    )
                    onOnlineStatus(message.messageBody.data, message.messageBody.timestamp)
                }
            }
        }.onFailure {
            LogUtils.logw(logTag, "routeVehicleMessage", it)
        }
    }

    /**
     * 远程车况：存入车况缓存并分发车况事件，再回复车况ACK
     */
    private fun onRemoteCondition(bean: RemoteConditionBean, timestamp: Long) {
        val vehicleStatus = bean.getVehicleStatusBytes()
        // An empty sn or empty status bytes drops the message, with no cache update and no ACK
        // sent.
        if (bean.sn.isEmpty() || vehicleStatus.isEmpty()) return
        DeviceTagCache.getInstance().update(bean.sn, vehicleStatus, timestamp)
        ConditionExtend.remoteConditionAck(bean.sn, vehicleStatus)
        ConditionExtend.replayToRemoteConditionACK(bean.sn, bean.messageId)
    }

    /**
     * 车辆在线状态：更新远程（4G）在线状态，附带车况时一并存入车况缓存
     */
    private fun onOnlineStatus(bean: OnlineStatusBean, timestamp: Long) {
        // The remote online state is updated even when the message carries no status bytes.
        VehicleStateManager.getInstance().updateRemoteState(
            bean.sn,
            if (bean.isOnline) UnityOnLineState.online() else UnityOnLineState.offline()
        )
        val vehicleStatus = bean.vehicleStatusBytes
        if (vehicleStatus.isNotEmpty()) {
            DeviceTagCache.getInstance().update(bean.sn, vehicleStatus, timestamp)
        }
    }

    companion object {
        /**
         * Created on the first getInstance call; the synchronized lazy makes concurrent first
         * calls share one router.
         */
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteMessageRouter() }

        fun getInstance(): RemoteMessageRouter = holder
    }
}
