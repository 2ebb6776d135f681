package com.quariria.nokey.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quariria.nokey.R
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.quariria.nokey.ui.setting.VehicleSettingActivity

import com.app.nokey.base.activity.BaseActivity
import com.app.nokey.core.constant.AppConstants
import com.app.nokey.core.event.Message
import com.app.nokey.core.view.gone
import com.app.nokey.core.view.visible
import com.app.nokey.databinding.ActivityVehicleManageListBinding
import com.app.nokey.decoration.SpacingItemDecoration
import com.app.nokey.permission.helper.PermissionHelper

import pub.devrel.easypermissions.AfterPermissionGranted

class VehicleManageListActivity : BaseActivity<VehicleManageListViewModel, ActivityVehicleManageListBinding>() {

    override fun initView(arg: Bundle?) {
        binding?.activity = this
        binding?.viewModel = viewModel
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        val spacing = resources.getDimension(R.dimen.dp_10).toInt()
        // With no animator, the clear-then-addAll reload in the ViewModel redraws rows without
        // change animations.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                spacing,
                spacing,
                spacing
            )
        )
    }

    override fun getLayoutRes() = R.layout.activity_vehicle_manage_list

    fun addNewVehicle(view: View) {
        toBindVehiclePage()
    }

    /**
     * The settings screen is opened with request code 10 so that onActivityResult can reload the
     * list when it returns.
     */
    fun openVehicleSettings(vin: String) {
        val intent =
            Intent(this@VehicleManageListActivity, VehicleSettingActivity::class.java)
        AppConstants.putVehicleSn(intent, vin)
        startActivityForResult(intent, 10)
    }

    /**
     * Only RESULT_OK is handled. For code 10 (settings) the list reloads and success is passed on
     * while this screen stays open. For code 20 (QR scan) the scan data is handed to the caller
     * and this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    refresh()
                    setResult(Activity.RESULT_OK)
                }
                20 -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * EasyPermissions calls this method again once permissions for request code 1 are granted.
     * Keep the code passed to requestPermissions equal to the annotation value.
     */
    @AfterPermissionGranted(1)
    fun toBindVehiclePage() {
        val helper = PermissionHelper
        if (helper.hasPermissions(this@VehicleManageListActivity, helper.cameraPermissions())) {
            startActivityForResult(
                Intent(this@VehicleManageListActivity, VehicleQRCodeScanActivity::class.java),
                20
            )
        } else {
            helper.requestPermissions(
                this@VehicleManageListActivity,
                getString(R.string.permission_apply_camera), 1, helper.cameraPermissions()
            )
        }
    }

    override fun refresh() {
        binding?.refreshLayout?.isRefreshing = true
        viewModel.loadAllVehicleList()
    }

    /**
     * Code 990 arrives after every load, successful or failed, so the spinner always stops. Code
     * 999 must carry a String, or the cast throws.
     */
    override fun onEvent(msg: Message) {
        super.onEvent(msg)
        when (msg.code) {
            990 -> {
                binding?.refreshLayout?.isRefreshing = false
            }
            992 -> {
                binding?.emptyLayout?.gone()
            }
            993 -> {
                binding?.emptyLayout?.visible()
                binding?.emptyIcon?.setImageResource(R.drawable.list_empty_icon)
                binding?.emptyTips?.setText(R.string.vehicle_list_empty_tips)
            }
            994 -> {
                binding?.emptyLayout?.visible()
                binding?.emptyIcon?.setImageResource(R.drawable.warning_no_net_icon)
                binding?.emptyTips?.setText(R.string.vehicle_list_error_tips)
            }
            999 -> {
                openVehicleSettings(msg.data as String)
            }
        }
    }

    companion object
}
