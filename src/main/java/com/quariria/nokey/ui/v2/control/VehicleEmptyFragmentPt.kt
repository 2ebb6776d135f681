/*
 * Shows the no-vehicle page and starts a vehicle-list load behind a loading view. The loading view
 * ends on event code 8 or on pause. Adding a vehicle goes through an activity-result launcher. A
 * RESULT_OK with a non-empty serial makes that serial the default vehicle and asks the parent
 * VehicleHomeFragment to reload. The content's top margin follows network state, and a sticky
 * shortcut event shows a toast when expired.
 */
package com.quariria.nokey.ui.v2.control

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewPtBinding
import com.quariria.nokey.ui.v2.control.listener.VehicleDetailListener
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.ui.v3.MineActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 无车辆时展示的空页面Fragment
 */
class VehicleEmptyFragmentPt : AppFragment<VehicleEmptyViewModel, FragmentVehicleEmptyViewPtBinding>(), VehicleDetailListener {
    /**
     * Set in initData. Calling onAddVehicleClick earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindVehicleActivityLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int {
        return R.layout.fragment_vehicle_empty_view_pt
    }

    /**
     * Does nothing unless the parent fragment is a VehicleHomeFragment.
     */
    private fun refreshHomeFragment() {
        (parentFragment as? VehicleHomeFragment)?.refreshVehicleList()
    }

    /**
     * 根据网络状态设置内容区域的顶部间距
     */
    private fun updateContentTopMargin() {
        // Disconnected gives a 38 dp offset in pixels (114 px at density 3.0), and connected gives
        // 0. The check is made at call time.
        val contentMarginTop = if (NetworkUtils.isConnected()) 0 else SizeUtils.dp2px(38f)
        mBinding?.contentContainer?.let {
            it.changeMarginTop(contentMarginTop)
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Event code 8 only dismisses the loading view started in initData.
        if (msg.code == 8) {
            viewModel.dismissLoadingView()
        }
    }

    override fun initData() {
        super.initData()
        // The callback ignores the emitted state and re-evaluates connectivity through
        // updateContentTopMargin.
        App.instance().networkState.observeSafe(this) {
            updateContentTopMargin()
        }
        // 注册车辆绑定页面跳转返回的数据处理
        bindVehicleActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Requires a result Intent with a non-empty serial. The following !! relies on
                // this guard.
                if (result.data != null && !XActivity.IntentOptions.getSn(result.data!!).isNullOrEmpty()) {
                    val sn = result.data?.let { XActivity.IntentOptions.getSn(it) }!!
                    App.setDefaultVehicleSn(sn)
                    // 绑定车辆成功后,刷新界面展示
                    refreshHomeFragment()
                }
            }
        }
        // This loading view is closed by event code 8 or by onPause.
        viewModel.showLoadingView()
            viewModel.getVehicleList()
        // Sticky observation also delivers a value posted before subscription. An expired action
        // triggers the need-a-vehicle toast.
        LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java).observeSticky(this) { value: CommandActionExpireTime? ->
            if (value!!.isExpired) {
                showToast(com.quariria.nokey.R.string.app_common_error_msg_need_has_vehicle.id2String())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.setPage(this)
        mBinding?.setModel(viewModel)
        // 打开我的界面
        mBinding?.ivUser?.setOnClickListener { startActivity(Intent(context, MineActivity::class.java)) }
        updateContentTopMargin()

        // Returns early without refreshing shortcuts when the fragment has no context.
        val context = context ?: return
        ShortcutUtils.refreshShortcuts(context)
    }

    override fun onPause() {
        // Dismissed before super so a pending load leaves no loading view once the page is left.
        viewModel.dismissLoadingView()
        super.onPause()
    }

    fun onAddVehicleClick(view: View) {
        // 打开添加车辆页面
        bindVehicleActivityLauncher.launch(Intent(context, AddNewVehicleActivity::class.java))
    }

    override fun onVehicleDetail(bean: VehicleDetailBean?) {
    }

    override fun onRefresh() {
    }

    override fun onFail(sn: String) {
    }

}
