/*
 * Runs the vehicle key study screen: initView reads the serial number, subscribes to string
 * results on the "event_key_study" bus channel and registers the view model's listener before the
 * vehicle type check. onStudy checks preconditions and starts the study through the view model,
 * whose event codes drive the screen; code 8 arms a timeout on TimeoutHandler. A bus result
 * cancels that timeout and becomes a dialog, a toast or an upload, and onDestroy undoes the
 * registration and clears pending messages.
 */
package com.quariria.nokey.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.isStudySuccessResult
import com.quariria.nokey.databinding.NokeyActivityVehilceKeyStudyBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel
import com.quariria.nokey.utils.KeyUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

class VehicleKeyStudyActivity : AppActivity<VehicleKeyStudyViewModel, NokeyActivityVehilceKeyStudyBinding>() {

    companion object {
        /**
         * Milliseconds (32 s) the timeout handler waits after code 8 before it shows the failure
         * toast.
         */
        private const val STUDY_TIMEOUT = 32000L
    }

    private lateinit var handler: TimeoutHandler
    /**
     * Read once in initView and passed to uploadKeyLearnResult, while onStudy and code 84 read the
     * serial number from the intent again.
     */
    private var sn: String? = null

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehilce_key_study
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            8 -> {
                // Study started: report a failure if no result arrives in time
                handler.sendEmptyMessageDelayed(1, STUDY_TIMEOUT)
            }
            9 -> {
                viewModel?.dismissLoadingView()
                showToast(id2String(R.string.app_keyStudy_failed))
            }
            84 -> {
                // An absent serial number is passed on as an empty string rather than skipping the
                // load.
                mBinding?.model?.loadCondition(XActivity.IntentOptions.getSn(intent).orEmpty())
            }
            113 -> {
                if (msg.bool) {
                    showDialogToastWithIcon(
                        id2String(R.string.app_keyStudy_success),
                        R.drawable.icon_key_study_success
                    )
                } else {
                    showDialogToastWithIcon(
                        id2String(R.string.app_keyStudy_failed),
                        R.drawable.icon_key_study_fail
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
        sn = XActivity.IntentOptions.getSn(intent)
        // Created before the empty-serial check so that onDestroy, which always touches handler,
        // finds it initialized even when the screen finishes early.
        handler = TimeoutHandler(this@VehicleKeyStudyActivity)
        // The observer is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        LiveEventBus.get("event_key_study", String::class.java).observe(this, Observer {
            handleStudyResult(it)
        })
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            startActivity(Intent(this@VehicleKeyStudyActivity, VehicleSettingActivity::class.java))
            finish()
            return
        }
        // Reached only with a non-empty serial number, so the early return above skips both the
        // registration and the type check.
        EventDispatcher.registerAll(viewModel?.eventListener)
        viewModel?.checkGACVehicleType(sn!!)
    }

    override fun onDestroy() {
        EventDispatcher.unregisterAll(viewModel?.eventListener)
        // A null token removes every pending message, so no timeout toast fires after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @SuppressLint("HandlerLeak")
    inner class TimeoutHandler(activity: VehicleKeyStudyActivity) : Handler() {
        private val activityRef: WeakReference<out VehicleKeyStudyActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            // The activity is held weakly; if it has been collected the message is dropped.
            val activity = activityRef.get() ?: return
            activity.showToast(id2String(R.string.app_keyStudy_failed))
        }
    }

    fun onStudy(view: View) {
        val sn = XActivity.IntentOptions.getSn(intent) ?: return
        // Each failed precondition adds one text; a disconnected vehicle with no network yields
        // both texts joined as "first/second" in a single toast.
        val failReason = ArrayList<String>()

        if (!KeyUtils.isVehicleConnected(sn)) failReason.add(id2String(R.string.app_keyStudy_gac_check_ble))
        if (!NetworkUtils.isConnected()) failReason.add(id2String(R.string.app_keyStudy_gac_check_network))
        // A null condition value counts as failed, not only false.
        if (viewModel?.conditionLiveData?.value != true) failReason.add(id2String(R.string.app_keyStudy_gac_check_engine))

        if (failReason.isNotEmpty()) {
            showToast(id2String(R.string.app_keyStudy_gac_check_toast, failReason.joinToString("/")))
            return
        }

        viewModel?.setShowLoading(true)
        viewModel?.goStudy(sn)
    }

    private fun handleStudyResult(sdkResult: String) {
        // Cancels the pending timeout first so a late failure toast cannot follow a real result.
        handler.removeCallbacksAndMessages(null)
        viewModel?.dismissLoadingView()
        // 2: studied, 0: no authorization, 1: failed, otherwise the text is shown as is
        when (sdkResult.isStudySuccessResult()) {
            2 -> {
                viewModel?.uploadKeyLearnResult(sn)
            }
            0 -> {
                showDialogToastWithIcon(
                    id2String(R.string.app_keyStudy_gac_no_auth),
                    R.drawable.icon_key_study_fail
                )
            }
            1 -> {
                showDialogToastWithIcon(
                    id2String(R.string.app_keyStudy_failed),
                    R.drawable.icon_key_study_fail
                )
            }
            else -> {
                showToast(sdkResult)
            }
        }
    }
}
