/*
 * Drives a variant of the vehicle control home screen with the same command, air-conditioning and
 * header bindings, plus a RecyclerView of home mode entries dispatched by their icon resource.
 * Taps on command buttons and the AC switch pass local gates, then a ControlCheckUtil chain,
 * before reaching the view model, while part states are mirrored into UeEngineManager with
 * sendOn/sendOff calls and PtActionEnabledCheck runs. Scrolling fades the 2D car picture and the
 * header instead of tinting a background. Air panel visibility is shared state read by
 * adjustControlMargins, refreshWashMode and the scroll listener, and activityResultLauncher
 * reloads share statistics whenever a page it launched returns.
 */
package com.quariria.nokey.ui.v3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.NfcActionExpireTime
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.component.dialog.LocationDialog
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.FragmentProVehicleControlV3PtBinding
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.getShareEndTimeFormat
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.ControlWarningForLowPower
import com.quariria.nokey.ui.dialog.ControlWarningForMoving
import com.quariria.nokey.ui.dialog.ControlWarningForTrunk
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.VentilateConfirmControlCheck
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.utils.KeyUtils
import com.afollestad.materialdialogs.customview.getCustomView
import com.quariria.nokey.ui.dialog.hint.OrderHintDialog
import com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity
import com.quariria.nokey.ui.info.VehicleConditionActivity
import com.quariria.nokey.ui.share.VehicleShareActivity
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.v2.control.livedata.VehicleCenterTips
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.v2.map.VehicleMapActivity
import com.quariria.nokey.ui.v3.lite.LiteHomeModeAdapter
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.PairConsumer
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.isFragmentDead
import com.quariria.nokey.utils.setTextStroke
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.max
import kotlin.math.min
import com.afollestad.materialdialogs.callbacks.onShow
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Every view access goes through the nullable mBinding, so updates do nothing when the binding is
 * absent.
 */
class ProVehicleFragment3PT : BaseProVehicleFragment<VehicleViewModel, FragmentProVehicleControlV3PtBinding>() {
    /**
     * Scroll thresholds in px converted from dp: the car picture fades between 60 and 150 dp, 150
     * dp also collapses an open air panel and hides leave warnings, the header fades between 250
     * and 300 dp, and the warning text over the first 50 dp.
     */
    private val scrollMinOffset = SizeUtils.dp2px(60f)
    private val scrollMaxOffset = SizeUtils.dp2px(150f)
    private val fadeStartOffset = SizeUtils.dp2px(250f)
    private val fadeEndOffset = SizeUtils.dp2px(300f)
    private val warningFadeOffset = SizeUtils.dp2px(50f)
    /**
     * One adapter serves initHomeModeList and the proPtHomeModeLiveData observer, which feeds it
     * getHomeEntryList through setDiffNewData.
     */
    private val homeModeAdapter = LiteHomeModeAdapter()
    /**
     * Shared by the five command buttons; onCommandViewClick tells them apart by view id.
     */
    private val commandClickListener = View.OnClickListener { v -> onCommandViewClick(v) }

    override fun layoutId() = R.layout.fragment_pro_vehicle_control_v3_pt

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        updateHeaderHeight()
        // The home mode list gets its layout manager and adapter before any list data is observed
        // in this class.
        initHomeModeList()
        mBinding?.includeConditioner?.apply {
            commandLock.setOnClickListener(commandClickListener)
            commandTrunk.setOnClickListener(commandClickListener)
            commandEngine.setOnClickListener(commandClickListener)
            commandWindow.setOnClickListener(commandClickListener)
            commandSearch.setOnClickListener(commandClickListener)
        }
        // 空调点击
        mBinding?.includeConditioner?.acLayout?.setOnDoubleCheckClick { onAcClick() }
        viewModel.observeUiParts(this)
        mBinding?.vehicleControlScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // 空调面板展开时，上滑超过阈值则收起面板
            if (isAirControlVisible()) {
                if (scrollY >= scrollMaxOffset) {
                    resetControlLayout()
                }
                return@OnScrollChangeListener
            }
            // carAlpha clamps scrollY, maps it onto 0..246 with integer math, then divides by 255
            // as a float. At density 1, scrollY 105 gives 45*246/90 = 123, so carAlpha is about 1
            // - 0.482 = 0.518; at 150 px or more it bottoms out near 0.035, so the picture never
            // goes fully transparent.
            val offset = min(scrollMaxOffset, max(scrollY, scrollMinOffset))
            val carAlpha = 1f - (offset - scrollMinOffset) * 246 / (scrollMaxOffset - scrollMinOffset) / 255f
            mBinding?.car2DImg?.alphaEx(carAlpha)
            // Leave-warning rows hide only past the maximum offset and show again at or above it.
            if (scrollY > scrollMaxOffset) {
                mBinding?.headLayout?.llLeaveWarningContainer?.gone()
            } else {
                mBinding?.headLayout?.llLeaveWarningContainer?.visible()
            }
            // At density 1: below 250 px the header alpha is 1, at 275 px it is 0.5, from 300 px
            // on it is 0.
            val headAlpha = when {
                scrollY < fadeEndOffset && fadeStartOffset <= scrollY ->
                    1f - (scrollY - fadeStartOffset) * 1f / (fadeEndOffset - fadeStartOffset)
                scrollY < fadeStartOffset -> 1f
                else -> 0f
            }
            mBinding?.headLayout?.root?.alphaEx(headAlpha)
            // The address stays clickable only while the header alpha is at least 0.5, so it stops
            // working once the header is mostly faded.
            mBinding?.headLayout?.tvAddress?.isClickable = headAlpha >= 0.5f
            // Example at density 1: scrollY 10 gives (50 - 10)/50 = 0.8; 50 or more gives 0.
            val warningAlpha = if (scrollY >= 0 && scrollY < warningFadeOffset) {
                (warningFadeOffset - scrollY) * 1f / warningFadeOffset
            } else {
                0f
            }
            mBinding?.tvWarningState?.alphaEx(warningAlpha)
        })
        // run executes only when the binding exists; inside it, the panel and header includes are
        // used without null checks.
        mBinding?.run {
            includeAirControl.airSwitch.setOnClickListener { toggleAirControl() }
            headLayout.tvCloseWashMode.setOnClickListener { toggleWashMode(it) }
        }
        bindCommandLongClicks()

        // Both events are sticky, so an event posted before this fragment started observing is
        // still delivered.
        LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java)
            .observeSticky(this) { onShortcutEvent(it) }
        LiveEventBus.get("event_nfc_cmd", NfcActionExpireTime::class.java)
            .observeSticky(this) { onNfcCommandEvent(it) }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Codes 21 and 52 both trigger checkLocationPermission, 72 shows the forced update dialog,
        // and any other code gets only the base class handling.
        when (msg.code) {
            21, 52 -> {
                checkLocationPermission()
            }
            72 -> {
                showMustUpdateOtaDialog(viewModel)
            }
        }
    }

    /**
     * Public so other code can read or replace the forced update dialog; this class only stores
     * it.
     */
    var otaDialog: MustUpdateOtaDialog? = null

    override fun bindObservers() {
        super.bindObservers()
        // No background is tinted in this variant: a true prepared value in 3D mode schedules a
        // check and collapses the air panel, and every other case does nothing.
        UeEngineManager.preparedLiveData.observeSafe(this) {
            if (isVehicleModelVisible() && it) {
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
                resetControlLayout()
            }
        }
        // Only a true busy value acts: it schedules a check and starts or stops overlay mode by
        // the header's offline flag.
        UeEngineManager.busyLiveData.observeSafe(this) {
            if (it) {
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
                if (viewModel.proHeaderOfflineStateLiveData.value == true) {
                    UeEngineManager.startOverlayMode()
                } else {
                    UeEngineManager.stopOverlayMode()
                }
            }
        }
        // 加载中显示
        viewModel.vehicle3DLoadingVisibleLiveData.observeSafe(this) {
            mBinding?.vehicle3DLoading?.visible(it)
        }

        // Header height follows network changes because this observer re-runs updateHeaderHeight.
        App.instance().networkState.observeSafe(this) {
            // 网络状态变化时更新Header高度
            updateHeaderHeight()
        }

        // The PT binding variant is registered here; both click handlers later ask the controller
        // through checkCommandBlocked.
        CommandStateController.observePtBinding(this, mBinding?.includeConditioner)

        // The AC button inside the conditioner toggles the AC from here in bindObservers, while
        // acLayout is bound to onAcClick in initView.
        mBinding?.includeConditioner?.acBtnLayout?.setOnDoubleCheckClick { toggleAirControl() }

        viewModel.getModel3DLiveData().observeSafe(this) {
            setVehicle3DVisible(it)
            // Margins are recomputed after each 3D toggle because the two layouts use different
            // offsets.
            adjustControlMargins()
        }

        viewModel.vehicleConditionUpdateTimeLvData.observeSafe(this) {
            mBinding?.headLayout?.conditionUpdateTimeGroup?.visible(!(it.isNullOrEmpty()))
            mBinding?.headLayout?.tvConditionUpdateTime?.text = it
        }

        // Observed with an empty body; the offline flag is read directly by the busy observer
        // instead.
        viewModel.proHeaderOfflineStateLiveData.observeSafe(this) { }

        viewModel.vehicleMoving3DLiveData.observeSafe(this) {
            if (it == true) {
                UeEngineManager.startVehicleMoving()
                // Moving closes an open air panel with notifyEngine false, since
                // startVehicleMoving has just run.
                if (isAirControlVisible()) resetControlLayout(false)
            } else {
                UeEngineManager.stopVehicleMoving()
            }
        }
        viewModel.proHeaderVehicleStatusLabelLiveData.observeSafe(this) {
            mBinding?.headLayout?.tvVehicleStatus?.text = it
        }
        // 车辆位置
        viewModel.proVehicleLocationLiveData.observeSafe(this) {
            if (it != null && it.showLocation()) {
                LogUtils.logi(pageName, "viewModel.vehicleLocationData ${GsonUtils.toJson(it)}")
                mBinding?.headLayout?.addressGroup?.visible()
                mBinding?.headLayout?.tvAddress?.text = it.address
            } else {
                mBinding?.headLayout?.addressGroup?.gone()
            }
            // The address click listener is rebound on every emission, even while the group is
            // hidden.
            mBinding?.headLayout?.tvAddress?.setOnDoubleCheckClick { showMapDialog() }
        }
        // Observed with an empty body; command enabling is read directly as isCommandEnabled by
        // the click handlers.
        viewModel.proCommandEnableLiveData.observeSafe(this) { }
        // Plain observe rather than observeSafe; null details are ignored in
        // onVehicleDetailChanged.
        viewModel.vehicleItem.observe(this) {
            onVehicleDetailChanged(it)
        }
        // 空调柱状图
        viewModel.airConditionHelper.liveData.observeSafe(this) { airConditioner ->
            mBinding?.includeAirControl?.let {
                it.tvInnerTemp.text = airConditioner.inCarTemperatureLabel()
                // The slider callback is set again on every emission; the last argument is true
                // only when the unit is supported and on.
                it.airControlProgress.setCallback(PtScrollPositionAction(this))
                it.airControlProgress.updateTemperature(
                    airConditioner.targetTemperature,
                    airConditioner.minTemperature,
                    airConditioner.maxTemperature,
                    airConditioner.tempStep,
                    airConditioner.supported && airConditioner.acOn
                )

                if (airConditioner.autoMode) {
                    it.tvAcState.setTextColor(R.color.color_5588FF.id2Color())
                    it.tvAcState.setBackgroundResource(R.drawable.bg_stroke_5588ff_11)
                } else {
                    it.tvAcState.setTextColor(R.color.color_940404.id2Color())
                    it.tvAcState.setBackgroundResource(R.drawable.bg_stroke_14000000_11)
                }

                if (airConditioner.acOn) {
                    UeEngineManager.enableWarning()
                    UeEngineManager.setSwitchState(airConditioner.isCooling())
                } else {
                    UeEngineManager.disableWarning()
                }
            }
        }
        viewModel.getAirCommandStateLiveData().observeSafe(this) {
            LogUtils.logi(pageName, "airCommandStateLiveData $it")
            // Loading is off only in PREPARE; every other state, FAIL included, turns it on, and
            // FAIL also reapplies the slider's temperature.
            when (it) {
                CommandSendState.PREPARE -> mBinding?.includeAirControl?.airControlProgress?.setLoading(false)
                else -> mBinding?.includeAirControl?.airControlProgress?.setLoading(true)
            }
            when (it) {
                CommandSendState.FAIL -> mBinding?.includeAirControl?.airControlProgress?.reapplyTemperature()
                else -> {}
            }
        }
        viewModel.getHomeDisplayInfoLiveData().observeSafe(this) {
            updateHomeDisplay(it)
        }
        //离家告警
        viewModel.vehicleBleAwayAlertMsgLiveData.observeSafe(this) {
            // A null message gives a null label and false, and updateLeaveWarning clears the rows
            // for a null or empty label.
            val msg = it?.label
            val warning = it?.notification == true
            updateLeaveWarning(msg, warning)
        }
        // Part observers skip while enable is false. Idle turns the part's engine code off and
        // schedules a check; busy notifies the engine, then turns the code on, with the same
        // number used for on and off.
        VehiclePartStateManager.mainDriverAir.observeSafe(this) {
            if (!it.enable) return@observeSafe
            if (!it.isSending() && !it.isRunning()) {
                UeEngineManager.sendOff(11005)
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
            } else {
                UeEngineManager.notifyVehicleMoving(viewModel)
                UeEngineManager.sendOn(11005)
            }
        }
        VehiclePartStateManager.minorDriverAir.observeSafe(this) {
            if (!it.enable) return@observeSafe
            if (!it.isSending() && !it.isRunning()) {
                UeEngineManager.sendOff(10103)
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
            } else {
                // This part notifies the engine of idle while busy, unlike the two
                // moving-notifying parts beside it.
                UeEngineManager.notifyVehicleIdle(viewModel)
                UeEngineManager.sendOn(10103)
            }
        }
        VehiclePartStateManager.mainDriverHeat.observeSafe(this) {
            if (!it.enable) return@observeSafe
            if (!it.isSending() && !it.isRunning()) {
                UeEngineManager.sendOff(12005)
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
            } else {
                UeEngineManager.notifyVehicleMoving(viewModel)
                UeEngineManager.sendOn(12005)
            }
        }
        // The engine part's busy path turns its code on without notifying moving or idle.
        VehiclePartStateManager.engine.observeSafe(this) {
            if (!it.enable) return@observeSafe
            if (!it.isSending() && !it.isRunning()) {
                UeEngineManager.sendOff(9884)
                UeEngineManager.scheduleCheck(PtActionEnabledCheck(this))
            } else {
                UeEngineManager.sendOn(9884)
            }
        }
        //空调发送开关
        VehiclePartStateManager.airCondition.observeSafe(this) {
            // No enable check here. When idle, the switch shows a white icon on blue for the on
            // state and a black icon on light blue otherwise; busy only sends the code on.
            if (!it.isSending() && !it.isRunning()) {
                UeEngineManager.sendOff(9889)
                if (it.isOnState()) {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_white_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_blue_56)
                } else {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_black_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
                }
            } else {
                UeEngineManager.sendOn(9889)
            }
        }
        viewModel.vehicleSettingConfigLiveData.observeSafe(this) {
            refreshWashMode()
        }
        // 使用提示
        viewModel.vehicleCenterTipsLiveData.observeSafe(this) {
            // A null tips object or an empty label clears the text; the click listener is rebound
            // each time with the latest tips.
            if (it != null && it.label.isNotEmpty()) {
                mBinding?.tvWarningState?.text = it.label
            } else {
                mBinding?.tvWarningState?.text = ""
            }
            mBinding?.tvWarningState?.setOnClickListener { view ->
                onWarningStateClick(it, view)
            }
        }
        viewModel.headerMileProgressVisibleLiveData.observeSafe(this) {
            mBinding?.headLayout?.circularProgressBar?.visible(it)
            mBinding?.headLayout?.tvProgress?.visible(it)
        }
        // These three observers feed handlePartState, which tracks a command started while the AC
        // was off.
        VehiclePartStateManager.airCondition.observeSafe(this) {
            handlePartState(VehiclePartStateManager.airCondition)
        }
        VehiclePartStateManager.quickCoolHotExtra.observeSafe(this) {
            handlePartState(VehiclePartStateManager.quickCoolHotExtra)
        }
        VehiclePartStateManager.quickCoolHot.observeSafe(this) {
            handlePartState(VehiclePartStateManager.quickCoolHot)
        }
        viewModel.proPtHomeModeLiveData.observeSafe(this) {
            // Every emission rebuilds the list from getHomeEntryList rather than from the emitted
            // value; setDiffNewData diffs it against the current items.
            val data = viewModel.getHomeEntryList()
            homeModeAdapter.setDiffNewData(data)
        }
    }

    private fun onVehicleDetailChanged(bean: VehicleDetailBean?) {
        if (bean == null) return
        // Availability toggles the cannot-use layer on every detail update.
        when {
            !bean.canUseVehicle() -> showCannotUse(bean)
            else -> showUsableVehicle(bean)
        }
        // Null when the vehicle is unusable or not shared; null or empty hides the share time
        // group.
        val shareEndTime = if (bean.canUseVehicle().not() || bean.isShare().not()) {
            null
        } else {
            bean.getShareEndTimeFormat()
        }
        if (shareEndTime.isNullOrEmpty()) {
            mBinding?.headLayout?.shareTimeGroup?.gone()
        } else {
            mBinding?.headLayout?.shareTimeGroup?.visible()
            mBinding?.headLayout?.tvShareTime?.text = shareEndTime
        }
        // In 2D mode the car picture is reloaded, subject to a 1 s debounce per URL.
        if (isVehicleModelVisible().not()) {
            showAirControlPlaceholder()
        }
    }

    private fun onWarningStateClick(selectData: VehicleCenterTips?, view: View) {
        // Null tips do nothing; actionType 1 starts the hint activity with the vehicle id; 2 opens
        // key study after the network check; other types do nothing.
        if (selectData == null) return
        if (selectData.actionType == 1) {
            context?.let {
                HondaKeyGenerateHintActivity.start(it, viewModel.vehicleId)
            }
        } else if (selectData.actionType == 2) {
            if (!checkNetworkAndToast()) {
                return
            }
            viewModel.openKeyStudy(context)
        }
    }

    private fun updateHeaderHeight() {
        // When NetworkUtils.isConnected() is false, the header gets an extra 38f band on top of the base
        // 56f. The network observer calls this again, so the height follows network changes.
        val headerHeight = if (NetworkUtils.isConnected()) {
            SizeUtils.dp2px(56f)
        } else {
            SizeUtils.dp2px(56f) + SizeUtils.dp2px(38f)
        }
        mBinding?.headerSpace?.changeHeight(headerHeight)
        // Insets are applied to contentLayout again after each height change.
        mBinding?.contentLayout?.applyWindowInsets()
    }

    private fun initHomeModeList() {
        // Nothing is set up when homeModeRv is absent; clicks go to onHomeModeClick with the
        // adapter position.
        mBinding?.homeModeRv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = homeModeAdapter
            homeModeAdapter.setOnItemClickListener { adapter, view, position ->
                onHomeModeClick(adapter, view, position)
            }
        }
    }

    /**
     * A null flag counts as 2D.
     */
    private fun isVehicleModelVisible(): Boolean {
        return viewModel.getModel3DLiveData().value == true
    }

    private fun bindCommandLongClicks() {
        // Returning true consumes the long press so the click does not also fire; the search
        // button has no long press.
        mBinding?.includeConditioner?.commandLock?.setOnLongClickListener {
            showVehicleControlDialog("lock", viewModel.vehicleItem.value)
            true
        }
        mBinding?.includeConditioner?.commandTrunk?.setOnLongClickListener {
            showVehicleControlDialog("trunk", viewModel.vehicleItem.value)
            true
        }
        mBinding?.includeConditioner?.commandEngine?.setOnLongClickListener {
            showVehicleControlDialog("engine", viewModel.vehicleItem.value)
            true
        }
        mBinding?.includeConditioner?.commandWindow?.setOnLongClickListener {
            showVehicleControlDialog("window", viewModel.vehicleItem.value)
            true
        }
    }

    private fun adjustControlMargins() {
        // 3D uses the same offsets as the other fragment, 588/538 with the panel open and 477/430
        // closed; 2D uses 350/300. The panel visibility must already be set by the caller.
        val hasModel = viewModel.getModel3DLiveData().value == true
        if (hasModel) {
            if (isAirControlVisible()) {
                mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(588f))
                mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(538f))
            } else {
                mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(477f))
                mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(430f))
            }
        } else {
            mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(350f))
            mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(300f))
        }
    }

    private fun onDeleteVehicleClick(v: View) {
        val data = viewModel.vehicleItem.value
        val isLoveKey = data?.isLove() ?: false
        // The message is chosen as unusable, then love key with its highlighted part in bold, then
        // share. Confirming calls deleteVehicle directly, and onShow gets an empty block.
        showMultiDialogForSpannable(
            "",
            when {
                !viewModel.vehicleItem.canUse() -> R.string.app_setting_dialog_delete_content.id2String()
                isLoveKey -> R.string.app_setting_dialog_delete_content_loveKey.id2String().covertBoldSpan(
                    R.string.app_setting_dialog_delete_content_loveKey_high.id2String()
                )
                else -> R.string.app_setting_dialog_delete_content_share.id2String()
            },
            R.string.app_setting_dialog_delete_sure,
            { viewModel.deleteVehicle() }
        )?.let { dialog ->
            dialog.onShow { }
        }
    }

    fun isAirControlVisible(): Boolean {
        // INVISIBLE, GONE and a missing binding all count as closed.
        return mBinding?.includeAirControl?.root?.visibility == View.VISIBLE
    }

    /**
     * Removes every row; an empty container or missing binding is left alone.
     */
    private fun clearLeaveWarning() {
        mBinding?.headLayout?.llLeaveWarningContainer?.let {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
        }
    }

    private fun showWarningTips(layout: LinearLayout?, msg: String) {
        // Returns before touching views when the fragment is dead. Example: "Door open,Window
        // open" makes two rows; pieces are trimmed, but only empty pieces are skipped, so one of
        // only spaces still adds a blank row.
        if (isFragmentDead()) return
        val warningArray = msg.split(",")
        layout ?: return
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        warningArray.forEachIndexed { _, it ->
            if (it.isNotEmpty()) {
                // Inflated with no parent, so the row's wrap-content params and 10 dp top margin
                // are built here.
                val rootView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_home_warning, null, false);
                val tvWarning = rootView.findViewById<AppCompatTextView>(R.id.tv_warning)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = SizeUtils.dp2px(10f)
                tvWarning.text = it.trim()
                tvWarning.layoutParams = layoutParams
                layout.addView(rootView)
            }
        }
    }

    /**
     * Remembers the latest AC-related command that went busy while the AC was off, until it
     * settles with the AC on.
     */
    private var pendingPartState: UIPartStateLiveData? = null

    private fun handlePartState(t: UIPartStateLiveData) {
        // Example: quick cool/heat goes busy with the AC off, the AC later turns on and the
        // command finishes; the memory is cleared and the dialog appears unless the tip is hidden
        // or auto close is unsupported. If it finishes while the AC is still off, the memory stays
        // set.
        if (t.isBusy() && VehiclePartStateManager.airCondition.isOff()) {
            pendingPartState = t
        }
        if (t == pendingPartState && t.isReadyOrFinished() &&
            VehiclePartStateManager.airCondition.isOn()
        ) {
            pendingPartState = null
            if (AirConditionerSettingActivity.isAutoCloseTipHidden() ||
                !viewModel.isAirAutoCloseSupported) return
            // The dialog cannot be dismissed by touching outside; OK does nothing, and the cancel
            // button, labelled as no-more-prompt, marks the tip hidden so later runs return early.
            showMultiDialog(
                msg = R.string.app_ac_dialog_autoClose_content.id2String(),
                okActionCallback = { },
                cancelTextResId = R.string.app_common_dialog_noMorePrompt,
                cancelActionCallback = { AirConditionerSettingActivity.markAutoCloseTipHidden() },
                cancelable = false
            )
        }
    }

    private fun openHelpPage() {
        // requireActivity throws if the fragment is detached; the URL comes from the help link for
        // the PRO key version and the current vehicle, with the help title passed as extra data.
        val intent = Intent(requireActivity(), QuaririaWebViewActivity::class.java)
        XActivity.IntentOptions.setWebUrl(
            intent,
            Constant.URL.getCommonProblems(KeyVersion.PRO, viewModel.vehicleItem.value)
        )
        XActivity.IntentOptions.setExtraData(intent, getString(R.string.app_mine_help_title))
        startActivity(intent)
    }

    private fun openVipPage() {
        context?.let {
            UserIntelligentServiceActivity.start(
                it,
                viewModel.vehicleId
            )
        }
    }

    private fun openLoveKeyBuy() {
        // Launched through activityResultLauncher, so share statistics are reloaded on return.
        activityResultLauncher.launch(LoveKeyBuy2Activity.createIntent(activity))
    }

    private fun openLoveKey() {
        activityResultLauncher.launch(Intent(activity, LoveKeyActivity2::class.java))
    }

    /**
     * Created as a property initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires; whatever result comes back,
     * loadShareStatisticsInfo runs.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.loadShareStatisticsInfo() }

    private fun openVehicleCondition() {
        // Started without a result callback, so returning from it does not reload share
        // statistics.
        startActivity(Intent(activity, VehicleConditionActivity::class.java))
    }

    private fun openVehicleShare() {
        activityResultLauncher.launch(Intent(activity, VehicleShareActivity::class.java))
    }

    fun showAirControl() {
        // Resets the engine view before the panel opens; unlike the other fragment, no background
        // color is changed here.
        UeEngineManager.notifyEngineReset()
        // 显示空调控制页
        mBinding?.includeAirControl?.root?.visible()
        // 回到顶部
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        // 头部信息恢复显示
        mBinding?.headLayout?.root?.alphaEx(1f)
        // The slider is loaded only when an AC value exists.
        val value = viewModel.airConditionHelper.liveData.value
        if (value != null) {
            mBinding?.includeAirControl?.airControlProgress?.updateTemperature(
                value.targetTemperature,
                value.minTemperature,
                value.maxTemperature,
                value.tempStep,
                value.supported && value.acOn
            )
        }
        // Both helpers read isAirControlVisible, so they must run after the panel is shown: the 3D
        // margins move to 588/538 and the wash label hides.
        adjustControlMargins()
        // 更新洗车模式tip显示
        refreshWashMode()
        mBinding?.tvWarningState?.gone()
    }

    private fun refreshWashMode() {
        // An open panel always hides the label; with no config yet, the previous visibility stays.
        // Otherwise the label shows only for a valid owner with wash mode on.
        if (isAirControlVisible()) {
            mBinding?.headLayout?.tvCloseWashMode?.gone()
        } else {
            val uiState = viewModel.vehicleSettingConfigLiveData.value ?: return
            mBinding?.headLayout?.tvCloseWashMode?.visible(viewModel.isValidVehicleOwner && uiState.washMode)
        }
    }

    private fun onSurfaceHidden() {
        // 3D模型关闭后，同时隐藏TextureView
        if (viewModel.getModel3DLiveData().value == false) {
            mBinding?.surfaceViewLayout?.textureView?.gone()
        }
    }

    private fun toggleAirControl() {
        // The vibration comes after the debounce, enable and VIP-connection gates but before the
        // standby, usability, blocked, firmware, state and moving gates, so taps those reject
        // still vibrate.
        if (!DebouncingUtils.isValid("openVehicleAir", 2000L)) return
        if (!viewModel.isCommandEnabled) return
        if (viewModel.isVipOver && !KeyUtils.isVehicleConnected(viewModel.vehicleId)) return
        context?.startVibrator()
        if (VehicleStateManager.getInstance().isStandby()) return
        if (!viewModel.isVehicleUsable()) return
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
        val context = context ?: return
        val airCondition = VehiclePartStateManager.airCondition
        // Check order is Vip, part state for the AC, remote with a command chosen from the owner
        // flag and power-on need, then low power with the current on state. Only a pass switches
        // the AC, and in 3D mode the panel then opens.
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    context, viewModel.vehicleItem.value, viewModel.vehicleId,
                    viewModel.vehicleInfoHelper, airCondition
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    context, this, viewModel.vehicleId,
                    ControlWarningForRemote.getCommandForState(
                        viewModel.vehicleId, viewModel.isOwnerFlag(),
                        viewModel.vehicleItem.value.isNeedPowerOnForAir()
                    )
                )
            )
            .addControlCheck(
                ControlWarningForLowPower(
                    context, this, viewModel.vehicleId,
                    airCondition.value?.isOnState(), viewModel.needsEnergyWarning()
                )
            )
            .check(viewModel.viewModelScope) { passed ->
                if (passed) {
                    viewModel.onAirConditionerSwitch()
                    if (isVehicleModelVisible()) {
                        showAirControl()
                    }
                }
            }
    }

    private fun openDrivingTrack() {
        // When the VIP term is over a toast is shown instead of the track page.
        if (viewModel.isVipOver) {
            showToast(getString(R.string.app_home_driving_track_vip_over))
            return
        }
        val context = context ?: return
        DrivingTrackActivity2.start(context, viewModel.vehicleId)
    }

    private fun showMapDialog() {
        // The dialog is cancelable only when location is available and the tip was never shown.
        // Any result marks the tip shown; a true second value opens the map, false the vehicle
        // settings, and the first value is ignored.
        val showRemote = viewModel.vehicleItem.value?.isLocationAvailable() == true && !LocationDialog.hasShownLocationTip()
        val context = context ?: return
        val callback = object : PairConsumer<Boolean, Boolean> {
            override fun accept(first: Boolean, second: Boolean) {
                LocationDialog.markLocationTipShown()
                if (second) {
                    VehicleMapActivity.launch(this@ProVehicleFragment3PT.context)
                } else {
                    openVehicleSettings()
                }
            }
        }
        LocationDialog(context, showRemote, callback).start()
    }

    private fun showAirControlPlaceholder() {
        val picture = viewModel.vehicleItem.value?.vehicleModelPicture
        // Loads the 2D car picture; the debounce key includes the URL, so a repeat of the same URL
        // within 1 s is skipped, while a different URL loads at once.
        if (!DebouncingUtils.isValid("showImgForCar2DImageView$picture", 1000L)) return
        mBinding?.car2DImg?.let { car2DImg ->
            Glide.with(this).asBitmap().load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(R.drawable.home_model_big_empty)
                .error(R.drawable.home_model_big)
                .into(car2DImg)
        }
    }

    private fun onAcClick() {
        // Gates on a 1 s debounce, command enabling, VIP connection, state flag, moving, standby
        // and the brand interception, with no vibration. When they pass, 3D opens the in-page
        // panel and 2D opens the settings activity.
        if (!DebouncingUtils.isValid("toAirSettingsPage", 1000L)) return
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
        if (isVehicleModelVisible()) {
            showAirControl()
        } else {
            startActivity(Intent(mContext, AirConditionerSettingActivity::class.java))
        }
    }

    private fun toggleWashMode(view: View) {
        // Runs only when the view passes its debounce and the network check, then sends false for
        // the current vehicle.
        if (DebouncingUtils.isValid(view) && checkNetworkAndToast()) {
            val vehicleId = viewModel.vehicleId
            viewModel.sendForSn(vehicleId, false)
        }
    }

    private fun showCannotUse(bean: VehicleDetailBean) {
        mBinding?.headLayout?.tvMileUnit?.gone()
        mBinding?.headLayout?.tvMileage?.text = "- -"
        // vwType 4 shows the transferred title and moved description whatever the key status;
        // otherwise frozen, then status 2, 4, 5 or 6, 12 and 11 pick the title, and any other
        // status gives an empty title.
        mBinding?.cannotUseLayout?.tvCannotTitle?.text = if (bean.vwType != 4) {
            when {
                bean.isFrozen() -> R.string.app_home_key_status_freezed.id2String()
                bean.keyStatus == 2 -> R.string.app_home_key_status_willvalid.id2String()
                bean.keyStatus == 4 -> R.string.app_home_key_status_expried.id2String()
                bean.keyStatus in arrayOf(5, 6) -> R.string.app_home_key_status_canceld.id2String()
                bean.keyStatus == 12 -> R.string.app_home_key_status_transfered.id2String()
                bean.keyStatus == 11 -> R.string.app_home_key_status_unbind.id2String()
                else -> ""
            }
        } else {
            R.string.app_home_key_status_transfered.id2String()
        }
        // Only status 2, 4 and 5 get a date, formatted from startTime, endTime and revocationTime;
        // status 6, 11 and 12 get an empty description.
        mBinding?.cannotUseLayout?.tvDisableLabel?.text = if (bean.vwType != 4) {
            when {
                bean.isFrozen() -> R.string.app_home_key_status_freezed_des.id2String()
                bean.keyStatus == 2 -> R.string.app_home_key_status_willvalid_date.id2String(
                    TimeUtils.millis2String(
                        bean.startTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                )
                bean.keyStatus == 4 -> R.string.app_home_key_status_expried_date.id2String(
                    TimeUtils.millis2String(
                        bean.endTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                )
                bean.keyStatus == 5 -> R.string.app_home_key_status_canceld_date.id2String(
                    TimeUtils.millis2String(
                        bean.revocationTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                )
                else -> ""
            }
        } else {
            R.string.app_home_key_status_moved_des.id2String()
        }
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.setOnClickListener { onDeleteVehicleClick(it) }
        // The delete button is shown only when getActionTitle matches the delete title; its
        // listener is set either way.
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.visible(
            bean.getActionTitle() == R.string.app_setting_dialog_delete_title.id2String()
        )
        mBinding?.cannotUseLayout?.root?.visible()
    }

    private fun showUsableVehicle(bean: VehicleDetailBean) {
        // Shows the unit and hides the cannot-use layer; the mileage text is refreshed by
        // updateHomeDisplay.
        mBinding?.headLayout?.tvMileUnit?.visible()
        mBinding?.cannotUseLayout?.root?.gone()
    }

    private fun setVehicle3DVisible(show: Boolean) {
        // 3D starts the engine on the texture view, binds its lifecycle and re-emits the current
        // prepared value so the prepared observer runs again for the new state.
        if (show) {
            UeEngineManager.initEngine(activity, mBinding?.surfaceViewLayout?.textureView)
            mBinding?.car2DImg?.gone()
            mBinding?.surfaceViewLayout?.textureView?.visible()
            UeEngineManager.bindLifecycle(this)
            UeEngineManager.preparedLiveData.setValueData(UeEngineManager.preparedLiveData.value)
        } else {
            // 2D releases the engine, shows and reloads the picture, closes the panel, scrolls to
            // the top and hides the texture 400 ms later.
            UeEngineManager.release()
            mBinding?.car2DImg?.visible()
            showAirControlPlaceholder()
            mBinding?.includeAirControl?.root?.gone()
            mBinding?.vehicleControlScroll?.scrollTo(0, 0)
            MainHandler.getInstance().postDelayed({ onSurfaceHidden() }, 400L)
        }
    }

    private fun onHomeModeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!DebouncingUtils.isValid(view)) return
        // Entries are matched by their icon drawable, so an item's icon decides its action; an
        // unmatched icon shows a toast.
        when (homeModeAdapter.getItem(position).icon) {
            R.drawable.icon_home_ble_24_pt -> BleConnectActivity.launch2(context, viewModel.vehicleId)
            R.drawable.icon_home_share_24_pt -> openVehicleShare()
            R.drawable.icon_home_setting_24_pt -> openVehicleSettings()
            R.drawable.icon_home_lovekey_24_pt -> {
                // Missing statistics or a kinshipAmount of 0 opens the purchase page; any other
                // amount, such as 3, opens the love key page.
                val value = viewModel.shareStatisticsLiveData.value
                if ((value?.kinshipAmount ?: 0) == 0) {
                    openLoveKeyBuy()
                } else {
                    openLoveKey()
                }
            }
            R.drawable.icon_home_condition_24_pt -> openVehicleCondition()
            R.drawable.icon_home_vip_24_pt -> openVipPage()
            R.drawable.icon_home_help_24_pt -> openHelpPage()
            R.drawable.icon_home_drivingdata_24_pt -> openDrivingTrack()
            else -> showToast("\u672a\u5b8c\u6210\uff5e")
        }
    }

    private fun onShortcutEvent(event: CommandActionExpireTime) {
        // Acts only when isExpired returns true and a context exists.
        if (event.isExpired()) {
            val context = context ?: return
            ShortcutUtils.handleCommandAction(context, this, viewModel, event.commandAction)
        }
    }

    private fun onNfcCommandEvent(event: NfcActionExpireTime) {
        val context = context ?: return
        // A valid event is consumed by replacing the sticky value with a blank event before
        // checkNfcMatch, so this event is not replayed to later sticky observers.
        if (event.isValid()) {
            // 消费后清空粘性事件
            LiveEventBus.get("event_nfc_cmd", NfcActionExpireTime::class.java)
                .post(NfcActionExpireTime("", "", 0L))
            viewModel.checkNfcMatch(event.nfcId, PtNfcQueryResultAction(this, event, context))
        }
    }

    private fun updateHomeDisplay(bean: HomeDisplayInfoBean?) {
        if (bean == null) return
        val detail = viewModel.vehicleItem.value
        mBinding?.headLayout?.circularProgressBar?.let { circularProgressBar ->
            val maxProgress = bean.getMaxProgress(detail)
            // A zero maximum becomes 100 for the bar and "0" for the text. Example: progress 45 of
            // 60 gives "75%"; 70 of 60 gives 116, capped to "100%". A supported remaining-energy
            // label takes priority over both.
            circularProgressBar.progressMax = if (maxProgress == 0f) 100f else maxProgress
            circularProgressBar.progress = bean.getProgress(detail)
            mBinding?.headLayout?.tvProgress?.text = when {
                bean.isRemainESupport() -> bean.getRemainELabel()
                maxProgress == 0f -> "0"
                else -> "${min(100, (circularProgressBar.progress * 100 / circularProgressBar.progressMax).toInt())}%"
            }
            mBinding?.headLayout?.tvProgress?.setTextStroke(1.5f)
            mBinding?.headLayout?.tvMileUnit?.text = bean.label2Unit
            // Outside Arabic the mileage animates up over 1000 ms; an unusable vehicle then
            // overrides it with "- -". The AC temperature label is filled from getHomeTempStr on
            // every update.
            if (bean.isOilNotNull()) {
                if (LanguageHelper.isPreferArabic) {
                    mBinding?.headLayout?.tvMileage?.text = bean.getLabel2ValueInt().toString()
                } else {
                    mBinding?.headLayout?.tvMileage?.withNumber(bean.getLabel2ValueInt())
                    mBinding?.headLayout?.tvMileage?.setDuration(1000L)
                    mBinding?.headLayout?.tvMileage?.start()
                }
            } else {
                mBinding?.headLayout?.tvMileage?.text = bean.label2Value
            }
            if (!detail.canUseVehicle()) {
                mBinding?.headLayout?.tvMileage?.text = "- -"
            }
            mBinding?.includeConditioner?.acTempLabel?.text =
                R.string.app_home_ac_label.id2String(bean.getHomeTempStr())
        }
    }

    private fun resetControlLayout(notifyEngine: Boolean = true) {
        // notifyEngine false skips notifyVehicleMoving. The panel is hidden before refreshWashMode
        // and adjustControlMargins so they see it closed.
        if (notifyEngine) {
            UeEngineManager.notifyVehicleMoving(viewModel)
        }
        mBinding?.includeAirControl?.root?.gone()
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        refreshWashMode()
        adjustControlMargins()
        mBinding?.tvWarningState?.visible()
    }

    private fun onCommandViewClick(view: View) {
        LogUtils.logi(pageName, "onCommandViewClick")
        // Gates in order: a flagged trunk command is logged and dropped, a firmware update shows a
        // toast, a blocked button stops, the state flag opens OrderHintDialog and moving shows a
        // toast.
        if (viewModel.isTrunkCommand(CommandStateManager.getLiveDataById(view.id))) {
            val partName = CommandStateManager.getLiveDataById(view.id).value?.partName
            LogUtils.logi(pageName, "onCommandViewClick isNeedInterceptor=true $partName return")
            return
        }
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }
        if (CommandStateController.checkCommandBlocked(this, view.id)) return
        if (viewModel.isStateFlagSet) {
            OrderHintDialog().show(childFragmentManager, "OrderHintDialog")
            return
        }
        if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        val context = context ?: return
        val vehicleId = viewModel.vehicleId
        // Checks are added as Vip, part state, trunk, moving, remote, ventilate; only a pass
        // collapses an open panel and sends the command.
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    context, viewModel.vehicleItem.value, vehicleId,
                    viewModel.vehicleInfoHelper, CommandStateManager.getLiveDataById(view.id)
                )
            )
            .addControlCheck(ControlWarningForTrunk(context, this, vehicleId, CommandStateManager.getLiveDataById(view.id), null, false))
            .addControlCheck(ControlWarningForMoving(context, this, viewModel.vipEnabledLiveData))
            .addControlCheck(ControlWarningForRemote(context, this, vehicleId, ControlWarningForRemote.getCommandByCode(view.id, vehicleId)))
            .addControlCheck(VentilateConfirmControlCheck(context, this, CommandStateManager.getLiveDataById(view.id)))
            .check(viewModel.viewModelScope) { passed ->
                if (passed) {
                    if (isAirControlVisible()) {
                        resetControlLayout()
                    }
                    executeCommand(view, false)
                }
            }
    }

    private fun executeCommand(view: View, confirmed: Boolean) {
        // Vibrates before sending; confirmed goes in as the third argument, and the only caller
        // passes false.
        val data = CommandStateManager.getLiveDataById(view.id)
        context?.startVibrator()
        viewModel.sendWithChecks(data, null, confirmed)
    }

    private fun updateLeaveWarning(msg: String?, warning: Boolean) {
        // A null or empty message clears the rows. Otherwise the brackets are stripped for
        // display, and when the state flag is clear, there is no vehicle info and leave warnings
        // are enabled, a notification is raised with the original message, brackets included.
        if (msg.isNullOrEmpty()) {
            clearLeaveWarning()
            return
        }
        showWarningTips(
            mBinding?.headLayout?.llLeaveWarningContainer,
            msg.replace("[", "").replace("]", "")
        )
        if (viewModel.isStateFlagSet) return
        if (viewModel.hasVehicleInfo) return
        if (viewModel.isLeaveWarnEnabled()) {
            viewModel.showLeaveAwayNotification(msg)
        }
    }
}
