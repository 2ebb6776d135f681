/*
 * Runs the key-pairing screen's logic. loadVehicle fetches the vehicle in use into live data.
 * sendVehicleModel then sends the chosen model and adapter commands through XKeyApiExtend and
 * reports the result as a Message code. loadVehicle must finish first, because sendVehicleModel
 * needs both vehicleDetail and the serial. studyListener handles disconnects of the default
 * vehicle.
 */
package com.quariria.nokey.ui.keypair.viewmodel

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

class KeyPairViewModel : AppViewModel() {
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    val vehicleDetail = CustomMutableLiveData<VehicleDetailBean>()

    // Serial number of the vehicle being paired
    private val codeData = CustomMutableLiveData("")
    /**
     * This is an empty string until loadVehicle stores a serial, so callers must check for both
     * null and empty.
     */
    val code: String?
        get() = codeData.value

    /**
     * Returns null when the detail, its study data or its code is missing. It is only used in the
     * log line below.
     */
    private fun parseStudyKey(): Byte? {
        return vehicleDetail.value?.vehicleStudy?.code?.toByte()
    }

    fun sendVehicleModel(vehicleModel: String) {
        launchGo(block = {
            if (vehicleDetail.value == null || code.isNullOrEmpty()) {
                sendMessage(Message(9))
                return@launchGo
            }
            LogUtils.logd(
                "sendVehicleModel",
                "---code-->${vehicleModel}---getToyotaStudyKey()->${parseStudyKey()}"
            )
            val tag = "KeyPairViewModel"
            if (XKeyApiExtend.setVehicleModel(code!!, vehicleModel.toByte())) {
                LogUtils.loge(tag,
                    "keyStudySetVehicleModel 0x49 is success")
                // The adapter command is sent only after the model command succeeds. Across the
                // two-step sequence, Message(8) marks success and every failure path sends
                // Message(9).
                if (XKeyApiExtend.setVehicleAdapter(code!!)) {
                    LogUtils.loge(tag,
                        "keyStudySetVehicleAdapter 0x4A is success")
                    sendMessage(Message(8))
                } else {
                    LogUtils.loge(tag, "keyStudySetVehicleAdapter 0x4A is fail")
                    sendMessage(Message(9))
                }
            } else {
                LogUtils.loge(tag, "keyStudySetVehicleModel 0x49 is fail")
                sendMessage(Message(9))
            }
        }, {
            // Second lambda passed to launchGo; it sends the same failure code as the explicit
            // checks above.
            sendMessage(Message(9))
        })
    }

    /**
     * The serial is stored before vehicleDetail, so code is already set when vehicleDetail
     * changes.
     */
    fun loadVehicle() {
        launchGo(block = {
            val vehicleDetail = repository.getUseVehicle()
            if (vehicleDetail == null) {
                sendMessage(Message(9))
                return@launchGo
            }

            codeData.setValueData(vehicleDetail.sn)

            this@KeyPairViewModel.vehicleDetail.setValueData(vehicleDetail)
        }, {
            sendMessage(Message(9))
        })
    }

    val studyListener: BaseEventListener = object : BaseEventListener {

        override fun getTag(): String {
            return "key_study"
        }

        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the default one are ignored.
            if (event.sn != App.getDefaultVehicleSn()) {
                return false
            }
            runOnUI {
                when (event) {
                    is ConnectEvent -> {
                        when (event.stage) {
                            // Both disconnect stages clear the loading view and show the reconnect
                            // warning. Other stages and event types do nothing, and the method
                            // returns false in every case.
                            ConnectStage.LEAVE_AWAY,
                            ConnectStage.ACITVE_DISCONNECT -> {
                                dismissLoadingView()
                                showToast(R.string.app_common_msg_error_need_ble_connected)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}
