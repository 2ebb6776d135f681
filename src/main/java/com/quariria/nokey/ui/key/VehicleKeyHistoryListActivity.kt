/*
 * Shows the history key list, a pull-to-refresh list that asks KeyListViewModel for history keys
 * and reacts to the messages it sends back. In onEvent, code 0 stops the refresh spinner, and
 * codes 10 and 11 show or hide the empty view. refresh turns the spinner on and only code 0 turns
 * it off, so each load has to end with a code 0 message or the spinner keeps spinning.
 */
package com.quariria.nokey.ui.key

import android.os.Bundle
import android.view.View

import com.quariria.nokey.R

import com.app.nokey.base.activity.BaseActivity
import com.app.nokey.core.event.Message
import com.app.nokey.databinding.ActivityVehicleKeyHistoryListBinding
import com.app.nokey.decoration.SpacingItemDecoration

class VehicleKeyHistoryListActivity :
    BaseActivity<KeyListViewModel, ActivityVehicleKeyHistoryListBinding>() {
    override fun onEvent(msg: Message) {
        super.onEvent(msg)
        when (msg.code) {
            0 -> {
                binding?.refreshLayout?.isRefreshing = false
            }
            10 -> {
                binding?.emptyView?.visibility = View.VISIBLE
            }
            11 -> {
                binding?.emptyView?.visibility = View.GONE
            }
        }
    }

    override fun initView(arg: Bundle?) {
        binding?.activity = this
        binding?.viewModel = viewModel
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        // The same dp_10 spacing is applied on all four sides of every item.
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

    override fun getLayoutRes() = R.layout.activity_vehicle_key_history_list

    /**
     * The spinner is set here because a call from code, unlike a swipe, does not start it.
     */
    override fun refresh() {
        binding?.refreshLayout?.isRefreshing = true
        viewModel.loadHistoryKeyList()
    }

    companion object
}
