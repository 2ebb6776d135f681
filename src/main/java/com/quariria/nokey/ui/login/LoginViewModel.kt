/*
 * Holds the form state and actions for the login, registration and password screens: LiveData
 * fields bound to mobile, email, code and password inputs, checks over them, and repository calls
 * started through the base class's coroutine helpers. Login actions show the loading view and call
 * the repository. On success they check LoginUserStore before sending Message(4096); on failure
 * they hide loading and show an error. Captcha requests start a one-second countdown driven by a
 * main-looper Handler, with countdownRemaining as the counter the ticks share.
 */
package com.quariria.nokey.ui.login

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.isValidEmail
import com.quariria.nokey.architecture.utils.isValidPassword
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.RepositoryProvider

/**
 * The mobile path is used when AppInfoUtils.isNotTika() is true; otherwise the email fields and
 * loginMethod apply.
 */
class LoginViewModel : AppViewModel() {

    val vehicleRepository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    private val userRepository: UserRepository by lazy {
        RepositoryProvider.getDeviceRepository()
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Decremented by tickCountdown and restored to 60 by resetCountdown and stopCountdown;
     * setCountdownValue does not change it.
     */
    var countdownRemaining = 60 // 倒计时秒数

    // Mobile data
    val mobile = MutableLiveData<String>(XConfig.getString("last_mobile"))
    /**
     * isChinaCountry and isMobileValid compare against exactly "+86", so this default picks the
     * 11-digit rule and the "app_login" scene.
     */
    val countryCode = MutableLiveData<String>("+86") // 国家代码默认 +86
    val captchaCode = MutableLiveData<String>("")

    // email data
    val email = MutableLiveData<String>(XConfig.getString("last_email"))
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    // Common data
    val hint = MutableLiveData<String>()
    /**
     * -1 means idle (stopCountdown), 0 means the countdown just finished (resetCountdown), and a
     * positive value is the seconds left.
     */
    val countdownValue = MutableLiveData<Int>(-1)
    val passwordVisible = MutableLiveData<Boolean>()
    val codeSent = MutableLiveData<Boolean>(false)
    val agreement = MutableLiveData<Boolean>(false)

    val accountCreated = MutableLiveData<Boolean>(false)
    val passwordUpdated = MutableLiveData<Boolean>(false)

    /**
     * Chooses whether isLoginButtonEnabled requires the password or the captcha on the email path.
     */
    val loginMethod = MutableLiveData<Constant.LoginMethod>(Constant.LoginMethod.LoginWithPassword)
    /**
     * Set only from the error callback of the two email logins.
     */
    val accountNotExist = MutableLiveData<Boolean>(false)

    /**
     * Filled by getVehicleList from the selected vehicle, or left empty when there is none.
     */
    var currentSn = ""

    /**
     * Resolves the code in three cases: non-Tika builds force "+86", a saved code other than "+86"
     * is reused, and otherwise a lookup runs asynchronously.
     */
    fun loadPreferCountryCode() {
        if (AppInfoUtils.isNotTika()) {
            countryCode.setValueData("+86")
            return
        }
        val code = XConfig.getString("last_country_code")
        // A saved "+44" is used directly, while a saved "+86" falls through to the lookup.
        if (code.isNotEmpty() && code != "+86") {
            countryCode.setValueData(code)
            return
        }
        // "+0" is shown while the list loads, and it stays if the list is null or no entry
        // matches.
        countryCode.setValueData("+0")
        launchGo({
            val list = RepositoryProvider.getDeviceRepository().getAllCountryCode()
            val preferCountryShortName = LanguageHelper.getPreferCountryShortName()
            // The short name is compared ignoring case, so "us" matches "US"; the first match
            // wins.
            val firstOrNull = list?.firstOrNull { bean ->
                bean.shortName.equals(preferCountryShortName, ignoreCase = true)
            }?.code
            countryCode.setValueData(firstOrNull ?: "+0")
        })
    }

    /**
     * Null email or captcha values are sent as empty strings.
     */
    fun loginForEmailCode() {
        setLoadingView(View.VISIBLE)
        launchWithData(
            {
                val emailValue = email.value ?: ""
                val codeValue = captchaCode.value ?: ""
                userRepository.loginForEmailCode(emailValue, codeValue)
            },
            {
                LogUtils.logd(TAG, "loginForEmailPassword() ${GsonUtils.toJson(it)}")
                // Success is judged by LoginUserStore and not by the response, and the loading
                // view stays visible on that branch.
                if (LoginUserStore.isLoggedIn()) {
                    sendMessage(Message(4096))
                } else {
                    setLoadingView(View.GONE)
                    showErrorResult(id2String(R.string.app_login_login_fail_data_error))
                }
            },
            {
                setLoadingView(View.GONE)
                // When the account does not exist, the error text is suppressed and the flag is
                // raised, so the screen can react on its own.
                accountNotExist.setValueData(it.isAccountNoExist())
                if (!it.isAccountNoExist()) {
                    showErrorResult(it.errMsg)
                }
            }
        )
    }

    /**
     * Same flow as loginForEmailCode, sending the password instead of the captcha.
     */
    fun loginForEmailPassword() {
        setLoadingView(View.VISIBLE)
        launchWithData(
            {
                val emailValue = email.value ?: ""
                val passwordValue = password.value ?: ""
                userRepository.loginForEmailPassword(emailValue, passwordValue)
            },
            {
                LogUtils.logd(TAG, "loginForEmailPassword() ${GsonUtils.toJson(it)}")
                if (LoginUserStore.isLoggedIn()) {
                    sendMessage(Message(4096))
                } else {
                    setLoadingView(View.GONE)
                    showErrorResult(id2String(R.string.app_login_login_fail_data_error))
                }
            },
            {
                setLoadingView(View.GONE)
                accountNotExist.setValueData(it.isAccountNoExist())
                if (!it.isAccountNoExist()) {
                    showErrorResult(it.errMsg)
                }
            }
        )
    }

    fun loginForMobile() {
        try {
            // A null field makes !! throw here, but the throw is caught and logged, so the login
            // request still starts.
            XConfig.saveValue("last_mobile", mobile.value!!)
            XConfig.saveValue("last_country_code", countryCode.value!!)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        setLoadingView(View.VISIBLE)
        launchWithData(
            {
                userRepository.userLogin(
                    mobile.value!!, captchaCode.value!!, countryCode.value!!,
                    if (isChinaCountry()) "app_login" else "app_login_en"
                )
            },
            {
                LogUtils.logd(TAG, "loginForMobile() ${GsonUtils.toJson(it)}")
                if (LoginUserStore.isLoggedIn()) {
                    sendMessage(Message(4096))
                } else {
                    setLoadingView(View.GONE)
                    showErrorResult(id2String(R.string.app_login_login_fail_data_error))
                }
            },
            {
                setLoadingView(View.GONE)
                showErrorResult(it.errMsg)
            }
        )
    }

    /**
     * Captcha Request
     */
    fun captchaRequestForMobile() {
        // On success the displayed value is reset to 60 and the first tick is posted.
        launchWithoutData(
            {
                userRepository.sendSmsCode(countryCode.value!!, mobile.value!!, "1",
                    if (isChinaCountry()) "app_login" else "app_login_en")
            },
            {
                // setCountdownValue clears pending ticks first, so a repeated request does not
                // leave two tick chains running.
                setCountdownValue(60) // 设置倒计时为 60 秒
                startCountdown()
                codeSent.setValueData(true)
                showInfoResult(id2String(R.string.app_login_sms_code_send_success))
            },
            {
                showErrorResult(it.errMsg)
            }
        )
    }

    fun captchaRequestForEmail(captchaType: Int) {
        // Connectivity and email format are checked locally, so no request is made when either
        // fails.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network)
            return
        }
        if (!isEmailValid()) {
            showToast(id2String(R.string.app_register_email_invalid))
            return
        }
        launchWithoutData(
            {
                userRepository.sendEmailCaptcha(email.value ?: "", captchaType)
            },
            {
                setCountdownValue(60) // 设置倒计时为 60 秒
                startCountdown()
                codeSent.setValueData(true)
                showInfoResult(id2String(R.string.app_login_sms_code_send_success))
            },
            {
                showErrorResult(it.errMsg)
            }
        )
    }

    /**
     * The countdown steps run after the call returns in the same block, so they are skipped when
     * the call throws and the error block runs instead.
     */
    fun sendEmailCaptchaToSelf() {
        launchGo(
            {
                userRepository.sendEmailCaptchaToSelf()
                setCountdownValue(60) // 设置倒计时为 60 秒
                startCountdown()
                codeSent.setValueData(true)
                showInfoResult(id2String(R.string.app_login_sms_code_send_success))
            },
            {
                showErrorResult(it.errMsg)
            },
            {}, true
        )
    }

    fun createAccount() {
        try {
            // The email is remembered only when it is non-empty, for prefilling the next time.
            if (!email.value.isNullOrEmpty()) {
                XConfig.saveValue("last_email", email.value!!)
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        setLoadingView(View.VISIBLE)
        launchGo({
            val emailValue = email.value ?: ""
            val codeValue = captchaCode.value ?: ""
            val passwordValue = password.value ?: ""
            val countryCodeValue = countryCode.value ?: ""

            val response = userRepository.createAccount(emailValue, codeValue, passwordValue, countryCodeValue)
            LogUtils.logd(TAG, "createAccount() success")
            // accountCreated mirrors the response's isSuccess.
            accountCreated.setValueData(response.isSuccess)
        })
    }


    fun getVehicleList() {
        launchGo({
            val selectedVehicle = vehicleRepository.refreshSelectedVehicle()
            currentSn = selectedVehicle?.sn ?: ""
            // A config failure is only logged, so the dispatcher notification below still runs.
            try {
                VehicleCommonConfigManager.loadConfig()
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
            // The dispatcher is notified only when a vehicle serial number is known.
            if (currentSn.isNotEmpty()) {
                VehicleKeyTypeDispatcher.onDataChanged(currentSn, DataChangeType.Change)
            }
        }, {

        }, {
            // Message(8) is sent from the third callback, apart from the empty error block.
            sendMessage(Message(8))
        }, false)
    }


    val userInfo = MutableLiveData<UserProfileBean?>()

    /**
     * Loads the account profile for the account page and caches it in App.
     */
    fun loadUserInfo2() {
        // The profile is saved into App before it is published to userInfo.
        launchWithData({
            userRepository.getUserProfile()
        }, success = {
            App.saveUserProfile(it)
            userInfo.setValueData(it)
        }, isShowDialog = false)
    }

    fun updateEmailPassword() {
        launchGo({
            val code = captchaCode.value ?: ""
            val pwd = password.value ?: ""
            // Requires a six-character code and a valid password before calling the repository;
            // otherwise only a toast is shown.
            if (isCodeValid() && isPasswordValid()) {
                userRepository.updateEmailPwd(code, pwd)
                // The user is logged out after the password changes, before passwordUpdated is
                // raised.
                LoginExtend2.logout()
                passwordUpdated.setValueData(true)
            } else {
                showToast(R.string.app_common_msg_error_incomplete_param)
            }
        }, {
            showErrorResult(it.errMsg)
        }, {}, true)
    }

    fun resetEmailPassword() {
        launchGo({
            val code = captchaCode.value ?: ""
            val pwd = password.value ?: ""
            val mail = email.value ?: ""
            if (isCodeValid() && isPasswordValid()) {
                // Unlike updateEmailPassword, the email is sent, and it is then saved as
                // last_email so the login form can prefill it.
                userRepository.resetEmailPwd(mail, code, pwd)
                XConfig.saveValue("last_email", mail)
                passwordUpdated.setValueData(true)
            } else {
                showToast(R.string.app_common_msg_error_incomplete_param)
            }
        }, {
            showErrorResult(it.errMsg)
        }, {}, true)
    }


    fun toggleAgree() {
        // A null value counts as false, so the first toggle sets true.
        agreement.value = !(agreement.value ?: false)
    }

    fun togglePasswordVisible() {
        // passwordVisible has no initial value, so it must be set before the first call.
        val visible = passwordVisible.value!!
        passwordVisible.value = !visible
    }

    /**
     * Starting from 60, ticks publish 59 down to 1, each one posting the next. The sixtieth tick
     * reaches 0 and calls resetCountdown.
     */
    private fun tickCountdown() {
        countdownRemaining--
        if (countdownRemaining <= 0) {
            resetCountdown()
        } else {
            setCountdownValue(countdownRemaining)
            startCountdown()
        }
    }

    fun startCountdown() {
        // Posts a single tick 1000 ms later; each tick calls this again to continue the chain.
        launch {
            handler.postDelayed({ tickCountdown() }, 1000)
        }
    }

    fun cancelCountdown() {
        // Drops pending ticks but leaves countdownValue and countdownRemaining unchanged.
        handler.removeCallbacksAndMessages(null)
    }

    fun resetCountdown() {
        handler.removeCallbacksAndMessages(null)
        countdownRemaining = 60
        // Publishes 0 to mark that the countdown finished, distinct from the idle -1.
        setCountdownValue(0)
    }

    fun setCountdownValue(count: Int) {
        // This clears pending ticks, so the caller must call startCountdown afterwards to keep
        // counting, as tickCountdown does.
        handler.removeCallbacksAndMessages(null)
        countdownValue.setValueData(count)
    }

    /**
     * stop countdown
     */
    fun stopCountdown() {
        handler.removeCallbacksAndMessages(null)
        // Returns the display to the idle -1 state.
        countdownValue.setValueData(-1)
        countdownRemaining = 60 // 恢复默认倒计时时间
    }

    fun isLoginButtonEnabled(): Boolean {
        // Non-Tika builds need a six-character code and a valid mobile number.
        if (AppInfoUtils.isNotTika()) {
            return isCodeValid() && isMobileValid()
        }
        // The email path checks only that the fields are non-empty, not the email format.
        if (email.value.isNullOrEmpty()) return false
        return if (loginMethod.value == Constant.LoginMethod.LoginWithPassword) {
            password.value.isNullOrEmpty().not()
        } else {
            captchaCode.value.isNullOrEmpty().not()
        }
    }

    fun isChinaCountry(): Boolean {
        return countryCode.value == "+86"
    }

    // 中国手机号方式 (11位)
    private fun isValidChinaMobile(): Boolean {
        val regex = "^1\\d{10}$".toRegex()
        // "13800138000" passes because it has 11 digits and begins with 1.
        return mobile.value?.length == 11 && mobile.value!!.matches(regex)
    }

    // 国际手机号方式 (最长12位，最短5位)
    private fun isValidInternationalMobile(): Boolean {
        // A null value counts as length 0 and fails; only the length is checked, not the digits.
        val length = mobile.value?.length ?: 0
        return length in 5..12
    }

    fun isMobileValid(): Boolean {
        return if (countryCode.value == "+86") {
            isValidChinaMobile()
        } else {
            isValidInternationalMobile()
        }
    }

    fun isEmailValid(): Boolean {
        return email.value.isValidEmail()
    }

    fun isPasswordValid(): Boolean {
        return password.value.isValidPassword()
    }

    fun isCodeValid(): Boolean {
        // Any exactly six characters pass; null fails.
        return captchaCode.value?.length == 6
    }
}
