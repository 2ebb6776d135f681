/*
 * Drives the vehicle control home screen by binding command buttons, the air-conditioning panel
 * and header views to VehicleViewModel LiveData and to the VehiclePartStateManager part states,
 * and by mirroring command progress into UeEngineManager through sendOn/sendOff calls and
 * scheduled ActionEnabledCheck runs. A tap on a command button first passes local gates, then a
 * ControlCheckUtil chain, and reaches viewModel.sendWithChecks only when the chain passes. The
 * 3D/2D switch follows getModel3DLiveData: the 3D path starts the engine on the texture view,
 * while the 2D path releases it and loads the picture with Glide. Whether the air panel root is
 * visible is state shared by the margin, wash-mode, scroll and warning helpers, so it must be
 * changed before they run.
 */
package com.quariria.nokey.ui.v3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.component.NfcActionExpireTime
import com.quariria.nokey.component.dialog.LocationDialog
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.FragmentProVehicleControlV3Binding
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.getShareEndTimeFormat
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.control.ac.AirConditionState
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.ControlWarningForLowPower
import com.quariria.nokey.ui.dialog.ControlWarningForMoving
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForTrunk
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.VentilateConfirmControlCheck
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.dialog.hint.OrderHintDialog
import com.quariria.nokey.ui.honda.HondaKeyGenerateHintActivity
import com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.v2.control.livedata.VehicleCenterTips
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.map.VehicleMapActivity
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.PairConsumer
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.isFragmentDead
import com.quariria.nokey.utils.setTextStroke
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.android.utils.setOnDoubleCheckClick
import kotlin.math.max
import kotlin.math.min
import com.afollestad.materialdialogs.callbacks.onShow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Every view access goes through the nullable mBinding, so each UI update in this class does
 * nothing when the binding is absent instead of failing.
 */
class ProVehicleFragment3 : BaseProVehicleFragment<VehicleViewModel, FragmentProVehicleControlV3Binding>() {
    /**
     * Kept so other code can read or replace the forced update dialog through getOtaDialog and
     * setOtaDialog; this class only stores it.
     */
    private var otaDialog: MustUpdateOtaDialog? = null

    // 空调关闭时开始下发的空调相关指令
    private var lastCommandData: UIPartStateLiveData? = null

    /**
     * 背景透明度渐变阈值
     */
    private val scrollStartPx = SizeUtils.dp2px(60f)

    /**
     * Besides ending the background fade, this is also the scroll depth at which onScrollChanged
     * collapses an open air panel and hides the leave-warning rows.
     */
    private val scrollEndPx = SizeUtils.dp2px(150f)

    // headLayout 透明度渐变阈值
    private val fadeStartPx = SizeUtils.dp2px(250f)

    /**
     * Header alpha falls linearly from 1 at fadeStartPx to 0 at this offset; see onScrollChanged
     * for worked values.
     */
    private val fadeEndPx = SizeUtils.dp2px(300f)

    // 状态提示透明度渐变高度
    private val warningFadePx = SizeUtils.dp2px(50f)

    /**
     * One listener instance is shared by the five command buttons, and onCommandViewClick tells
     * them apart only by view id.
     */
    private val commandClickListener = View.OnClickListener { v -> onCommandViewClick(v) }

    override fun layoutId() = R.layout.fragment_pro_vehicle_control_v3

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private fun logTag() = javaClass.simpleName

    /**
     * 根据车图与空调视图调整控制区域间距
     */
    private fun updateControlMargins() {
        // There are three layouts, in dp passed to SmartUtil.dp2px: 3D with the air panel open
        // pushes the controls down to 588 and 538, 3D without it to 477 and 430, and the 2D
        // picture to 368 and 318. Callers must set the panel's visibility before calling, because
        // isAirControlVisible is read here.
        if (viewModel.getModel3DLiveData().value == true) {
            if (isAirControlVisible()) {
                mBinding?.controlSpace?.apply { changeMarginTop(SmartUtil.dp2px(588f)) }
                mBinding?.controlSpace2?.apply { changeMarginTop(SmartUtil.dp2px(538f)) }
            } else {
                mBinding?.controlSpace?.apply { changeMarginTop(SmartUtil.dp2px(477f)) }
                mBinding?.controlSpace2?.apply { changeMarginTop(SmartUtil.dp2px(430f)) }
            }
        } else {
            mBinding?.controlSpace?.apply { changeMarginTop(SmartUtil.dp2px(368f)) }
            mBinding?.controlSpace2?.apply { changeMarginTop(SmartUtil.dp2px(318f)) }
        }
    }

    private fun updateHeaderSpace() {
        // When NetworkUtils.isConnected() is false, the header space adds SizeUtils.dp2px(38f) to the base SizeUtils.dp2px(56f).
        val spaceHeight = if (NetworkUtils.isConnected()) {
            SizeUtils.dp2px(56f)
        } else {
            SizeUtils.dp2px(56f) + SizeUtils.dp2px(38f)
        }
        mBinding?.headerSpace?.apply { changeHeight(spaceHeight) }
        // The root's window insets are applied again on every call, which includes every network
        // state change routed through the observer in bindObservers.
        mBinding?.apply {
            this.root.apply {
                applyWindowInsets()
            }
        }
    }

    /**
     * Removes every row from the leave-warning container; an empty container or a missing binding
     * is left as it is.
     */
    private fun clearLeaveWarning() {
        mBinding?.headLayout?.llLeaveWarningContainer?.let {
            if (it.childCount > 0) it.removeAllViews()
        }
    }

    /**
     * The base class sees every message first; then codes 21 and 52 both lead to
     * checkLocationPermission and 72 to the forced update dialog, and other codes get nothing more
     * here.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            21, 52 -> checkLocationPermission()
            72 -> showMustUpdateOtaDialog(viewModel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        updateHeaderSpace()
        // ProVehicleBottomFragment replaces whatever is in rvLayout, and
        // executePendingTransactions runs the commit at once, so the child fragment is attached
        // before initView goes on rather than on a later main-thread pass.
        mBinding?.rvLayout?.let {
            val fragment = ProVehicleBottomFragment()
            val ft = childFragmentManager.beginTransaction()
            ft.replace(
                it.id,
                fragment
            )
            ft.commit()
            childFragmentManager.executePendingTransactions()
        }
        // 初始化各个指令按钮
        mBinding?.includeConditioner?.apply {
            this.commandLock.setOnClickListener(commandClickListener)
            this.commandTrunk.setOnClickListener(commandClickListener)
            this.commandEngine.setOnClickListener(commandClickListener)
            this.commandWindow.setOnClickListener(commandClickListener)
            this.commandSearch.setOnClickListener(commandClickListener)
        }
        viewModel.observeUiParts(this)
        // Every scroll change goes to onScrollChanged, which fades the background, header and
        // warning text and can collapse the air panel.
        mBinding?.vehicleControlScroll?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        mBinding?.includeAirControl?.apply {
            airSwitch.setOnClickListener { onAirSwitchClick() }
        }
        // Closing wash mode is ignored when the same view was tapped inside the debounce window or
        // when checkNetworkAndToast reports no network; otherwise sendForSn gets the current
        // vehicle id and false.
        mBinding?.headLayout?.tvCloseWashMode?.setOnClickListener { v ->
            if (!DebouncingUtils.isValid(v) || !checkNetworkAndToast()) {
                return@setOnClickListener
            }
            val vehicleId = viewModel.vehicleId
            viewModel.sendForSn(vehicleId, false)
        }
        // 长按的时候弹出
        bindCommandLongClicks()

        // 点击桌面指令事件
        LiveEventBus
            .get("event_shortcuts", CommandActionExpireTime::class.java)
            .observeSticky(this) { ddd ->
                handleShortcutEvent(ddd)
            }
        // NFC触发指令事件
        LiveEventBus
            .get("event_nfc_cmd", NfcActionExpireTime::class.java)
            .observeSticky(this) { nfc ->
                handleNfcEvent(nfc)
            }
    }

    override fun bindObservers() {
        super.bindObservers()
        // The theme color is read once when observers are bound, so the prepared observer below
        // keeps using that color for as long as it stays registered.
        val backgroundColor = getBackgroundColor()
        // Engine readiness matters only in 3D mode: ready makes fullView transparent so the model
        // shows through, schedules an ActionEnabledCheck and collapses the air panel; not ready
        // keeps an alpha-246 cover in the theme color. In 2D mode fullView is made transparent on
        // every emission. The shr/and pairs pull red, green and blue out of the color, so the dark
        // theme rgb(28, 28, 29) becomes argb(246, 28, 28, 29).
        UeEngineManager.preparedLiveData.observeSafe(this) { ready ->
            if (isModelLoaded()) {
                if (ready) {
                    mBinding?.fullView?.setBackgroundColor(
                        Color.argb(
                            0,
                            (backgroundColor shr 16) and 0xFF,
                            (backgroundColor shr 8) and 0xFF,
                            backgroundColor and 0xFF
                        )
                    )
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                    hideAirControl()
                } else {
                    mBinding?.fullView?.setBackgroundColor(
                        Color.argb(
                            246,
                            (backgroundColor shr 16) and 0xFF,
                            (backgroundColor shr 8) and 0xFF,
                            backgroundColor and 0xFF
                        )
                    )
                }
            } else {
                mBinding?.fullView?.setBackgroundColor(
                    Color.argb(
                        0,
                        (backgroundColor shr 16) and 0xFF,
                        (backgroundColor shr 8) and 0xFF,
                        backgroundColor and 0xFF
                    )
                )
            }
        }

        // Only a true busy value does anything: it schedules a check and then starts or stops
        // overlay mode according to whether the header reports the vehicle offline; false is
        // ignored.
        UeEngineManager.busyLiveData.observeSafe(this) { isBusy ->
            if (isBusy) {
                UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                if (viewModel.proHeaderOfflineStateLiveData.value == true) {
                    UeEngineManager.startOverlayMode()
                } else {
                    UeEngineManager.stopOverlayMode()
                }
            }
        }
        // 3D模型加载loading展示
        viewModel.vehicle3DLoadingVisibleLiveData.observeSafe(this) { visible ->
            mBinding?.vehicle3DLoading?.visible(visible)
        }
        App.instance().networkState.observeSafe(this) {
            updateHeaderSpace()
        }
        // Hands the command button include to CommandStateController with this owner;
        // onCommandViewClick and onAirSwitchClick later consult the controller through
        // checkCommandBlocked.
        CommandStateController.observeMainBinding(this, mBinding?.includeConditioner)
        // 3D车图显示切换
        viewModel.getModel3DLiveData().observeSafe(this) { show ->
            toggleFullScreen3D(show)
            // Margins are recomputed after each toggle because 2D and 3D use different offsets in
            // updateControlMargins.
            updateControlMargins()
        }
        // 车辆状态更新时间
        viewModel.vehicleConditionUpdateTimeLvData.observeSafe(this, Observer { time ->
            mBinding?.headLayout?.conditionUpdateTimeGroup?.visible(!time.isNullOrEmpty())
            // A null or empty time hides the whole group, but the text is still assigned.
            mBinding?.headLayout?.tvConditionUpdateTime?.text = time
        })
        // 车辆离线
        viewModel.proHeaderOfflineStateLiveData.observeSafe(this, LiveStateAction)
        // 车行驶状态
        viewModel.vehicleMoving3DLiveData.observeSafe(this, Observer { isMoving ->
            if (isMoving == true) {
                // Moving puts the engine into its moving state and closes an open air panel with
                // fromAc false, so hideAirControl does not call notifyVehicleMoving a second time.
                UeEngineManager.startVehicleMoving()
                // 车辆行驶中需要隐藏空调页面
                if (isAirControlVisible()) {
                    hideAirControl(false)
                }
            } else {
                UeEngineManager.stopVehicleMoving()
            }
        })
        // 车状态
        viewModel.proHeaderVehicleStatusLabelLiveData.observeSafe(this, Observer { statusLabel ->
            mBinding?.headLayout?.tvVehicleStatus?.text = statusLabel
        })
        // A location is shown only when showLocation() is true; the address click listener is
        // bound again on every emission, whether or not the group is visible.
        viewModel.proVehicleLocationLiveData.observeSafe(this, Observer { location ->
            if (location?.showLocation() == true) {
                LogUtils.logi(logTag(), "viewModel.vehicleLocationData " + GsonUtils.toJson(location))
                mBinding?.headLayout?.addressGroup?.visible()
                mBinding?.headLayout?.tvAddress?.text = location.address
            } else {
                mBinding?.headLayout?.addressGroup?.gone()
            }
            mBinding?.headLayout?.tvAddress?.setOnDoubleCheckClick {
                showLocationDialog()
            }
        })

        viewModel.proCommandEnableLiveData.observeSafe(this, CommandToggleAction)

        // Uses plain observe rather than observeSafe; every vehicle detail update goes to
        // handleVehicleDetail, which returns at once on null.
        viewModel.vehicleItem.observe(this) { vehicleInfo ->
            handleVehicleDetail(vehicleInfo)
        }
        // 控制空调视图显示
        viewModel.airConditionHelper.liveData.observeSafe(this, Observer { airConditioner ->
            mBinding?.includeAirControl?.let {
                // The slider callback is set again on every emission, before updateTemperature;
                // the last argument is true only when the unit is supported and acOn is true.
                it.tvInnerTemp.text = airConditioner.inCarTemperatureLabel()
                it.airControlProgress.setCallback(ScrollPositionAction(this))
                it.airControlProgress.updateTemperature(
                    airConditioner.targetTemperature,
                    airConditioner.minTemperature,
                    airConditioner.maxTemperature,
                    airConditioner.tempStep,
                    airConditioner.supported && airConditioner.acOn
                )
                // Auto mode gets the blue text and blue outline; manual mode gets the other color
                // with the 14000000 outline.
                if (airConditioner.autoMode) {
                    it.tvAcState.setTextColor(R.color.color_5588FF.id2Color())
                    it.tvAcState.setBackgroundResource(R.drawable.bg_stroke_5588ff_11)
                } else {
                    it.tvAcState.setTextColor(R.color.color_940404.id2Color())
                    it.tvAcState.setBackgroundResource(R.drawable.bg_stroke_14000000_11)
                }
                // While the AC is on, the engine warning is enabled and its switch state follows
                // isCooling; when off, the warning is disabled and the switch state is left as it
                // was.
                if (airConditioner.acOn) {
                    UeEngineManager.enableWarning()
                    UeEngineManager.setSwitchState(airConditioner.isCooling())
                } else {
                    UeEngineManager.disableWarning()
                }
            }
        })
        // 空调指令状态
        viewModel.getAirCommandStateLiveData().observeSafe(this, Observer {
            LogUtils.logi(logTag(), "airCommandStateLiveData $it")
            // Loading is off only in PREPARE; every other state, FAIL included, turns it on, and
            // FAIL also calls reapplyTemperature. Nothing happens when the panel's slider is not
            // bound.
            mBinding?.includeAirControl?.airControlProgress?.let { airControlProgress ->
                if (it == CommandSendState.PREPARE) {
                    mBinding?.includeAirControl?.airControlProgress?.setLoading(false)
                } else {
                    mBinding?.includeAirControl?.airControlProgress?.setLoading(true)
                }
                if (it == CommandSendState.FAIL) {
                    // 失败时恢复原始温度
                    airControlProgress.reapplyTemperature()
                }
            }
        })

        // 车辆信息更新
        viewModel.getHomeDisplayInfoLiveData().observeSafe(this, Observer {
            // Null display info is ignored inside updateProgress.
            updateProgress(it)
        })
        // 离车提醒
        viewModel.vehicleBleAwayAlertMsgLiveData.observeSafe(this, Observer {
            // A null message passes a null label, which clears the warning rows; the notification
            // flag defaults to false.
            updateWarningState(it?.label, it?.notification ?: false)
        })
        // 锁车指令状态
        VehiclePartStateManager.lock.observeSafe(this, Observer {
            // Each part observer here acts only while the part's enable flag is true. Sending or
            // running turns the part's code on in the engine after notifying it; any other state
            // turns that code off and schedules an ActionEnabledCheck. The number passed to sendOn
            // and sendOff must be the same for one part so the on and off calls pair up.
            if (it.enable) {
                if (it.isSending() || it.isRunning()) {
                    UeEngineManager.notifyVehicleMoving(viewModel)
                    UeEngineManager.sendOn(11005)
                } else {
                    UeEngineManager.sendOff(11005)
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                }
            }
        })
        // 后备箱指令状态
        VehiclePartStateManager.trunk.observeSafe(this, Observer { it ->
            if (it.enable) {
                if (it.isSending() || it.isRunning()) {
                    // Unlike lock and window, the trunk's busy path calls notifyVehicleIdle rather
                    // than notifyVehicleMoving.
                    UeEngineManager.notifyVehicleIdle(viewModel)
                    UeEngineManager.sendOn(10103)
                } else {
                    UeEngineManager.sendOff(10103)
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                }
            }
        })
        // 车窗指令状态
        VehiclePartStateManager.window.observeSafe(this, Observer { it ->
            if (it.enable) {
                if (it.isSending() || it.isRunning()) {
                    UeEngineManager.notifyVehicleMoving(viewModel)
                    UeEngineManager.sendOn(12005)
                } else {
                    UeEngineManager.sendOff(12005)
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                }
            }
        })
        // 寻车指令状态
        VehiclePartStateManager.search.observeSafe(this, Observer { it ->
            if (it.enable) {
                // Search checks ready first, then sending or running, then finished. Finished
                // leaves the highlight on for 1000 ms before resetSearchHighlight sends off and
                // clears it; a state matching none of the three changes nothing.
                if (it.isReady()) {
                    UeEngineManager.sendOff(9882)
                    mBinding?.includeConditioner?.commandSearch?.setSearchHighlight(false)
                } else if (it.isSending() || it.isRunning()) {
                    UeEngineManager.notifyVehicleMoving(viewModel)
                    UeEngineManager.sendOn(9882)
                    mBinding?.includeConditioner?.commandSearch?.setSearchHighlight(true)
                } else if (it.isFinished()) {
                    MainHandler.getInstance().postDelayed(
                        {
                            resetSearchHighlight()
                        },
                        1000L
                    )
                }
            }
        })

        // The engine's busy path calls sendOn without notifying the engine of moving or idle
        // first.
        VehiclePartStateManager.engine.observeSafe(this, Observer { it ->
            if (it.enable) {
                if (it.isSending() || it.isRunning()) {
                    UeEngineManager.sendOn(9884)
                } else {
                    UeEngineManager.sendOff(9884)
                    UeEngineManager.scheduleCheck(ActionEnabledCheck(this))
                }
            }
        })
        // This observer has no enable check, unlike the other parts. When idle the switch icon
        // follows isOnState: a white icon on the blue circle when on, a black icon on the light
        // blue circle otherwise.
        VehiclePartStateManager.airCondition.observeSafe(this, Observer { it ->
            if (it.isSending() || it.isRunning()) {
                UeEngineManager.sendOn(9889)
            } else {
                UeEngineManager.sendOff(9889)
                if (it.isOnState()) {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_white_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_blue_56)
                } else {
                    mBinding?.includeAirControl?.airSwitch?.setImageResource(R.drawable.air_control_icon_black_28)
                    mBinding?.includeAirControl?.airSwitchLayout?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
                }
            }
        })
        // Any settings change re-evaluates the close-wash-mode label; the emitted value itself is
        // read again inside updateWashModeLabel.
        viewModel.vehicleSettingConfigLiveData.observeSafe(this, Observer {
            updateWashModeLabel()
        })
        // A null tips object or an empty label clears the text. The click listener is rebound with
        // the latest tips on every emission, so onWarningClick always sees the current actionType.
        viewModel.vehicleCenterTipsLiveData.observeSafe(this, Observer { news ->
            if (news?.label.isNullOrEmpty()) {
                mBinding?.tvWarningState?.text = ""
            } else {
                mBinding?.tvWarningState?.text = news?.label
            }
            mBinding?.tvWarningState?.setOnClickListener {
                onWarningClick(news, it)
            }
        })
        // 车辆剩余油量或电量
        viewModel.headerMileProgressVisibleLiveData.observeSafe(this, Observer { visible ->
            mBinding?.headLayout?.circularProgressBar?.visible(visible)
            mBinding?.headLayout?.tvProgress?.visible(visible)
        })
        // A second observer on airCondition, registered after the one above; the AC and both quick
        // cool/heat parts all feed handleCommandState, which follows a command started while the
        // AC was off.
        VehiclePartStateManager.airCondition.observeSafe(this, Observer {
            handleCommandState(VehiclePartStateManager.airCondition)
        })
        VehiclePartStateManager.quickCoolHot.observeSafe(this, Observer {
            handleCommandState(VehiclePartStateManager.quickCoolHot)
        })
        VehiclePartStateManager.quickCoolHotExtra.observeSafe(this, Observer {
            handleCommandState(VehiclePartStateManager.quickCoolHotExtra)
        })
    }

    /**
     * 切换3D车图与2D车图
     */
    private fun toggleFullScreen3D(show: Boolean) {
        val backgroundColor = getBackgroundColor()
        // Showing 3D starts the engine on the texture view, hides the 2D picture and ties the
        // engine to this fragment's lifecycle through bindLifecycle.
        if (show) {
            UeEngineManager.initEngine(activity, mBinding?.surfaceViewLayout?.textureView)
            mBinding?.car2DImg?.gone()
            mBinding?.surfaceViewLayout?.textureView?.visible()
            UeEngineManager.bindLifecycle(this)
            // Until the engine reports prepared, an alpha-246 cover in the theme color sits over
            // the texture; the prepared observer removes it.
            if (!UeEngineManager.isPrepared()) {
                mBinding?.fullView?.setBackgroundColor(
                    Color.argb(
                        246,
                        (backgroundColor shr 16) and 0xFF,
                        (backgroundColor shr 8) and 0xFF,
                        backgroundColor and 0xFF
                    )
                )
            }
            // Re-emitting the current prepared value makes the prepared observer in bindObservers
            // run again with the new 3D state instead of waiting for the engine to change it.
            UeEngineManager.preparedLiveData.setValueData(UeEngineManager.preparedLiveData.value)
        } else {
            UeEngineManager.release()
            // The cover is painted only if the texture was showing, so it stays covered until
            // hideTextureAndBackground hides it.
            val texViewVisible = mBinding?.surfaceViewLayout?.textureView?.visibility == View.VISIBLE
            if (texViewVisible) {
                mBinding?.fullView?.setBackgroundColor(
                    Color.argb(
                        246,
                        (backgroundColor shr 16) and 0xFF,
                        (backgroundColor shr 8) and 0xFF,
                        backgroundColor and 0xFF
                    )
                )
            }
            mBinding?.car2DImg?.visible()
            loadCarImage()
            mBinding?.includeAirControl?.root?.gone()
            mBinding?.vehicleControlScroll?.scrollTo(0, 0)
            // Hiding the texture is deferred by 400 ms, and hideTextureAndBackground checks the 3D
            // flag again, so switching back to 3D within that delay keeps the texture visible.
            MainHandler.getInstance().postDelayed(
                {
                    hideTextureAndBackground(backgroundColor)
                },
                400
            )
        }
    }

    private fun hideTextureAndBackground(backgroundColor: Int) {
        // Acts only when the flag is exactly false; a null value leaves both the texture and the
        // cover as they are.
        if (viewModel.getModel3DLiveData().value == false) {
            mBinding?.surfaceViewLayout?.textureView?.gone()
            mBinding?.fullView?.setBackgroundColor(
                Color.argb(
                    0,
                    (backgroundColor shr 16) and 0xFF,
                    (backgroundColor shr 8) and 0xFF,
                    backgroundColor and 0xFF
                )
            )
        }
    }

    /**
     * Called 1000 ms after a finished search: sends the search code off and turns off the button
     * highlight.
     */
    private fun resetSearchHighlight() {
        UeEngineManager.sendOff(9882)
        mBinding?.includeConditioner?.commandSearch?.setSearchHighlight(false)
    }

    /**
     * 是否显示3D车图
     */
    private fun isModelLoaded() = viewModel.getModel3DLiveData().value == true

    /**
     * Null or missing values count as 2D.
     */
    private fun loadCarImage() {
        // Skipped when DebouncingUtils.isValid rejects this key with 1000L. The picture URL may be null.
        val covert = viewModel.vehicleItem.value?.vehicleModelPicture
        if (!DebouncingUtils.isValid("showImgForCar2DImageView$covert", 1000L)) return
        // DiskCacheStrategy.ALL keeps the loaded image in the disk cache; the empty placeholder
        // shows while loading and home_model_big shows if the load fails.
        mBinding?.car2DImg?.let { ig ->
            Glide.with(this)
                .asBitmap()
                .load(covert)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.home_model_big_empty)
                .error(R.drawable.home_model_big)
                .into(ig)
        }
    }

    /**
     * Hides the mileage unit and shows "- -" before filling the cannot-use layer.
     */
    private fun showCannotUse(canUse: VehicleDetailBean) {
        mBinding?.headLayout?.tvMileUnit?.gone()
        mBinding?.headLayout?.tvMileage?.text = "- -"
        // vwType 4 is checked first, so it wins over frozen and over any keyStatus; then comes
        // frozen, then keyStatus 2, 4, 5 or 6, 12 and 11, and any other status gives an empty
        // title. Example: vwType 4 with keyStatus 4 shows the transferred title, not the expired
        // one.
        val label = when {
            canUse.vwType == 4 -> {
                R.string.app_home_key_status_transfered.id2String()
            }
            canUse.isFrozen() -> {
                R.string.app_home_key_status_freezed.id2String()
            }
            canUse.keyStatus == 2 -> {
                //待生效状态
                R.string.app_home_key_status_willvalid.id2String()
            }
            canUse.keyStatus == 4 -> {
                //已过期状态
                R.string.app_home_key_status_expried.id2String()
            }
            canUse.keyStatus in arrayOf(5, 6) -> {
                //已撤销状态
                R.string.app_home_key_status_canceld.id2String()
            }
            canUse.keyStatus == 12 -> {
                //已转移状态
                R.string.app_home_key_status_transfered.id2String()
            }
            canUse.keyStatus == 11 -> {
                //已解绑
                R.string.app_home_key_status_unbind.id2String()
            }
            else -> {
                ""
            }
        }
        mBinding?.cannotUseLayout?.tvCannotTitle?.text = label
        mBinding?.cannotUseLayout?.tvDisableLabel?.let { labelTx ->
            labelTx.text = when {
                canUse.vwType == 4 -> {
                    R.string.app_home_key_status_moved_des.id2String()
                }
                canUse.isFrozen() -> {
                    R.string.app_home_key_status_freezed_des.id2String()
                }
                canUse.keyStatus == 2 -> {
                    val fvalidTime = TimeUtils.millis2String(
                        canUse.startTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                    R.string.app_home_key_status_willvalid_date.id2String(fvalidTime)
                }
                canUse.keyStatus == 4 -> {
                    val invalidTime = TimeUtils.millis2String(
                        canUse.endTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                    R.string.app_home_key_status_expried_date.id2String(invalidTime)
                }
                canUse.keyStatus == 5 -> {
                    val canceldTime = TimeUtils.millis2String(
                        canUse.revocationTime,
                        R.string.app_common_time_yyyy_mm_dd_hh_mm.id2String()
                    )
                    R.string.app_home_key_status_canceld_date.id2String(canceldTime)
                }
                else -> {
                    ""
                }
            }
        }
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.setOnClickListener {
            onDeleteVehicleClick(it)
        }
        // The delete button is shown only when getActionTitle equals the delete title string; its
        // click listener is set either way.
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.visible(canUse.getActionTitle() == R.string.app_setting_dialog_delete_title.id2String())
        mBinding?.cannotUseLayout?.root?.visible()
        // The car picture gets enableClickViewEx50(false) while this layer is up; hideCannotUse
        // passes true again.
        mBinding?.car2DImg?.enableClickViewEx50(false)
    }
    /**
     * Reverses showCannotUse for the unit, the layer and the picture; the title and description
     * texts are left in place.
     */
    private fun hideCannotUse(canUse: VehicleDetailBean) {
        mBinding?.headLayout?.tvMileUnit?.visible()
        mBinding?.cannotUseLayout?.root?.gone()
        mBinding?.car2DImg?.enableClickViewEx50(true)
    }

    /**
     * 删除车辆按钮
     */
    private fun onDeleteVehicleClick(view: View) {
        val willDeleteVehicle: VehicleDetailBean? = viewModel.vehicleItem.value
        val isLoveShare: Boolean = willDeleteVehicle?.isLove() == true
        // Message choice: an unusable vehicle comes first, then a love-share key, whose message
        // gets its highlighted part turned bold by covertBoldSpan, and otherwise the share
        // wording.
        var contentTx = when {
            !viewModel.vehicleItem.canUse() -> {
                R.string.app_setting_dialog_delete_content.id2String()
            }
            isLoveShare -> {
                R.string.app_setting_dialog_delete_content_loveKey.id2String().covertBoldSpan(
                    R.string.app_setting_dialog_delete_content_loveKey_high.id2String()
                )
            }
            else -> {
                R.string.app_setting_dialog_delete_content_share.id2String()
            }
        }
        // The confirm action and the button coloring come from DialogConfirmAction and
        // DialogButtonColorAction; onShow is attached only when a dialog reference comes back.
        val dialogRef = showMultiDialogForSpannable(
            "", contentTx,
            R.string.app_setting_dialog_delete_sure,
            DialogConfirmAction(this)
        )
        dialogRef?.let {
            it.onShow(DialogButtonColorAction)
        }
    }

    private fun handleVehicleDetail(value: VehicleDetailBean?) {
        value ?: return
        // 车不可用
        if (!value.canUseVehicle()) {
            showCannotUse(value)
        } else {
            hideCannotUse(value)
        }
        // 分享结束时间
        val isShowShareTime =
            if (value.canUseVehicle()) {
                if (value.isShare()) {
                    value.getShareEndTimeFormat()
                } else {
                    null
                }
            } else {
                null
            }
        if (isShowShareTime.isNullOrEmpty()) {
            mBinding?.headLayout?.shareTimeGroup?.gone()
        } else {
            mBinding?.headLayout?.shareTimeGroup?.visible()
            mBinding?.headLayout?.tvShareTime?.text = isShowShareTime
        }
        // In 2D mode every detail update reloads the picture, limited by loadCarImage's 1 s
        // debounce per picture URL.
        if (!isModelLoaded()) {
            loadCarImage()
        }
    }

    private fun updateProgress(vehiclePro: HomeDisplayInfoBean?) {
        vehiclePro ?: return
        val prop = viewModel.vehicleItem.value
        mBinding?.headLayout?.circularProgressBar?.apply {
            val max = vehiclePro.getMaxProgress(prop)
            // A zero maximum is replaced by 100 for the bar, and the text becomes "0". Example:
            // progress 45 with max 60 gives 45*100/60 = 75, shown as "75%"; progress 70 gives 116,
            // capped to "100%". When remaining energy is supported its label is used instead.
            progressMax = if (max == 0f) 100f else max
            progress = vehiclePro.getProgress(prop)
            mBinding?.headLayout?.tvProgress?.text = if (vehiclePro.isRemainESupport()) {
                vehiclePro.getRemainELabel()
            } else {
                if (max == 0f) "0" else "${min(100, (progress * 100 / progressMax).toInt())}%"
            }
            mBinding?.headLayout?.tvProgress?.setTextStroke(1.5f)
            mBinding?.headLayout?.tvMileUnit?.text = vehiclePro.label2Unit
            // Outside Arabic, the mileage counts up to getLabel2ValueInt over 1000 ms; with Arabic
            // preferred the number is set at once. Without oil data the raw label2Value is shown.
            if (vehiclePro.isOilNotNull()) {
                if (LanguageHelper.isPreferArabic) {
                    mBinding?.headLayout?.tvMileage?.text = "${vehiclePro.getLabel2ValueInt()}"
                } else {
                    mBinding?.headLayout?.tvMileage?.withNumber(vehiclePro.getLabel2ValueInt())
                    mBinding?.headLayout?.tvMileage?.setDuration(1000)
                    mBinding?.headLayout?.tvMileage?.start()
                }
            } else {
                mBinding?.headLayout?.tvMileage?.text = vehiclePro.label2Value
            }
            // 车不可用
            if (!prop.canUseVehicle()) {
                mBinding?.headLayout?.tvMileage?.text = "- -"
            }
        }
    }

    private fun onCommandViewClick(b: View) {
        LogUtils.logi(logTag(), "onCommandViewClick")
        val commandLiveData = CommandStateManager.getLiveDataById(b.id)
        // Gates run in order and the first one hit ends the tap: a command flagged by
        // isTrunkCommand is logged and dropped, a firmware update shows a toast, a blocked button
        // is left to CommandStateController, isStateFlagSet opens OrderHintDialog, and
        // hasVehicleInfo shows the moving toast.
        if (viewModel.isTrunkCommand(commandLiveData)) {
            LogUtils.logi(
                logTag(),
                "onCommandViewClick isNeedInterceptor=" + true + " " +
                    CommandStateManager.getLiveDataById(b.id).value?.partName + " return"
            )
            return
        }
        if (viewModel.isUpdatingFirmware) {
            showToast(getString(R.string.app_command_error_msg_ota_updating))
            return
        }
        // 指令按钮不可点击
        if (CommandStateController.checkCommandBlocked(this, b.id)) {
            return
        }
        if (viewModel.isStateFlagSet) {
            OrderHintDialog().show(childFragmentManager, "OrderHintDialog")
            return
        }

        if (viewModel.hasVehicleInfo) {
            showToast(getString(R.string.app_home_msg_vehicle_is_moving))
            return
        } else {
            viewModel.vehicleId.also {
                // A missing context ends the tap before any check runs; vehicleId is what the
                // checks receive as it.
                val context = context ?: return
                // Checks are added in the order Vip, part state, trunk, moving, remote, ventilate,
                // and the chain is given viewModelScope. Only a true result collapses an open air
                // panel and then starts the command.
                ControlCheckUtil()
                    .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
                    .addControlCheck(
                        ControlWarningForPartState(
                            context,
                            viewModel.vehicleItem.value,
                            it,
                            viewModel.vehicleInfoHelper,
                            CommandStateManager.getLiveDataById(b.id)
                        )
                    )
                    .addControlCheck(
                        ControlWarningForTrunk(
                            context,
                            this,
                            it,
                            CommandStateManager.getLiveDataById(b.id),
                            null,
                            false
                        )
                    )
                    .addControlCheck(
                        ControlWarningForMoving(
                            context,
                            this,
                            viewModel.vipEnabledLiveData
                        )
                    )
                    .addControlCheck(
                        ControlWarningForRemote(
                            context,
                            this,
                            it,
                            ControlWarningForRemote.getCommandByCode(
                                b.id,
                                it
                            )
                        )
                    )
                    .addControlCheck(VentilateConfirmControlCheck(context, this, CommandStateManager.getLiveDataById(b.id)))
                    .check(viewModel.viewModelScope) {
                        if (it) {
                            if (isAirControlVisible()) {
                                hideAirControl()
                            }
                            startCommand(b, false)
                        }
                    }
            }
        }
    }

    /**
     * 开始下命令
     */
    private fun startCommand(view: View, quickCoolHot: Boolean = false) {
        //开始遥控指令
        val commandLiveData = CommandStateManager.getLiveDataById(view.id)
        // The device vibrates before sendWithChecks, which receives null and the quickCoolHot
        // flag; the only caller passes false.
        context?.let { it.startVibrator() }
        viewModel.sendWithChecks(commandLiveData, null, quickCoolHot)
    }
    /**
     * 锁车离开警告信息
     */
    private fun updateWarningState(warning: String?, notification: Boolean) {
        if (warning.isNullOrEmpty()) {
            clearLeaveWarning()
        } else {
            // Example: "[Door open, Low battery]" loses both brackets and becomes two rows, "Door
            // open" and "Low battery". After the rows are filled, standby is entered only when the
            // state flag is clear, there is no vehicle info and remote is supported.
            warning.replace("[", "")
                .replace("]", "")
                .let { fillWarningViews(mBinding?.headLayout?.llLeaveWarningContainer, it) }
                .apply {
                    if (viewModel.isStateFlagSet) Unit
                    else {
                        if (viewModel.hasVehicleInfo) Unit
                        else {
                            if (viewModel.isRemoteSupported) {
                                VehicleStateManager.getInstance().enterStandby()
                            }
                        }
                    }
                }
        }
    }

    /**
     * 警告信息
     */
    private fun fillWarningViews(ll: LinearLayout?, name: String) {
        // Returns before touching views once the fragment is dead. Old rows are removed and each
        // non-empty piece becomes one row in split order; in "a,,b" the middle piece is skipped,
        // while a piece of only spaces still makes a row whose trimmed text is empty.
        if (isFragmentDead()) return
        val split = name.split(",")
        ll ?: return
        if (ll.childCount > 0) {
            ll.removeAllViews()
        }
        split.forEach {
            if (it.isNotEmpty()) { // 忽略掉所有空字符串
                // Inflated with no parent, so the row's params and its 10 dp top margin are built
                // by hand here.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_home_warning, null, false)
                val tv = view.findViewById<AppCompatTextView>(R.id.tv_warning)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout
                        .LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = SizeUtils.dp2px(10f)
                tv.text = it.trim()
                tv.layoutParams = lp

                ll.addView(view)
            }
        }
    }

    /**
     * lastCommandData remembers the latest of these commands that went busy while the AC was off.
     * When that same LiveData reaches ready or finished with the AC now on, the memory is cleared,
     * and the auto-close dialog appears only if the tip is not hidden and the vehicle supports
     * auto close. Example: quick cool/heat goes busy with the AC off, the AC turns on, quick
     * cool/heat finishes, and the dialog shows. If the AC is still off at finish, lastCommandData
     * stays set.
     */
    private fun handleCommandState(data: UIPartStateLiveData) {
        val airCondition = VehiclePartStateManager.airCondition
        if (data.isBusy() && airCondition.isOff()) {
            lastCommandData = data
        }

        if (data == lastCommandData && data.isReadyOrFinished()) {
            if (airCondition.isOn()) {
                lastCommandData = null
                if (!AirConditionerSettingActivity.isAutoCloseTipHidden() && viewModel.isAirAutoCloseSupported) {
                    showMultiDialog(
                        msg = R.string.app_ac_dialog_autoClose_content.id2String(),
                        cancelActionCallback = EmptyDialogAction,
                        okTextResId = R.string.app_common_dialog_noMorePrompt,
                        okActionCallback = OpenAcSettingAction
                    )
                }
            }
        }
    }

    /**
     * 空调开关点击
     */
    private fun onAirSwitchClick() {
        // Calls with this key are rejected by DebouncingUtils.isValid within 2000L. The vibration happens before the
        // standby, usable, blocked, firmware, state and moving checks, so a tap they reject still
        // vibrates.
        if (!DebouncingUtils.isValid("openVehicleAir", 2000L)) return
        if (!viewModel.isCommandEnabled) return

        // When the VIP term is over, the switch works only while KeyUtils reports the vehicle
        // connected.
        if (viewModel.isVipOver) {
            if (!KeyUtils.isVehicleConnected(viewModel.vehicleId)) return
        }
        context?.let { it.startVibrator() }

        if (VehicleStateManager.getInstance().isStandby()) {
            return
        }

        if (!viewModel.isVehicleUsable()) return

        if (CommandStateController.checkCommandBlocked(this, R.id.airSwitch)) {
            return
        }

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
        val vehicleId = viewModel.vehicleId

        // Check order is Vip, then part state for airCondition, then remote with a command chosen
        // from the owner flag and the power-on need, then low power with the current on state.
        // Only a pass switches the AC, and in 3D mode the air panel is then opened through
        // showVehicleHome.
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .addControlCheck(
                ControlWarningForPartState(
                    context,
                    viewModel.vehicleItem.value,
                    vehicleId,
                    viewModel.vehicleInfoHelper,
                    VehiclePartStateManager.airCondition
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    context,
                    this,
                    vehicleId,
                    ControlWarningForRemote.getCommandForState(
                        vehicleId,
                        viewModel.isOwnerFlag(),
                        viewModel.vehicleItem.value.isNeedPowerOnForAir()
                    )
                )
            )
            .addControlCheck(
                ControlWarningForLowPower(
                    context,
                    this,
                    vehicleId,
                    VehiclePartStateManager.airCondition.value?.isOnState(),
                    viewModel.needsEnergyWarning()
                )
            )
            .check(viewModel.viewModelScope) {
                if (it) {
                    viewModel.onAirConditionerSwitch()
                    if (isModelLoaded()) {
                        showVehicleHome()
                    }
                }
            }
    }

    /**
     * Dark mode gives rgb(28, 28, 29), otherwise rgb(246, 246, 246); callers add their own alpha.
     */
    private fun getBackgroundColor(): Int {
        return when {
            isDarkMode() -> {
                Color.rgb(28, 28, 29)
            }
            else -> {
                Color.rgb(246, 246, 246)
            }
        }
    }

    /**
     * 车辆位置弹框
     */
    private fun showLocationDialog() {
        // The dialog is cancelable only when location is available and the tip was never shown
        // before.
        val cancelable = viewModel.vehicleItem.value?.isLocationAvailable() == true && !LocationDialog.hasShownLocationTip()
        context?.let { context ->
            val liteConsumer = PairConsumer<Boolean, Boolean> { loadingZero, grantedWithToast ->
                LocationDialog.markLocationTipShown()
                // Any result marks the tip shown; a true second value opens the map, and anything
                // else opens the vehicle settings. The first value is not read.
                when (grantedWithToast) {
                    true -> {
                        VehicleMapActivity.launch(this@ProVehicleFragment3.context)
                    }
                    else -> {
                        openVehicleSettings()
                    }
                }
            }
            LocationDialog(context, cancelable, liteConsumer).start()
        }
    }

    /**
     * 空调是否展示
     */
    fun isAirControlVisible(): Boolean {
        // Panel visibility is the one record of whether the air view is open; INVISIBLE, GONE and
        // a missing binding all count as closed.
        return mBinding?.includeAirControl?.root?.visibility == View.VISIBLE
    }

    /**
     * 长按事件
     */
    private fun bindCommandLongClicks() {
        // Returning true consumes the long press, so the click listener does not also fire; each
        // button opens the control dialog under its own part key, and the search button has no
        // long press.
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

    /**
     * 显示空调控制视图
     */
    fun showVehicleHome() {
        // The panel must become visible before updateControlMargins and updateWashModeLabel, which
        // read isAirControlVisible: 3D margins move to 588 and 538 and the wash label hides. The
        // background turns transparent only when the engine is prepared, and the slider is loaded
        // only when the AC value is an AirConditionState.
        UeEngineManager.notifyEngineReset()
        mBinding?.includeAirControl?.root?.visible()
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        mBinding?.headLayout?.root?.alphaEx(1f)
        // 设置成透明色
        if (UeEngineManager.isPrepared()) {
            mBinding?.fullView?.setBackgroundColor(Color.argb(0, 246, 246, 246))
        }
        (viewModel.airConditionHelper.liveData.value as? AirConditionState)?.let {
            // 初始化进度
            mBinding?.includeAirControl?.airControlProgress?.updateTemperature(
                temp = it.targetTemperature,
                start = it.minTemperature,
                end = it.maxTemperature,
                step = it.tempStep,
                airOn = it.supported && it.acOn
            )
        }
        updateControlMargins()
        updateWashModeLabel()
        mBinding?.tvWarningState?.gone()
    }

    /**
     * 是否展示关闭洗车模式按钮
     */
    private fun updateWashModeLabel() {
        // An open panel always hides the label; with no config yet, the label keeps whatever
        // visibility it had. Otherwise it shows only when both showFlagForWashMode and washMode
        // are true.
        if (isAirControlVisible()) {
            mBinding?.headLayout?.tvCloseWashMode?.gone()
            return
        }
        val config = viewModel.vehicleSettingConfigLiveData.value ?: return
        mBinding?.headLayout?.tvCloseWashMode?.visible(
            config.showFlagForWashMode &&
                config.washMode
        )
    }

    /**
     * 隐藏空调，转成车况的样式
     */
    private fun hideAirControl(
        fromAc: Boolean = true
    ) {
        // fromAc false skips notifyVehicleMoving, for callers that have already moved the engine
        // into its moving state. The panel is hidden first so the helpers below see it closed: in
        // 3D the margins drop to 477 and 430 and the wash label may reappear.
        if (fromAc) {
            UeEngineManager.notifyVehicleMoving(viewModel)
        }
        mBinding?.includeAirControl?.root?.gone()
        mBinding?.vehicleControlScroll?.scrollTo(0, 0)
        updateWashModeLabel()
        updateControlMargins()
        mBinding?.tvWarningState?.visible()
    }

    /**
     * 车况界面滑动，调整背景及头部透明度
     */
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // While the panel is open, reaching scrollEndPx collapses it, and no fading is done on
        // that event.
        if (isAirControlVisible()) {
            if (scrollY >= scrollEndPx) {
                // 空调视图滑出后回到车况
                hideAirControl()
            }
            return
        } else {
            // 3D车图仅在引擎就绪时调整背景色
            val adjustBackground = if (viewModel.getModel3DLiveData().value == true) UeEngineManager.isPrepared() else true
            if (adjustBackground) {
                // Alpha clamps scrollY into the range from scrollStartPx to scrollEndPx and maps
                // it linearly onto 0..246 with integer math. At density 1 (60 px to 150 px):
                // scrollY 30 gives 0, 105 gives 45*246/90 = 123, and 200 gives 246, the same
                // opacity as the unprepared cover.
                val backgroundColor = getBackgroundColor()
                // 动态调整背景透明度
                val alpha =
                    (min(scrollEndPx, max(scrollY, scrollStartPx)) - scrollStartPx) * 246 / (scrollEndPx - scrollStartPx)
                val colorWithAlpha: Int = if (isDarkMode()) {
                    Color.argb(
                        alpha,
                        (backgroundColor shr 16) and 0xFF,
                        (backgroundColor shr 8) and 0xFF,
                        backgroundColor and 0xFF
                    )
                } else {
                    Color.argb(
                        alpha,
                        (backgroundColor shr 16) and 0xFF,
                        (backgroundColor shr 8) and 0xFF,
                        backgroundColor and 0xFF
                    )
                }
                mBinding?.fullView?.setBackgroundColor(colorWithAlpha)
            }
        }
        // Leave-warning rows hide once the view scrolls past scrollEndPx and show again at or
        // above it.
        if (scrollY > scrollEndPx) {
            mBinding?.headLayout?.llLeaveWarningContainer?.gone()
        } else {
            mBinding?.headLayout?.llLeaveWarningContainer?.visible()
        }
        // At density 1 (250 px to 300 px): below 250 the header alpha is 1, at 275 it is 1 - 25/50
        // = 0.5, and from 300 on it is 0.
        val headAlpha = when {
            // 滑动透明度渐变
            scrollY < fadeEndPx && scrollY >= fadeStartPx -> 1 - (scrollY - fadeStartPx) * 1f / (fadeEndPx - fadeStartPx)
            // 顶部展示
            scrollY < fadeStartPx -> 1f
            else -> {
                0f
            }
        }
        // 改变透明度
        mBinding?.headLayout?.root?.alphaEx(headAlpha)
        // The address stays clickable while the header alpha is at least 0.5: at 275 px it is 0.5
        // and clickable, at 276 px it is 0.48 and not.
        mBinding?.headLayout?.tvAddress?.isClickable = headAlpha >= 0.5f
        // With a 50 px band at density 1, scrollY 20 gives (50 - 20)/50 = 0.6, and scrollY 50 or
        // more gives 0.
        val warningAlpha = when {
            // 滑动透明度渐变
            scrollY in 0 until warningFadePx -> (
                warningFadePx -
                    scrollY
                ) * 1f /
                warningFadePx
            else -> {
                0f
            }
        }
        // 只有scrollY 在0-50的时候 透明度0-1
        mBinding?.tvWarningState?.alphaEx(warningAlpha)
    }

    fun getOtaDialog() = otaDialog

    fun setOtaDialog(it: MustUpdateOtaDialog?) {
        otaDialog = it
    }

    /**
     * 处理快捷方式
     */
    private fun handleShortcutEvent(ddd: CommandActionExpireTime) {
        // Acts only when isExpired returns true and a context exists; the command action goes to
        // ShortcutUtils with this fragment and the view model.
        if (ddd.isExpired()) {
            context?.let { ctx ->
                // 处理桌面快捷指令
                ShortcutUtils.handleCommandAction(
                    ctx,
                    this,
                    viewModel,
                    ddd.commandAction
                )
            }
        }
    }

    private fun handleNfcEvent(nfc: NfcActionExpireTime) {
        val contextRef = context ?: return
        // A valid event is consumed first: the sticky value is replaced by a blank event, so this
        // event is not replayed to a later sticky observer. The id match is then checked with
        // NfcQueryResultAction holding the event and context.
        if (nfc.isValid()) {
            // 传值后清空
            LiveEventBus.get("event_nfc_cmd", NfcActionExpireTime::class.java)
                .post(NfcActionExpireTime("", "", 0L))
            viewModel.checkNfcMatch(
                nfc.nfcId,
                NfcQueryResultAction(this@ProVehicleFragment3, nfc, contextRef)
            )
        }
    }

    private fun onWarningClick(it: VehicleCenterTips?, v: View) {
        // actionType 1 starts the hint activity with the vehicle id; actionType 2 opens key study
        // once the network check passes; null tips or any other type do nothing.
        if (it?.actionType == 1) {
            context?.let { c ->
                HondaKeyGenerateHintActivity.start(c, viewModel.vehicleId)
            }
            return
        }

        if (it?.actionType == 2) {
            if (!checkNetworkAndToast()) return
            viewModel.openKeyStudy(context)
            return
        }
    }
}
