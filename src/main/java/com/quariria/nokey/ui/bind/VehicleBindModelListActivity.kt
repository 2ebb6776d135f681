/*
 * Loads the keys for a vehicle and binds it, then passes the connect screen's outcome back to the
 * caller. initData copies the sn and phone key from the launching intent into the view model and
 * asks it to look up keys for that sn. The title's next action is shown only while a key is
 * selected. Pressing next binds the vehicle. A UiMessage with code 0 shows a dialog whose callback
 * opens VehicleBindResultActivity with the same sn. A RESULT_OK from that screen is handed to this
 * screen's caller before finishing.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import core.app.shared.base.activity.BaseActivity
import core.app.shared.common.intent.IntentExtra
import core.app.shared.common.message.UiMessage
import core.app.shared.common.view.visibleIf
import core.app.shared.databinding.ActivityVehicleBindModelListBinding

class VehicleBindModelListActivity : BaseActivity<VehicleBindViewModel, ActivityVehicleBindModelListBinding>() {

    override fun layoutId() = com.quariria.nokey.R.layout.activity_vehicle_bind_model_list

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            lifecycleOwner = this@VehicleBindModelListActivity
            viewModel = this@VehicleBindModelListActivity.viewModel
            recyclerView?.addItemDecoration(DividerItemDecoration(this@VehicleBindModelListActivity,
                LinearLayoutManager.VERTICAL))
            // Next starts hidden; the selectKey observer below reveals it only for a non-empty
            // value.
            titleView?.nextTitle?.visibleIf(false)
        }
        viewModel.selectKey.observe(this, Observer {
            binding?.titleView?.nextTitle?.visibleIf(it.isNotEmpty())
        })

    }

    override fun initData() {

        val sn = IntentExtra.getSn(intent)
        val phoneKey = IntentExtra.getPhoneKey(intent)
        // Both values are written before obtainKeyByMac is called, so they are in place when it
        // runs.
        viewModel.macKey.value = sn
        viewModel.phoneKeyNum.value = phoneKey
        viewModel.obtainKeyByMac()
    }

    override fun onNextPress(view: View?) {
        super.onNextPress(view)
        viewModel.bindVehicle()
    }

    override fun onMessage(messageData: UiMessage) {
        // Only code 0 leads on to the connect screen; other messages get no handling here.
        if (messageData.code == 0) {

            showDialog(messageData.text, {
                startActivityForResult(Intent(this,
                    VehicleBindResultActivity::class.java).apply {
                    IntentExtra.putSn(this, viewModel.macKey.value)
                }, 0)
            }, 1.5f)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves this screen open; on OK the result data is passed through
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
