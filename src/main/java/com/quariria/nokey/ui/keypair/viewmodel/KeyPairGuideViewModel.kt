/*
 * Uploads a hex info string for a vehicle to an HTTP service, then writes the service's reply to
 * the vehicle and reports the outcome as messages. tjecuUploadInfo formats the input as
 * space-separated byte pairs and posts it. A reply beginning with "00" goes to
 * sendVehicleModelRead, which strips that prefix, passes the bytes to
 * XKeyApiExtend.setVehicleRead, then uploads the default config for the same sn. Message(8) is
 * sent only when every step succeeds, and each failure path sends Message(9). eventListener also
 * sends Message(9) when the default vehicle reports LEAVE_AWAY or ACITVE_DISCONNECT.
 */
package com.quariria.nokey.ui.keypair.viewmodel

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.utils.hexToByteArray
import com.quariria.jsbridge.utils.replaceBlank
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.XKeyApiExtend
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class KeyPairGuideViewModel : AppViewModel() {
    
    fun tjecuUploadInfo(sn: String, info: String) {
        launchSingle {
            val uploadInfo = info.formatHexPairs()
            // A null result comes from a wrong length or from an exception inside formatHexPairs,
            // and in that case nothing is posted and no message is sent.
            if (uploadInfo == null) {
              LogUtils.logd(TAG, "covertForTJECU info is null")
              return@launchSingle
            }
            LogUtils.logd(TAG, "covertForTJECU:$uploadInfo")
            val client = OkHttpClient()
            val serviceUrl = "http://ecu-service.example:8016/upload"
            val request = Request.Builder()
                .url(serviceUrl)
                .post(
                    uploadInfo.toRequestBody(
                        "text/x-markdown".toMediaTypeOrNull()
                    )
                )
                .build()
            try {
                val response = client.newCall(request).execute()
                val tjecuResponse = response.body!!.string()
                LogUtils.logd(TAG, "tjecuUploadInfo = $tjecuResponse")
                val validInfoTjecu = tjecuResponse.replaceBlank()
                // Blanks are removed first, so only a reply whose text starts with "00" goes on;
                // any other reply, such as "01...", ends with Message(9).
                if (validInfoTjecu.startsWith("00")) {
                    sendVehicleModelRead(sn, validInfoTjecu)
                } else {
                    sendMessage(Message(9))
                }
            } catch (e: IOException) {
                LogUtils.loge(TAG, "tjecuUploadInfo", e)
                // An IOException from the call ends the flow the same way as a rejected reply.
                sendMessage(Message(9))
            }
        }
    }

    // Splits a 114-character hex string into space-separated byte pairs
    private fun String.formatHexPairs(): String? = runCatching {
        val removeSN = this
        // Any other length returns null, so a 112- or 116-character input is never uploaded.
        if (removeSN.length != (3 * 19 * 2)) {
            LogUtils.loge(TAG, "covertForTJECU 数据长度不是57个字节(114个字符长度)")
            return@runCatching null
        }
        val bytes = mutableListOf<String>()
        // Walks two characters at a time, so a 114-character string yields 57 pairs, e.g.
        // "0A1B..." becomes "0A 1B ...".
        for (i in removeSN.indices step 2) {
            bytes.add(removeSN.substring(i, i + 2))
        }
        bytes.joinToString(" ")
    }.getOrNull()

    private fun sendVehicleModelRead(sn: String, tjecuResponse: String) {
        launchGo({
            // Repeats the caller's prefix check, so this method still fails cleanly when it is
            // given a reply without the "00" prefix.
            if (!tjecuResponse.startsWith("00")) {
                sendMessage(Message(9))
            } else {
                // For example, "00A1B2" becomes "A1B2", which hexToByteArray turns into the two
                // bytes A1 and B2.
                val vehicleRead = tjecuResponse.substring(2)//除去00
                if (!XKeyApiExtend.setVehicleRead(sn, vehicleRead.hexToByteArray())) {
                    LogUtils.loge(TAG, "keyStudySetVehicleRead 0x4B is fail")
                    sendMessage(Message(9))
                } else {
                    LogUtils.loge(TAG, "keyStudySetVehicleRead 0x4B is success")
                    // The status upload runs only after setVehicleRead has returned true.
                    if (uploadKeyPairStatus(sn)) {
                        sendMessage(Message(8))
                    } else {
                        LogUtils.loge(TAG, "key pair status upload fail")
                        sendMessage(Message(9))
                    }
                }
            }
        }, {
            // The second block passed to launchGo also reports failure with Message(9).
            sendMessage(Message(9))
        })
    }

    private suspend fun uploadKeyPairStatus(sn: String): Boolean {
        return VehicleConfigManager.setDefaultConfigToServer(sn)
    }

    val eventListener = object : BaseEventListener {
        override fun getTag(): String = "key_study_guide"

        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the default one are ignored here.
            if (event.sn != App.getDefaultVehicleSn()) return false
            runOnUI {
                if (event is ConnectEvent) {
                    when (event.stage) {
                        // Only these two stages end the flow, and every other connect stage is
                        // ignored.
                        ConnectStage.LEAVE_AWAY,
                        ConnectStage.ACITVE_DISCONNECT -> {
                            dismissLoadingView()
                            showToast(R.string.app_common_msg_error_need_ble_connected)
                            sendMessage(Message(9))
                        }
                        else -> {

                        }
                    }
                }
            }
            // Returns false in every case, including the disconnect stages it handles.
            return false
        }
    }

    companion object {
        private const val TAG = "KeyPairActivity"
    }

}
