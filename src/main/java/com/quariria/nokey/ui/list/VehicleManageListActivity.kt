/*
 * Manages the vehicle list: it loads the list through VehicleManageListViewModel, shows an empty
 * or error layout, and sends the user to vehicle settings or to QR scanning to add a vehicle. The
 * view model reports back by message codes handled in handleEvent: 990 ends refreshing, 992 hides
 * the empty layout, 993 and 994 show it in the empty or the network-error style, and 999 carries
 * an item's sn string to open settings. Settings (request 10) and scanning (request 20) are
 * started for results, and an OK from either is passed up to this screen's caller as RESULT_OK.
 */
package com.quariria.nokey.ui.list

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quariria.nokey.R
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.quariria.nokey.ui.setting.VehicleSettingActivity

import com.quariria.android.httplogger.SpaceItemDecoration
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.architecture.base.BaseActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.ActivityVehicleManageListBinding

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class VehicleManageListActivity : BaseActivity<VehicleManageListViewModel, ActivityVehicleManageListBinding>() {

    override fun initView(arg: Bundle?) {
        mBinding?.activity = this
        mBinding?.viewModel = viewModel
        mBinding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        val spacing = resources.getDimension(R.dimen.dp_10).toInt()
        // With item animations off, a reload does not animate item changes.
        mBinding?.recyclerView?.itemAnimator = null
        mBinding?.recyclerView?.addItemDecoration(
            SpaceItemDecoration(
                spacing,
                spacing,
                spacing,
                spacing
            )
        )
    }

    override fun layoutId() = R.layout.activity_vehicle_manage_list

    /**
     * The list loads once on start; later loads come from swipes or from returning from settings
     * with OK.
     */
    override fun initData() {
        refresh()
    }

    fun addNewVehicle(view: View) {
        toBindVehiclePage()
    }

    fun openVehicleSettings(vin: String) {
        val intent =
            Intent(this@VehicleManageListActivity, VehicleSettingActivity::class.java)
        // The vin is passed to settings as the sn extra, and request code 10 is matched in
        // onActivityResult.
        IntentOptions.setSn(intent, vin)
        startActivityForResult(intent, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The list reloads and RESULT_OK is set without finishing, so the caller gets OK
                // whenever the user later leaves this screen.
                10 -> {
                    refresh()
                    setResult(Activity.RESULT_OK)
                }
                // A successful scan also closes this screen and passes the scan's result intent on
                // to the caller unchanged.
                20 -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * When permission request 1 grants the camera, EasyPermissions calls this method again, so the
     * scan opens right after the grant.
     */
    @AfterPermissionGranted(1)
    fun toBindVehiclePage() {
        if (EasyPermissions.hasPermissions(this@VehicleManageListActivity, Manifest.permission.CAMERA)) {
            startActivityForResult(
                Intent(this@VehicleManageListActivity, VehicleQRCodeScanActivity::class.java),
                20
            )
        } else {
            // Without camera access the request is made with the permission_apply_camera
            // rationale, and nothing opens yet.
            EasyPermissions.requestPermissions(
                this@VehicleManageListActivity,
                getString(R.string.permission_apply_camera), 1, Manifest.permission.CAMERA
            )
        }
    }

    fun refresh() {
        mBinding?.refreshLayout?.isRefreshing = true
        viewModel?.loadAllVehicleList()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            990 -> {
                mBinding?.refreshLayout?.isRefreshing = false
            }
            992 -> {
                mBinding?.emptyLayout?.gone()
            }
            993 -> {
                mBinding?.emptyLayout?.visible()
                mBinding?.emptyIcon?.setImageResource(R.drawable.list_empty_icon)
                mBinding?.emptyTips?.setText(R.string.vehicle_list_empty_tips)
            }
            994 -> {
                mBinding?.emptyLayout?.visible()
                mBinding?.emptyIcon?.setImageResource(R.drawable.warning_no_net_icon)
                mBinding?.emptyTips?.setText(R.string.vehicle_list_error_tips)
            }
            999 -> {
                // The cast requires obj to be a String; the view model sends the tapped item's sn.
                openVehicleSettings(msg.obj as String)
            }
        }
    }

    companion object
}
