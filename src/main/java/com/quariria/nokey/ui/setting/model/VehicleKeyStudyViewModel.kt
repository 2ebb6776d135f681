/*
 * Runs a vehicle key-learning settings screen: it tracks whether the engine is running, starts key
 * learning, uploads the learned result and checks that the vehicle type is supported. Engine state
 * lives in statusManager. loadCondition seeds it from the repository's vehicle, and ConditionEvent
 * updates arrive through eventListener. The type check chains checkGACVehicleType into
 * checkVehicleType and then a server comparison. Each outcome reaches the screen as a Message code
 * or as a toast from handleCheckError.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleKeyStudyViewModel : AppViewModel() {

    /**
     * Created on first access, so the provider is not called until a coroutine needs the
     * repository.
     */
    private val repository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    /**
     * Shared by loadCondition and updateCondition, which both publish isEngineRunning from it
     * after changing it.
     */
    private val statusManager: VehicleStatusManager = VehicleStatusManager()

    /**
     * Reads false until loadCondition or a matching ConditionEvent publishes a value.
     */
    val conditionLiveData: CustomMutableLiveData<Boolean> = CustomMutableLiveData(false)

    val eventListener: BaseEventListener = object : BaseEventListener {
        override fun handleEvent(event: BaseEvent): Boolean {
            val currentSn = App.getDefaultVehicleSn()
            // Events for any vehicle other than the current default are dropped.
            if (event.sn != currentSn) {
                return false
            }
            // State changes and LiveData writes run on the UI thread; the method returns false on
            // both paths.
            runOnUI {
                when (event) {
                    is ConditionEvent -> updateCondition(event)
                }
            }
            return false
        }

        override fun getTag(): String {
            return "key_study_for_gac"
        }
    }

    private fun handleCheckError(tip: String? = null) {
        dismissLoadingView()
        // A null or empty tip falls back to the generic not-supported string.
        if (tip.isNullOrEmpty()) {
            showToast(R.string.app_keyStudy_gac_check_no_support)
        } else {
            showToast(tip)
        }
    }

    fun uploadKeyLearnResult(sn: String?) {
        // Without a serial number no server call is made, and message 113 reports false.
        if (sn.isNullOrEmpty()) {
            sendMessage(Message(113, "", 0, 0, null, false))
            return
        }
        launchGo({
            val result = VehicleConfigManager.setDefaultConfigToServer(sn)
            // The boolean from the server call becomes the last Message argument; on failure only
            // a toast appears and no 113 is sent.
            sendMessage(Message(113, "", 0, 0, null, result))
        }, {
            showToast(it.errMsg)
        })
    }

    fun goStudy(sn: String?) {
        if (sn.isNullOrEmpty()) {
            return
        }
        launchGo({
            // True sends code 8 and false sends code 9, with no loading dialog.
            val result = XKeyApiExtend.keyStudy(sn)
            if (result) {
                sendMessage(Message(code = 8))
            } else {
                sendMessage(Message(code = 9))
            }
        }, isShowDialog = false)
    }

    fun loadCondition(sn: String) {
        launchSingle {
            val vehicleBean = repository.getUseVehicle()
            // Order matters: the vehicle is set, then updated for this sn, before the engine state
            // is read.
            statusManager.setVehicle(vehicleBean)
            statusManager.updateFromEvents(sn)
            conditionLiveData.setValueData(statusManager.isEngineRunning())
        }
    }

    fun updateCondition(event: ConditionEvent?) {
        if (event == null) return
        statusManager.updateStatus(event.data)
        conditionLiveData.setValueData(statusManager.isEngineRunning())
    }

    fun checkGACVehicleType(sn: String) {
        launchGo({
            val resultBytes = XKeyApiExtend.getVehicleTypeForKeyStudy(sn)
            // The reply must be exactly 3 bytes with a third byte other than -1. For example, [a,
            // b, 0x01] leads to checkVehicleType(sn, 1), while [a, b, 0x02] is only logged and
            // sends neither a message nor a toast.
            if (resultBytes.isNotEmpty()
                && resultBytes.size == 3
                && resultBytes[2] != (-1).toByte()
            ) {
                // Only types 0 and 1 are checked against the server
                if (resultBytes[2] == 0x00.toByte()
                    || resultBytes[2] == 0x01.toByte()
                ) {
                    checkVehicleType(sn, resultBytes[2].toInt())
                } else {
                    LogUtils.loge(
                        "VehicleSettingViewModel",
                        "getGACVehicleType 0x4F result is unknown " + resultBytes.toHexString()
                    )
                }
            } else {
                LogUtils.loge(
                    "VehicleSettingViewModel",
                    "getGACVehicleType 0x4F result is invalid"
                )
                // An invalid reply sends code 84 rather than showing an error toast.
                sendMessage(Message(code = 84))
            }
        }, {
            handleCheckError(it.errMsg)
        }, isShowDialog = false)
    }

    private fun checkVehicleType(sn: String, type: Int) {
        launchGo({
            // A null response, or samePowerOfVehicle being false, falls through to the default
            // error. The labelled return skips that on a match.
            repository.getVehicleTypeSameAsVBox(sn, type)?.let {
                if (it.samePowerOfVehicle) {
                    sendMessage(Message(code = 84))
                    return@launchGo
                }
            }
            handleCheckError()
        }, {
            handleCheckError(it.errMsg)
        }, isShowDialog = false)
    }
}
