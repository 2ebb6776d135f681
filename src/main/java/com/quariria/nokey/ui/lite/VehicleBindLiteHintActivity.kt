/*
 * Shows a hint screen in the lite vehicle binding flow and, on next step, opens
 * SelectLiteActiveKeyActivity with the extras this screen was started with. start puts the sn and
 * the isFromSetting flag into the launching intent.
 */
package com.quariria.nokey.ui.lite

import com.quariria.nokey.architecture.base.XActivity.IntentOptions.sn
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityVehicleBindLiteHintBinding

class VehicleBindLiteHintActivity :
    AppActivity<AppViewModel, NokeyActivityVehicleBindLiteHintBinding>() {

    private var sn: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Binds this activity into the layout, which lets the layout call nextStep.
        mBinding?.setPage(this)
    }

    fun nextStep(view: View?) {
        startActivity(
            Intent(this, SelectLiteActiveKeyActivity::class.java).apply {
                // Copies all extras of the incoming intent, so sn and isFromSetting reach the next
                // screen.
                putExtras(intent)
            })
    }

    override fun initData() {
        // Reads the sn that start stored through the same intent extension.
        sn = intent?.sn
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_bind_lite_hint

    companion object {
        fun start(
            context: Context, sn: String?,
            isFromSetting: Boolean
        ) {
            context.startActivity(
                Intent(context, VehicleBindLiteHintActivity::class.java).apply {
                    this.sn = sn
                    this.putExtra("isFromSetting", isFromSetting)
                }
            )
        }
    }
}
