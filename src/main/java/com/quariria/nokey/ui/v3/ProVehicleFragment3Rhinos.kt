/*
 * Runs the vehicle control home screen: it shows either a 2D car picture or a 3D model, fades the
 * header, car image and status areas as the page scrolls, and can open an inline air conditioner
 * panel whose visibility sets the spacer margins. initView binds the presenters, the scroll
 * listener and the NFC command handler. createObserver then maps view model and command-state
 * LiveData onto ControlStatusManager, which animates model parts while a command runs and
 * re-applies the current vehicle state when it ends. The air switch and air settings entry points
 * pass a series of guards before acting, and screens opened through activityLauncher make the view
 * model refresh on return.
 */
package com.quariria.nokey.ui.v3

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.id2String
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.android.utils.gone
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.ControlStatusManager
import com.quariria.nokey.component.NfcCommand
import com.quariria.nokey.component.NfcUnlockChecker
import com.quariria.nokey.component.launcherWidget.ShortcutEvent
import com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosBinding
import com.quariria.nokey.network.entity.isShowOilAndMileage
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity
import com.quariria.nokey.ui.control.command.CommandState
import com.quariria.nokey.ui.control.command.CommandStateUtils
import com.quariria.nokey.ui.dialog.ActionCommandDialog
import com.quariria.nokey.ui.dialog.ControlCheckCondition
import com.quariria.nokey.ui.dialog.ControlCheckTips
import com.quariria.nokey.ui.dialog.ControlDialogState
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckDialog
import com.quariria.nokey.ui.info.VehicleConditionActivity
import com.quariria.nokey.ui.nfc.NfcListActivity
import com.quariria.nokey.ui.share.VehicleShareActivity
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.controller.CommandController
import com.quariria.nokey.ui.v2.control.livedata.NfcCommandEnableLiveData
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.v2.map.DrivingTrackActivity2
import com.quariria.nokey.ui.v3.lite.LiteHomeModeAdapter
import com.quariria.nokey.ui.v3.lite.WaitingVehicleCommandDialog
import com.quariria.nokey.ui.v4.ConfigSyncHelper
import com.quariria.nokey.ui.v4.ConditionerPresenter
import com.quariria.nokey.ui.v4.HeaderPresenter
import com.quariria.nokey.ui.v4.ModelPresenter
import com.quariria.nokey.ui.v4.WarningStatePresenter
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.vehicle.VehicleLimits
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.vehicle.ConditionLiveDataHolder
import com.quariria.nokey.utils.BleStateChecker
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import com.jeremyliao.liveeventbus.LiveEventBus

import com.afollestad.materialdialogs.callbacks.onShow
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The 3D-versus-2D choice is read from getPro3DModelLiveData() at each use rather than cached, so
 * scroll fading, spacing and panel handling always follow its latest value.
 */
class ProVehicleFragment3Rhinos  : BaseProVehicleFragment<VehicleViewModel, FragmentProVehicleControlV3RhinosBinding>() {
    // 滑动阈值（起点 60，终点 150）
    private val SCROLL_RANGE_START = SizeUtils.dp2px(60f)
    private val SCROLL_RANGE_END = SizeUtils.dp2px(150f)
    // Head 透明度渐变阈值
    private val HEAD_ANIM_SCROLL_START = SizeUtils.dp2px(200f)
    private val HEAD_ANIM_SCROLL_END = SizeUtils.dp2px(250f)
    // 其他内容透明度渐变范围
    private val OTHER_CONTENT_FADE_DISTANCE = SizeUtils.dp2px(50f)
    /**
     * Filled in createObserver from viewModel.getHomeModeList() and clicked through initRv; items
     * are told apart by their icon resource.
     */
    private val homeListAdapter = LiteHomeModeAdapter()
    /**
     * Each presenter gets its binding part in initView and observes the view model itself, so this
     * fragment only hands out views and callbacks.
     */
    private val headPresenter = HeaderPresenter()
    private val warningStatePresenter = WarningStatePresenter()
    /**
     * Its hide callback lets the conditioner area close the inline air panel through
     * hideAirControlIfShown, which ignores the call when the panel is already hidden.
     */
    private val acStatePresenter = ConditionerPresenter()
    private val modelPresenter = ModelPresenter()
    private val nfcCommonCommandPresenter = ConfigSyncHelper()

    override fun layoutId(): Int {
        return R.layout.fragment_pro_vehicle_control_v3_rhinos
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sets the header spacer before anything is drawn; the network-state observer in
        // createObserver calls it again whenever connectivity changes.
        updateHeaderSpace()
        initRv()
        headPresenter.bind(this, viewModel, mBinding?.header)
        // 警告状态展示器
        warningStatePresenter.bind(viewLifecycleOwner, viewModel, mBinding?.tvWarningState)
        //空调设置
        acStatePresenter.bind(this, viewModel, mBinding?.includeConditioner)
        acStatePresenter.setOnHideAirControl {
            hideAirControlIfShown()
        }
        modelPresenter.bind(this, viewModel, mBinding)
        nfcCommonCommandPresenter.bind(this, viewModel, mBinding?.includeConditioner?.nokeyLayoutWashParkMode)
        mBinding?.includeConditioner?.acLayout?.setOnDoubleCheckClick {
            openAirSettings()
        }
        // Two modes: with the air panel open, scrolling only decides whether to close it; with the
        // panel closed, every scroll step recomputes the car image, background, header and
        // status-area alphas.
        mBinding?.vehicleControlScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val isACControlShowL = isAirControlShown()
            if (isACControlShowL) {
                // Scrolling the open panel past the end threshold closes it; hideAirControl also
                // scrolls back to the top, and the return skips the fade work for this event.
                if (scrollY >= SCROLL_RANGE_END) {
                    hideAirControl()
                    return@OnScrollChangeListener
                }
            } else {
                // Clamps scrollY into [start, end]. Example with density 2 (start 120 px, end 300
                // px): scrollY 50 becomes 120, scrollY 400 becomes 300.
                val carScroll = minOf(SCROLL_RANGE_END, maxOf(scrollY, SCROLL_RANGE_START))
                // Integer division runs before the divide by 255f. With density 2 and scrollY 210:
                // (90 * 246) / 180 = 123, 123 / 255f ≈ 0.48, so alpha ≈ 0.52; at scrollY ≥ end it
                // bottoms out at 1 - 246/255 ≈ 0.035, never fully transparent.
                val carAlpha =
                    1f - (carScroll - SCROLL_RANGE_START) * 246 / (SCROLL_RANGE_END - SCROLL_RANGE_START) / 255f
                mBinding?.car2DImg?.alphaEx(carAlpha)
                //2D 图片时总是渐变背景，3D 模型时仅在模型就绪后渐变
                val vehicle3DModelState =
                    if (viewModel.getPro3DModelLiveData().value == true) ControlStatusManager.isModelReady() else true
                if (vehicle3DModelState) {
                    val background = getBackgroundColor()
                    val backgroundScroll = minOf(SCROLL_RANGE_END, maxOf(scrollY, SCROLL_RANGE_START))
                    val backgroundAlpha =
                        (backgroundScroll - SCROLL_RANGE_START) * 246 / (SCROLL_RANGE_END - SCROLL_RANGE_START)
                    val r: Int
                    val g: Int
                    val b: Int
                    if (isDarkMode()) {
                        r = Color.red(background)
                        g = Color.green(background)
                        b = Color.blue(background)
                    } else {
                        r = Color.red(background)
                        g = Color.green(background)
                        b = Color.blue(background)
                    }
                    // Takes only the RGB of getBackgroundColor() and pairs it with the
                    // scroll-based alpha, tinting the full view toward the page background.
                    val renderColor = Color.argb(backgroundAlpha, r, g, b)
                    mBinding?.surfaceViewLayout?.fullView?.setBackgroundColor(renderColor)
                }
                //滑动超过终点时隐藏离开告警
                if (scrollY > SCROLL_RANGE_END) {
                    mBinding?.headLayout?.llLeaveWarningContainer?.gone()
                }  else {
                    mBinding?.headLayout?.llLeaveWarningContainer?.visible()
                }
                //Head 透明度渐变
                val fadeStart = HEAD_ANIM_SCROLL_START
                val fadeEnd = HEAD_ANIM_SCROLL_END
                var headAlpha = 1f
                // Linear fade between 200 dp and 250 dp. Example with density 2 (400 px to 500
                // px): scrollY 450 gives 1 - 50/100 = 0.5.
                if (scrollY in fadeStart..fadeEnd) {
                    headAlpha = 1f - (scrollY - fadeStart) * 1f / (fadeEnd - fadeStart)
                } else if (scrollY < fadeStart) {
                    headAlpha = 1f
                } else if (scrollY > fadeEnd) {
                    headAlpha = 0f
                }
                // Header alpha is only driven here while the panel is closed; showAirControl
                // forces it back to 1 because this branch is skipped while the panel is open.
                mBinding?.headLayout?.root?.alphaEx(headAlpha)
                // Head 透明度低于一半时地址不可点击
                mBinding?.headLayout?.tvAddress?.isClickable = headAlpha >= 0.5f
                //告警状态与车况区域透明度渐变
                val otherContentAlpha = if (scrollY in 0 until OTHER_CONTENT_FADE_DISTANCE) {
                    (OTHER_CONTENT_FADE_DISTANCE - scrollY) * 1f / OTHER_CONTENT_FADE_DISTANCE
                } else 0f
                mBinding?.tvWarningState?.alphaEx(otherContentAlpha)
                mBinding?.conditionLayout?.root?.alphaEx(otherContentAlpha)
            }
        })
        mBinding?.includeAirControl?.airSwitch?.setOnClickListener {
            onAirSwitchClicked()
        }
        // observeSticky also delivers the last posted command when this observer is registered, so
        // an NFC command sent before the screen existed is still handled.
        LiveEventBus.get("event_nfc_cmd", NfcCommand::class.java).observeSticky(this) { nfcCommand ->
            val context = getContext() ?: return@observeSticky
            //只处理 NFC 发送的命令，处理后立即消费掉
            if (!nfcCommand.isFromNfc()) {
                // Anything not marked as coming from NFC is left unhandled and is not overwritten.
                return@observeSticky
            }
            // Posting a command with empty fields replaces the sticky value, so the handled
            // command is not delivered again to a later sticky observer.
            LiveEventBus.get("event_nfc_cmd", NfcCommand::class.java).post(NfcCommand("", "", 0L))
            // enable means the tag can run a command on this vehicle; otherwise the returned bean,
            // if any, tells why it cannot.
            viewModel.queryNfcId(nfcCommand.getTagId()) { enable, bean ->
                if (enable) {
                    // The command needs either a connection reported by VehicleLimits or NFC
                    // unlock being available; with neither, only a toast is shown.
                    if (!VehicleLimits.isConnected() && !NfcUnlockChecker.isAvailable()) {
                        showToast(id2String(R.string.app_nfc_tag_err_unlock))
                        return@queryNfcId
                    }
                    val waitingCommandEnableLiveData: NfcCommandEnableLiveData = viewModel.getNfcCommandEnableLiveData()
                    val shortcutEvent = ShortcutEvent(
                        11,
                        nfcCommand.getCommand()
                    )
                    // The dialog waits on the NFC command enable LiveData and reports back whether
                    // the shortcut may run.
                    WaitingVehicleCommandDialog(shortcutEvent, waitingCommandEnableLiveData, this) { shortcutCommandEnable: Boolean, _: String? ->
                        if (shortcutCommandEnable) {
                            // If the lock part is already active, a toast is shown instead of
                            // sending another lock command.
                            if (CommandStateUtils.isActive(CommandState.getLockPartState())) {
                                showToast(id2String(R.string.app_shortCut_toast_unlock))
                            } else {
                                // Runs the lock command by clicking the existing lock button, so
                                // it goes through the same click handler and checks as a manual
                                // tap.
                                mBinding?.includeConditioner?.commandLock?.performClick()
                            }
                        } else {
                            showToast(id2String(R.string.app_nfc_tag_err_unlock))
                        }
                    }.show(childFragmentManager, "WaitingVehicleCommandDialog")
                } else {
                    // A null bean ends the flow silently.
                    bean?.let { nfcBean ->
                        val idExist: Boolean = nfcBean.getIdExist()
                        // Order of cases: unknown tag id gives the buy toast; a known tag with no
                        // bound serial opens the NFC list; a tag bound elsewhere gives the
                        // vehicle-not-matching toast.
                        if (!idExist) {
                            showToast(id2String(R.string.app_nfc_dialog_buy_title))
                        } else {
                            val bindSn = nfcBean.getBindSn()
                            if (bindSn.isNullOrEmpty()) {
                                NfcListActivity.start(context)
                            } else {
                                showToast(id2String(R.string.app_nfc_tag_err_vehicle_not))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A reset while the 3D model is shown re-applies the current vehicle state and closes the
        // air panel; hideAirControl with its default also resets the model view.
        ControlStatusManager.getModelResetLiveData().observeSafe(viewLifecycleOwner) {
            if (isModelVisible() && it) {
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
                hideAirControl()
            }
        }
        ControlStatusManager.getModelLoadedLiveData().observeSafe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                // A freshly loaded model gets the current vehicle state and the current offline
                // flag, because the offline observer below may have fired before the model
                // existed.
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
                if (viewModel.getProHeaderOfflineStateLiveData().value == true) {
                    ControlStatusManager.showOfflineState()
                } else {
                    ControlStatusManager.hideOfflineState()
                }
            }
        }
        //3D 加载状态
        viewModel.getVehicle3DLoadingVisibleLiveData().observeSafe(viewLifecycleOwner) { visible ->
            mBinding?.vehicle3DLoading?.visible(visible)
            // While the 3D model loads, the full view is painted with the page colour; once
            // loading ends it turns transparent so the model shows through.
            if (visible) {getFullView()?.setBackgroundColor(getBackgroundColor())} else {getFullView()?.setBackgroundColor(Color.TRANSPARENT)}
        }
        App.instance().networkState.observeSafe(viewLifecycleOwner) { updateHeaderSpace() }
        // Registered here rather than in initView; it shares onAirSwitchClicked, and its debounce,
        // with the panel's air switch.
        mBinding?.includeConditioner?.acBtnLayout?.setOnDoubleCheckClick { onAirSwitchClicked() }
        //更新3d模型
        viewModel.getPro3DModelLiveData().observeSafe(viewLifecycleOwner) {
            // Visibility must change before updateControlSpaces, which reads both the 3D flag and
            // the air panel visibility that updateModelVisibility may have just changed.
            updateModelVisibility(it)
            updateControlSpaces()
        }
        viewModel.getProHeaderOfflineStateLiveData().observeSafe(viewLifecycleOwner) { it ->
            if (it == true) ControlStatusManager.showOfflineState() else ControlStatusManager.hideOfflineState()
        }
        viewModel.getVehicleMoving3DLiveData().observeSafe(viewLifecycleOwner) { it ->
            if (it == true) {
                ControlStatusManager.onVehicleMoving()
                if (isAirControlShown()) {
                    // Passing false closes the panel without resetting the model view, leaving the
                    // moving state set by onVehicleMoving in place.
                    hideAirControl(false)
                }
            } else ControlStatusManager.onVehicleStopped()
        }
        viewModel.getVehicleItemLiveData().observe(viewLifecycleOwner, Observer {
            it?.let { bean ->
                if (!bean.canUseVehicle()) {
                    showVehicleUnusable(bean)
                } else {
                    hideVehicleUnusable(bean)
                }
                // The 2D image is reloaded only when it is the one on screen; refreshCar2DImage
                // also debounces repeated emissions.
                if (!isModelVisible()) refreshCar2DImage()
            }
        })
        viewModel.getAirConditionManager().getAirConditionLiveData().observeSafe(viewLifecycleOwner) {
            mBinding?.includeAirControl?.run{
                tvInnerTemp.text =
                    it.getInnerTemp()
                // The callback is replaced on every emission, so progress changes always go to the
                // current view model.
                airControlProgress.callback = { temp: Float, pro: Float ->
                    viewModel.onAirProgressChanged(temp,pro)
                }
                // Dragging is only enabled while the air conditioner is both powered on and
                // running.
                airControlProgress.updateProgress(
                    it.getMinValue(),
                    it.getMaxValue(),
                    it.getCurrentValue(),
                    it.getStepValue(),
                    it.isPowerOn() && it.isRunning()
                )
                if (it.isAcOn()) { //空调功能使能
                    tvAcState.setTextColor(id2Color(R.color.color_5588FF))
                    tvAcState.setBackgroundResource(R.drawable.bg_stroke_5588ff_11)
                } else {
                    tvAcState.setTextColor(id2Color(R.color.color_940404))
                    tvAcState.setBackgroundResource(R.drawable.bg_stroke_14000000_11)
                }
                //同步设置状态
                if (it.isRunning()) {
                    ControlStatusManager.startAirAnimation()
                    ControlStatusManager.setAirAnimationLevel(it.getAnimationLevel())
                } else {
                    ControlStatusManager.stopAirAnimation()
                }
            }
        }
        viewModel.getAirCommandStateLiveData().observeSafe(viewLifecycleOwner) {
            LogUtils.logi(TAG, "airCommandStateLiveData ".plus(it))
            mBinding?.includeAirControl?.airControlProgress?.run {
                // Disables the slider while a command is being prepared and re-enables it for any
                // other state.
                if (it == CommandSendState.PREPARE) {
                    mBinding?.includeAirControl?.airControlProgress?.setControlEnabled(false)
                }else mBinding?.includeAirControl?.airControlProgress?.setControlEnabled(true)
                // A failed command resets the slider's progress.
                if (it == CommandSendState.FAIL) this.resetProgress()
            }
        }
        viewModel.getHomeDisplayInfoLiveData().observeSafe(viewLifecycleOwner) {
            mBinding?.includeConditioner?.acTempLabel?.setText(
                id2String(R.string.app_home_ac_label, it?.homeTempStr ?: "")
            )
        }
        CommandState.getLockPartState().observeSafe(viewLifecycleOwner) {
            // Disabled states are ignored completely, so neither animations nor state
            // re-application happen for them.
            if (!it.getEnable()) return@observeSafe
            if (it.isSending() || it.isRunning()) {
                // The part animation starts from a reset model view; when the command ends the
                // animation stops and the current vehicle state is re-applied.
                ControlStatusManager.resetModelView(viewModel)
                ControlStatusManager.startPartAnimation(11005)
            } else {
                ControlStatusManager.stopPartAnimation(11005)
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
            }
        }
        CommandState.getPart10103State().observeSafe(viewLifecycleOwner) {
            if (!it.getEnable()) return@observeSafe
            if (it.isSending() || it.isRunning()) {
                // Unlike the lock and 12005 handlers, this one prepares rather than resets the
                // model view while the command runs.
                ControlStatusManager.prepareModelView(viewModel)
                ControlStatusManager.startPartAnimation(10103)
            } else {
                ControlStatusManager.stopPartAnimation(10103)
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
                // After this command ends, a model reset is allowed only while the air panel is
                // hidden and the vehicle is not moving; the predicate reads both values when it is
                // evaluated, not now.
                ControlStatusManager.setResetPredicate {
                    val moving = viewModel.getVehicleMoving3DLiveData().isMoving()
                    !isAirControlShown() && !moving
                }
            }
        }
        CommandState.getPart12005State().observeSafe(viewLifecycleOwner) {
            if (!it.getEnable()) return@observeSafe
            if (it.isSending() || it.isRunning()) {
                ControlStatusManager.resetModelView(viewModel)
                ControlStatusManager.startPartAnimation(12005)
            } else {
                ControlStatusManager.stopPartAnimation(12005)
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
            }
        }
        CommandState.getPart9884State().observeSafe(viewLifecycleOwner) {
            if (!it.getEnable()) return@observeSafe
            if (it.isSending() || it.isRunning()) {
                // This part starts its animation without resetting or preparing the model view
                // first.
                ControlStatusManager.startPartAnimation(9884)
            } else {
                ControlStatusManager.stopPartAnimation(9884)
                ControlStatusManager.applyState(ConditionLiveDataHolder.getCurrentState())
            }
        }
        CommandState.getAirPartState().observeSafe(viewLifecycleOwner) {
            // The air part state has no enable check, so the animation follows it in every state.
            if (it.isSending() || it.isRunning()) {
                ControlStatusManager.startPartAnimation(9889)
            } else {
                ControlStatusManager.stopPartAnimation(9889)
                // The switch icon and background are updated only once the command is idle; while
                // sending or running they keep the previous look.
                if (it.isOnState()) {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_white_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_blue_56)
                } else {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_black_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
                }
            }
        }
        viewModel.getProPtHomeModeLiveData().observeSafe(viewLifecycleOwner) {
            // Any home-mode change rebuilds the whole list from the view model and lets the
            // adapter diff it against the current items.
            homeListAdapter.setDiffNewData(viewModel.getHomeModeList())
        }
    }

    /**
     * 初始化rv
     */
    private fun initRv() {
        mBinding?.homeModeRv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = homeListAdapter
            homeListAdapter.setOnItemClickListener { _, view, position ->
                if(!DebouncingUtils.isValid(view)) return@setOnItemClickListener
                //需要区分哪个功能点击
                val code = homeListAdapter.getItem(position).getIconRes()
                when (code) {
                    R.drawable.icon_home_vip_24_pt ->{openUserService()}
                    R.drawable.icon_home_help_24_pt -> {openHelpPage()}
                    R.drawable.icon_home_share_24_pt ->{ openVehicleShare() }
                    R.drawable.icon_home_ble_24_pt ->{ BleConnectActivity.start(context, viewModel.getVin())}
                    R.drawable.icon_home_drivingdata_24_pt ->{openDrivingTrack()}
                    R.drawable.icon_home_setting_24_pt ->{ openSettings()}
                    R.drawable.icon_home_condition_24_pt ->{ openVehicleCondition() }
                    R.drawable.icon_home_lovekey_24_pt ->{
                        /**没有亲情钥匙时去购买页面，反之则去爱车页面 */
                        val statistics = viewModel.getShareStatisticsLiveData().value
                        // Missing statistics count as zero kinship keys, which sends the user to
                        // the buy page.
                        val kinshipAmount = statistics?.getKinshipAmount() ?: 0
                        if (kinshipAmount == 0) {
                            openLoveKeyBuy()
                        } else {
                            openLoveKeyActivity()
                        }
                    }
                    else -> showToast("未完成～")
                }
            }
        }
    }

    private fun openHelpPage() {
        // The help URL is built for the PRO key version and the current vehicle item, which may be
        // null.
        val webUrl = Constant.URL.getCommonProblems(KeyVersion.PRO, viewModel.getVehicleItemLiveData().value)
        val v = Intent(requireActivity(), QuaririaWebViewActivity::class.java)
        XActivity.IntentOptions.setWebUrl(v,  webUrl)
        XActivity.IntentOptions.setExtraData(v, getString(R.string.app_mine_help_title))
        startActivity(v)
    }

    private fun openUserService() {
        context?.let { UserIntelligentServiceActivity.start(it, viewModel.getVin()) }
    }

    /**
     * Registered as a property initializer, so it is registered while the fragment is constructed,
     * before it is started, as the Activity Result API requires.
     */
    private val activityLauncher:ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }
    /**
     * 页面返回后刷新车辆数据
     */
    private fun onActivityResult(activityResult: ActivityResult) {
        /**不用判断结果，直接刷新即可*/
        viewModel.refresh()
    }

    /**
     * 打开爱车购买
     */
    private fun openLoveKeyBuy() {
        // Launched through activityLauncher, so returning from the buy page refreshes the vehicle
        // data.
        activityLauncher.launch(LoveKeyBuy2Activity.createIntent(activity))
    }

    /**
     * 打开爱车页面
     */
    private fun openLoveKeyActivity() {
        val intent = Intent(activity, LoveKeyActivity2::class.java)
        activityLauncher.launch(intent)
    }

    /**
     * 打开运行状态
     */
    private fun openVehicleCondition() {
        // Started with plain startActivity, so returning from this page triggers no refresh.
        startActivity(Intent(activity, VehicleConditionActivity::class.java))
    }
    /**
     * 打开车辆分享
     */
    private fun openVehicleShare() {
        val intent = Intent(activity, VehicleShareActivity::class.java)
        activityLauncher.launch(intent)
    }

    private fun updateHeaderSpace() {
        /**无网络时头部间距加大*/
        val isNetworkConnect = NetworkUtils.isConnected()
        // Connected: 56 dp of header space.
        val headerSpaceHeight = SizeUtils.dp2px(56f)
        // Without network, the header space grows by SizeUtils.dp2px(38f) on top of the base SizeUtils.dp2px(56f).
        val headerSpaceNetHeight = SizeUtils.dp2px(56f) + SizeUtils.dp2px(38f)
        val targetHeight = if (isNetworkConnect) headerSpaceHeight else headerSpaceNetHeight
        mBinding?.headerSpace?.changeHeight(targetHeight)
        // Window insets are re-applied after the height change so the content keeps its system-bar
        // padding.
        mBinding?.contentLayout?.applyWindowInsets()
    }

    /**
     * 打开空调设置页（3D 模型显示时改为展开空调面板）
     */
    private fun openAirSettings() {
        //防抖页面
        if (!DebouncingUtils.isValid("toAirSettingsPage", 1000)) {
            // A fixed debounce key with a 1000 ms window blocks repeated opens from any caller.
            return
        }
        if (!viewModel.isControlAvailable()) return
        //会员过期时需要蓝牙已连接才能执行操作
        if (viewModel.isVipOver && !BleStateChecker.isBleConnected(viewModel.getVin())) return
        //判断车辆是否正在定位
        if (viewModel.isLocating()) {
            showToast(getString(R.string.app_home_msg_vehicle_is_location))
            return
        }
        //判断车辆是否在移动中
        if (viewModel.isMoving()) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        // Standby returns without a toast, unlike the locating and moving cases above.
        if (VehicleStateManager.getInstance().isStandby()) {
            return
        }
        if (BrandConfigStore.isAirSettingIntercepted(viewModel.vehicleId)) return
        // With the 3D model on, the panel opens inline and no activity is started.
        if (isModelVisible()) {
            showAirControl()
            return
        }
        val mobAirIntent = Intent(this.mContext, AirConditionerSettingActivity::class.java)
        startActivity(mobAirIntent)
    }

    /**
     * The same colour is used for the 3D loading background and as the RGB for the scroll-driven
     * tint.
     */
    private fun getBackgroundColor(): Int {
        return if (isDarkMode()) {
            Color.rgb(28, 28, 29)
        } else {
            Color.rgb(246, 246, 246)
        }
    }

    /**
     * 获取3D模型的完整页面
     */
    private fun getFullView(): View? {
        return mBinding?.surfaceViewLayout?.fullView
    }

    /**
     * 跳转到行车轨迹页面，并传入车辆标识。
     */
    private fun openDrivingTrack() {
        // An expired membership blocks the track page with a toast and no Bluetooth exception,
        // unlike the air controls.
        if (viewModel.isVipOver) {
            showToast(getString(R.string.app_home_driving_track_vip_over))
            return
        }
        val context = context ?: return
        DrivingTrackActivity2.start(context, viewModel.getVin())
    }

    /**
     * 是否显示空调面板
     */
    private fun isAirControlShown(): Boolean = mBinding?.includeAirControl?.root?.visibility == View.VISIBLE

    /**
     * 空调面板显示时将其隐藏并恢复页面间距
     */
    private fun hideAirControlIfShown() {
        if (isAirControlShown()) hideAirControl()
    }

    /**
     * 是否显示3D模型
     */
    fun isModelVisible(): Boolean {
        // A null value counts as not visible.
        return viewModel.getPro3DModelLiveData().value == true
    }

    /**
     * 刷新2D图片展示
     */
    private fun refreshCar2DImage() {
        // The key passed to DebouncingUtils.isValid embeds the image view's string form, so each view instance gets
        // its own key.
        if (DebouncingUtils.isValid("${mBinding?.car2DImg} showImgForCar2DImageView", 1000)) {
            // Nothing loads when the binding or image view is gone.
            mBinding?.car2DImg?.let { image ->
                val vehicleModelPicture = viewModel.getVehicleItemLiveData().value?.vehicleModelPicture
                // Caches both source and transformed images on disk; the placeholder shows while
                // loading and the error drawable replaces it when loading fails.
                Glide.with(this).asBitmap().load(vehicleModelPicture).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.drawable.home_model_big_empty)
                    .error(R.drawable.home_model_big).into(image)
            }
        }
    }

    /**
     * 空调开关点击
     */
    private fun onAirSwitchClicked() {
        //防抖
        if (!DebouncingUtils.isValid("openVehicleAir", 2000)) return
        if (!viewModel.isControlAvailable()) return
        //会员过期时需要蓝牙已连接才能执行操作
        if (viewModel.isVipOver && !BleStateChecker.isBleConnected(viewModel.getVin())) return
        // The vibration runs after the availability and membership checks but before the standby,
        // command-enabled and interceptor checks, so a tap stopped by those still vibrates.
        context?.startVibrator()
        if (VehicleStateManager.getInstance().isStandby()) return
        if (!viewModel.isCommandEnabled) return
        // The command controller may take over this tap for the air switch view id; if it does,
        // nothing else happens here.
        if (CommandController.isIntercepted(this,R.id.airSwitch)) {
            return
        }
        //判断车辆是否在升级中
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }
        //判断车辆是否正在定位
        if (viewModel.isLocating()) {
            showToast(getString(R.string.app_home_msg_vehicle_is_location))
            return
        }
        //判断车辆是否在移动中
        if (viewModel.isMoving()) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        }
        val context = getContext() ?: return
        // Builds a chain of checks: tips, the current air part state, a power-on check built from
        // the vehicle's power state, and a condition check using whether the air part is on.
        ControlCheckDialog()
            .addCheck(ControlCheckTips())
            .addCheck(ControlDialogState(context, CommandState.getAirPartState()))
            .addCheck(
                ActionCommandDialog(
                    context, this, viewModel.getVin(), ActionCommandDialog.createConfig(
                        viewModel.getVin(),
                        viewModel.getPowerOnState(),
                        viewModel.getVehicleItemLiveData().value.isNeedPowerOnForAir()
                    )
                )
            )
            .addCheck(
                ControlCheckCondition(
                    context, this, viewModel.getVin(), CommandState.getAirPartState().value?.isOnState(),
                    viewModel.getConditionFlag()
                )
            )
            .start(viewModel.viewModelScope) { confirmed ->
                if (confirmed) {
                    viewModel.startAirControl()
                    if (isModelVisible()) {
                        // In 2D mode the command is sent without opening the inline panel.
                        showAirControl()
                    }
                }
            }
    }
    /**
     * 显示空调面板并更新页面间距
     */
    fun showAirControl() {
        // The manager is told before the panel becomes visible; the panel's own reset predicate
        // reads isAirControlShown() later.
        ControlStatusManager.onAirControlShown()
        mBinding?.includeAirControl?.root?.visible()
        // Scrolling to the top and forcing full header alpha undo any fading, since the scroll
        // listener does not fade while the panel is open.
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        mBinding?.headLayout?.root?.alphaEx(1f)
        //根据面板状态，更新progressBar的刻度
        viewModel.getAirConditionManager().getAirConditionLiveData().value?.let {
            mBinding?.includeAirControl?.airControlProgress?.updateProgress(
                it.getMinValue(),
                it.getMaxValue(),
                it.getCurrentValue(),
                it.getStepValue(),
                it.isPowerOn() && it.isRunning()
            )
        }
        // Must come after visible() because updateControlSpaces reads the panel's visibility.
        updateControlSpaces()
    }

    /**
     * 隐藏空调面板时所有间距恢复初始值
     */
    private fun hideAirControl(ifClearState: Boolean = true) {
        // Callers that must keep the model's current pose, such as the moving handler, pass false.
        if (ifClearState) ControlStatusManager.resetModelView(viewModel)
        mBinding?.includeAirControl?.root?.gone()
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        // Runs after gone() so the margins are chosen for the closed panel.
        updateControlSpaces()
    }

    /**
     * 更新其他间距（控制面板显隐变化时）
     */
    private fun updateControlSpaces() {
        // Margins by case: 3D with panel 588 dp and 228 dp, 3D without panel 477 dp and 117 dp, 2D
        // 360 dp and 0 dp; the open panel adds 111 dp to both.
        if (viewModel.getPro3DModelLiveData().value == true) {
            if (isAirControlShown()) {
                mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(588f))
            } else {
                mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(477f))
            }
        } else {
            mBinding?.controlSpace?.changeMarginTop(SmartUtil.dp2px(360f))
        }

        if (viewModel.getPro3DModelLiveData().value == true) {
            if (isAirControlShown()) {
                mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(228f))
            } else {
                mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(117f))
            }
        } else {
            mBinding?.controlSpace2?.changeMarginTop(SmartUtil.dp2px(0f))
        }
    }

    /**
     * 打开不可用页面
     */
    private fun showVehicleUnusable(item: VehicleDetailBean) {
        mBinding?.conditionLayout?.tvMileUnit?.gone()
        // Mileage shows a placeholder and its unit is hidden while the vehicle cannot be used.
        mBinding?.conditionLayout?.tvMileage?.text = "- -"
        mBinding?.cannotUseLayout?.tvCannotTitle?.text = let {
            // The first matching case wins: vwType 4 is checked before the frozen flag and key
            // statuses, and it shares the transferred title with key status 12.
            when {
                item.vwType == 4 -> {
                    id2String(R.string.app_home_key_status_transfered)
                }

                item.isFrozen() -> { //冻结
                    id2String(R.string.app_home_key_status_freezed)
                }

                item.getKeyStatus() == 2 -> { //未生效
                    id2String(R.string.app_home_key_status_willvalid)
                }

                item.getKeyStatus() == 4 -> { //已失效
                    id2String(R.string.app_home_key_status_expried)
                }

                // Key statuses 5 and 6 share the cancelled title.
                arrayOf(5, 6).contains(
                    item.getKeyStatus()
                ) -> { //已取消
                    id2String(R.string.app_home_key_status_canceld)
                }

                item.getKeyStatus() == 12 -> { //已转让
                    id2String(R.string.app_home_key_status_transfered)
                }

                item.getKeyStatus() == 11 -> { //未绑定
                    id2String(R.string.app_home_key_status_unbind)
                }

                else -> ""
            }
        }
        // vwType 4 gets the moved description whatever the key status; otherwise only frozen and
        // key statuses 2, 4 and 5 get a description, and all other cases, 6 included, get an empty
        // string.
        mBinding?.cannotUseLayout?.tvDisableLabel?.text = if (item.vwType == 4) {
            id2String(R.string.app_home_key_status_moved_des)
        } else {
            when {
                item.isFrozen() -> { //冻结
                    id2String(R.string.app_home_key_status_freezed_des)
                }

                item.getKeyStatus() == 2 -> {//未生效
                    id2String(
                        R.string.app_home_key_status_willvalid_date,
                        TimeUtils.millis2String(item.startTime, id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))
                    )
                }

                item.getKeyStatus() == 4 -> {//已失效
                    id2String(
                        R.string.app_home_key_status_expried_date,
                        TimeUtils.millis2String(item.endTime, id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))
                    )
                }

                item.getKeyStatus() == 5 -> {//已取消
                    id2String(
                        R.string.app_home_key_status_canceld_date,
                        TimeUtils.millis2String(            item.revocationTime,
                            id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm)
                        ))
                }

                else -> ""
            }
        }
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.setOnClickListener {
            val isLoveKey = viewModel.getVehicleItemLiveData().value?.isLove() == true
            // Dialog text: vehicle not usable gives the plain delete text; a usable love key gives
            // the love key text with its highlighted part in bold; any other usable vehicle gives
            // the share text.
            showOptionalDialog("", if (!viewModel.getVehicleItemLiveData().canUse()) {
                id2String(R.string.app_setting_dialog_delete_content)
            } else {
                if (isLoveKey) {
                    id2String(R.string.app_setting_dialog_delete_content_loveKey).covertBoldSpan(
                        id2String(R.string.app_setting_dialog_delete_content_loveKey_high)
                    )
                } else {
                    id2String(R.string.app_setting_dialog_delete_content_share)
                }
            }, R.string.app_setting_dialog_delete_sure, {
                viewModel.deleteVehicle()
            })?.let { dialog ->
                dialog.onShow { shownDialog ->
                    shownDialog.l().run {
                        findViewById<TextView>(R.id.optional_dialog_ok).setTextColor(
                            id2Color(R.color.title_hint_color)
                        )
                        findViewById<TextView>(R.id.optional_dialog_cancel).setTextColor(
                            id2Color(R.color.AA)
                        )
                    }
                }
            }
        }
        // The delete button shows only when the vehicle's action title equals the delete title
        // string, so both come from the same resource.
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.visible(item.getActionTitle() == id2String(
            R.string.app_setting_dialog_delete_title))
        mBinding?.cannotUseLayout?.root?.visible()
    }

    /**
     * 退出不可用页面，刷新主页
     */
    private fun hideVehicleUnusable(item: VehicleDetailBean) {
        // The mileage unit reappears only when the vehicle shows oil and mileage.
        mBinding?.conditionLayout?.tvMileUnit?.visible(item.isShowOilAndMileage())
        mBinding?.cannotUseLayout?.root?.gone()
    }
    /**
     * 更新3D模型显隐
     */
    private fun updateModelVisibility(show: Boolean) {
        if (show) {
            // The 3D model renders into the texture view; the fragment is bound to the manager
            // after the view is made visible.
            ControlStatusManager.init3DModel(
                activity,
                mBinding?.surfaceViewLayout?.textureView
            )
            mBinding?.car2DImg?.gone()
            mBinding?.surfaceViewLayout?.textureView?.visible()
            ControlStatusManager.bindFragment(this)
            // Posts the reset LiveData's own current value back to it, so its observers run again
            // against the new model.
            setValueData(
                ControlStatusManager.getModelResetLiveData(),
                ControlStatusManager.getModelResetLiveData().value
            )
        } else {
            // The 2D image is restored and reloaded, and the air panel is closed without notifying
            // the manager.
            ControlStatusManager.release3DModel()
            mBinding?.car2DImg?.visible()
            refreshCar2DImage()
            mBinding?.includeAirControl?.root?.gone()
            // 面板隐藏时滚回顶部
            mBinding?.vehicleControlScroll?.scrollTo(0, 0)
            // The texture view stays visible for 400 ms and is hidden only if the flag is still
            // false then; if 3D turned back on meanwhile, or the flag is null, it is left shown.
            MainHandler.getInstance().postDelayed({
                /**延迟后若3D模型仍不显示，则隐藏3D视图*/
                if (viewModel.getPro3DModelLiveData().value == false) {
                    mBinding?.surfaceViewLayout?.textureView?.gone()
                }
            }, 400)
        }
    }
}
