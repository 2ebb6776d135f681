/*
 * Runs a key-pairing step for one vehicle using an 8-character PIN. pinValid tracks the PIN length
 * as it is typed. sendVehicleModel sends the serial number and PIN through
 * XKeyApiExtend.requestKeyPair and sorts the 3-byte reply into three outcomes; only an accepted
 * reply goes on to push the default configuration to the server. Outcomes reach the UI as Message
 * objects or a toast, and eventListener reports a lost connection for the default vehicle the same
 * way.
 */
package com.quariria.nokey.ui.keypairforcc.viewmodel

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

class KeyPairForCCViewModel : AppViewModel() {

    private val repository by lazy { RepositoryProvider.getVehicleRepository() }
    val statusText = CustomMutableLiveData("")
    val pinValid = CustomMutableLiveData(false)

    fun onPinTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // True only for exactly 8 characters, so 7 or 9 characters both give false.
        pinValid.setValueData(s.toString().length == 8)
    }

    val eventListener = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any serial number other than the default vehicle's are ignored, and every
            // path returns false.
            if (event.sn != App.getDefaultVehicleSn()) {
                return false
            }
            runOnUI {
                if (event is ConnectEvent) {
                    when (event.stage) {
                        // Only these two stages hide the loading view and raise the connection
                        // error; every other stage does nothing.
                        ConnectStage.LEAVE_AWAY, ConnectStage.ACITVE_DISCONNECT -> {
                            dismissLoadingView()
                            sendMessage(
                                Message(
                                    9,
                                    id2String(R.string.app_common_msg_error_need_ble_connected)
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            return false
        }


        override fun getTag(): String = "key_study_for_cc"
    }

    fun sendVehicleModel(sn: String, pinStr: String) {
        launchGo({
            val bs = XKeyApiExtend.requestKeyPair(sn, pinStr)
            // For example, [0x01, x, 0x00] goes on to the config upload; [y, x, 0x04] shows the
            // success toast and stops; any other reply sends Message 9 with its status, so a
            // 2-byte reply gives "-1".
            if (!isSetVehicleOk(bs)) {
                if (isStudySuccess(bs)) {
                    showToast(R.string.app_keyStudy_success)
                } else {
                    LogUtils.loge("KeyPairForCCViewModel", "keyStudySetVehicleModel 0x48 is fail")
                    sendMessage(Message(9,
                        parseResultCode(bs).toString()))
                }
                return@launchGo
            }
            LogUtils.loge("KeyPairForCCViewModel", "keyStudySetVehicleAdapter 0x48 is success")
            if (checkVehicleModel(sn)) {
                sendMessage(Message(8))
            } else {
                sendMessage(Message(9))
            }
        },  {
            sendMessage(Message(9))
        })
    }

    // A 3-byte response starting with 0x01 and ending with status 0x00 means success
    private fun isSetVehicleOk(bs: ByteArray): Boolean {
        if (bs.size != 3) return false
        return bs[0].toInt() == 0x01 && bs[2].toInt() == 0x00
    }

    /**
     * Looks only at the status byte, while isSetVehicleOk also requires 0x01 first.
     */
    private fun isStudySuccess(bs: ByteArray): Boolean {
        if (bs.size != 3) return false
        return bs[2].toInt() == 0x04
    }

    // Status byte of a 3-byte response, -1 for any other length
    private fun parseResultCode(bs: ByteArray): Int {
        if (bs.size != 3) return -1
        // Byte.toInt sign-extends, so a status of 0xFF also yields -1, the same as the
        // wrong-length result.
        return bs[2].toInt()
    }

    private suspend fun checkVehicleModel(sn: String): Boolean {
        return VehicleConfigManager.setDefaultConfigToServer(sn)
    }
}
