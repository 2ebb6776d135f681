/*
 * Shows a vehicle's boot mode screen, marking normal or strict as selected from the view model's
 * bleBootMode and opening the detail screen for the other mode. The vehicle serial is read once
 * from the launching intent and passed to each data load and onward intent. A config refresh event
 * reloads the local vehicle config. Leaving the screen may first show a notice dialog, depending
 * on the view model.
 */
package com.quariria.nokey.ui.bootmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleBootModelBinding
import com.quariria.nokey.ui.v3.VehicleStrictBootLeaveNotifyDialog
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 车辆启动方式页面
 */
class VehicleBootModeActivity :
    AppActivity<VehicleBootModeViewModel, NokeyActivityVehicleBootModelBinding>() {
    /**
     * The serial is read from the intent on first use and then cached; vehicleSn reads it from
     * here.
     */
    private val snLazy by lazy {
        XActivity.IntentOptions.getSn(intent)
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_boot_model
    }

    override fun initData() {
        super.initData()
        // A true value means strict mode is active and false means normal; the selected icon
        // changes with isVwSdk.
        viewModel?.bleBootMode?.observeSafe(this) { bootMode ->
            if (bootMode) {
                //strict
                mBinding?.imgSelectNormal?.setImageResource(R.drawable.icon_unselect_gray_20)
                mBinding?.imgSelectStrict?.setImageResource(if (EnvironmentService.isVwSdk()) R.drawable.icon_select_blue_vw_20 else R.drawable.icon_select_black_20)
            } else {
                //normal
                mBinding?.imgSelectNormal?.setImageResource(if (EnvironmentService.isVwSdk()) R.drawable.icon_select_blue_vw_20 else R.drawable.icon_select_black_20)
                mBinding?.imgSelectStrict?.setImageResource(R.drawable.icon_unselect_gray_20)
            }
        }
        // The event payload is ignored, and any post on this key triggers a reload.
        LiveEventBus.get<Any>("event_refresh_config").observe(this) {
            onRefreshConfig(it)
        }
        viewModel?.loadData(vehicleSn)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //普通模式
        mBinding?.rlNormal?.setOnClickListener { v: View? ->
            if (viewModel?.bleBootMode?.value == false) {
                return@setOnClickListener
            }
            //普通模式不用检查弹窗
            val intent = Intent(this, VehicleNormalBootModeActivity::class.java)
            XActivity.IntentOptions.setSn(intent, vehicleSn)
            this.safeStartActivity(intent)
        }
        //严格模式
        mBinding?.rlStrict?.setOnClickListener { v: View? ->
            if (viewModel?.bleBootMode?.value == true) {
                return@setOnClickListener
            }
            val intent = Intent(this, VehicleStrictBootModeActivity::class.java)
            XActivity.IntentOptions.setSn(intent, vehicleSn)
            this.safeStartActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title's back arrow goes through onBackPressed, so it gets the same dialog check as
        // the system back button.
        mBinding?.titleView?.getBack()?.let { backImageView ->
            backImageView.setOnDoubleCheckClick {
                onBackPressed()
            }
        }
    }

    private fun onRefreshConfig(event: Any?) {
        viewModel?.loadLocalVehicleConfigSingle(vehicleSn)
    }

    override fun onBackPressed() {
        // When the dialog is shown, finish runs only from the dialog's callback.
        if (viewModel?.needShowRequiredGuideDialog() == true) {
            VehicleStrictBootLeaveNotifyDialog {
                finish()
            }.show(supportFragmentManager, VehicleStrictBootLeaveNotifyDialog::class.java.simpleName)
        } else {
            finish()
        }
    }

    private val vehicleSn: String?
        get() = snLazy
}
