/*
 * Lists shared keys with pull-to-refresh and opens the history list from the next action. It
 * handles the same message codes as the history screen, plus code 1, which reloads the list, and
 * code 12, which shows a dialog whose sure button calls confirmOperation on the view model. Both
 * screens use KeyListViewModel but call different loaders: loadShareKeyList here and
 * loadHistoryKeyList there.
 */
package com.quariria.nokey.ui.key

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import com.quariria.nokey.R

import com.app.nokey.base.activity.BaseActivity
import com.app.nokey.core.event.Message
import com.app.nokey.databinding.ActivityVehicleKeyListBinding
import com.app.nokey.decoration.SpacingItemDecoration
import com.app.nokey.util.showHintDialog

class VehicleShareKeyListActivity : BaseActivity<KeyListViewModel, ActivityVehicleKeyListBinding>() {

    override fun initView(arg: Bundle?) {
        binding?.activity = this
        binding?.viewModel = viewModel
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        val spacing = resources.getDimension(R.dimen.dp_10).toInt()
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                spacing,
                spacing,
                spacing
            )
        )
    }

    override fun getLayoutRes() = R.layout.activity_vehicle_key_list

    /**
     * The base handling runs first, then the history screen opens as a plain start, with no result
     * expected.
     */
    override fun onNextPress(view: View) {
        super.onNextPress(view)
        startActivity(
            Intent(this@VehicleShareKeyListActivity, VehicleKeyHistoryListActivity::class.java)
        )
    }

    override fun refresh() {
        binding?.refreshLayout?.isRefreshing = true
        viewModel.loadShareKeyList()
    }

    override fun onEvent(msg: Message) {
        super.onEvent(msg)
        when (msg.code) {
            0 -> {
                binding?.refreshLayout?.isRefreshing = false
            }
            1 -> {
                // Reloading goes through refresh so that the spinner is shown again until a code 0
                // message arrives.
                refresh()
            }
            10 -> {
                binding?.emptyView?.visibility = View.VISIBLE
            }
            11 -> {
                binding?.emptyView?.visibility = View.GONE
            }
            12 -> {
                // The dialog has an empty title and shows the text carried by the message.
                MaterialDialog(this).showHintDialog(
                    title = "",
                    message = msg.text,
                    sureText = R.string.sure,
                    sureCall = { viewModel.confirmOperation() }
                )
            }
        }
    }

    companion object
}
