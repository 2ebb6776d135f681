/*
 * Drives the PIN step of binding a vehicle to the shared VehicleBindViewModel. initData copies the
 * serial number and model from the launching intent into the view model, and initView binds this
 * activity and the view model into the layout and keeps the bind button disabled until the PIN
 * fits. bindVehicle hands the actual binding to the view model. When a child screen reports
 * RESULT_OK, this screen passes RESULT_OK back to its own caller and closes.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.core.databinding.ActivityVehicleBindPinInputBinding
import app.common.core.ui.base.BaseBindingActivity
import app.common.core.util.event.UiMessage
import app.common.core.util.intent.IntentExtras
import app.common.core.util.view.ViewExt
import com.quariria.nokey.R

class VehicleBindPinInputActivity : BaseBindingActivity<VehicleBindViewModel, ActivityVehicleBindPinInputBinding>() {
	override fun layoutId(): Int = R.layout.activity_vehicle_bind_pin_input

	/**
	 * 获取activity进参
	 */
	override fun initData() {
		intent.apply {
			getViewModel().sn.b(IntentExtras.getSn(this))
			getViewModel().model.b(IntentExtras.getModel(this))
		}
	}

	override fun initView(bundle: Bundle?) {
		getBinding()?.setActivity(this)
		getBinding()?.setViewModel(getViewModel())
		// The button starts disabled so nothing can be submitted before the PIN callback below
		// enables it.
		getBinding()?.bindButton?.let { ViewExt.setEnabled(it, false) }
		// The bind button is only enabled once a 6-digit PIN has been entered
		getViewModel().pin.a(this, { pin ->
			getBinding()?.bindButton?.let {
				ViewExt.setEnabled(it, pin.length == 6)
			}
		})
	}

	override fun handleEvent(msg: UiMessage) {
		super.handleEvent(msg)
	}

	/**
	 * The View parameter is not used; the call only forwards to the view model.
	 */
	fun bindVehicle(view: View) {
		getViewModel().bindVehicle()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other result, such as a cancel, leaves this screen open so the user can try again.
		// The request code is not checked.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK)
			this.finish()
		}
	}
}
