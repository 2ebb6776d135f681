/*
 * Shows the pro vehicle page's bottom cards in a two-column staggered grid and turns taps on them
 * into screen launches or vehicle commands. In initView the fragment takes the parent's
 * VehicleViewModel, hands it to the adapter, and installs two listeners that branch on the
 * adapter's integer view type. Whole-card taps mostly open screens. Taps on registered child views
 * go through a shared series of early-return guards and then a ControlCheckUtil chain, and only a
 * positive result from that chain calls the view model's air conditioner actions. Ad cards of
 * types 22, 91 and 101 are matched to ad items with positionOrder 1, 2 and 3.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.valet.base.ValetService
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.databinding.FragmentProVehicleBottomBinding
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.dialog.ControlWarningForLowPower
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.info.VehicleConditionActivity
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.share.VehicleShareActivity
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.v2.control.livedata.HomeStatus
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.vehicle.HomeOtaClickManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.safeStartActivity

/**
 * Bottom card list (HomeModelV3Adapter) of the pro vehicle page.
 */
class ProVehicleBottomFragment : AppFragment<VehicleViewModel, FragmentProVehicleBottomBinding>() {
    private val TAG = "ProVehicleBottomFragment"
    private val adapter = HomeModelV3Adapter(this)

    /**
     * Registered as a field initializer because AndroidX requires this call before the fragment is
     * created. The result code and data are ignored, so any return from the share, love key
     * purchase or love key screen reloads the share statistics.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadShareStatisticsInfo()
    }

    override fun layoutId() = R.layout.fragment_pro_vehicle_bottom

    /**
     * Setup depends on order: the parent's view model is taken first, so the adapter binding and
     * every listener below use the shared model and not this fragment's own.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Shares the view model of the parent fragment.
        (parentFragment as? BaseProVehicleFragment<*, *>)?.let {
            // If the parent is not a BaseProVehicleFragment, the fragment keeps the view model it
            // created itself.
            viewModel = it.viewModel
        }
        // If the binding is null, the grid gets no adapter, layout manager or decoration, but the
        // listeners below are still attached to the adapter.
        mBinding?.rvHomeModel?.apply {
            itemAnimator = null
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            this@ProVehicleBottomFragment.adapter.bindViewModel(viewModel)
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@ProVehicleBottomFragment.adapter
            // The gap is chosen so that two small cards plus one gap are exactly as tall as one
            // big card. For example, a big height of 200 px and a small height of 90 px give 200 −
            // 180 = 20 px.
            val space = id2PixelSize(R.dimen.home_model_big_height) - id2PixelSize(R.dimen.home_model_small_height) * 2
            addItemDecoration(StaggeredItemDecoration(2, space))
            // Child clicks are only delivered for these view ids. A new tappable control inside a
            // card must be added here, or setOnItemChildClickListener never sees it.
            this@ProVehicleBottomFragment.adapter.addChildClickViewIds(R.id.airSwitch, R.id.tvActionBtn, R.id.airQuickCool, R.id.airQuickHot, R.id.closeImg)
        }

        // The branch uses the view type, not the position, so the order of cards does not matter.
        // Types 22, 91 and 101 are ad slots, and any type without a branch is only logged.
        adapter.setOnItemClickListener { _, _, position ->
            val itemType = adapter.getItemViewType(position)
            when (itemType) {
                10 -> BleConnectActivity.launch2(context, viewModel.vehicleId)
                30 -> openVehicleShare()
                40 -> openLoveKeyBuy()
                50 -> openVehicleCondition()
                60 -> openVehicleSettings()
                20, 21 -> openAirSettings()
                22 -> openAdItem(itemType)
                70 -> openDrivingTrack()
                80 -> openLoveKeyActivity()
                // The serial number arrives through a callback, so the valet page opens only after
                // fetchVehicleSn calls back with it.
                110 -> viewModel.fetchVehicleSn { sn -> openValetWeb(sn) }
                90 -> openIntelligentService()
                91 -> openAdItem(itemType)
                100 -> openHelpPage()
                101 -> openAdItem(itemType)
                else -> LogUtils.logi(TAG, "homeModelAdapter setOnItemClickListener itemType:$itemType no match")
            }
        }

        // Both the view id and the card type must match. The close button is the exception: it is
        // handled for every type, because selectAdItem ignores types that are not ads.
        adapter.setOnItemChildClickListener { _, view, position ->
            val itemType = adapter.getItemViewType(position)
            if (view.id == R.id.airSwitch && (itemType == 20 || itemType == 21)) {
                showAirOpenDialog()
            } else if (view.id == R.id.tvActionBtn && itemType == 10) {
                // Reads the current status once when tapped. A null status, or any status without
                // a branch, makes the button do nothing.
                when (viewModel.bleModelStatusLiveData.value) {
                    HomeStatus.PermissionLoss -> handlePermissionLoss()
                    HomeStatus.BleRepair -> handleBleRepair(viewModel)
                    HomeStatus.OtaUpgrade -> {
                        // Recording today's click is wrapped so that an exception there cannot
                        // stop the OTA page from opening. A missing target version is passed on as
                        // null.
                        runCatching {
                            val targetVersion = viewModel.ble4GFirmwareUpdateLiveDataValue.value?.targetVersion
                            HomeOtaClickManager.saveClickToday(targetVersion)
                        }
                        openOtaSubscribe()
                    }

                    HomeStatus.BleUnBond -> BleConnectActivity.launch2(context, viewModel.vehicleId, true)
                    else -> {}
                }
            } else if (itemType == 21 && view.id == R.id.airQuickCool) {
                // Quick cool and quick hot exist only on type 21 cards. The tapped view id doubles
                // as the command code in showCommandDialog.
                showCommandDialog(view.id, VehiclePartStateManager.quickCoolHot)
            } else if (itemType == 21 && view.id == R.id.airQuickHot) {
                showCommandDialog(view.id, VehiclePartStateManager.quickCoolHotExtra)
            } else if (view.id == R.id.closeImg) {
                selectAdItem(itemType)
            } else {
                LogUtils.logi(TAG, "homeModelAdapter setOnItemChildClickListener itemType:$itemType no match")
            }
        }
    }

    /**
     * Does nothing when the parent is not a BaseProVehicleFragment.
     */
    private fun openVehicleSettings() {
        (parentFragment as? BaseProVehicleFragment<*, *>)?.openVehicleSettings()
    }

    /** Opens the valet web page for the current vehicle. */
    private fun openValetWeb(sn: String) {
        // The VIN can be null if no vehicle item is loaded yet; it is passed to the valet service
        // as is.
        val vin = viewModel.vehicleItem.value?.vin
        ValetService.startValetWeb(mContext as Context, sn, vin)
    }

    private fun openIntelligentService() {
        // Returns silently if the fragment is no longer attached to a context.
        UserIntelligentServiceActivity.start(context ?: return, viewModel.vehicleId)
    }

    private fun openHelpPage() {
        val intent = Intent(requireActivity(), QuaririaWebViewActivity::class.java)
        // The help URL depends on the PRO key version and on the vehicle item currently loaded,
        // which may be null.
        XActivity.IntentOptions.setWebUrl(intent, Constant.URL.getCommonProblems(KeyVersion.PRO, viewModel.vehicleItem.value))
        XActivity.IntentOptions.setExtraData(intent, getString(R.string.app_mine_help_title))
        startActivity(intent)
    }

    private fun openDrivingTrack() {
        // An expired VIP blocks the driving track with a toast instead of opening the page.
        if (viewModel.isVipOver) {
            showToast(getString(R.string.app_home_driving_track_vip_over))
            return
        }
        DrivingTrackActivity2.start(context ?: return, viewModel.vehicleId)
    }

    private fun openVehicleShare() {
        activityLauncher.launch(Intent(activity, VehicleShareActivity::class.java))
    }

    private fun openLoveKeyBuy() {
        activityLauncher.launch(LoveKeyBuy2Activity.createIntent(activity))
    }

    private fun openLoveKeyActivity() {
        activityLauncher.launch(Intent(activity, LoveKeyActivity2::class.java))
    }

    private fun openVehicleCondition() {
        startActivity(Intent(activity, VehicleConditionActivity::class.java))
    }

    private fun openAirSettings() {
        // A second tap within 1000 ms is ignored. The key differs from the one used for the air
        // switch, so the two debounces are separate. The checks that follow either return silently
        // or show a toast explaining the block.
        if (!DebouncingUtils.isValid("toAirSettingsPage", 1000L)) {
            return
        }
        if (!viewModel.isCommandEnabled) return
        if (viewModel.isVipOver && !KeyUtils.isVehicleConnected(viewModel.vehicleId)) return
        if (viewModel.isStateFlagSet) {
            showToast(getString(R.string.app_home_msg_vehicle_is_location))
            return
        }
        if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        if (VehicleStateManager.getInstance().isStandby()) return

        if (BrandConfigStore.isAirSettingIntercepted(viewModel.vehicleId)) return
        // When the air conditioner already reports on, the parent home view is refreshed instead
        // of opening the settings screen.
        if (isAirOnState()) {
            refreshParentFragment()
        } else {
            startActivity(Intent(mContext, AirConditionerSettingActivity::class.java))
        }
    }

    /**
     * Works only when the parent is a ProVehicleFragment3; any other parent makes this a no-op.
     */
    private fun refreshParentFragment() {
        (parentFragment as? ProVehicleFragment3)?.showVehicleHome()
    }

    /**
     * A null ad list is treated as empty. The first item with the matching positionOrder is
     * closed, and if none matches nothing happens.
     */
    private fun selectAdItem(itemType: Int) {
        val allDataList = viewModel.adListLiveData.value ?: emptyList()
        val item: AdListItem? = when (itemType) {
            22 -> allDataList.find { it.positionOrder == 1 }
            91 -> allDataList.find { it.positionOrder == 2 }
            101 -> allDataList.find { it.positionOrder == 3 }
            else -> null
        }
        item?.let { viewModel.clickAdItemClose(it) }
    }

    /**
     * Uses the same type-to-positionOrder mapping as selectAdItem.
     */
    private fun openAdItem(itemType: Int) {
        val allDataList = viewModel.adListLiveData.value ?: emptyList()
        val item: AdListItem? = when (itemType) {
            22 -> allDataList.find { it.positionOrder == 1 }
            91 -> allDataList.find { it.positionOrder == 2 }
            101 -> allDataList.find { it.positionOrder == 3 }
            else -> null
        }
        item?.let {
            // clickToType 2 opens the URL through an external ACTION_VIEW intent. Every other
            // value routes the URL inside the app through RouterManager.
            if (it.clickToType == 2) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.toUrl))
                context?.safeStartActivity(intent)
            } else {
                RouterManager.open(context, it.toUrl)
            }
        }
    }

    /**
     * True only when the live value is exactly true, so a null value counts as off.
     */
    private fun isAirOnState(): Boolean = viewModel.getModel3DLiveData().value == true

    private fun handlePermissionLoss() {
        (parentFragment as? BaseProVehicleFragment<*, *>)?.showBlePermissionGuideDialog()
    }

    private fun openOtaSubscribe() {
        val intent = Intent(mContext, UpdateOtaSubscribeActivity::class.java)
        XActivity.IntentOptions.setSn(intent, viewModel.vehicleId)
        startActivity(intent)
    }

    /**
     * A two-second debounce guards the air toggle. The vibration comes after the command and VIP
     * checks but before the standby, usability, block, OTA, location and moving checks, so a tap
     * stopped by those later checks still vibrates.
     */
    private fun showAirOpenDialog() {
        if (!DebouncingUtils.isValid("openVehicleAir", 2000L)) {
            return
        }
        if (!viewModel.isCommandEnabled) {
            return
        }
        if (viewModel.isVipOver && !KeyUtils.isVehicleConnected(viewModel.vehicleId)) {
            return
        }
        context?.startVibrator()
        if (VehicleStateManager.getInstance().isStandby()) return
        if (!viewModel.isVehicleUsable()) return
        // The air switch view id identifies which command's in-progress state is checked.
        if (CommandStateController.checkCommandBlocked(this, R.id.airSwitch)) return
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }
        if (viewModel.isStateFlagSet) {
            showToast(getString(R.string.app_home_msg_vehicle_is_location))
            return
        }
        if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        val checkContext = context ?: return
        // Four warning checks are chained: VIP, the air conditioner part state, remote control and
        // low power. The chain runs in the view model's scope and passes a single boolean to the
        // callback.
        ControlCheckUtil().addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    checkContext,
                    viewModel.vehicleItem.value,
                    viewModel.vehicleId,
                    viewModel.vehicleInfoHelper,
                    VehiclePartStateManager.airCondition
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    checkContext,
                    this,
                    viewModel.vehicleId,
                    ControlWarningForRemote.getCommandForState(viewModel.vehicleId, viewModel.isOwnerFlag(), viewModel.vehicleItem.value.isNeedPowerOnForAir())
                )
            )
            .addControlCheck(ControlWarningForLowPower(checkContext, this, viewModel.vehicleId, VehiclePartStateManager.airCondition.value?.isOnState(), viewModel.needsEnergyWarning()))
            .check(viewModel.viewModelScope) {
                // False means one of the warnings stopped the command, so nothing is sent.
                if (it) {
                    viewModel.onAirConditionerSwitch()
                    // After the switch, the parent home view is refreshed when the air conditioner
                    // state reads on.
                    if (isAirOnState()) {
                        refreshParentFragment()
                    }
                }
            }
    }

    private fun handleBleRepair(viewModel: VehicleViewModel) {
        (parentFragment as? BaseProVehicleFragment<*, *>)?.updateParentHome(viewModel)
    }

    /**
     * Runs the same guards as showAirOpenDialog but without a debounce. bt is the tapped view id,
     * used both for the blocked-command check and to look up the remote command. The part-state
     * warning uses the given data, while the low-power warning always uses the air conditioner's
     * on state.
     */
    private fun showCommandDialog(bt: Int, data: UIPartStateLiveData) {
        if (!viewModel.isCommandEnabled) {
            return
        }
        if (viewModel.isVipOver && !KeyUtils.isVehicleConnected(viewModel.vehicleId)) {
            return
        }
        context?.startVibrator()
        if (VehicleStateManager.getInstance().isStandby()) return
        if (!viewModel.isVehicleUsable()) return
        if (CommandStateController.checkCommandBlocked(this, bt)) return
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }
        if (viewModel.isStateFlagSet) {
            showToast(getString(R.string.app_home_msg_vehicle_is_location))
            return
        }
        if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        val checkContext = context ?: return
        ControlCheckUtil().addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    checkContext,
                    viewModel.vehicleItem.value,
                    viewModel.vehicleId,
                    viewModel.vehicleInfoHelper,
                    data
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    checkContext,
                    this,
                    viewModel.vehicleId,
                    ControlWarningForRemote.getCommandByCode(bt, viewModel.vehicleId)
                )
            )
            .addControlCheck(
                ControlWarningForLowPower(
                    checkContext,
                    this,
                    viewModel.vehicleId,
                    VehiclePartStateManager.airCondition.value?.isOnState(),
                    viewModel.needsEnergyWarning()
                )
            )
            .check(viewModel.viewModelScope) {
                // Both branches make the same call. Passing any other part state object sends no
                // command, even when the checks pass.
                if (it) {
                    if (data == VehiclePartStateManager.quickCoolHot) {
                        viewModel.onAirQuickCoolOrHotAction(data)
                    } else if (data == VehiclePartStateManager.quickCoolHotExtra) {
                        viewModel.onAirQuickCoolOrHotAction(data)
                    }
                }
            }
    }
}
