/*
 * Shows the page used when the user has no vehicle and loads the vehicle list behind a loading
 * view. The loading view is dismissed when event code 8 arrives or when the page pauses. The
 * add-vehicle page is opened through an activity-result launcher. A RESULT_OK carrying a non-empty
 * serial sets the default vehicle and asks the parent VehicleHomeFragment to reload its list.
 * Connectivity changes move the content down while offline. A sticky shortcut event shows a toast
 * when the action has expired.
 */
package com.quariria.nokey.ui.v2.control

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewBinding
import com.quariria.nokey.ui.v2.control.listener.VehicleDetailListener
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.ui.v3.MineActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

/**
 * 无车辆时展示的空页面Fragment
 */
class VehicleEmptyFragment : AppFragment<VehicleEmptyViewModel, FragmentVehicleEmptyViewBinding>(), VehicleDetailListener {
    private var handler: FragmentHandler? = null
    /**
     * Assigned in initData. If onAddVehicleClick runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindVehicleActivityLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int {
        return R.layout.fragment_vehicle_empty_view
    }

    /**
     * The safe cast makes this a no-op unless the fragment is hosted inside a VehicleHomeFragment.
     */
    private fun refreshHomeFragment() {
        (parentFragment as? VehicleHomeFragment)?.refreshVehicleList()
    }

    /**
     * 根据网络状态设置内容区域的顶部间距
     */
    private fun updateContentTopMargin() {
        // Offline pushes the content down by 38 dp in pixels (114 px at density 3.0), and online
        // removes the offset. Connectivity is read at call time, so both initView and the network
        // observer call this.
        val contentMarginTop = if (NetworkUtils.isConnected()) 0 else SizeUtils.dp2px(38f)
        mBinding?.contentContainer?.let {
            it.changeMarginTop(contentMarginTop)
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 8 ends the loading view started in initData and sends the same code to handler. The
        // handler is null until initView has run, so the send is skipped before then.
        if (msg.code == 8) {
            viewModel.dismissLoadingView()
            handler?.sendEmptyMessage(8)
        }
    }

    override fun initData() {
        super.initData()
        // The emitted state is not used. updateContentTopMargin checks connectivity again itself.
        App.instance().networkState.observeSafe(this) {
            updateContentTopMargin()
        }
        // 注册车辆绑定页面跳转返回的数据处理
        bindVehicleActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both a result Intent and a non-empty serial are required. The !! on the next
                // line depends on this check.
                if (result.data != null && !XActivity.IntentOptions.getSn(result.data!!).isNullOrEmpty()) {
                    val sn = result.data?.let { XActivity.IntentOptions.getSn(it) }!!
                    App.setDefaultVehicleSn(sn)
                    // 绑定车辆成功后,刷新界面展示
                    refreshHomeFragment()
                }
            }
        }
        // The loading view shown here is dismissed either by event code 8 or by onPause.
        viewModel.showLoadingView()
            viewModel.getVehicleList()
        // Sticky observation also delivers a value posted before this fragment subscribed. An
        // expired shortcut action shows the toast saying a vehicle is needed.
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
        // Created here on the main looper, after the binding is set up, so it exists from this
        // point for handleEvent.
        handler = FragmentHandler(this)
        // 打开我的界面
        mBinding?.ivUser?.setOnClickListener { startActivity(Intent(context, MineActivity::class.java)) }
        updateContentTopMargin()

        // Shortcuts are refreshed only while the fragment has a context. Otherwise the method
        // returns early.
        val context = context ?: return
        ShortcutUtils.refreshShortcuts(context)
    }

    override fun onPause() {
        // Dismissed before super, so a list load still in progress leaves no loading view behind
        // when the page is left.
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

    /**
     * 界面消息处理
     */
    @SuppressLint("HandlerLeak")
    inner class FragmentHandler(fragment: VehicleEmptyFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<VehicleEmptyFragment>

        init {
            // Holds the fragment only weakly, so get() returns null once it is no longer reachable
            // elsewhere.
            fragmentRef = WeakReference<VehicleEmptyFragment>(fragment)
        }

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
        }
    }
}
