/*
 * Drives a once-per-second countdown for a pending payment. Each tick rewrites a text view with an
 * mm:ss label. On expiry it closes the confirmation dialog held in the shared reference and the
 * activity's bottom sheet.
 */
package com.quariria.nokey.ui.user

import com.afollestad.materialdialogs.MaterialDialog
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import kotlin.jvm.internal.Ref

internal class PaymentCountDownTimer(
    private val cuePrice: AppCompatTextView,
    private val tipsDialog: Ref.ObjectRef<MaterialDialog>,
    private val activity: UserIntelligentServiceActivity,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // Exceptions from closing either dialog are swallowed, so expiry cannot throw out of the
        // timer callback.
        runCatching {
            tipsDialog.element?.cancel()
            activity.getBottomSheetDialog()?.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Minutes are not capped at 59: 125000 ms gives " 02:05 ", while 3700000 ms gives " 61:40
        // ".
        val m = millisUntilFinished / 1000 / 60
        val s = millisUntilFinished / 1000 - m * 60
        var time = " "
        time = if (m < 10) {
            time.plus("0$m")
        } else {
            time.plus(m)
        }
        time = "$time:"
        time = if (s < 10) {
            time.plus("0$s")
        } else {
            time.plus(s)
        }
        time = "$time "
        cuePrice.text = time.run {
            id2String(R.string.app_common_payment_dialog_countdown, time)
                .covertHighlightSpan(time, id2Color(R.color.AA))
                .covertBoldSpan(this)
        }
    }
}
