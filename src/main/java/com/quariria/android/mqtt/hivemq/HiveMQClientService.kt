/*
 * Wraps a blocking MQTT 3 client from the HiveMQ library behind IMqttClientService. config stores
 * the settings. createClient builds the client with the two lifecycle listeners, optional TLS
 * trust from SslManager and username/password auth. Once connected, the connected listener reports
 * to the callback and subscribes to downTopic and topic, and every payload received is decoded as
 * text and passed to callback.onMessage. Connect, disconnect and unsubscribe are queued on one
 * private handler thread in call order, while subscribe and isConnected run on the caller's
 * thread. Calls must follow config, then createClient, then connect; destroy drops the client so
 * createClient can build a new one.
 */
package com.quariria.android.mqtt.hivemq

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttClientState
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient
import com.hivemq.client.mqtt.mqtt3.message.connect.Mqtt3Connect
import com.hivemq.client.mqtt.mqtt3.message.unsubscribe.Mqtt3Unsubscribe
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.BaseIoTConfigBean
import com.quariria.android.mqtt.IMqttCallback
import com.quariria.android.mqtt.IMqttClientService

/**
 * HiveMQ MQTT客户端服务实现类
 * 使用HiveMQ SDK实现MQTT通信功能
 *
 */
class HiveMQClientService : IMqttClientService {

    /** 日志标签 */
    private val tag: String = "HiveMQ"

    /** HiveMQ客户端实例 */
    private var client: Mqtt3BlockingClient? = null

    /** 处理线程，用于后台操作 */
    private val handlerThread: HandlerThread = HandlerThread("HiveMQClientService").apply { start() }

    /** Handler用于在特定线程上执行操作 */
    private val handler = Handler(handlerThread.looper)

    /** 回调接口 */
    private var callback: IMqttCallback? = null

    /** 连接配置参数 */
    private var configBean: BaseIoTConfigBean? = null

    /** 连接成功监听器 */
    private val connectedListener = MqttClientConnectedListener { context ->
        LogUtils.logi(
            tag, "onConnected " + context.clientConfig.state + " " +
                    context.clientConfig.clientIdentifier
        )
        // Topics are subscribed again on each connect, because connect starts a clean session and
        // the broker keeps no earlier subscriptions.
        callback?.onConnected()
        // downTopic is subscribed before topic, and a null topic is skipped.
        configBean?.downTopic?.let {
            subscribe(it)
        }
        configBean?.topic?.let {
            subscribe(it)
        }
    }

    /** 连接断开监听器 */
    private val disConnectedListener =
        MqttClientDisconnectedListener {
            LogUtils.logi(
                tag, "onDisconnected " + it.clientConfig.state + "  " + it.source + "  " +
                        it.cause.localizedMessage
            )
            // Each disconnect event from the library is passed on first as onFailure with code -1
            // and the name of its source, then as onDisconnected.
            callback?.onFailure(
                -1,
                it.source.name,
                it.cause.localizedMessage
            )
            callback?.onDisconnected()
        }

    /**
     * 检查客户端是否为null，如果是则记录警告日志
     * @param methodName 调用该方法的方法名
     */
    private fun checkClientNull(methodName: String) {
        // It only logs, so callers carry on and their null-safe calls on client then do nothing.
        if (client == null) {
            LogUtils.logw(tag, "client is null in method:$methodName")
        }
    }

    /**
     * 配置MQTT连接参数
     * @param bean 配置参数
     */
    override fun config(bean: BaseIoTConfigBean) {
        // The settings are only stored here; they take effect at the next createClient, in the
        // connected listener's subscriptions and in destroy's unsubscribes.
        configBean = bean
    }

    /**
     * 连接MQTT服务器
     */
    override fun connect() {
        checkClientNull("connect")
        // The blocking connect runs on the handler thread so the caller does not wait. A missing
        // client counts as DISCONNECTED, and any other state, such as connecting or connected,
        // skips the attempt.
        handler.post {
            val state = client?.config?.state ?: MqttClientState.DISCONNECTED
            if (state == MqttClientState.DISCONNECTED) {
                // A clean session means the broker discards earlier subscriptions.
                val options = Mqtt3Connect.builder()
                    .cleanSession(true)
                    .build()
                try {
                    val ack = client?.connect(options)
                    LogUtils.logi(tag, "connect:returnCode:${ack?.returnCode ?: null} ")
                } catch (e: Throwable) {
                    // Any error from the blocking connect is only logged and is not passed to the
                    // callback.
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }
        }
    }

    /**
     * 创建MQTT客户端实例
     * @param context 上下文
     */
    override fun createClient(context: Context) {
        // After destroy sets client to null, a new client can be built here.
        if (client != null) {
            return
        }
        // Nothing is built if config was never called or isValid() is false, which leaves client
        // null.
        if (configBean?.isValid() == true) {
            val client = MqttClient.builder()
                .addConnectedListener(connectedListener)
                .addDisconnectedListener(disConnectedListener)
                .useMqttVersion3()
                .identifier(configBean!!.clientId)
                .serverHost(configBean!!.brokerAddress)
                .serverPort(configBean!!.brokerPort.toInt())
            // TLS is configured only when SslManager returns a trust manager; if building it
            // fails, the client is built without any SSL config.
            SslManager().getTrustManager()?.let {
                client.sslConfig().trustManagerFactory(it).applySslConfig()
            }
            // The password is sent as its UTF-8 bytes.
            this.client = client.simpleAuth()
                .username(configBean!!.username)
                .password(configBean!!.password.toByteArray(charset = Charsets.UTF_8))
                .applySimpleAuth()
                .buildBlocking()
            LogUtils.logi(tag, "clientId:${this.client?.config?.clientIdentifier}")

        }
    }

    /**
     * 销毁MQTT客户端
     * 取消所有订阅，断开连接，并释放资源
     */
    override fun destroy() {
        // The unsubscribes are queued before the disconnect on the same handler thread, so they
        // run in that order even though client is cleared right after.
        configBean?.downTopic?.let {
            unSubscribe(it)
        }
        configBean?.topic?.let {
            unSubscribe(it)
        }
        if (isConnected()) {
            disconnect()
        }
        // The field is cleared at once, while the queued tasks keep their own reference to the old
        // client.
        client = null
    }

    /**
     * 断开与MQTT服务器的连接
     */
    override fun disconnect() {
        checkClientNull("disconnect")
        // 投递时取得客户端，使之后被置空时任务仍能断开连接
        val client = this.client
        handler.post {
            try {
                val state = client?.config?.state ?: MqttClientState.DISCONNECTED
                // A second queued disconnect finds the state DISCONNECTED and does nothing.
                if (state != MqttClientState.DISCONNECTED) {
                    client?.disconnect()
                }
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }
    }

    /**
     * 检查客户端是否已连接
     * @return 如果已连接返回true，否则返回false
     */
    override fun isConnected(): Boolean {
        checkClientNull("isConnected")
        // The state is read directly on the caller's thread, so it can differ from what tasks
        // still queued on the handler will see. Only CONNECTED counts, not connecting or
        // reconnecting states.
        val state = client?.config?.state ?: MqttClientState.DISCONNECTED
        LogUtils.logi(tag, "isConnected: ${state} ")
        return state == MqttClientState.CONNECTED
    }

    /**
     * 设置回调接口
     * @param callback 要设置的回调接口
     */
    override fun setCallback(callback: IMqttCallback) {
        this.callback = callback
    }

    /**
     * 订阅指定的MQTT主题
     * @param topic 要订阅的主题
     */
    override fun subscribe(topic: String) {
        checkClientNull("subscribe")
        // The asynchronous view returns without waiting for the broker's acknowledgement. QoS 0
        // means messages are neither acknowledged nor redelivered.
        client
            ?.toAsync()
            ?.subscribeWith()
            ?.topicFilter(topic)
            ?.qos(MqttQos.AT_MOST_ONCE)
            ?.callback {
                // The bytes are decoded as UTF-8, and malformed sequences are replaced rather than
                // rejected.
                val message = it.payloadAsBytes.decodeToString()
                try {
                    // The topic reported is the subscribed filter, not the topic the message
                    // arrived on, so they differ when the filter has wildcards.
                    callback?.onMessage(topic, message)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }
            ?.send()
    }

    /**
     * 取消订阅指定的MQTT主题
     * @param topic 要取消订阅的主题
     */
    override fun unSubscribe(topic: String) {
        checkClientNull("unSubscribe")
        // 投递时取得客户端，使之后被置空时任务仍能取消订阅
        val client = this.client
        handler.post {
            try {
                val options = Mqtt3Unsubscribe.builder().topicFilter(topic).build()
                // The blocking unsubscribe holds the handler thread until the broker answers, so a
                // disconnect queued later waits behind it.
                client?.unsubscribe(options)
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
        }
    }
}
