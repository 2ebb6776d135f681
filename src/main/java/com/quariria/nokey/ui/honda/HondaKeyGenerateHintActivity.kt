/*
 * Shows a hint screen before a Honda key is generated, and forwards the user to GetVinActivity
 * once they confirm. start() opens the screen with the vehicle sn in the intent. When the caller
 * is an XActivity, start() first needs a working network and a Bluetooth connection to that sn,
 * and stops with a toast otherwise. On the screen, the next-step button opens a confirm dialog,
 * and only its confirm action moves on.
 */
package com.quariria.nokey.ui.honda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleHondaKeyGenerateHintBinding
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity

class HondaKeyGenerateHintActivity : AppActivity<AppViewModel, NokeyActivityVehicleHondaKeyGenerateHintBinding>() {

    override fun layoutId() = R.layout.nokey_activity_vehicle_honda_key_generate_hint

    override fun initData() {
    }

    /**
     * Lazy so the intent is read on first access rather than while fields initialise. A missing sn
     * becomes an empty string.
     */
    private val snLazy = lazy { IntentOptions.getSn(intent) ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.nextStep?.setOnDoubleCheckClick {
            // Two-button dialog: the confirm button runs the lambda, and the later-install button
            // only closes the dialog.
            showMultiDialog(id2String(R.string.app_addVehicle_key_confirm_dialog_install_title),
                id2String(R.string.app_addVehicle_key_confirm_dialog_install_content),
                R.string.app_addVehicle_key_confirm_dialog_install_btn_sure,
                {
                    openGetVinActivity()
                },
                R.string.app_addVehicle_later_install)
        }
    }

    private fun openGetVinActivity() {
        val intent = Intent(this, GetVinActivity::class.java)
        // Copies every extra of the launching intent, including the sn set by start(), so
        // GetVinActivity receives the same options.
        intent.putExtras(this.intent)
        startActivity(intent)
    }

    companion object {
        fun start(context: Context, sn: String?) {
            // Any other context, such as an application context, skips both checks and goes
            // straight to launching.
            if (context is XActivity) {
                if (!context.checkNetworkAndToast()) {
                    return
                }

                // Runs only after the network check passes, so a network failure shows just its
                // own toast.
                if (!KeyUtils.isVehicleConnected(sn)) {
                    context.showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
                    return
                }
            }
            val intent = Intent(context, HondaKeyGenerateHintActivity::class.java)
            IntentOptions.setSn(intent, sn)
            context.safeStartActivity(intent)
        }
    }
}
