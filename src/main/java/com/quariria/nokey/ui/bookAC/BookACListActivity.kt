/*
 * Shows the current vehicle's scheduled tasks and lets the user add, edit, delete and switch them
 * on or off. The view model's taskList feeds the adapter, and every change ends in loadBookAcList,
 * triggered by two bus events, the edit screen's result, pull-to-refresh or startup. While
 * stopStatus is true, the header is shown, the add button is dimmed and every list and add handler
 * returns early. The result launcher must be registered in initView before any click can launch
 * the edit screen.
 */
package com.quariria.nokey.ui.bookAC

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.component.log.DiTingLogger
import com.quariria.nokey.databinding.NokeyActivityBookAcListBinding
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.vehicle.VehicleLimits
import com.quariria.nokey.utils.ActivityLauncher
import com.quariria.nokey.utils.showOptionalDialogById
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.quariria.nokey.widget.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus

class BookACListActivity : AppActivity<BookACViewModel, NokeyActivityBookAcListBinding>() {

    companion object {
        /**
         * Opens this screen through ActivityLauncher rather than a direct startActivity call.
         */
        fun start(context: Context) {
            val intent = Intent(context, BookACListActivity::class.java)
            ActivityLauncher.startActivity(context, intent)
        }
    }

    /**
     * Created with the activity, so initView can set its footer, click ids and listeners before
     * the RecyclerView is bound.
     */
    private val adapter = BookACListAdapter()

    /**
     * Assigned in initView; the add button and row clicks both launch the edit screen through it,
     * so neither may run before initView.
     */
    lateinit var editActivityLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int {
        return R.layout.nokey_activity_book_ac_list
    }

    override fun initData() {
        super.initData()

        // The Boolean payload of both events is ignored; any post on either key just reloads the
        // list.
        LiveEventBus.get("event_book_ac_refresh_list", Boolean::class.java).observe(this) {
            viewModel?.loadBookAcList()
        }

        LiveEventBus.get("event_book_ac_delete_success", Boolean::class.java).observe(this) {
            viewModel?.loadBookAcList()
        }

        // Sets the empty view first, so an empty list shows the message; the list is copied so
        // adapter edits never change the view model's list.
        viewModel?.taskList?.observeSafe(this, Observer {
            showEmptyView()
            adapter.setNewInstance(it.toMutableList())
        })

        // true shows the header and dims the add button to 0.5 alpha; false hides the header and
        // restores full opacity.
        viewModel?.stopStatus?.observeSafe(this, Observer {
            mBinding?.headTopLayout?.visible(it)
            mBinding?.addNewBtn?.alphaEx(alpha = if (it) 0.5f else 1.0f)
        })

        viewModel?.syncWithServer()
        viewModel?.loadBookAcList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Reload the list when the edit screen deleted or inserted a task
        editActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A result that is OK but flags neither delete nor insert, such as a plain edit,
                // leaves the list as it is.
                if (it.resultCode == Activity.RESULT_OK) {
                    if (it.data != null && (it.data?.let { i -> XActivity.IntentOptions.isDelete(i) } == true || it.data?.let { i ->
                            XActivity.IntentOptions.getInsert(
                                i
                            )
                        } == true)
                    ) {
                        viewModel?.loadBookAcList()
                    }
                }
            }

        // The callback passed to loadBookAcList is what stops the refresh spinner.
        mBinding?.refreshLayout?.setOnRefreshListener {
            viewModel?.loadBookAcList { mBinding?.refreshLayout?.isRefreshing = false }
        }

        mBinding?.renewBtn?.setOnDoubleCheckClick {
            // The serial number is null when no current vehicle is set, and it is passed on as
            // null.
            val currentVehicle = App.instance().currentVehicle
            UserIntelligentServiceActivity.start(this, currentVehicle.value?.sn)
            DiTingLogger.trackRenewClick(DiTingUtil)
        }
        mBinding?.addNewBtn?.setOnDoubleCheckClick {
            // Stopped is checked before the limit, so a stopped screen never shows the limit
            // toast.
            if (viewModel?.isStopped() == true) {
                return@setOnDoubleCheckClick
            }

            if (viewModel?.isTaskListFull() == true) {
                showToast(id2String(R.string.app_ac_book_max_tip, VehicleLimits.bookAcMaxCount()))
                return@setOnDoubleCheckClick
            }

            // A null item asks the edit screen for a new task, while a row click passes the
            // existing item.
            editActivityLauncher.launch(BookACEditActivity.createIntent(this, null))
        }

        // Taps on the switch go to the child click listener below, not to the row click listener.
        adapter.addChildClickViewIds(R.id.switchButton)
        // Adds 150dp of blank space after the last row.
        val footerItem = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(150f)
        )
        val footer = View(this)
        footer.layoutParams = footerItem
        adapter.addFooterView(footer)

        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@BookACListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@BookACListActivity.adapter
            addItemDecoration(
                SpaceItemDecoration(
                    id2PixelSize(R.dimen.quariria_item_vertical_space),
                    0,
                    0,
                    0
                )
            )
        }

        // Returning true consumes the long press even when stopped, so nothing else handles it.
        adapter.setOnItemLongClickListener { _, _, position ->
            if (viewModel?.isStopped() == true) {
                return@setOnItemLongClickListener true
            }

            val item = adapter.getItem(position)
            MaterialDialog(this).showOptionalDialogById(
                "",
                id2String(R.string.app_ac_book_dialog_remove),
                R.string.app_common_delete,
                onPositiveClick = {
                    viewModel?.deleteTask(item.taskId)
                }
            )
            return@setOnItemLongClickListener true
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (viewModel?.isStopped() == true) {
                return@setOnItemChildClickListener
            }

            if (view.id == R.id.switchButton) {
                val item = adapter.getItem(position)
                // Sends the item's current isOpen value; this code does not change that flag
                // itself.
                viewModel?.saveItem(item, item.isOpen)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            if (viewModel?.isStopped() == true) {
                return@setOnItemClickListener
            }

            val item = adapter.getItem(position)
            editActivityLauncher.launch(BookACEditActivity.createIntent(this, item))
        }

    }

    private fun showEmptyView() {
        // The empty view is inflated only once, and its label includes the maximum task count from
        // VehicleLimits.
        if (!adapter.hasEmptyView()) {
            val root = LayoutInflater.from(this)
                .inflate(R.layout.nokey_layout_empty_air_book_list, null)
            root.findViewById<TextView>(R.id.tvLabel).text =
                id2String(R.string.app_ac_book_empty_title, VehicleLimits.bookAcMaxCount())
            adapter.setEmptyView(root)
        }
    }
}
