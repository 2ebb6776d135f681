/*
 * Runs the vehicle home screen. The screen has a header with the vehicle name, avatar, online
 * label, BLE and network indicators, and a child container holding one vehicle fragment chosen
 * from the current vehicle's bizType and the build environment. initView registers observers on
 * app-wide LiveData (currentVehicle, hasVehicleData, bleOnlineState, networkState,
 * needBleRepairState), on view-model data and on event-bus keys. Most of these observers either
 * call viewModel.refreshVehicleList or re-run updateVehicleFragment, which swaps the child and
 * then sets header group visibility. Vehicle selection, pull-to-refresh and BLE repair end by
 * notifying the child through VehicleDetailListener, while the offline popup depends on
 * lastOfflinePopupTime and a persisted XConfig flag.
 */
package com.quariria.nokey.ui.v2.control

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2Drawable
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.component.debouncing.DebouncingUtils2
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.log.reportSessionEvent
import com.quariria.nokey.databinding.FragmentVehicleHomeBinding
import com.quariria.nokey.network.entity.message.VehicleOperateTypeBean
import com.quariria.nokey.ui.control.VehicleSelectListActivity
import com.quariria.nokey.ui.setting.doctor.VehicleOfflineGuideActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.listener.VehicleDetailListener
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel
import com.quariria.nokey.ui.v3.BleConnectActivity
import com.quariria.nokey.ui.v3.LiteVehicleFragment
import com.quariria.nokey.ui.v3.MineActivity
import com.quariria.nokey.ui.v3.ProVehicleFragment3
import com.quariria.nokey.ui.v3.ProVehicleFragment3PT
import com.quariria.nokey.ui.v3vw.VWProVehicleFragment
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.isFragmentDead
import com.quariria.nokey.utils.isVehicleConnected
import com.quariria.nokey.utils.loadAvatarIfNotNull
import com.quariria.nokey.utils.safeStartActivity
import com.quariria.nokey.utils.setTextStroke
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.customview.getCustomView
import kotlin.math.abs

/**
 * mBinding is nullable, so every view access in this class uses safe calls and does nothing when
 * the binding is null.
 */
class VehicleHomeFragment:AppFragment<VehicleHomeViewModel, FragmentVehicleHomeBinding>() {

    companion object {
        /**
         * Returns a new instance whose xTag is set to a fixed string.
         */
        fun createInstance(): VehicleHomeFragment {
            val fragment = VehicleHomeFragment()
            fragment.xTag = "vehicle_home_fragment"
            return fragment
        }
    }

    /**
     * Epoch milliseconds when the offline popup image was last shown. A value of 0 means this
     * instance has not shown it yet, which shouldShowOfflinePopup treats differently from any
     * later time.
     */
    private var lastOfflinePopupTime = 0L
    private val logTag = "VehicleHomeFragment"
    /**
     * XConfig key for a persisted boolean that showOfflineGuide sets to true. While it stays true,
     * shouldShowOfflinePopup always returns false.
     */
    private val offlinePopupKey = "OfflinePopupImgShow"

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. The callback passes the result to onVehicleSelectResult.
     */
    private val vehicleSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onVehicleSelectResult(it)
    }

    override fun layoutId() = R.layout.fragment_vehicle_home

    override fun isShareVM(): Boolean = true

    override fun initData() {
        super.initData()
        // The VW top-tips binding runs only in the NoKey environment.
        if (EnvironmentService.isNoKey()) {
            bindVwTopTips(viewModel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Hands the view model and this fragment to the layout's data-binding variables before any
        // observer below touches the views.
        mBinding?.model = viewModel
        mBinding?.page = this

        bindTopTipsClose(viewModel)

        mBinding?.vehicleHomeHeader?.root?.applyWindowInsets()

        mBinding?.vehicleHomeHeader?.apply {

            //进入车辆选择页
            layoutHeaderName.setOnClickListener {
                openVehicleSelectList()
            }

            //进入个人信息页
            headImageView.setOnClickListener {
                val intent = Intent(context, MineActivity::class.java)
                startActivity(intent)
            }

            //进入离线指导
            tvOnlineStatus.setOnDoubleCheckClick {
                showOfflineGuide()
            }
        }

        mBinding?.refreshLayoutControl?.run {
            // Pull-to-refresh reloads the vehicles and the profile, then stops the spinner after a
            // fixed 2000 ms through onRefreshFinished, whether or not the loads have finished. A
            // currentVehicle emission can clear the spinner earlier.
            setOnRefreshListener {
                LogUtils.logi(logTag, "refreshLayoutControl setOnRefreshListener")
                viewModel.refreshVehicleList()
                viewModel.loadUserProfile()
                MainHandler.getInstance().postDelayed({
                    onRefreshFinished()
                }, 2000)
            }
        }

        // A missing sn becomes an empty string, which showRepairBleDialog rejects, so a tap with
        // no selected vehicle or no MAC address does nothing.
        mBinding?.vehicleHomeHeader?.bleRepairLayout?.root?.setOnClickListener {
            showRepairBleDialog(
                viewModel.getSelectedSn() ?: "",
                viewModel.getSelectedMacAddress()
            )
        }

        mBinding?.vehicleHomeHeader?.imgHeadLite?.setOnClickListener {
            openVehicleSelectList()
        }

        mBinding?.vehicleHomeHeader?.ivBleState?.setOnClickListener {
            BleConnectActivity.launch2(
                context,
                viewModel.getSelectedSn()
            )
        }

        // Every vehicle-operation push triggers a full list reload; the payload is not read.
        LiveEventBus.get("event_push_update_vehicle", VehicleOperateTypeBean::class.java)
            .observe(this) {
                viewModel.refreshVehicleList()
            }

        // Only in the VW SDK environment does deleting the vehicle currently shown close the
        // hosting activity. Other SNs and environments only log.
        LiveEventBus.get("event_vehicle_exist", String::class.java).observe(this) { deleteSN ->
            LogUtils.logi(logTag, "EVENT_VEHICLE_NO_EXIST deleteSN:$deleteSN currentSN: ${viewModel.getSelectedSn()}")
            if(EnvironmentService.isVwSdk() && deleteSN == viewModel.getSelectedSn()) {
                activity?.finish()
            }
        }

        viewModel.loadedLiveData.observeSafe(this) {
            viewModel.refreshVehicleList()
        }

        // This first currentVehicle observer stops the spinner and re-syncs the network banner,
        // child fragment and head icon even for null. Only a non-null vehicle goes on to the
        // revocation check, key-type dispatch and business popup load.
        App.instance().currentVehicle.observeSafe(this) {
            mBinding?.refreshLayoutControl?.isRefreshing = false
            updateNetworkState()
            updateVehicleFragment()
            updateHeadIcon()
            if (it == null) {
                return@observeSafe
            }
            viewModel.checkRevokingAndReporting()
            VehicleKeyTypeDispatcher.onDataChanged(it.sn, DataChangeType.Change)
            viewModel.loadBusinessMessagePop()
        }

        // observeSticky also delivers a value posted before registration, so a refresh request
        // sent before this screen existed still reloads the list.
        LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
            .observeSticky(this) {
                viewModel.refreshVehicleList()
            }

        App.instance().hasVehicleData.observeSafe(this) {
            // After 1000 ms, checks whether the child matches the vehicle data and reloads the
            // list on a mismatch. Example: vehicles exist but VehicleEmptyFragment is still in the
            // container, so the classes are equal and refreshVehicleList runs. Likewise, no
            // vehicle with a non-placeholder child also reloads.
            MainHandler.getInstance().postDelayed({
                // The delayed callback can fire after the fragment has stopped; in that case it
                // does nothing.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@postDelayed
                }
                val currentFragment = findVehicleFragment()
                if (viewModel.isNoVehicle()) {
                    // A null child (empty container or fragment not added) skips the refresh in
                    // both branches.
                    if (currentFragment != null && currentFragment::class.java != resolveVehicleFragmentClass()) {
                        viewModel.refreshVehicleList()
                    }
                } else {
                    if (currentFragment != null && currentFragment::class.java == resolveVehicleFragmentClass()) {
                        viewModel.refreshVehicleList()
                    }
                }
            }, 1000)
        }

        viewModel.userProfileLiveData.observeSafe(this) {
            val headImageView = mBinding?.vehicleHomeHeader?.headImageView
            if (headImageView != null) {
                loadAvatarIfNotNull(it.userFaceUrl, headImageView)
            }
        }

        // Sticky, so a user-info change posted before this screen existed still reloads the
        // profile.
        LiveEventBus.get("event_refresh_user_info", Boolean::class.java).observeSticky(this) {
            viewModel.loadUserProfile()
        }

        // This second currentVehicle observer shows an empty name for a null vehicle. The text
        // stroke depends on whether the lite header group is visible at the moment this runs, so
        // it follows whatever updateHeaderVisibility last set.
        App.instance().currentVehicle.observeSafe(this) {
            val name = it?.vehicleName ?: ""
            val tvVehicleName = mBinding?.vehicleHomeHeader?.tvVehicleName
            tvVehicleName?.text = name
            if (mBinding?.vehicleHomeHeader?.liteHeaderGroup?.visibility == View.VISIBLE) {
                tvVehicleName?.setTextStroke(1f)
            } else {
                tvVehicleName?.setTextStroke(0f)
            }
        }

        // Both indicators come from the same check: connected only when a vehicle is selected and
        // isVehicleConnected returns true for its sn. No selection counts as disconnected, and the
        // emitted value itself is not read.
        App.instance().bleOnlineState.observeSafe(this) {
            val headImageView = mBinding?.vehicleHomeHeader?.headImageView
            val isConnected =
                viewModel.getSelectedSn()?.let { isVehicleConnected(it) } == true
            if (isConnected) {
                headImageView?.setBackgroundResource(R.drawable.bg_home_head_face_ble_connect)
            } else {
                headImageView?.setBackgroundResource(R.drawable.bg_home_head_face_ble_unconnect)
            }

            val ivBleState = mBinding?.vehicleHomeHeader?.ivBleState
            val isBleConnected =
                viewModel.getSelectedSn()?.let { isVehicleConnected(it) } == true
            if (isBleConnected) {
                ivBleState?.setImageResource(R.drawable.ic_lite_ble_connect)
            } else {
                ivBleState?.setImageResource(R.drawable.ic_lite_ble_connect_un)
            }
        }

        App.instance().needBleRepairState.observeSafe(this) {
            val isLite = mBinding?.vehicleHomeHeader?.liteHeaderGroup?.visibility == View.VISIBLE
            // The repair entry shows only when repair is needed and the lite header is visible, so
            // pro headers never show it.
            mBinding?.vehicleHomeHeader?.bleRepairLayout?.root?.visible(it && isLite)
        }

        viewModel.onlineLabelLiveData.observeSafe(this) {
            mBinding?.vehicleHomeHeader?.tvOnlineStatus?.text = it
            // A null or empty label removes the trailing icon; any other text gets the offline
            // icon.
            val drawable = if (it.isNullOrEmpty()) null else id2Drawable(R.drawable.icon_vehicle_unline)
            mBinding?.vehicleHomeHeader?.tvOnlineStatus?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            // The session event is reported only when the label equals the localized offline
            // string exactly.
            if(id2String(R.string.app_common_offline) == it) {
                DiTingUtil.reportSessionEvent()
            }
            // While the popup is already visible, a new label neither restarts its 3000 ms timer
            // nor updates lastOfflinePopupTime. When the popup should not show, it is hidden at
            // once.
            if (shouldShowOfflinePopup()) {
                val img = mBinding?.vehicleHomeHeader?.offlinePopupImg
                val isVisible = img?.visibility == View.VISIBLE
                if (!isVisible) {
                    lastOfflinePopupTime = System.currentTimeMillis()
                    img?.visible()
                    img?.postDelayed({
                        // The hide goes back through mBinding, so it does nothing if the binding
                        // is gone by then.
                        mBinding?.vehicleHomeHeader?.offlinePopupImg?.gone()
                    }, 3000)
                }
            } else {
                mBinding?.vehicleHomeHeader?.offlinePopupImg?.gone()
            }
        }

        App.instance().networkState.observeSafe(this) {
            updateNetworkState()
        }

        // When the BusinessMessagePop step comes up unprocessed, it is skipped with missStep
        // unless the popup has a title, content and id and a vehicle is selected. Otherwise the
        // step is marked as processing. OK then saves the popup id for that sn, finishes the step
        // with a delay and clears the popup data.
        HomeDialogSortManager.observeSortItem(this) {
            if (it == null) {
                return@observeSortItem
            }
            if (it.step == DialogType.BusinessMessagePop && it.process == ProcessState.NONE) {
                val result = viewModel.businessMessagePopLiveData.value
                val sn = viewModel.getSelectedSn()
                if (result == null || result.title.isNullOrEmpty() || result.content.isNullOrEmpty()
                    || result.id == null || sn.isNullOrEmpty()
                ) {
                    HomeDialogSortManager.missStep(DialogType.BusinessMessagePop)
                    return@observeSortItem
                }
                HomeDialogSortManager.processStep(DialogType.BusinessMessagePop)
                val id = result.id
                // The dialog is not cancelable, so OK is the only path that finishes the step.
                showSingleDialog(
                    title = result.title,
                    msg = result.content,
                    okActionCallback = {
                        viewModel.saveLastPopTime(sn, id!!)
                        HomeDialogSortManager.finishStepDelayed(DialogType.BusinessMessagePop)
                        viewModel.businessMessagePopLiveData.setValueData(null)
                    },
                    cancelable = false
                )
            }
        }

        // The initial loads run after every observer above is registered, so their results reach
        // those observers.
        viewModel.loadLocalData()
        viewModel.loadUserProfile()
    }

    /**
     * Three checks, in order. First, once a popup has been shown and more than 3000 ms have
     * passed, it returns false for the rest of this instance's life. Example: shown at 10000,
     * label changes at 11000, difference 1000, so it goes on; at 14000 the difference is 4000, so
     * false. Second, false once the guide flag is saved. Otherwise it is true only for a non-empty
     * label.
     */
    private fun shouldShowOfflinePopup(): Boolean {
        if (lastOfflinePopupTime > 0 && abs(
                System.currentTimeMillis() - lastOfflinePopupTime
            ) > 3000
        ) {
            return false
        }

        val isOnlinePopupImgShow = XConfig.getBoolean(offlinePopupKey, false)
        if (isOnlinePopupImgShow) {
            return false
        }
        return !viewModel.onlineLabelLiveData.value.isNullOrEmpty()

    }

    override fun onStart() {
        super.onStart()
        // Calls the current child's onStart directly each time this fragment starts; nothing
        // happens if no child is found.
        findVehicleFragment()?.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun refreshVehicleList() {
        viewModel.refreshVehicleList()
    }

    fun onSelectVehicle(sn: String) {
        updateVehicleFragment()
    }

    /**
     * Returns the fragment in the vehicle container. It returns null when the binding is missing,
     * the fragment is not added, or childFragmentManager throws; reading childFragmentManager
     * while detached raises IllegalStateException, which the catch turns into null.
     */
    private fun findVehicleFragment(): Fragment? {
        val containerId = mBinding?.flVehicleFragment?.id
        return if (containerId != null && isAdded) {
            val fragmentManager: FragmentManager? = try {
                childFragmentManager
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
                null
            }
            fragmentManager?.findFragmentById(containerId)
        } else {
            LogUtils.loge(logTag, "onStart() 数据异常，mBinding?.flVehicleFragment?.id not found")
            null
        }
    }

    /**
     * Placeholder class for the no-vehicle case: NoKey and Tika use VehicleEmptyFragment, and
     * every other environment uses VehicleEmptyFragmentPt. The hasVehicleData observer compares
     * the child against this same class.
     */
    private fun resolveVehicleFragmentClass(): Class<out Fragment> {
        return if (EnvironmentService.isNoKey() || EnvironmentService.isTika()) {
            VehicleEmptyFragment::class.java
        } else {
            VehicleEmptyFragmentPt::class.java
        }
    }

    /**
     * The VW SDK skips both the banner and the state write. Otherwise the banner shows when
     * disconnected, and the result goes to networkState, whose observer in initView calls this
     * method again.
     */
    private fun updateNetworkState() {
        if (EnvironmentService.isVwSdk()) {
            return
        }
        val isConnected = NetworkUtils.isConnected()
        mBinding?.vehicleHomeHeader?.networkLayout?.visible(!isConnected)
        App.instance().networkState.setValueDataOnlyChange(isConnected)
    }

    private fun showOfflineGuide() {
        // The flag is saved before anything else, so the offline popup stays suppressed even when
        // no context exists and no activity starts.
        XConfig.saveValue(offlinePopupKey, true)
        val ctx = context
        if(ctx != null) {
            ctx.safeStartActivity(Intent(ctx, VehicleOfflineGuideActivity::class.java))
        }
    }

    private fun updateHeadIcon() {
        App.instance().currentVehicle.value?.let {
            // Only lite vehicles load their model icon into the lite head image; for any other
            // vehicle the image is left unchanged.
            if (it.bizType == KeyVersion.Lite.type) {
                loadAvatarIfNotNull(it.vehicleModelIcon, mBinding?.vehicleHomeHeader?.imgHeadLite)
            }
        }
    }

    private fun updateVehicleFragment() {
        val hasVehicle = App.instance().hasVehicleData.value == true
        val currentVehicle = App.instance().currentVehicle.value
        // Vehicle data without a current vehicle leaves the child and header untouched until the
        // next currentVehicle or hasVehicleData emission.
        if (hasVehicle && currentVehicle == null) {
            LogUtils.logi(logTag, "数据不完整，等待下次触发")
            return
        }
        // The lite bizType is checked before the environment, so a lite vehicle on a VW or Paton
        // build still gets LiteVehicleFragment. No vehicle data gives the placeholder class.
        val fragmentClass = if (hasVehicle) {
            if (currentVehicle != null && KeyVersion.Lite.type == currentVehicle.bizType) {
                LiteVehicleFragment::class.java
            } else if (EnvironmentService.isVwSdk()) {
                VWProVehicleFragment::class.java
            } else if (EnvironmentService.isPaton()) {
                ProVehicleFragment3PT::class.java
            } else {
                ProVehicleFragment3::class.java
            }
        } else {
            resolveVehicleFragmentClass()
        }
        LogUtils.logi(logTag, "fragmentClass $fragmentClass")

        switchVehicleFragment(fragmentClass)
        // Header visibility is updated even when switchVehicleFragment returned early.
        updateHeaderVisibility()
    }

    private fun updateHeaderVisibility() {
        val hasVehicle = App.instance().hasVehicleData.value == true
        val currentVehicle = App.instance().currentVehicle.value
        val headerBinding = mBinding?.vehicleHomeHeader
        // With no vehicle data, or in the VW SDK, all three header parts hide. Otherwise the name
        // row shows with exactly one of the lite or pro groups; pro is used when the current
        // vehicle is null or not lite.
        if (!hasVehicle || EnvironmentService.isVwSdk()) {
            headerBinding?.liteHeaderGroup?.gone()
            headerBinding?.proHeaderGroup?.gone()
            headerBinding?.layoutHeaderName?.gone()
        } else {
            headerBinding?.layoutHeaderName?.visible()
            if (currentVehicle != null && KeyVersion.Lite.type == currentVehicle.bizType) {
                headerBinding?.liteHeaderGroup?.visible()
                headerBinding?.proHeaderGroup?.gone()
            } else {
                headerBinding?.liteHeaderGroup?.gone()
                headerBinding?.proHeaderGroup?.visible()
            }
        }
    }

    /**
     * Replaces the container's content only when it is empty or holds a different class, so
     * switching between vehicles of the same kind keeps the existing instance.
     * targetClass.newInstance requires a public no-argument constructor.
     */
    private fun switchVehicleFragment(targetClass: Class<out Fragment>) {
        val containerId = mBinding?.flVehicleFragment?.id
        if (containerId == null) {
            LogUtils.loge(logTag, "数据异常，mBinding?.flVehicleFragment?.id not found")
            return
        }
        val fm: FragmentManager? = try {
            childFragmentManager
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            null
        }
        if (fm == null) {
            return
        }
        val existingFragment = fm.findFragmentById(containerId)
        val needReplace = existingFragment == null
                || existingFragment::class.java != targetClass
        val newFragment = if (needReplace) {
            targetClass.newInstance().also { fragment ->
                fm.beginTransaction().apply {
                    replace(containerId, fragment)
                    commit()
                }
                // commit is asynchronous; executing pending transactions here makes the new child
                // visible to findFragmentById right away.
                fm.executePendingTransactions()
            }
        } else {
            existingFragment
        }

        // With no current vehicle, the swap still happens but the child is not notified.
        val vehicleBean = App.instance().currentVehicle.value ?: return
        if (newFragment is VehicleDetailListener) {
            // The child's onFail receives the sn only when tryDebounce returns true for this key,
            // this vehicle and a 2000 ms window.
            val shouldRefresh = DebouncingUtils2.tryDebounce(
                "$logTag updateSelectVehicle",
                vehicleBean,
                2 * 1000
            )
            if (shouldRefresh) {
                newFragment.onFail(vehicleBean.sn)
            }
        }
    }

    /**
     * An empty MAC address or sn aborts. Otherwise the vehicle is disconnected and reconnection
     * cancelled before the bond is removed, a dialog that cannot be dismissed by the user is
     * shown, and the repair-needed flag is cleared.
     */
    fun showRepairBleDialog(sn: String, macAddress: String) {
        if (macAddress.isEmpty()) {
            return
        }
        if (sn.isEmpty()) {
            return
        }
        XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        App.instance().xPacemaker.cancelReconnect()
        val dialog = showCustomDialog(R.layout.layout_repair_ble, null, false, false)
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // line runs.
        XKeyApiExtend.removeBondSafely(requireContext(), macAddress)
        App.instance().needBleRepairState.setValueDataOnlyChange(false)
        // 延迟检查配对状态，仍已配对则引导用户手动取消配对
        MainHandler.getInstance().postDelayed({
            dialog?.dismiss()
            checkBleAndRepair(sn, macAddress)
        }, 1500)
    }

    /**
     * A device that is still bonded leads to the manual unpair guide; otherwise the success dialog
     * is shown.
     */
    private fun checkBleAndRepair(sn: String, macAddress: String) {
        if (macAddress.isEmpty() || sn.isEmpty()) {
            return
        }
        if (XKeyApiExtend.isBonded(requireContext(), macAddress)) {
            showRemovePairDialog(sn)
        } else {
            showRepairBleSuccessDialog()
        }
    }

    private fun showRepairBleSuccessDialog() {
        if (isFragmentDead()) return
        // OK closes the dialog, shows a connecting toast and calls onRefresh on the child if it
        // implements VehicleDetailListener. Close only dismisses.
        showCustomDialog(R.layout.layout_repair_ble_success, null, false)?.let { dialog ->
            dialog.getCustomView()?.apply {
                findViewById<AppCompatTextView>(R.id.ble_repair_ok_btn).setOnClickListener {
                    dialog.dismiss()
                    showToast(id2String(R.string.app_digitalkey_start_connect))
                    val currentFragment = findVehicleFragment()
                    if (currentFragment is VehicleDetailListener) {
                        currentFragment.onRefresh()
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showRemovePairDialog(sn: String) {
        if (isFragmentDead()) return
        // The name shown is iKey plus the last five sn characters; for example, sn ABCDE12345
        // gives iKey12345. An sn shorter than five characters is used whole.
        val bleName = "iKey${sn.takeLast(5)}"
        showCustomDialog(R.layout.layout_repair_ble_remove_pair, null, false)?.let { dialog ->
            dialog.getCustomView()?.apply {
                findViewById<AppCompatTextView>(R.id.ble_name_txt).text = bleName
                // The step text is formatted with bleName, and bleName is highlighted in color AA.
                findViewById<AppCompatTextView>(R.id.ble_remove_pair_step_1).text =
                    id2String(R.string.app_digitalkey_remove_pair_step_1, bleName).covertHighlightSpan(
                        bleName,
                        id2Color(R.color.AA)
                    )
                findViewById<AppCompatTextView>(R.id.ble_remove_pair_to_setting).setOnClickListener {
                    // Opens the system Bluetooth settings so the pairing can be removed by hand.
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    dialog.dismiss()
                }
                findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    fun openVehicleSelectList() {
        // Selection is blocked while the VW top-tips panel is visible.
        if (mBinding?.includeTopTipsVw?.root?.visibility == View.VISIBLE) {
            return
        }
        vehicleSelectLauncher.launch(Intent(mContext, VehicleSelectListActivity::class.java))
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun onVehicleSelectResult(activityResult: ActivityResult) {
        // Only RESULT_OK with a non-empty sn changes the selection.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return
        }
        val resultSn = activityResult.data?.let { XActivity.IntentOptions.getSn(it) }
        if (resultSn.isNullOrEmpty()) {
            return
        }
        val sn = XActivity.IntentOptions.getSn(activityResult.data!!)!!
        // The previous default sn is copied to preSelectedSn before being overwritten. The state
        // manager, local data and key-type dispatcher are then updated in that order.
        App.instance().preSelectedSn = App.getDefaultVehicleSn()
        App.setDefaultVehicleSn(sn)
        VehicleStateManager.getInstance().setCurrentVehicle(sn)
        viewModel.loadLocalData()
        VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Change)
    }

    /**
     * Ends the 2000 ms pull-to-refresh. It stops the spinner, sends the refresh condition and
     * passes the current vehicle, which may be null, to the child's onVehicleDetail.
     */
    private fun onRefreshFinished() {
        mBinding?.refreshLayoutControl?.isRefreshing = false
        viewModel.sendRefreshCondition()
        val currentFragment = findVehicleFragment()
        if (currentFragment is VehicleDetailListener) {
            currentFragment.onVehicleDetail(App.instance().currentVehicle.value)
        }
    }
}
