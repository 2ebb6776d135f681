/*
 * Checks whether newer BLE firmware exists for the vehicle whose serial number arrives in the
 * intent, and offers the update. initData closes the screen when the serial number is missing.
 * Otherwise checkFirmwareVersion requires a network and a valid serial number before asking the
 * view model to load the vehicle. Event messages drive the rest: type 2 switches between the
 * new-version and latest-version views, and type 3 shows an error dialog with the event's code.
 * Retry in the no-network and error dialogs calls checkFirmwareVersion again, while cancel or the
 * check-fail OK closes the screen.
 */
package com.quariria.nokey.ui.setting

import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.BleFirmwareUpdateBean
import com.quariria.nokey.ui.setting.model.UpdateBleFirmwareVersionViewModel
import core.app.lib.base.activity.BaseDataBindingActivity
import core.app.lib.databinding.ActivityUpdateBleFirmwareVersionBinding
import core.app.lib.ext.common.NetworkUtils
import core.app.lib.ext.common.ViewUtils
import core.app.lib.ext.event.EventMessage
import core.app.lib.ext.intent.IntentExtras
import core.app.lib.ui.setting.dialog.UpdateFirmwareDialog
import core.app.lib.util.SerialNumberUtils

class UpdateBleFirmwareVersionActivity :
	BaseDataBindingActivity<UpdateBleFirmwareVersionViewModel, ActivityUpdateBleFirmwareVersionBinding>() {
	
	companion object
	
	/**
	 * This is set in initData, and checkFirmwareVersion only runs after initData has confirmed
	 * that it is non-empty.
	 */
	private var serialNumber: String? = null
	/**
	 * The dialog is created on the first open and reused after that, so its arguments hold the
	 * firmware data from that first open.
	 */
	private var firmwareDialog: UpdateFirmwareDialog? = null
	
	override fun layoutId(): Int {
		return R.layout.activity_update_ble_firmware_version
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		binding()?.viewModel = viewModel()
		binding()?.lifecycleOwner = this
		
		binding()?.tvUpdate?.setOnClickListener {
			openFirmwareDialog(true)
		}
	}
	
	override fun initData() {
		serialNumber = IntentExtras.getSn(intent)
		if (serialNumber.isNullOrEmpty()) {
			finish()
			return
		}
		checkFirmwareVersion()
	}
	
	private fun checkFirmwareVersion() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showNoNetworkDialog()
			return
		}
		// This cannot be null here, because initData returns before reaching this call when the
		// serial number is null or empty.
		val sn = serialNumber!!
		if (!SerialNumberUtils.isValid(sn)) {
			showCheckFailDialog()
		} else {
			binding()?.viewModel?.loadVehicle(sn)
		}
	}
	
	private fun refreshUpgradeViews() {
		val versionBean: BleFirmwareUpdateBean? = binding()?.viewModel?.firmwareData?.value
		// Show the update entry only when an upgrade exists and the device is not on the latest firmware yet
		if (versionBean != null && versionBean.isUpgrade &&
			viewModel().vehicleData.value?.bleFirmwareVersion != versionBean.latestFirmwareVersion
		) {
			binding()?.layoutNewVersion?.let {
				ViewUtils.visible(it)
			}
			binding()?.tvUpdate?.run {
				ViewUtils.visible(this)
			}
			binding()?.tvLatestVersion?.let {
				ViewUtils.gone(it)
			}
		} else {
			binding()?.layoutNewVersion?.let {
				ViewUtils.gone(it)
			}
			binding()?.tvUpdate?.run {
				ViewUtils.gone(this)
			}
			binding()?.tvLatestVersion?.let {
				ViewUtils.visible(it)
			}
		}
	}
	
	private fun showCheckFailDialog() {
		showDialog(
			resources.getString(R.string.firmware_update_check_fail_title),
			resources.getString(R.string.firmware_update_fail_hint),
			R.string.ok,
			{ finish() },
			true
		)
	}
	
	private fun showNoNetworkDialog() {
		showDialog(
			resources.getString(R.string.firmware_update_check_fail_title),
			resources.getString(R.string.firmware_update_fail_no_net_hint),
			R.string.firmware_update_retry,
			{ checkFirmwareVersion() },
			R.string.cancel,
			{ finish() },
			true
		)
	}
	
	private fun showErrorDialog(errorCode:Int) {
		showDialog(
			resources.getString(R.string.firmware_update_check_fail_title),
			resources.getString(R.string.error_code, errorCode),
			R.string.firmware_update_retry,
			{ checkFirmwareVersion() },
			R.string.cancel,
			{ finish() },
			true
		)
	}
	
	private fun openFirmwareDialog(showViews: Boolean) {
		if (firmwareDialog == null) {
			firmwareDialog = UpdateFirmwareDialog()
			// The dialog gets the firmware bean as an argument only when showViews is true, and
			// the only caller passes true.
			if (showViews) {
				firmwareDialog?.arguments = Bundle().apply {
					putSerializable(
						"vehicle_item_bean",
						binding()?.viewModel?.firmwareData?.value
					)
				}
			}
		}
		firmwareDialog?.show(supportFragmentManager, "UpdateFirmwareManager")
	}
	
	override fun handleMessage(event: EventMessage) {
		super.handleMessage(event)
		// Event types other than 2 and 3 get only the base class handling called above.
		if (event.type == 2) {
			refreshUpgradeViews()
		}else if(event.type == 3){
			showErrorDialog(event.code)
		}
	}
	
}
