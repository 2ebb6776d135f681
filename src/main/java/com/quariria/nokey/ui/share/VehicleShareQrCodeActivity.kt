/*
 * Shows a QR code for sharing a key, decoded from a Base64 string passed in the launching intent,
 * with a visible countdown before it expires. initView reads the intent extras and closes the
 * screen when the string is missing. initData relies on bitmapStr already being set, decodes it
 * and starts CountDownHandler. The handler treats each message's what value as the remaining
 * count. It reposts itself once a second until the count reaches zero, then switches the screen to
 * an expired state. onDestroy drops any pending ticks.
 */
package com.quariria.nokey.ui.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.countDown
import com.quariria.nokey.architecture.utils.keyShareWechat
import com.quariria.nokey.databinding.NokeyActivityVehicleShareQrcodeBinding
import com.quariria.nokey.ui.share.model.VehicleShareQrCodeViewModel
import com.quariria.nokey.utils.MediaImageUtils
import java.lang.ref.WeakReference

class VehicleShareQrCodeActivity :
    AppActivity<VehicleShareQrCodeViewModel, NokeyActivityVehicleShareQrcodeBinding>() {
    private var sn: String? = null
    private var bitmapStr: String? = null

    private var handler: CountDownHandler? = null

    override fun initData() {
        super.initData()
        bitmapStr?.let { str ->
            MediaImageUtils.decodeBase64Image(str)?.let { bitmap ->
                mBinding?.ivQrCode?.setImageBitmap(bitmap)
                handler = CountDownHandler(this)
                // The count starts at 299 and reposts 298, 297 … 0, giving 300 updates; the
                // expired state appears about 299 seconds after the first one.
                handler?.sendEmptyMessage(299)
            }
        }
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_share_qrcode

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this@VehicleShareQrCodeActivity
        mBinding?.model = viewModel
        bitmapStr = intent?.let { XActivity.IntentOptions.getBitmapStr(it) }
        sn = intent?.let { XActivity.IntentOptions.getSn(it) }
        // A null or empty string shows an error toast and closes the screen, since there is no
        // code to display.
        if (bitmapStr.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
        }
    }

    @SuppressLint("HandlerLeak")
    inner class CountDownHandler(qrCodeActivity: VehicleShareQrCodeActivity) : Handler() {
        private val activityRef: WeakReference<out VehicleShareQrCodeActivity> = WeakReference(qrCodeActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the weakly referenced activity has been collected, the tick does nothing and
            // the countdown stops.
            if (activityRef.get() == null) {
                return
            }
            val type = msg.what
            // The label is rebuilt on every tick from the remaining count and then styled by
            // keyShareWechat.
            mBinding?.tvTime?.text =
                SpannableStringBuilder(id2String(R.string.app_share_qrcode_wechat_count, countDown(type))).keyShareWechat(R.color.AA)
            if (type > 0) {
                // The next tick goes through the stored handler field with the count reduced by
                // one, so the count passes through each value exactly once.
                handler?.sendEmptyMessageDelayed(type - 1, 1000)
            } else {
                mBinding?.ivTimeOutBg?.visible()
                mBinding?.tvTimeOut?.visible()
                // At 0.1 alpha the expired code is faded behind the visible timeout overlay.
                mBinding?.ivQrCode?.alpha = 0.1f
                mBinding?.tvTime?.text = id2String(R.string.app_share_expired_back_retry)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 销毁handler
     */
    override fun onDestroy() {
        // A null token removes every pending message, so no scheduled tick updates the views after
        // destruction.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
