/*
 * Backs a screen that unbinds a vehicle from the account, verified either by an SMS code or by a
 * password. loadData fills in the mobile number, turns unbinding on only when the share statistics
 * report a positive kinship amount, and loads the vehicle item. requestCaptcha sends the code and
 * drives a 60-second countdown that disables the code button, and the countingDown flag blocks
 * repeat requests meanwhile. After either unbind call succeeds, afterUnbindSuccess clears
 * Bluetooth and local state and refreshes vehicle data before unbindResult is posted.
 */
package com.quariria.nokey.ui.setting.model

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleSettingUnbindViewModel : AppViewModel() {

    /**
     * Both repositories are fetched from RepositoryProvider only on first use.
     */
    private val dataRepositoryLazy = lazy { RepositoryProvider.getUserRepository() }
    private val dataRepository: UserRepository by dataRepositoryLazy
    private val accountRepositoryLazy = lazy { RepositoryProvider.getVehicleRepository() }
    private val accountRepository: VehicleRepository by accountRepositoryLazy

    /**
     * Set from the moment a code request starts until it fails or the countdown ends. While it is
     * set, requestCaptchaIfIdle returns early, so taps during a pending request or a running
     * countdown send nothing.
     */
    var countingDown = false

    /**
     * Counts down 60 seconds in 1-second ticks, e.g. 59999 ms left shows as "59s". onTick and
     * requestCaptchaIfIdle set countingDown.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countingDown = true
            codeButtonText.value = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            // Puts back the resend label, re-enables the button and clears countingDown.
            resetCountdown()
        }
    }

    var mobileNumber = MutableLiveData<String>("")
    var serialNumber = MutableLiveData<String>("")
    var isSending = MutableLiveData<Boolean>(false)
    val isBusy = MutableLiveData<Boolean>(false)

    /**
     * Starts with the get-code label and switches to the resend label once a countdown ends or a
     * request fails.
     */
    var codeButtonText = CustomMutableLiveData(id2String(R.string.app_login_btn_get_code))
    var codeButtonEnabled = MutableLiveData(true)
    val unbindEnabled = CustomMutableLiveData<Boolean>(false)
    val vehicleItem = VehicleItemLiveData()

    /**
     * Holds the success flag and the data returned by the unbind call. Only true is ever posted
     * here, because failures go to showErrorResult instead.
     */
    val unbindResult = MutableLiveData<Pair<Boolean, String?>>()

    fun requestCaptchaIfIdle() {
        if (countingDown) return
        // Set before the request is launched, so a second tap before the response arrives is
        // ignored.
        countingDown = true
        requestCaptcha(true)
    }

    fun loadData(sn: String) {
        // Shows the cached number at once, and the fetched profile overwrites it later.
        App.getUserProfile()?.currentMobile?.let { mobileNumber.setValueData(it) }
        launchGo({
            // Each of the three fetches has its own runCatching. A failed profile call therefore
            // still lets the statistics and the vehicle detail load.
            runCatching {
                val result = dataRepository.getUserProfile()
                if (result.isSuccess) {
                    App.saveUserProfile(result.data)
                    mobileNumber.setValueData(result.data!!.currentMobile)
                }
            }.onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
            runCatching {
                // A null statistics result counts as 0, which leaves unbinding disabled.
                val kinshipAmount = accountRepository.getShareStatistics(sn)?.kinshipAmount ?: 0
                unbindEnabled.setValueData(kinshipAmount > 0)
            }.onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
            runCatching {
                accountRepository.getVehicleDetailWithCheck(sn)?.let { vehicleItem.value = it }
            }.onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
        })
    }

    fun requestCaptcha(resend: Boolean) {
        launchGo({
            val result = if (!EnvironmentService.isVwSdk()) {
                // The SMS template depends on whether the profile's number is a China mobile.
                val mobileType = if (App.getUserProfile()?.isChinaMobile() == true) "app_unbind" else "app_unbind_en"
                dataRepository.sendSelfSms(mobileType)
            } else {
                // VW SDK builds request the code with the vehicle's SN and VIN
                val sn = vehicleItem.sn
                val vin = vehicleItem.value?.vin
                if (vin.isNullOrEmpty()) {
                    showErrorResult(id2String(R.string.app_common_msg_data_error))
                    // Returning null takes the else branch below, which clears countingDown so the
                    // user can retry.
                    null
                } else {
                    dataRepository.sendSelfSmsVW(sn, vin, "app_unbind")
                }
            }
            // Only a successful response starts the countdown. A failed one just clears
            // countingDown and leaves the button label as it was.
            if (result?.isSuccess == true) {
                startCountdown()
            } else {
                countingDown = false
            }
        }, {
            it.apply {
                // On an exception the button is re-enabled with the resend label.
                resetCountdown()
                showErrorResult(errMsg)
            }
        })
    }

    fun unbindVehicleByPassword(sn: String, password: String, macAddress: String) {
        launchGo({
            val result = accountRepository.getUnbindPassword(sn, password)
            if (!result.isSuccess) {
                // A failed response is thrown so that the error block handles it the same way as a
                // network error.
                throw ResponseThrowable(result)
            }
            // Cleanup failures are only logged, so the UI is still told that the unbind succeeded.
            runCatching { afterUnbindSuccess(sn, macAddress) }
                .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
            unbindResult.setValueData(Pair(true, result.data))
        }, {
            showErrorResult("",it)
        },
            isShowDialog = true
        )
    }

    /**
     * Works the same way as unbindVehicleByPassword, but verifies with the SMS code instead.
     */
    fun unbindVehicle(sn: String, smsCode: String, macAddress: String) {
        launchGo({
            val result = accountRepository.unbindVehicle(sn, smsCode)
            if (!result.isSuccess) {
                throw ResponseThrowable(result)
            }
            runCatching { afterUnbindSuccess(sn, macAddress) }
                .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
            unbindResult.setValueData(Pair(true, result.data))
        }, {
            showErrorResult("",it)
        },
            isShowDialog = true
        )
    }

    /**
     * Disconnects and unbonds the Bluetooth key, then clears the away-alert state and the default
     * vehicle SN. After that it syncs and refreshes vehicle data on the IO dispatcher, and only
     * then notifies key-type listeners of the deletion.
     */
    private suspend fun afterUnbindSuccess(sn: String, macAddress: String) {
        XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        QuaririaSDKManager.removeQueryBindVehicle()
        showToast(id2String(R.string.app_unbind_success_title))
        AwayAlertHelper.resetWarnTypes(sn = sn)
        XKeyApiExtend.removeBondSafely(btMac = macAddress)
        App.setDefaultVehicleSn("")
        withContext(Dispatchers.IO) {
            accountRepository.syncVehicleData()
            accountRepository.refreshVehicleList()
            VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Delete)
        }
    }

    private fun startCountdown() {
        // Cancelling first makes a resend restart from 60 seconds instead of leaving a second
        // timer running.
        countDownTimer.cancel()
        countDownTimer.start()
        codeButtonEnabled.value = false
    }

    private fun resetCountdown() {
        countDownTimer.cancel()
        codeButtonText.setValueData(id2String(R.string.app_unbind_code_resend))
        codeButtonEnabled.value = true
        countingDown = false
    }

    override fun onCleared() {
        // Stops the timer so it does not keep writing to codeButtonText after the ViewModel is
        // cleared.
        countDownTimer.cancel()
        super.onCleared()
    }

}
