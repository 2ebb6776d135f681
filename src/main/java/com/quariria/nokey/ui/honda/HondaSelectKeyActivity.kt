/*
 * Lists the keys available for the current vehicle and lets the user pick one to generate.
 * initData attaches observers for the key list and the submit result, then starts the query. The
 * title's next button sends the chosen key's vehicleKeyCode with the vehicle sn to the view model.
 * A true result opens KydzKeyGenerationActivity with the pkeCode the view model stored.
 */
package com.quariria.nokey.ui.honda

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityHondaSelectKeyBinding
import com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity

class HondaSelectKeyActivity : AppActivity<HondaSelectKeyViewModel, NokeyActivityHondaSelectKeyBinding>() {

    override fun layoutId() = R.layout.nokey_activity_honda_select_key

    private val adapter = HondaSelectKeyAdapter()

    override fun initData() {
        super.initData()
        viewModel?.keyList?.observeSafe(this) {
            // A null list is replaced by an empty one, which clears the rows.
            adapter.setNewInstance(it?.toMutableList() ?: mutableListOf())
        }

        viewModel?.successLiveData?.observeSafe(this) {
            // A false result does nothing here. Only success moves on.
            if (it) {
                val curVehicle = App.instance().currentVehicle.value
                // pkeCode is read from the view model, which assigns it just before posting true.
                KydzKeyGenerationActivity.start(this@HondaSelectKeyActivity, viewModel?.pkeCode, curVehicle?.sn)
            }
        }
        viewModel?.queryKeyList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.topTitleView?.getNextTitle()?.setOnClickListener {
            generateSelectedKey()
        }
        mBinding?.elvListView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }

        // Keeps at most one selection. Tapping a row toggles it and clears all others. Example:
        // with [A on, B off], tapping B gives [A off, B on], and tapping B again leaves none
        // selected.
        adapter.setOnItemClickListener { _, _, position ->
            for ((index, item) in adapter.data.withIndex()) {
                if (index != position) {
                    item.selected = false
                } else {
                    item.selected = !item.selected
                }
            }
            // The whole list is redrawn because up to two rows change.
            adapter.notifyDataSetChanged()
        }
    }

    private fun generateSelectedKey() {
        // Takes the first selected item. The click handler keeps it the only one.
        val itemSelected = adapter.data.find { it.selected }
        if (itemSelected == null) {
            showToast(id2String(R.string.app_lite_key_generate_must_select_one_key))
            return
        }

        val curVehicle = App.instance().currentVehicle.value

        // A null sn makes the view model return without sending a request or posting a result.
        viewModel?.submitVehicleKeyGenerated(curVehicle?.sn, itemSelected.vehicleKeyCode)
    }
}
