/*
 * Builds the bottom-sheet dialogs for the VW key pairing flow as extension functions on
 * KeyPairForVWActivity, and keeps each dialog in one of the activity's fields so other code can
 * cancel it. The two progress dialogs follow one pattern. Showing the dialog starts a 10-second
 * countdown and sends its step to the view model. Cancelling it stops the timer and clears the
 * field. A timeout cancels the dialog and reports the step in a code 9 message. The car-confirm
 * and finish dialogs act only on a button tap.
 */
package com.quariria.nokey.ui.keypair.vw

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.ui.widget.FixedHeightBottomSheetDialog

/**
 * This runs from the show listener, so the countdown and the START_PAIR command begin only once
 * the dialog is visible.
 */
private fun onPairingShow(
    countDownTimer: CountDownTimer,
    activity: KeyPairForVWActivity,
    di: DialogInterface?
) {
    countDownTimer.start()
    activity.viewModel?.sendCommandForKeyPair(KeyPairForVWStep.START_PAIR)
}

private fun onPairingCancel(
    countDownTimer: CountDownTimer,
    pbKeyPairProgress: CircularProgressIndicator,
    activity: KeyPairForVWActivity,
    di: DialogInterface?
) {
    // This is reached both from external cancel() calls and from the timer's own onFinish.
    // Stopping the timer keeps an early cancel from later firing onFinish and reporting a timeout.
    countDownTimer.cancel()
    pbKeyPairProgress.hide()
    // Clearing the field means code that checks startPairDialog no longer sees the cancelled
    // dialog.
    activity.startPairDialog = null
}

private fun onPairFinishClick(
    activity: KeyPairForVWActivity,
    view: View
) {
    // The finish dialog is not cancelable, so this tap is the only way shown here to close it, and
    // the activity then finishes.
    activity.errorDialog?.cancel()
    activity.errorDialog = null
    activity.finish()
}

private fun onConfirmCarTypeClick(
    activity: KeyPairForVWActivity,
    view: View
) {
    // The command goes out before the dialog closes. Dismissing the sheet by back press or an
    // outside touch sends no SELECT_CAR.
    activity.viewModel?.sendCommandForKeyPair(KeyPairForVWStep.SELECT_CAR)
    activity.loadingDialog?.cancel()
    activity.loadingDialog = null
}

fun KeyPairForVWActivity.showConfirmCarTypeDialog() {
    // The confirm-car sheet is kept in loadingDialog, with a fixed height of 328 dp converted to
    // pixels.
    loadingDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(328f))
    val view = LayoutInflater.from(this).inflate(R.layout.layout_key_pair_vw_confirm_car, null)
    view.findViewById<TextView>(R.id.tv_car_brand).text = viewModel?.getVehicleModelName()
    val tvConfirm = view.findViewById<TextView>(R.id.tv_next)
    tvConfirm.setOnClickListener {
        onConfirmCarTypeClick(this, it)
    }
    loadingDialog?.setCancelable(true)
    loadingDialog?.setCanceledOnTouchOutside(true)
    loadingDialog?.setContentView(view)
    loadingDialog?.show()
}

fun KeyPairForVWActivity.showPairFinishDialog() {
    errorDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(328f))
    val view = LayoutInflater.from(this).inflate(R.layout.layout_key_pair_vw_finish, null)
    val tvConfirm = view.findViewById<TextView>(R.id.tv_next)
    tvConfirm.setOnClickListener {
        onPairFinishClick(this, it)
    }
    // Back press and outside touches are blocked, so the finish sheet stays on screen until the
    // button is tapped.
    errorDialog?.setCancelable(false)
    errorDialog?.setCanceledOnTouchOutside(false)
    errorDialog?.setContentView(view)
    errorDialog?.show()
}

private fun onPairOpeningCancel(
    countDownTimer: CountDownTimer,
    pbKeyPairProgress: CircularProgressIndicator,
    activity: KeyPairForVWActivity,
    di: DialogInterface?
) {
    countDownTimer.cancel()
    pbKeyPairProgress.hide()
    activity.checkOpenDialog = null
}

private fun onPairOpeningShow(
    countDownTimer: CountDownTimer,
    activity: KeyPairForVWActivity,
    di: DialogInterface?
) {
    countDownTimer.start()
    activity.viewModel?.sendCommandForKeyPair(KeyPairForVWStep.CHECK_OPEN)
}

fun KeyPairForVWActivity.showPairOpeningDialog() {
    checkOpenDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(328f))
    val view = LayoutInflater.from(this).inflate(R.layout.layout_key_pair_vw_opening, null)
    val pbKeyPairProgress = view.findViewById<CircularProgressIndicator>(R.id.pb_key_pair_progress)
    pbKeyPairProgress.show()
    val tvTimeCount = view.findViewById<TextView>(R.id.tv_time_count)
    // Counts down 10 s in 1 s ticks. The timer exists only in this closure, so the cancel and show
    // listeners below receive it as a parameter.
    val countDownTimer = object : CountDownTimer(10000L, 1000L) {
        override fun onFinish() {
            tvTimeCount.text = ""
            pbKeyPairProgress.hide()
            // cancel() triggers the cancel listener, which stops this timer, hides the indicator
            // again and clears checkOpenDialog before the timeout message goes out.
            checkOpenDialog?.cancel()
            viewModel?.sendMessage(
                Message(
                    code = 9,
                    obj = KeyPairForVWStep.CHECK_OPEN,
                )
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 9500 ms left shows as 9s.
            val time = (millisUntilFinished / 1000).toInt()
            tvTimeCount.text = "${time}s"
        }
    }
    checkOpenDialog?.setCancelable(false)
    checkOpenDialog?.setCanceledOnTouchOutside(false)
    checkOpenDialog?.setContentView(view)
    checkOpenDialog?.setOnCancelListener {
        onPairOpeningCancel(countDownTimer, pbKeyPairProgress, this, it)
    }
    // The listeners are set before show() so that the show listener starts the timer and sends
    // CHECK_OPEN.
    checkOpenDialog?.setOnShowListener {
        onPairOpeningShow(countDownTimer, this, it)
    }
    checkOpenDialog?.show()
}

fun KeyPairForVWActivity.showPairingDialog() {
    startPairDialog = FixedHeightBottomSheetDialog(this, SizeUtils.dp2px(328f))
    val view = LayoutInflater.from(this).inflate(R.layout.layout_key_pair_vw_ing, null)
    val pbKeyPairProgress = view.findViewById<CircularProgressIndicator>(R.id.pb_key_pair_progress)
    pbKeyPairProgress.show()
    val tvTimeCount = view.findViewById<TextView>(R.id.tv_time_count)
    val countDownTimer = object : CountDownTimer(10000L, 1000L) {
        override fun onFinish() {
            tvTimeCount.text = ""
            pbKeyPairProgress.hide()
            // A throw from cancel() is logged and swallowed, so the START_PAIR timeout message
            // below is still sent.
            try {
                startPairDialog?.cancel()
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
            viewModel?.sendMessage(
                Message(
                    code = 9,
                    obj = KeyPairForVWStep.START_PAIR,
                )
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            val time = (millisUntilFinished / 1000).toInt()
            tvTimeCount.text = "${time}s"
        }
    }
    startPairDialog?.setCancelable(false)
    startPairDialog?.setCanceledOnTouchOutside(false)
    startPairDialog?.setContentView(view)
    startPairDialog?.setOnCancelListener {
        onPairingCancel(countDownTimer, pbKeyPairProgress, this, it)
    }
    startPairDialog?.setOnShowListener {
        onPairingShow(countDownTimer, this, it)
    }
    startPairDialog?.show()
}
