/*
 * Guides the user through the LITE key learning step. On setup it copies the intent's sn into the
 * view model, re-registers the view model's study guide listener with EventDispatcher, and dims
 * the lock icons when the vehicle is not connected. Lock and unlock send a BLE command and swap
 * the icon for a spinner. After 2000 ms they send a message through the view model with code 106
 * or 107, which handleEvent matches to restore the icon and show a toast. Choosing success reports
 * stage 4 and choosing failure reports stage 5 before moving on, and the listener is unregistered
 * in onDestroy.
 */
package com.quariria.nokey.ui.lite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnBinding
import com.quariria.nokey.ui.bind.viewmodel.LiteKeyLearnViewModel
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.utils.KeyUtils

/**
 * 学习引导页面
 */
class LiteKeyLearnActivity : AppActivity<LiteKeyLearnViewModel, NokeyActivityLiteKeyToLearnBinding>() {

    companion object Launcher {
        fun start(context: Context?, sn: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, LiteKeyLearnActivity::class.java)
            intent.sn = sn
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        // The serial number is stored before setupFlow registers the view model's listener.
        viewModel?.serialNumber = intent.sn
        setupFlow()
        refreshIconAlpha()
    }

    fun learnFail(view: View) {
        val sn = intent.sn
        // A null or empty sn only shows a toast, and the fail screen is still opened below.
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_error_network)
        } else {
            viewModel?.setPkeBurningStage5(sn)
        }
        // This activity is not finished here, so it stays under the fail screen.
        LiteKeyLearnFailActivity.start(this@LiteKeyLearnActivity)
    }

    fun learnSuccess(view: View) {
        // The title is empty. Only the yes button has an action, and the no button just closes the
        // dialog.
        showMultiDialog(
            "",
            id2String(R.string.app_lite_key_study_dialog_content),
            R.string.app_common_dialog_yes,
            {
                val sn = intent.sn
                if (sn.isNullOrEmpty()) {
                    showToast(R.string.app_common_try_again_cause_of_error)
                } else {
                    viewModel?.setPkeBurningStage4(sn)
                }
                // The main page opens even when sn is missing and stage 4 was not reported.
                startActivity(this.createMainPageIntent(true))
            },
            R.string.app_common_dialog_no
        )
    }

    fun lockAction(view: View) {
        // When the vehicle is not connected, the method returns before the vibration, so the user
        // gets no feedback.
        if (!KeyUtils.isVehicleConnected(intent.sn)) {
            return
        }
        startVibrator()
        // A null sn returns here after the vibration, without sending a command or showing the
        // spinner.
        val sn = intent.sn ?: return
        viewModel?.sendLockBleCommand(sn)
        showProgress(mBinding?.progressBarLock, mBinding?.iconLock, true)
        // The success message is timed, not tied to the BLE result. Two seconds later, code 106
        // hides the lock spinner whether or not the command worked.
        MainHandler.getInstance().postDelayed({ sendLockSuccess() }, 2000)
    }

    fun unlockAction(view: View) {
        if (!KeyUtils.isVehicleConnected(intent.sn)) {
            return
        }
        startVibrator()
        val sn = intent.sn ?: return
        viewModel?.sendUnLockBleCommand(sn)
        showProgress(mBinding?.progressBarUnlock, mBinding?.iconUnlock, true)
        MainHandler.getInstance().postDelayed({ sendUnlockSuccess() }, 2000)
    }

    private fun sendUnlockSuccess() {
        // Code 107 with bool set to true is the value that handleEvent matches to hide the unlock
        // spinner.
        viewModel?.sendMessage(
            Message(
                107,
                id2String(R.string.app_lite_key_study_send_success), bool = true
            )
        )
    }

    private fun sendLockSuccess() {
        viewModel?.sendMessage(
            Message(
                106,
                id2String(R.string.app_lite_key_study_send_success), bool = true
            )
        )
    }

    private fun setupFlow() {
        // Any earlier registration is removed first, so the listener is registered afresh.
        releaseSession()
        EventDispatcher.registerAll(viewModel?.getStudyGuideListener())
    }

    private fun refreshIconAlpha() {
        // One connection check sets the alpha for both icons.
        val connected = KeyUtils.isVehicleConnected(intent.sn)
        mBinding?.iconLock?.alphaEx(connected)
        mBinding?.iconUnlock?.alphaEx(connected)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // 8 shows a toast and 9 shows a dialog. 52 shows its text if it is not empty and rechecks
        // the connection for the icon alpha. 106 and 107 end the lock and unlock spinners.
        when (msg.code) {
            8 -> showToast(msg.msg)
            9 -> showSingleDialog(content = msg.msg)
            52 -> {
                if (msg.msg.isNotEmpty()) showToast(msg.msg)
                refreshIconAlpha()
            }
            // 闭锁指令已发送
            106 -> {
                showProgress(mBinding?.progressBarLock, mBinding?.iconLock, false)
                if (msg.msg.isNotEmpty()) showToast(msg.msg)
            }
            // 解锁指令已发送
            107 -> {
                showProgress(mBinding?.progressBarUnlock, mBinding?.iconUnlock, false)
                if (msg.msg.isNotEmpty()) showToast(msg.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseSession()
    }

    private fun releaseSession() {
        // If viewModel is null, null is passed to unregisterAll.
        EventDispatcher.unregisterAll(viewModel?.getStudyGuideListener())
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_key_to_learn
    }

    /**
     * The empty body stops back presses from leaving the learning flow.
     */
    override fun onBackPressed() {
    }

    private fun showProgress(progressBar: ProgressBar?, icon: View?, show: Boolean) {
        // Showing makes the spinner visible and indeterminate and hides the icon. Hiding turns
        // indeterminate off, hides the spinner and shows the icon again.
        if (show) {
            progressBar?.apply { visible() }
            progressBar?.isIndeterminate = true
            icon?.gone()
        } else {
            progressBar?.isIndeterminate = false
            progressBar?.gone()
            icon?.visible()
        }
    }
}
