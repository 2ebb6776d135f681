/*
 * Runs the VW key pairing steps against the vehicle and reports each outcome to the activity as a
 * Message. loadVehicle must finish first, because it fills vehicleLiveData and statusCode.
 * sendCommandForKeyPair refuses to send anything until sn, vehicleLiveData and statusCode are all
 * set. Each step's command is built from its uri and from statusCode, then sent over the key-study
 * API. A success posts code 8 and any failure posts code 9. keyStudyListener separately turns a
 * Bluetooth disconnect of the default vehicle into a code 9 message.
 */
package com.quariria.nokey.ui.keypair.vw

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.toSafeByte
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.VehicleConditionUtil
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

@ExperimentalUnsignedTypes
class KeyPairForVWViewModel : AppViewModel() {
    var sn: String? = null
    /**
     * This holds the vehicle's key-study status as a byte, converted by toSafeByte. It stays null
     * until loadVehicle succeeds or when the detail has no vehicleStudy, and while it is null
     * every step fails immediately.
     */
    var statusCode: Byte? = null
    val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    /**
     * The fallback "--" is returned while the vehicle is not loaded or has no model name.
     */
    fun getVehicleModelName(): String = vehicleLiveData.value?.vehicleModelName ?: "--"

    fun sendCommandForKeyPair(e: KeyPairForVWStep, isShowLoading: Boolean = false) {
        launchGo({
            val sn = this@KeyPairForVWViewModel.sn
            val statusCode = this@KeyPairForVWViewModel.statusCode
            // The failure message is posted without text from here, so the activity only closes
            // its dialogs.
            if (vehicleLiveData.value == null || sn.isNullOrEmpty() || statusCode == null) {
                sendMessage(Message(9, obj = e))
                return@launchGo
            }

            // The engine-on check applies only to JOIN. Later steps are sent whatever the engine
            // state.
            if (!VehicleConditionUtil.isEnginOn(sn) && e == KeyPairForVWStep.JOIN) {
                sendMessage(
                    Message(
                        9,
                        R.string.app_keyStudy_vw_check_on_toast.id2String(),
                        obj = e
                    )
                )
                return@launchGo
            }


            val transmission = buildTransmission(sn, statusCode, e)
            // Logging is wrapped so that a failure while formatting the hex dump cannot abort
            // sending the command.
            runCatching {
                LogUtils.loge(
                    "KeyPairViewModel",
                    "sendCommandForKeyPair buildTransmission ${transmission.data.toHexString()}"
                )
            }
            val data = XKeyApiExtend.sendKeyStudyCommand(sn, transmission)
            // Each step decides from the raw response whether it succeeded, through its own
            // isSuccess.
            if (!e.isSuccess(data)) {
                LogUtils.loge("KeyPairViewModel", "sendCommandForKeyPair ${e.uri.toHexString()} is fail")
                sendMessage(
                    Message(
                        9,
                        R.string.app_keyStudy_failed.id2String(),
                        obj = e
                    )
                )
                return@launchGo
            }
            LogUtils.loge("KeyPairViewModel", "sendCommandForKeyPair ${e.uri.toHexString()} is success")

            // CHECK_OPEN needs a second confirmation: it counts as success only if
            // setDefaultConfigToServer returns true for this sn.
            if (e == KeyPairForVWStep.CHECK_OPEN) {
                if (checkVehicleExists(sn))
                    sendMessage(Message(8, obj = e))
                else
                    sendMessage(
                        Message(
                            9,
                            R.string.app_keyStudy_failed.id2String(),
                            obj = e
                        )
                    )
            } else {
                sendMessage(Message(8, obj = e))
            }

        }, {
            // Exceptions thrown inside the block, from the send or the server call, end up here.
            // They are posted as code 9 with the error's toast text.
            sendMessage(
                Message(
                    9,
                    it.errorMsgForToast,
                    obj = e
                )
            )
        }, isShowDialog = isShowLoading)
    }

    private fun buildTransmission(sn: String, statusCode: Byte, e: KeyPairForVWStep): XVehicleTransmission {
        return XVehicleTransmission().apply {
            this.sn = sn
            this.uri = e.uri
            this.data = e.buildDataCommand(statusCode)
            // Each step waits up to 10000 ms, that is 10 seconds, for the vehicle's reply.
            this.timeoutMillisecond = 10000
            this.messageType = 0
        }
    }

    /**
     * 判断车辆信息是否存在
     */
    private suspend fun checkVehicleExists(sn: String): Boolean {
       return VehicleConfigManager.setDefaultConfigToServer(sn)
    }

    /**
     * 加载车辆
     */
    fun loadVehicle() {
        launchGo({
            // A null sn is passed as an empty string. statusCode is assigned before
            // vehicleLiveData is published, so an observer of the LiveData sees the status code
            // already set.
            repository.getVehicleDetailWithCheck(sn ?: "").apply {
                statusCode = toSafeByte(this?.vehicleStudy?.code)
                vehicleLiveData.setValueData(this)
            }
        }, isShowDialog = true)
    }

    val vehicleLiveData = CustomMutableLiveData<VehicleDetailBean>()
    val keyStudyListener = object : BaseEventListener {
        override fun getTag(): String = "key_study"
        override fun handleEvent(event: BaseEvent): Boolean {
            // Events for any vehicle other than the app's default are skipped, whatever this view
            // model's sn is.
            if (event.sn != App.getDefaultVehicleSn()) return false

            runOnUI {
                when (event) {
                    is ConnectEvent -> {
                        when (event.stage) {
                            // Only these two connection stages react. They drop the loading view
                            // and send code 9 with the need-connected text, which closes the
                            // activity's dialogs. Other stages and other event types do nothing.
                            ConnectStage.LEAVE_AWAY, ConnectStage.ACITVE_DISCONNECT -> {
                                dismissLoadingView()
                                sendMessage(
                                    Message(
                                        9,
                                        msg = R.string.app_common_msg_error_need_ble_connected.id2String()
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // The listener returns false even after handling the event.
            return false
        }
    }
}
