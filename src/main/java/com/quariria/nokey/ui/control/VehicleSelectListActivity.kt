/*
 * Lists the user's vehicles so one can be chosen, and returns the chosen serial number to the
 * caller as an activity result. initData asks the view model for the locally stored list and
 * rebuilds the adapter each time the observed list emits, while pull-to-refresh asks for the
 * remote list instead. A tap on a row is passed to the view model's changeVehicle, and the page
 * closes when event code 8 arrives. The title's add icon opens AddNewVehicleActivity through a
 * launcher assigned in initData; a serial it returns becomes the default vehicle and is returned
 * with the remote-refresh flag set.
 */
package com.quariria.nokey.ui.control

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.databinding.FragmentVehicleSelectListBinding
import com.quariria.nokey.ui.control.adapter.VehicleSelectAdapter
import com.quariria.nokey.ui.control.listener.VehicleListListener
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.widget.SpaceItemDecoration

class VehicleSelectListActivity : AppActivity<VehicleSelectListViewModel, FragmentVehicleSelectListBinding>(), VehicleListListener {

    /**
     * Assigned by registerResultLauncher from initData; being lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bindVehicleAL: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = R.layout.fragment_vehicle_select_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit uses the push-left animation; this covers every
        // call to finish, including the one in setResultAndFinish.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun initData() {
        super.initData()
        viewModel?.loadLocalVehicleList()
        registerResultLauncher()
        viewModel?.vehicleListData?.observeSafe(this) {
            // A new adapter is built on each emission from a mutable copy of the list, with this
            // activity as the selection listener, so every emission replaces the whole list shown
            // rather than updating single rows.
            mBinding?.vehicleListVew?.adapter = VehicleSelectAdapter(
                this,
                it.toMutableList(),
                this
            )
        }

    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Returns the vehicle sn carried by the message and closes the page
            8 -> {
                setResultAndFinish(msg.msg, false)
            }
            // Stops the pull-to-refresh indicator
            19 -> {
                mBinding?.refreshLayoutVehicleList?.finishRefresh()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
        // With no item animator, replacing the list shows no change animation.
        mBinding?.vehicleListVew?.itemAnimator = null
        mBinding?.titleView?.setCloseIcon(R.drawable.icon_select_list_add) { view ->
            if (!DebouncingUtils.isValid(view, 1000L)) return@setCloseIcon
            val addNewVehicleIntent = Intent(this, AddNewVehicleActivity::class.java)
            bindVehicleAL.launch(addNewVehicleIntent)
        }
        mBinding?.refreshLayoutVehicleList?.setOnRefreshListener { _ ->
            refreshVehicleList()
        }
        mBinding?.vehicleListVew?.let {
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutManager
            // The same spacing is passed as the first and fourth SpaceItemDecoration arguments,
            // with zero for the other two.
            val itemSpace = id2PixelSize(R.dimen.quariria_item_vertical_space)
            val spaceItemDecoration =
                SpaceItemDecoration(
                    itemSpace,
                    0,
                    0,
                    itemSpace
                )
            it.addItemDecoration(spaceItemDecoration)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * Returns RESULT_OK with the serial and the refresh flag in the intent, then closes. The flag
     * is false for a choice from the list (event 8) and true after a new vehicle is bound.
     */
    private fun setResultAndFinish(sn: String?, isRefreshRemote: Boolean) {
        val intent = Intent()
        XActivity.IntentOptions.setSn(intent, sn)
        XActivity.IntentOptions.setRefreshRemote(intent, isRefreshRemote)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onVehicleSelected(item: VehicleListBean) {
        // Only the serial number is passed on; this page does not close here.
        viewModel?.changeVehicle(item.sn)
    }

    private fun registerResultLauncher() {
        bindVehicleAL =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result?.resultCode == Activity.RESULT_OK) {
                    val bindResult = result?.data
                    if (bindResult != null && !XActivity.IntentOptions.getSn(bindResult).isNullOrEmpty()) {
                        bindResult?.let {
                            val sn = XActivity.IntentOptions.getSn(bindResult)!!
                            // The default vehicle is saved first, then the result is set and
                            // finish is called, then listeners are told of the change; calling
                            // finish does not stop the rest of this callback from running.
                            App.setDefaultVehicleSn(sn)
                            setResultAndFinish(sn, true)
                            VehicleKeyTypeDispatcher.onDataChanged(sn,DataChangeType.Change)
                        }
                    }
                }
            }
    }

    private fun refreshVehicleList() {
        // The refresh indicator is not stopped here; it stops when event code 19 reaches
        // handleEvent.
        viewModel?.loadRemoteVehicleList()
    }
}
