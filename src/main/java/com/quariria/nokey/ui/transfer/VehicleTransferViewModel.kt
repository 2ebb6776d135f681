/*
 * Drives a vehicle transfer screen: it loads a vehicle's details and kinship share count by VIN,
 * sends an SMS code to the recipient's phone, and submits the transfer. A main-thread Handler runs
 * a once-per-second countdown through countdownSeconds and the countdown LiveData. Both
 * repositories are created lazily, on first use. transferVehicle reads phone and captcha with !!,
 * and it takes the VIN from vehicleDetail, so loadVehicle should have succeeded first.
 */
package com.quariria.nokey.ui.transfer

import com.blankj.utilcode.util.RegexUtils
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.request.VehicleTransferRequestBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.readContact
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider

class VehicleTransferViewModel : AppViewModel() {

    private val dataRepoLazy: Lazy<UserRepository> = lazy(DataRepoInitializer)
    private val dataRepo: UserRepository by dataRepoLazy

    private val netRepoLazy: Lazy<VehicleRepository> = lazy(NetRepoInitializer)
    private val netRepo: VehicleRepository by netRepoLazy

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the seconds left between ticks. Only resetCountdown and cancelCountdown restore it to
     * 60; updateCountdown leaves it unchanged.
     */
    var countdownSeconds: Int = 60

    val vehicleDetail = CustomMutableLiveData<VehicleDetailBean>()

    val vehicleName = CustomMutableLiveData<String>()

    val phone = CustomMutableLiveData("")

    val captcha = CustomMutableLiveData("")

    val captchaSent = CustomMutableLiveData(false)

    /**
     * -1 means idle or cancelled, 0 means expired, and a positive value is the seconds still
     * shown.
     */
    val countdown = CustomMutableLiveData(-1)

    val hasKinship = CustomMutableLiveData(false)

    /**
     * Accepts any 11-character value that starts with "1", for example "13800000000".
     */
    fun isPhoneValid(): Boolean = phone.value != null && phone.value!!.startsWith("1") && phone.value!!.length == 11

    /**
     * Checks the phone with RegexUtils.isMobileSimple, not isPhoneValid, and also needs a captcha
     * of exactly 6 characters.
     */
    val isCaptchaValid: Boolean
        get() = RegexUtils.isMobileSimple(phone.value) && captcha.value?.length == 6

    /**
     * On success it marks the code as sent, shows a toast, displays 60 and schedules the first
     * tick.
     */
    fun captchaRequest() {
        launchWithoutData(
            block = { dataRepo.sendSmsCode("", phone.value!!, "1", "app_transfer") },
            success = {
                captchaSent.value = true
                showInfoResult(id2String(R.string.app_login_send_code_successed), 1)
                updateCountdown(60)
                startCountdown()
            }

        )
    }

    fun resetCountdown() {
        // Removing all pending callbacks stops any queued tick, so two countdown chains never
        // overlap.
        handler.removeCallbacksAndMessages(null)
        countdown.value = 0
        countdownSeconds = 60
    }

    fun cancelCountdown() {
        handler.removeCallbacksAndMessages(null)
        countdown.value = -1
        countdownSeconds = 60
    }

    fun updateCountdown(seconds: Int) {
        handler.removeCallbacksAndMessages(null)
        countdown.value = seconds
    }

    /**
     * Schedules a single tick one second later. tickCountdown then reschedules itself, which forms
     * the chain.
     */
    fun startCountdown() {
        launch {
            handler.postDelayed({ tickCountdown() }, 1000L)
        }
    }

    /**
     * Starting from 60, the ticks show 59 down to 1. On the next tick the value reaches 0, and
     * resetCountdown sets countdown to 0 and restores 60.
     */
    private fun tickCountdown() {
        countdownSeconds -= 1
        if (countdownSeconds <= 0) {
            resetCountdown()
        } else {
            updateCountdown(countdownSeconds)
            startCountdown()
        }
    }

    /**
     * A null or empty VIN shows an error and fetches nothing. A null detail leaves both LiveData
     * values as they were.
     */
    fun loadVehicle(vin: String?) {
        if (vin.isNullOrEmpty()) {
            showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }
        launchGo({
            val vehicleDetailBean = netRepo.getVehicleDetailWithCheck(vin)
            if (vehicleDetailBean != null) {
                vehicleDetail.setValueData(vehicleDetailBean)
                vehicleName.setValueData(vehicleDetailBean.vehicleName)
            }
        })
    }

    fun loadHasLoveKeyState(vin: String?) {
        if (vin == null) return
        launchGo({
            val sta = netRepo.getShareStatistics(vin)
            // Missing statistics count as 0 kinship shares, so hasKinship becomes false.
            val kinshipAmount = sta?.kinshipAmount ?: 0
            hasKinship.setValueData(kinshipAmount > 0)
        }, isShowDialog = false)
    }

    fun transferVehicle() {
        // An empty string is used if no vehicle detail has loaded yet.
        val vin = vehicleDetail.value?.sn ?: ""
        // 断开当前连接
        if (KeyUtils.isVehicleConnected(vin)) {
            XKeyApiWrapper.BleKey.disconnectVehicle(vin)
        }
        val req = VehicleTransferRequestBean(
            vin,
            phone.value!!,
            captcha.value!!,
            "",
            "app_transfer"
        )
        launchGo(
            {
                if (netRepo.transferVehicle(req)) {
                    // After a successful transfer, the app-wide hasVehicleData flag is refreshed
                    // from the remaining vehicle count.
                    App.instance().hasVehicleData.setValueData(netRepo.getVehicleCount() > 0)
                    showInfoResult(id2String(R.string.app_transfer_success_toast), 2)
                }
            },
            { ie ->
                showErrorResult(ie.errMsg)
            }
        )
    }

    fun handleContactResult(
        context: Context,
        intent: Intent?
    ) {
        if (intent == null) return
        val contact = intent.readContact(context)
        // postValue hands the contact to the main thread asynchronously instead of setting it at
        // once.
        phone.postValue(contact)
    }

    override fun onCleared() {
        // Pending ticks are dropped so none of them runs after the ViewModel is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Passed to lazy, so the repository is looked up only when dataRepo is first read.
     */
    private object DataRepoInitializer :
        Function0<UserRepository> {
        override fun invoke(): UserRepository = RepositoryProvider.getDeviceRepository()
    }

    private object NetRepoInitializer :
        Function0<VehicleRepository> {
        override fun invoke(): VehicleRepository = RepositoryProvider.getVehicleRepository()
    }
}
