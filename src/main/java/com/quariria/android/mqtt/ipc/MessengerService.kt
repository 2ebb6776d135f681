/*
 * Bridges a process-wide MQTT client to one bound client through Android Messenger messages keyed
 * by small integer codes. A client binds, gets a Messenger over a main-looper Handler, and must
 * send code 3 with replyTo set before anything can reach it, since every outgoing send goes
 * through the stored clientMessenger. Codes 10, 11 and 5 drive MqttClientService (configure and
 * connect, disconnect, query state). The IMqttCallback registered in onCreate pushes connection
 * changes (6), failures (8) and received payloads (4) back. Send errors are caught and logged,
 * never thrown.
 */
package com.quariria.android.mqtt.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.os.RemoteException
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.BaseIoTConfigBean
import com.quariria.android.mqtt.IMqttCallback
import com.quariria.android.mqtt.MqttClientService

class MessengerService : Service() {
    private val tag = "MessengerService"

    /**
     * Reply channel of the last client that sent code 3. Until then it is null, so callback events
     * and replies are dropped without error, and a later registration replaces the earlier one.
     */
    var clientMessenger: Messenger? = null
    /**
     * Set in onBind; each bind builds a new Messenger around the same incomingHandler.
     */
    var messenger: Messenger? = null

    override fun onCreate() {
        super.onCreate()
        // msgCallback is a property initialized at construction, so it is already non-null here
        // even though it is declared further down.
        MqttClientService.setCallback(msgCallback)
    }

    private val msgCallback = object : IMqttCallback {
        override fun onConnected() {
            // 6: connection state
            val msg = Message.obtain(null, 6).apply {
                val data = Bundle()
                data.putBoolean("connect", true)
                // Pushed events always carry false; only a code 5 request can make this flag true,
                // by echoing the flag the client sent.
                data.putBoolean("connect_force_check", false)
                this.data = data
            }
            // runCatching absorbs the RemoteException raised when the client process is gone; the
            // event is then lost and only a warning is logged.
            runCatching {
                clientMessenger?.send(msg)
            }.onFailure {
                LogUtils.logw(tag, "onConnected() $it")
            }
        }

        override fun onDisconnected() {
            // 6: connection state
            val msg = Message.obtain(null, 6).apply {
                val data = Bundle()
                data.putBoolean("connect", false)
                data.putBoolean("connect_force_check", false)
                this.data = data
            }
            runCatching {
                clientMessenger?.send(msg)
            }.onFailure {
                LogUtils.logw(tag, "onDisconnected() $it")
            }
        }

        // Nullable source and cause are stored as they are, so the receiver reads a missing value
        // back as null.
        override fun onFailure(code: Int, source: String?, cause: String?) {
            // 8: failure
            val msg = Message.obtain(null, 8).apply {
                val data = Bundle()
                data.putInt("fail_code", code)
                data.putString("fail_source", source)
                data.putString("fail_cause", cause)
                this.data = data
            }
            runCatching {
                clientMessenger?.send(msg)
            }.onFailure {
                LogUtils.logw(tag, "onFailure() $it")
            }
        }

        // Goes out under code 4, the same code the hello reply uses, so the client can tell them
        // apart only by Bundle keys.
        override fun onMessage(topic: String?, payload: String) {
            // 4: received message
            val msg = Message.obtain(null, 4).apply {
                val data = Bundle()
                data.putString("receive_payload", payload)
                data.putString("receive_topic", topic)
                this.data = data
            }
            runCatching {
                clientMessenger?.send(msg)
            }.onFailure {
                LogUtils.logw(tag, "onDisconnected() $it")
            }
        }
    }

    /**
     * Bound to the main looper, so incoming commands run one at a time on the main thread.
     */
    private val incomingHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // say hello
                7 -> {
                    val name = msg.data.getString("name")

                    LogUtils.logi(tag, "handleMessage:来自Acitvity的$name  pid:${Process.myPid()}")
                    // A hello sent before registration is logged and otherwise ignored.
                    if (clientMessenger != null) {
                        val bundle = Bundle()
                        bundle.putString("back", "receive $name")
                        val message = Message.obtain()
                        message.what = 4
                        message.data = bundle
                        try {
                            clientMessenger?.send(message)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
                // register client, answered with 31
                3 -> {
                    // If the client left replyTo unset, this stores null and every later send
                    // becomes a no-op.
                    clientMessenger = msg.replyTo
                    LogUtils.logi(tag, "handleMessage:MSG_REGISTER_CLIENT pid:${Process.myPid()}")
                    // The result is always true; registration has no failure path.
                    val msgBack = Message.obtain(null, 31).apply {
                        val data = Bundle()
                        data.putBoolean("result", true)
                        this.data = data
                    }
                    runCatching {
                        clientMessenger?.send(msgBack)
                    }.onFailure {
                        LogUtils.logw("TAG", "runCatchingAndLog", it)
                    }
                }
                // Ends this process at once; queued messages are lost and bound clients lose their
                // connection.
                2 -> {
                    LogUtils.logi(tag, "handleMessage:MSG_SAY_KILL_SELF  pid:${Process.myPid()}")
                    //自杀
                    Process.killProcess(Process.myPid())
                }
                // configure, create and connect the client
                10 -> {
                    // Reads the JSON text under ali_config and parses it into BaseIoTConfigBean.
                    // No reply is sent from this branch; the client hears about the outcome only
                    // through msgCallback events.
                    val configBean = GsonUtils.fromJson(
                        msg.data.getString("ali_config"),
                        BaseIoTConfigBean::class.java
                    )
                    MqttClientService.config(configBean)
                    MqttClientService.createClient(applicationContext)
                    MqttClientService.connect()
                }
                // disconnect the client
                11 -> {
                    MqttClientService.disconnect()
                }
                // kill the process without logging
                12 -> {
                    Process.killProcess(Process.myPid())
                }
                // connection state request, answered with 6
                5 -> {
                    // A missing key reads as false. The flag is echoed back unchanged so the
                    // client can match the reply to its request.
                    val forceCheck = msg.data.getBoolean("connect_force_check")
                    val mqttMsg = Message.obtain(null, 6)
                        .apply {
                            val data = Bundle()
                            // State at the moment of the request: a request with the flag true
                            // while connected returns connect=true and connect_force_check=true.
                            data.putBoolean("connect", MqttClientService.isConnected())
                            data.putBoolean("connect_force_check", forceCheck)
                            this.data = data
                        }
                    runCatching {
                        clientMessenger?.send(mqttMsg)
                    }.onFailure {
                        LogUtils.logw("TAG", "runCatchingAndLog", it)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        LogUtils.logi(tag, "MessengerService:onBind")
        // Every Messenger returned here feeds the same handler and the same clientMessenger.
        messenger = Messenger(incomingHandler)
        // The !! cannot fail because messenger was assigned on the previous line.
        return messenger!!.binder
    }

    /**
     * Starting the service adds nothing beyond the default; commands arrive only through the bound
     * Messenger.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

}
