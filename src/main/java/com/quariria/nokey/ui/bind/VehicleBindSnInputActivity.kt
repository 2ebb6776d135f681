/*
 * Collects a vehicle serial number before model selection. initView binds the layout, sends the
 * keyboard's Next action to onNextPress and keeps the Next button disabled until the serial is the
 * right length. handleEvent shows a plain status for message code 0. For code 1 it shows a status
 * with an action that opens VehicleBindModelListActivity with the entered serial, using request
 * code 0. When that screen returns RESULT_OK, this one finishes.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.common.core.databinding.ActivityVehicleBindSnInputBinding
import app.common.core.ui.base.BaseBindingActivity
import app.common.core.util.event.UiMessage
import app.common.core.util.intent.IntentExtras
import app.common.core.util.view.ViewExt
import com.quariria.nokey.R

class VehicleBindSnInputActivity : BaseBindingActivity<VehicleBindViewModel, ActivityVehicleBindSnInputBinding>() {
	override fun layoutId(): Int = R.layout.activity_vehicle_bind_sn_input
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			// No result is set here, so the caller receives the default RESULT_CANCELED. By
			// contrast, the PIN screen forwards RESULT_OK.
			this.finish()
		}
	}

	override fun onNextPress(view: View?) {
		super.onNextPress(view)

	}

	companion object {

	}

	override fun initData() {

	}

	override fun initView(bundle: Bundle?) {
		getBinding()?.setActivity(this)
		getBinding()?.setViewModel(getViewModel())
		getViewModel().sn.b("")
		// Only IME_ACTION_NEXT is consumed by returning true. Other editor actions return false,
		// so the keyboard's default handling still runs.
		getBinding()?.snInput?.setOnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_NEXT) {
				onNextPress(v)
				return@setOnEditorActionListener true
			}
			return@setOnEditorActionListener false
		}
		getBinding()?.nextButton?.let { ViewExt.setEnabled(it, false) }
		// Next is only enabled once a 15-character serial number has been entered
		getViewModel().sn.a(this, { sn ->
			getBinding()?.nextButton?.let { ViewExt.setEnabled(it, sn.length == 15) }
		})
	}

	override fun handleEvent(msg: UiMessage) {
		super.handleEvent(msg)
		// Codes other than 0 and 1 get only the base class handling.
		when (msg.code) {
			0 -> {
				showStatus(msg.text, true)
			}
			1 -> {
				showStatusWithAction(msg.text, { topStatus ->
					Intent(this, VehicleBindModelListActivity::class.java).apply {

						// The serial is cast with as String, which throws if the stored value is
						// null or not a String.
						IntentExtras.putSn(this, getViewModel().sn.a() as String)
						startActivityForResult(this, 0)
					}
				}, 1.5F)

			}
		}

	}

}
