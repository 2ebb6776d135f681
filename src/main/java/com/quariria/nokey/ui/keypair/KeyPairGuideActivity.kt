/*
 * Runs the timed guide screen for a key study. It reads the vehicle sn from the launch intent,
 * counts down 60 seconds on a Handler, and forwards each tjecu_info bus event to the view model
 * along with that sn. The first outcome decides the exit: a success message opens the success
 * screen, while a failure message or the countdown reaching zero opens the result screen with
 * success set to false. Each of these paths finishes this activity, and onDestroy unregisters the
 * event listener and drops any pending countdown messages.
 */
package com.quariria.nokey.ui.keypair

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityKeyPairGuideBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairGuideViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

class KeyPairGuideActivity : AppActivity<KeyPairGuideViewModel, NokeyActivityKeyPairGuideBinding>() {

    private lateinit var handler: CountdownHandler

    val myHandler get() = handler

    private var sn: String? = ""

    val sn8 get() = sn

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_guide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // study command succeeded
            8 -> {
                startActivity(Intent(this, KeyPairResultSuccessActivity::class.java))
                finish()

            }
            // study command failed
            9 -> {
                val intent = Intent(this, KeyPairResultActivity::class.java)
                IntentOptions.setSn(intent, sn)
                IntentOptions.setSuccess(intent, false)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity as its lifecycle owner, and each result is
        // uploaded together with the sn read in initView.
        LiveEventBus.get("tjecu_info", String::class.java)
            .observe(this, Observer { result ->
                LogUtils.loge("KeyPairActivity", "0x4C = $result")
                viewModel?.tjecuUploadInfo(sn!!, result)
            })

        // starts a 60-second countdown; msg.what carries the remaining seconds
        myHandler.sendEmptyMessage(60)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.let {
            it.page = this
            it.model = viewModel
        }
        handler = CountdownHandler(this)
        sn = intent?.let {
            IntentOptions.getSn(it)
        }
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }

        EventDispatcher.registerAll(viewModel?.eventListener)
    }

    /**
     * The handler is built on the current thread's Looper, so it must be created on a thread that
     * has one, or the !! throws.
     */
    @SuppressLint("HandlerLeak")
    inner class CountdownHandler constructor(activity: KeyPairGuideActivity) : Handler(Looper.myLooper()!!) {

        private val activityRef = WeakReference<KeyPairGuideActivity>(activity)

        /**
         * Each message carries the seconds left in what. With 60 it sets progress to 1, shows
         * "60s" and posts 59 a second later. The message with 1 sets progress to 60, and because
         * residue then drops to 0 it opens the failure result instead of posting again.
         */
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            var residue = msg.what
            activity.mBinding?.pbKeyPairGuide?.run {
                progress = 61 - residue
            }

            activity.mBinding?.tvTimeCount?.run {
                text = "${residue}s"
            }
            residue--
            if (residue > 0) {
                myHandler.sendEmptyMessageDelayed(residue, 1000)
            } else {
                val intent = Intent(activity, KeyPairResultActivity::class.java)
                XActivity.IntentOptions.setSn(intent, sn8)
                XActivity.IntentOptions.setSuccess(intent, false)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    override fun onDestroy() {
        EventDispatcher.unregisterAll(viewModel?.eventListener)
        // Clearing the queue stops a pending countdown message from opening the failure screen
        // after this activity is gone.
        myHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
