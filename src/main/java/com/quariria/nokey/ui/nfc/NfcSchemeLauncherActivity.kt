/*
 * Handles an NFC tag or deep-link intent by checking login and the URI's command, handing valid
 * URIs to the view model, and then showing the progress and result of the unlock flow. Page state
 * from the view model is observed twice: once to trigger the view model's next step (send command,
 * poll, countdown) and once to update the check and command layouts. A finished or failed flow
 * starts a countdown that returns to the main page at zero, and the back button does the same at
 * once. The unlockSent flag, kept across saved instance state, makes sendUnlockCommand run once
 * per entry into the success state.
 */
package com.quariria.nokey.ui.nfc

import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.component.CommandIdHelper
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.databinding.NokeyActivityNfcSchemeLauncherBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.getLoginPageIntent
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.utils.ActivityLauncher

class NfcSchemeLauncherActivity: AppActivity<NfcSchemeViewModel, NokeyActivityNfcSchemeLauncherBinding>() {

    private val logTag = "NfcSchemeLauncherActivity"

    /**
     * Bundle key under which unlockSent is saved and restored.
     */
    private val unlockSentKey = "unlock_sent"

    /**
     * True once sendUnlockCommand has been called for the current MatchConditionSuccess; any other
     * rendered state clears it, so a later success can send again.
     */
    private var unlockSent = false

    override fun initData() {
        super.initData()

        // This observer drives the view model's next step for each state; the second observer on
        // the same LiveData below only updates views.
        viewModel?.stateLiveData?.observeSafe(this) {
            handlePageState(it)
        }
        viewModel?.countdownLiveData?.observeSafe(this) { countdownSeconds ->
            onCountdownTick(countdownSeconds)
        }
        // The enabled value itself is ignored; a change only makes the view model recheck whether
        // it should enter or leave CommandEnableWaiting.
        viewModel?.commandEnableLiveData?.observeSafe(this) {
            onCommandEnableChanged(it)
        }

        //更新各控件状态
        viewModel?.stateLiveData?.observeSafe(this) {
            renderPageState(it)
        }
    }

    @Suppress("LongMethod")
    private fun renderPageState(pageState: PageState) {
        // Clearing here means that leaving the success state and returning to it sends the unlock
        // command again.
        if (pageState.status != PageStatus.MatchConditionSuccess) {
            unlockSent = false
        }
        when (pageState.status) {
            PageStatus.Check -> {
                mBinding?.checkLayout?.visible()
                mBinding?.commandLayout?.gone()
            }

            PageStatus.CommandEnableWaiting -> {
                mBinding?.checkLayout?.gone()
                mBinding?.commandLayout?.visible()
                mBinding?.commandStatusTv?.setText(id2String(R.string.app_nfc_cmd_waiting_connect))
                mBinding?.commandStatusTv?.setTextColor(id2Color(R.color.W50))
                mBinding?.progressBarStatus?.visible()
                mBinding?.imgStatus?.gone()
                mBinding?.backHomeTv?.gone()
            }

            PageStatus.CommandSending, PageStatus.CommandSendSuccess, PageStatus.MatchConditionWaiting -> {
                mBinding?.checkLayout?.gone()
                mBinding?.commandLayout?.visible()
                mBinding?.progressBarStatus?.visible()
                mBinding?.imgStatus?.gone()
                mBinding?.commandStatusTv?.setText(id2String(R.string.app_nfc_cmd_unloking_title))
                mBinding?.commandStatusTv?.setTextColor(id2Color(R.color.W50))
                mBinding?.backHomeTv?.gone()
            }

            PageStatus.MatchConditionSuccess -> {
                mBinding?.checkLayout?.gone()
                mBinding?.commandLayout?.visible()
                mBinding?.progressBarStatus?.gone()
                mBinding?.imgStatus?.visible()
                mBinding?.imgStatus?.setImageResource(R.drawable.icon_result_success)
                mBinding?.commandStatusTv?.setText(id2String(R.string.app_shortCut_toast_unlock))
                mBinding?.commandStatusTv?.setTextColor(id2Color(R.color.W85))
                mBinding?.backHomeTv?.visible()
                // The unlock command is sent once when this state first reaches the renderer,
                // rather than from handlePageState.
                if (!unlockSent) {
                    unlockSent = true
                    viewModel?.sendUnlockCommand()
                }
            }

            // CheckFailNoBind is drawn as a failure here, though handlePageState also leaves the
            // page for the NFC list on that state.
            PageStatus.CheckFail, PageStatus.CheckFailNoBind, PageStatus.CommandSendFail, PageStatus.CommandEnableWaitTimeout, PageStatus.MatchConditionFail -> {
                mBinding?.checkLayout?.gone()
                mBinding?.commandLayout?.visible()
                mBinding?.progressBarStatus?.gone()
                mBinding?.imgStatus?.visible()
                mBinding?.imgStatus?.setImageResource(R.drawable.icon_result_failed)
                // A null or empty message falls back to the default failure text.
                val message = pageState.message ?: ""
                mBinding?.commandStatusTv?.text = message.ifEmpty {
                    id2String(
                        R.string.app_nfc_cmd_unlok_fail_title
                    )
                }
                mBinding?.commandStatusTv?.setTextColor(id2Color(R.color.W85))
                mBinding?.backHomeTv?.visible()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        handleIntent(intent)
        // Goes to the main page at once instead of waiting for the countdown to reach zero.
        mBinding?.backHomeTv?.setOnDoubleCheckClick {
            ActivityLauncher.launch(this, createMainPageIntent())
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_nfc_scheme_launcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the flag is already in place for any setup the base
        // onCreate runs; without it, a recreated page showing the success state could send the
        // unlock command a second time.
        unlockSent = savedInstanceState?.getBoolean(unlockSentKey) ?: false
        super.onCreate(savedInstanceState)
        // Registers the view model's listener here and removes the same listener in onDestroy, so
        // each registration has a matching removal.
        EventDispatcher.registerAll(viewModel?.eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.unregisterAll(viewModel?.eventListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(unlockSentKey, unlockSent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to this existing instance goes through the same login and command
        // checks as the first one.
        handleIntent(intent)
    }

    // NDEF-discovered URIs are rewritten to the app's own scheme
    private fun convertIntentToUri(intent: Intent): Uri? {
        val dataUri = intent.data
        // Only NDEF-discovered intents that carry data are rewritten; any other intent's data is
        // returned as it is, including null.
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED && dataUri != null) {
            LogUtils.logi(
                logTag,
                "covertIntentDataToUri ${intent.action} ${intent.dataString} ${intent.extras?.size()}"
            )
            // buildUpon keeps the path, query and fragment and replaces only the scheme and
            // authority, so command validation sees the app's own URI form.
            return dataUri
                .buildUpon()
                .scheme("ingeeknokey")
                .authority("event")
                .build()
        }
        return dataUri
    }

    private fun handlePageState(pageState: PageState) {
        LogUtils.logi(TAG, "pageStatusLiveData $pageState")
        // Rechecked on every state change, not only when the enable flag changes.
        viewModel?.checkAndUpdateCommandEnableWaiting()
        if (pageState.status == PageStatus.CommandSending) {
            viewModel?.sendCommand()
        } else if (pageState.status == PageStatus.CommandEnableWaiting) {
            viewModel?.cancelTimeout()
        } else if (pageState.status == PageStatus.MatchConditionWaiting) {
            viewModel?.startMatchPolling()
        } else if (pageState.status in arrayOf(
                PageStatus.CheckFail,
                PageStatus.CommandEnableWaitTimeout,
                PageStatus.CommandSendFail,
                PageStatus.MatchConditionFail,
                PageStatus.MatchConditionSuccess
            )
        ) {
            // Result states, success included, start the countdown that onCountdownTick turns into
            // a return to the main page.
            viewModel?.startCountdown()
        } else if (pageState.status == PageStatus.CheckFailNoBind) {
            // With no bound key the page does not wait for the countdown but opens the NFC list
            // and closes.
            NfcListActivity.start(this)
            finish()
        }
    }

    private fun onCountdownTick(countdown: Int) {

        // Zero ends the page; any other value is shown in the home button, e.g. 3 fills the button
        // string with "3".
        if (countdown == 0) {
            ActivityLauncher.launch(this, createMainPageIntent())
            finish()
        } else {
            mBinding?.backHomeTv?.setText(id2String(R.string.app_nfc_cmd_btn_home, countdown.toString()))
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        // A user who is not logged in is sent to the login page and this page closes; the NFC URI
        // is not handled.
        if (!LoginUserStore.isLoggedIn()) {
            val intentToLogin = getLoginPageIntent()
            intentToLogin.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            startActivity(intentToLogin)
            finish()
            return
        }

        val uri = convertIntentToUri(intent)
        if (uri == null) {
            finish()
            return
        }
        // Validation uses the URI's string form, after any rewrite; an invalid command closes the
        // page without any message.
        val command = CommandIdHelper.instance.isValidEventCommand(uri.toString())
        if (command) {
            viewModel?.handleNfcUri(uri.toString())
        } else {
            finish()
        }
    }

    private fun onCommandEnableChanged(enable: Boolean){
        viewModel?.checkAndUpdateCommandEnableWaiting()
    }
}
