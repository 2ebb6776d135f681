/*
 * Base activity that turns app-wide LiveEventBus events into logout, navigation, dialog, toast and
 * vehicle-cache actions, and gives subclasses toast and dialog helpers. initView registers one
 * observer per event with this activity as lifecycle owner. SSO and token-expired events go
 * through viewModel.prepareLogout. A Message with code 22 reaches takeLogoutResult, which opens
 * LoginActivity in a cleared task. Vehicle push events read and write the cached vehicle through
 * the repository and can reselect it on MainPageActivity. Both login paths and the two logout
 * events are rate-limited by DebouncingUtils keys.
 */
package com.quariria.nokey.app.base


import com.blankj.utilcode.util.DebouncingUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.BaseActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.common.Constant
import com.quariria.nokey.common.NoticeLevel
import com.quariria.nokey.common.Result
import com.quariria.nokey.network.entity.message.VehicleOperateTypeBean
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.login.LoginActivity
import com.quariria.nokey.utils.BundleUtils
import com.quariria.nokey.utils.DialogUtils
import com.quariria.nokey.utils.showLinkOptionalDialog
import com.quariria.nokey.utils.showOptionalDialogById
import com.quariria.nokey.utils.showSingleDialog
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.WaterMarkManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import me.aurelion.x.ui.view.watermark.WaterMarkView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * @Description: Activity基类
 */
abstract class AppActivity<VM : AppViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {

    /**
     * Only initWaterMark sets this, and only in non-release builds; otherwise it stays null, which
     * is why onDestroy uses a safe call.
     */
    private var waterMarkView: WaterMarkView? = null

    fun getApp(): App {
        return App.instance()
    }

    /**
     * Message code 22 is passed to takeLogoutResult after the base handling has run; every other
     * code is left to super.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        if (msg.code == 22) {
            takeLogoutResult(msg)
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        initWaterMark()
        // Each subscription passes this activity as the lifecycle owner, so every handler below is
        // bound to this screen's lifecycle.
        LiveEventBus.get("event_sso", String::class.java)
            .observe(this) {
                // The SSO and token-expired events each pass their own key with 5000 to DebouncingUtils.isValid and
                // request logout only when it returns true.
                if (DebouncingUtils.isValid("AppActivity_EVENT_TYPE_SSO", 5000L)) {
                    onReceiveLogoutRequest(
                        -2,
                        id2String(R.string.app_login_other_device)
                    )
                }
            }

        // -5 and the -2 used for SSO are the only arg1 values that takeLogoutResult maps to a
        // Result carrying a code and message.
        LiveEventBus.get("event_token_expired", String::class.java)
            .observe(this) {
                if (DebouncingUtils.isValid("AppActivity_EVENT_TYPE_TOKEN_EXPIRED", 5000L)) {
                    onReceiveLogoutRequest(
                        -5,
                        id2String(R.string.app_login_token_expired_content)
                    )
                }
            }
        // An explicit logout event skips prepareLogout and goes straight to toLoginPage with the
        // default Result.SUCCESS.
        LiveEventBus.get("event_logout_app", String::class.java).observe(this) {
            toLoginPage()
        }

        // Only a true payload shows the dialog; a false payload is ignored.
        LiveEventBus.get("event_smart_unlock_frozen", Boolean::class.java).observe(this) {
            if (it) {
                showSmartUnlockFrozenDialog()
            }
        }
        LiveEventBus.get("event_interrupt_cause_vehicle_moving", String::class.java).observe(this) {
            onVehicleMovingInterrupted()
        }
        LiveEventBus.get("event_push_update_vehicle", VehicleOperateTypeBean::class.java)
            .observe(this) { updateVehicle(it) }

        // On MainPageActivity a transferred vehicle triggers a list refresh; any other activity
        // closes itself.
        LiveEventBus.get("event_push_transferred_vehicle", VehicleOperateTypeBean::class.java)
            .observe(this) {
                LogUtils.logi(TAG, "LiveEventBus EVENT_PUSH_TRANSFERRED_VEHICLE $it")
                if (this is MainPageActivity) {
                    LiveEventBus.get<Any>("event_vehicle_refresh").post(true)
                } else {
                    finish()
                }
            }

        LiveEventBus.get("event_push_receive_share_vehicle", VehicleOperateTypeBean::class.java)
            .observe(this) { receiveShareVehicle(it) }

        LiveEventBus.get("event_show_toast", String::class.java).observe(this) {
            showToastIfNotEmpty(it)
        }
        // initVwSdk is an open hook whose body here is empty; only subclasses that override it do
        // work in the VwSdk environment.
        if (EnvironmentService.isVwSdk()) {
            initVwSdk()
        }
    }

    /**
     * The bundle's class loader and the theme are both set before the base onCreate runs, so
     * restored state and inflated views see them.
     */
    override fun onCreate(bundle: Bundle?) {
        BundleUtils.applyClassLoader(this, bundle)
        setTheme(R.style.Nokey_AppTheme_NoActionBar)
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        waterMarkView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Refreshes the app-wide network state each time the activity comes to the foreground.
     */
    override fun onResume() {
        super.onResume()
        App.instance().networkState.setValueDataOnlyChange(NetworkUtils.isConnected())
    }

    /**
     * Code -1 shows a warning toast and 0 a success toast; any other code gets only the base
     * handling.
     */
    override fun showResult(msg: Message) {
        super.showResult(msg)
        when (msg.code) {
            -1 -> showFailureNotice(msg.msg)
            0 -> showSuccessNotice(msg.msg)
        }
    }

    /**
     * The 2.5 default is above the 2.0 threshold in showToastInfo, so failure notices use a long
     * toast, while showNotice and showSuccessNotice default to a short one.
     */
    fun showFailureNotice(msg: String, duration: Float = 2.5F) {
        showToastInfo(msg, NoticeLevel.WARNING, duration)
    }

    fun showNotice(msg: String, duration: Float = 2.0F) {
        showToastInfo(msg, NoticeLevel.INFO, duration)
    }


    fun showSuccessNotice(
        msg: String,
        onShown: (() -> Unit)? = null,
        duration: Float = 2.0F
    ) {
        showToastInfo(msg, NoticeLevel.INFO, duration, onShown)
    }

    /**
     * Duration chooses the toast length: above 2.0 gives a long toast, otherwise short. onShown
     * runs in a viewModel coroutine after duration seconds, e.g. 2.5 gives a delay of 2500 ms. It
     * never runs when viewModel is null.
     */
    fun showToastInfo(
        msg: String = id2String(R.string.app_common_msg_execute_success),
        level: NoticeLevel = NoticeLevel.INFO,
        duration: Float = 2.0F,
        onShown: (() -> Unit)? = null
    ) {
        if (duration > 2.0F) {
            showLongToast(msg)
        } else {
            showToast(msg)
        }
        onShown?.apply {
            viewModel?.launch {
                delay((1000 * duration).toLong())
                this@apply()
            }
        }
    }

    /**
     * Ignored unless the activity is showing. If no vehicle is found for bean.sn, the block
     * returns early and nothing is saved. Errors are only logged, and no loading dialog is shown.
     */
    private fun updateVehicle(bean: VehicleOperateTypeBean) {
        if (!showing) {
            return
        }
        val vehicleRepository = RepositoryProvider.getVehicleRepository()
        viewModel?.launchGo({
            val vehicle = vehicleRepository.getVehicleDetailWithCheck(bean.sn) ?: return@launchGo
            // apply the pushed operation to the cached key state
            when (bean.operateType) {
                // Type 5 unfreezes and sets keyStatus 5, 20 sets keyStatus 11, 7 only freezes and
                // keeps keyStatus, 8 unfreezes with keyStatus 1, and 9 unfreezes with keyStatus 4.
                5 -> {
                    vehicle.isFreeze = 0
                    vehicle.keyStatus = 5
                }
                20 -> vehicle.keyStatus = 11
                7 -> vehicle.isFreeze = 1
                8 -> {
                    vehicle.isFreeze = 0
                    vehicle.keyStatus = 1
                }
                9 -> {
                    vehicle.isFreeze = 0
                    vehicle.keyStatus = 4
                }
            }
            // The vehicle is saved even when operateType matched no branch, in which case the
            // stored record is unchanged.
            vehicleRepository.saveVehicle(vehicle)
            // It is reselected only when it is the default vehicle and this activity is
            // MainPageActivity.
            if (vehicle.sn == App.getDefaultVehicleSn()) {
                (this@AppActivity as? MainPageActivity)?.selectVehicle(vehicle.sn)
            }
        }, { err ->
            LogUtils.loge(TAG, "updateVehicle ${err.description}")
        }, isShowDialog = false)
    }

    /**
     * When the repository holds no vehicles, MainPageActivity selects the shared vehicle's sn;
     * otherwise nothing happens. Ignored when the activity is not showing.
     */
    private fun receiveShareVehicle(bean: VehicleOperateTypeBean) {
        if (!showing) {
            return
        }
        val mRepository = RepositoryProvider.getVehicleRepository()
        viewModel?.launchGo(
            block = {
                if (mRepository.getVehicleCount() == 0) {
                    (this@AppActivity as? MainPageActivity)?.selectVehicle(bean.sn)
                }
            },
            isShowDialog = false
        )
    }

    /**
     * Release builds get no watermark view.
     */
    private fun initWaterMark() {
        if (Constant.URL.isReleaseType()) {
            return
        }
        waterMarkView = WaterMarkManager.addWaterMark(this)
    }

    /**
     * Returns null while the activity is finishing or destroyed, so callers must handle null.
     * bindLifecycle false passes no lifecycle owner.
     */
    fun showCustomDialog(
        @LayoutRes layoutRes: Int? = null,
        view: View? = null,
        cancelable: Boolean = true,
        bindLifecycle: Boolean = true
    ): MaterialDialog? {
        if (isDestroyed || isFinishing) {
            return null
        }
        return DialogUtils.showLayoutDialog(
            MaterialDialog(this),
            layoutRes,
            view,
            cancelable,
            if (bindLifecycle) this else null
        )
    }


    /**
     * The title defaults to empty. cancelOnTouchOutside is applied after showSingleDialog, so
     * canceledOnTouchOutside (false by default) is the setting that holds.
     */
    fun showSingleDialog(
        title: String = "",
        content: String,
        @StringRes buttonRes: Int = R.string.app_common_dialog_i_know,
        onClick: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = false,
        bindLifecycle: Boolean = true
    ): MaterialDialog? {
        if (isDestroyed || isFinishing) {
            return null
        }
        return MaterialDialog(this).apply {
            showSingleDialog(
                title = title,
                message = content,
                buttonText = buttonRes,
                onClick = onClick,
                cancelable = cancelable,
                lifecycleOwner = if (bindLifecycle) this@AppActivity else null,
                gravity = true
            )
            cancelOnTouchOutside(canceledOnTouchOutside)
        }
    }


    /**
     * The dialog is built on the UI thread through runOnUiThread and is always bound to this
     * activity. When called off the main thread, the instance is returned before the post runs.
     */
    fun showMultiDialog(
        title: String = "",
        content: String,
        @StringRes positiveRes: Int = R.string.app_common_dialog_sure,
        onPositive: ((MaterialDialog) -> Unit)? = null,
        @StringRes negativeRes: Int = R.string.app_common_dialog_cancel,
        onNegative: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true
    ): MaterialDialog? {
        if (isDestroyed || isFinishing) {
            return null
        }
        return MaterialDialog(this).apply {
            runOnUiThread {
                showOptionalDialogById(
                    title = title,
                    message = content,
                    positiveText = positiveRes,
                    onPositiveClick = onPositive,
                    negativeText = negativeRes,
                    onNegativeClick = onNegative,
                    cancelable = cancelable,
                    lifecycleOwner = this@AppActivity
                )
            }
        }
    }

    /**
     * Same as showMultiDialog, but the content is a CharSequence so spans can be kept, and the
     * lifecycle binding can be turned off.
     */
    fun showMultiDialogForSpannable(
        title: String = "",
        content: CharSequence,
        @StringRes positiveRes: Int = R.string.app_common_dialog_sure,
        onPositive: ((MaterialDialog) -> Unit)? = null,
        @StringRes negativeRes: Int = R.string.app_common_dialog_cancel,
        onNegative: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        bindLifecycle: Boolean = true
    ): MaterialDialog? {
        if (isDestroyed || isFinishing) {
            return null
        }
        return MaterialDialog(this).apply {
            runOnUiThread {
                showLinkOptionalDialog(
                    title = title,
                    message = content,
                    positiveText = positiveRes,
                    onPositiveClick = onPositive,
                    negativeText = negativeRes,
                    onNegativeClick = onNegative,
                    cancelable = cancelable,
                    lifecycleOwner = if (bindLifecycle) this@AppActivity else null
                )
            }
        }
    }

    /**
     * Subclasses can override this. By default it passes the code and message to
     * viewModel.prepareLogout and does nothing when viewModel is null.
     */
    open fun onReceiveLogoutRequest(
        code: Int = 0,
        errorMsg: String = ""
    ) {
        LogUtils.logv(TAG, "onReceiveLogoutRequest   ------------------------------")
        viewModel?.prepareLogout(code, errorMsg)
    }

    /**
     * Skipped when the activity is not showing or the text is empty.
     */
    private fun showToastIfNotEmpty(s: String) {
        if (!showing) {
            return
        }
        if (s.isEmpty()) {
            return
        }
        showToast(s)
    }

    //跳转登录页面
    open fun takeLogoutResult(msg: Message) {
        LogUtils.logv(TAG, "takeLogoutResult   ------------------------------")
        // Only arg1 -2 or -5 produces a Result with a code and message, and an empty msg falls
        // back to the token-expired text. For example, arg1 -2 with an empty msg gives Result(-2,
        // token-expired text). Any other arg1 keeps the default Result().
        var result = Result()
        if (msg.arg1 == -2 || msg.arg1 == -5) {
            val errorMsg = msg.msg.ifEmpty { id2String(R.string.app_login_token_expired_content) }
            result = Result(msg.arg1, errorMsg)
        }
        navigateToLoginPageClearTask(result)
    }

    /**
     * Does nothing in the VwSdk environment. Here LoginActivity is started before App.logout
     * clears the login data, and this activity finishes last.
     */
    fun toLoginPage(result: Result = Result.SUCCESS) {
        if (EnvironmentService.isVwSdk()) {
            LogUtils.logi(TAG, "toLoginPageWithClearTask isVwSdk return")
            return
        }
        // This uses the same "AppActivityToLoginPage" key and 5000 as
        // navigateToLoginPageClearTask, so both login paths go through one DebouncingUtils.isValid check. Continuing
        // depends on it returning true.
        if (!DebouncingUtils.isValid("AppActivityToLoginPage", 5000L)) {
            return
        }
        LogUtils.logi(TAG, "toLoginPage   ------------------------------")
        val intent = Intent(this, LoginActivity::class.java)
        //FLAG_ACTIVITY_NEW_TASK和FLAG_ACTIVITY_CLEAR_TASK用于清除任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //开启新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //清空当前任务栈
        // LoginActivity receives the Result under the "extra_result" key.
        intent.putExtra("extra_result", result)
        startActivity(intent)
        App.logout()
        LogUtils.logi(TAG, "toLoginPage   ---------------clearAllLoginData---------------")

        finish()
        // Passing 0 for both animations removes the transition when this activity closes.
        overridePendingTransition(0, 0)
    }

    /**
     * Uses the same guards and debounce key as toLoginPage, but calls App.logout before starting
     * LoginActivity.
     */
    private fun navigateToLoginPageClearTask(result: Result) {
        if (EnvironmentService.isVwSdk()) {
            LogUtils.logi(TAG, "toLoginPageWithClearTask isVwSdk return")
            return
        }
        if (!DebouncingUtils.isValid("AppActivityToLoginPage", 5000L)) {
            return
        }
        LogUtils.logi(TAG, "toLoginPage   ------------------------------")
        App.logout()
        val intent = Intent(this, LoginActivity::class.java)
        //FLAG_ACTIVITY_NEW_TASK和FLAG_ACTIVITY_CLEAR_TASK用于清除任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //开启新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //清空当前任务栈
        intent.putExtra("extra_result", result)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Returns an empty string when the intent carries no sn.
     */
    fun getSn(): String {
        return XActivity.IntentOptions.getSn(intent) ?: ""
    }

    /**
     * Holds the last frozen-unlock dialog so a repeated event cancels it before showing a new one.
     * It can be null because showSingleDialog returns null while finishing.
     */
    private var smartUnlockDialog: MaterialDialog? = null
    private fun showSmartUnlockFrozenDialog() {
        if (!showing) {
            return
        }
        LogUtils.loge(TAG, "showSmartUnlockFrozenDialog")
        smartUnlockDialog?.cancel()
        smartUnlockDialog = showSingleDialog(
            title = "",
            content = getString(R.string.app_home_msg_smart_unlock_frozen_tips)
        )
    }

    private fun onVehicleMovingInterrupted() {
        if (!showing) {
            return
        }
    }

    /**
     * runOnUiThread lets this and showOfflineToast be called from background threads.
     */
    open fun showNeedBleConnectedToast() {
        runOnUiThread {
            showToast(getString(R.string.app_common_msg_error_need_ble_connected))
        }
    }

    open fun showOfflineToast() {
        runOnUiThread {
            showToast(getString(R.string.app_common_offline))
        }
    }

    open fun initVwSdk() {
    }

    /**
     * Subclasses can override this. By default it uses the same Constant.URL.isReleaseType check
     * as initWaterMark.
     */
    open fun isReleaseBuild() = Constant.URL.isReleaseType()

    /**
     * Goes through showFailureNotice, so it shows a long warning toast.
     */
    fun showUndoneFunction() {
        showFailureNotice(getString(R.string.undone_function))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }
}
