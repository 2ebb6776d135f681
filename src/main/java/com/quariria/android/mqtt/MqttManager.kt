/*
 * Binds to MessengerService and drives MQTT over Messenger IPC: bindService leads to
 * onServiceConnected, which stores the remote Messenger and registers a reply Messenger. The
 * register reply (code 31) triggers mqttConnect, which sends the IoT config as JSON. Replies
 * arrive on a main-looper handler and become IMqttCallback calls for failure, connection state and
 * incoming messages. The shared state is the bound flag, the remote Messenger and the callback.
 * Set the callback before binding, or replies that arrive first reach no one.
 */
package com.quariria.android.mqtt

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.ipc.MessengerService
import com.quariria.environment.EnvironmentService

object MqttManager {

    private const val tag = "MqttManager"
    /**
     * Set true on connect and false on binding death or disconnect; only registerClient reads it.
     */
    private var serviceBound = false
    /**
     * Null until the service connects, and every send is a safe call, so sends before binding are
     * dropped without error.
     */
    private var remoteMessenger: Messenger? = null
    private var callback: IMqttCallback? = null

    // Handles replies coming back from the remote service, keyed by message code
    private val returnHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so callback methods are always invoked there.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Failure report: a missing key gives code 0 and a null source or cause.
                8 -> {
                    val code = msg.data.getInt("fail_code")
                    val source = msg.data.getString("fail_source")
                    val cause = msg.data.getString("fail_cause")

                    callback?.onFailure(code, source, cause)
                }
                6 -> {
                    val connected = msg.data.getBoolean("connect")
                    val forceCheck = msg.data.getBoolean("connect_force_check")
                    LogUtils.logi(
                        tag,
                        "Received from service: MSG_CHECK_CONNECT: isConnected:${connected}"
                    )
                    // A disconnected report with force set also asks MqttService to refresh, so
                    // checkConnect(true) while disconnected yields onDisconnected followed by
                    // refresh.
                    if (connected) callback?.onConnected() else {
                        callback?.onDisconnected()
                        if (forceCheck) {
                            MqttService.refresh()
                        }
                    }
                }
                // The result is only logged; mqttConnect runs even when it is false.
                31 -> {
                    val result = msg.data.getBoolean("result")
                    LogUtils.logd(
                        tag,
                        "Received from service: MSG_REGISTER_CLIENT_RES: result:${result}"
                    )
                    mqttConnect()
                }
                4 -> {
                    val receiveTopic = msg.data.getString("receive_topic")
                    val receivePayload = msg.data.getString("receive_payload")
                    // Messages with a null payload are dropped, while a null topic is passed
                    // through.
                    receivePayload?.let {
                        callback?.onMessage(receiveTopic, it)
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private var connection = object : ServiceConnection {
        // Wraps the binder so later sends and registration can use it; registration needs
        // serviceBound already true.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            remoteMessenger = Messenger(service)
            serviceBound = true
            LogUtils.logi(tag, "onServiceConnected pid:${android.os.Process.myPid()}")
            registerClient()
        }

        // Marks the binding unusable and reports a disconnect; the stored remote Messenger is
        // kept.
        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            LogUtils.logi(tag, "onBindingDied:$name")
            serviceBound = false
            callback?.onDisconnected()
        }

        // Only logs; serviceBound stays false, so registerClient does nothing.
        override fun onNullBinding(name: ComponentName?) {
            super.onNullBinding(name)
            LogUtils.logi(tag, "onNullBinding (service unSupport?)")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.logi(tag, "onServiceDisconnected pid:${android.os.Process.myPid()}")
            serviceBound = false
            callback?.onDisconnected()
        }
    }

    private fun sendMsgToRemote() {
        LogUtils.logi(tag, "sendMsg pid:${android.os.Process.myPid()}")
        val msg = Message.obtain(null, 7)
        val bundle = Bundle()
        bundle.putString("name", "Scc")//一个字符串，把消息数据通过参数发送给服务器
        msg.data = bundle
        try {
            remoteMessenger?.send(msg)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }

    }

    /**
     * DeadObjectException, thrown when the remote process has gone, is swallowed without logging;
     * other failures are logged. A null messenger makes this a no-op.
     */
    private fun sendRemoteMessageAndCheckRemoteException(message: Message) {
        try {
            remoteMessenger?.send(message)
        } catch (e: Throwable) {
            if (e !is DeadObjectException) {
                LogUtils.logw("TAG", "sendRemoteMessageAndCheckRemoteException", e)
            }
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the result arrives asynchronously through the
     * connection.
     */
    fun bindService() {
        val intent =
            Intent(EnvironmentService.appContext, MessengerService::class.java)
        EnvironmentService.appContext.bindService(
            intent,
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * The reply is handled under code 6, which reads the force flag back from the reply bundle.
     */
    fun checkConnect(forceCheck: Boolean) {
        val message = Message.obtain(null, 5)
        val bundle = Bundle()
        bundle.putBoolean("connect_force_check", forceCheck)
        message.data = bundle
        sendRemoteMessageAndCheckRemoteException(message)
    }

    fun mqttConnect() {
        // With an invalid config nothing is sent; refresh is requested instead and no retry
        // happens here.
        if (!MqttService.isValid()) {
            LogUtils.logi(tag, "invalid config for mqtt")
            MqttService.refresh()
            return
        }
        val message = Message.obtain(null, 10)
        // If getIoTConfig returns null, message 10 goes out with no data bundle.
        MqttService.getIoTConfig()?.let { ioTConfig ->
            val bundle = Bundle()
            bundle.putString("ali_config", GsonUtils.toJson(ioTConfig))
            message.data = bundle
        }
        sendRemoteMessageAndCheckRemoteException(message)
    }

    fun mqttDisConnect() {
        val message = Message.obtain(null, 11)
        sendRemoteMessageAndCheckRemoteException(message)
    }

    fun registerClient() {
        // Before the binding is up this returns without registering; onServiceConnected calls it
        // again once bound.
        if (!serviceBound) return
        val message = Message.obtain(null, 3)
        // The service sends its replies to this Messenger, which routes them to returnHandler.
        message.replyTo = Messenger(returnHandler)
        sendRemoteMessageAndCheckRemoteException(message)
    }

    fun setMqttCallback(callback: IMqttCallback) {
        MqttManager.callback = callback
    }

    fun stopService() {
        LogUtils.logi(tag, "stopService")
        // unbindService throws when the connection is not bound; runCatching swallows that so the
        // stop message is still sent.
        runCatching {
            EnvironmentService.appContext.unbindService(connection)
        }
        // Sent after unbinding through the stored messenger, if one was ever set.
        val message = Message.obtain(null, 2)
        try {
            remoteMessenger?.send(message)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }


}
