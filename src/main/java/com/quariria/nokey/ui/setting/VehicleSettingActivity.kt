/*
 * Settings screen for one vehicle, whose sn comes from the launching intent. initView wires the
 * binding and three result launchers. initData observes the vehicle detail and setting config to
 * render rows, reloads on a refresh event, and loads the detail and config. Each switch handler
 * reads the switch's shown opened state and asks the view model for the opposite. Most handlers
 * first pass canOperate. The result returned to the caller carries the sn and a delete flag. The
 * flag is false after an edit page reports success, and true after unbind, transfer or deletion.
 */
package com.quariria.nokey.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingBinding
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.isAirControlOpen
import com.quariria.nokey.network.entity.isLockCloseWindowOpen
import com.quariria.nokey.network.entity.isLockCloseWindowOpen2
import com.quariria.nokey.network.entity.isLockRingOpen
import com.quariria.nokey.network.entity.isWindowControlOpen
import com.quariria.nokey.ui.bind.VehicleSelectSeriesActivity
import com.quariria.nokey.ui.setting.base.BaseVehicleSettingActivity
import com.quariria.nokey.ui.setting.channel.ChannelType
import com.quariria.nokey.ui.setting.channel.VehicleChannelSettingActivity
import com.quariria.nokey.ui.setting.doctor.VehicleNetworkDoctorActivity
import com.quariria.nokey.ui.setting.model.LockCloseWindow2Action
import com.quariria.nokey.ui.setting.model.LockCloseWindowAction
import com.quariria.nokey.ui.setting.model.SetLeaveLockWarningAction
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel
import com.quariria.nokey.ui.setting.model.bleConnectOpenTruckSettingCoroutine
import com.quariria.nokey.ui.setting.model.loadLocalVehicleConfigCoroutine
import com.quariria.nokey.ui.setting.more.VehicleMoreSetActivity
import com.quariria.nokey.ui.transfer.VehicleTransferActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.checkNetworkAndToast
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * PRO 车辆设置
 */
class VehicleSettingActivity :
    BaseVehicleSettingActivity<VehicleSettingViewModel, NokeyActivityVehicleSettingBinding>() {

    /**
     * settingLauncher serves every edit page whose OK result should reload; the transfer and
     * unbind launchers both lead to onRemovedResult. All three must be registered in initView,
     * before the activity starts.
     */
    private lateinit var settingLauncher: ActivityResultLauncher<Intent>
    private lateinit var transferLauncher: ActivityResultLauncher<Intent>
    private lateinit var unbindLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_setting

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        settingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSettingResult(it)
            }
        transferLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onRemovedResult(it)
            }
        unbindLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onRemovedResult(it)
            }
        // These two rows get their listeners here, which is why their handlers can stay private.
        mBinding?.rlChannelSet?.setOnClickListener { goChannelSetting(it) }
        mBinding?.vehicleColorLayout?.setOnClickListener { goChangeColor(it) }
    }

    override fun initData() {
        super.initData()
        // The detail drives the name, the delete/unbind button and the JWXK and trunk rows; the
        // config drives the switch rows.
        viewModel?.vehicleItemLiveData?.observeSafe(this) {
            renderVehicleDetail(it)
        }
        viewModel?.vehicleSettingConfigLiveData?.observeSafe(this) {
            renderVehicleConfig(it)
        }
        // A refresh event reloads only the local detail, not the config.
        LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
            .observe(this) {
                viewModel?.loadLocalVehicle(currentSn())
            }
        loadVehicle()
    }

    /**
     * The sn is read once, so the detail load and the config coroutine use the same value.
     * loadVehicle also runs again after an edit page returns OK.
     */
    private fun loadVehicle() {
        val sn = currentSn()
        viewModel?.loadLocalVehicle(sn)
        viewModel?.launchGoForConfigSetting({
            viewModel?.loadLocalVehicleConfigCoroutine(sn)
        })
        viewModel?.syncVehicleConfig()
    }

    /**
     * A missing sn becomes an empty string; showDeleteDialog treats that as nothing to delete.
     */
    private fun currentSn(): String = XActivity.IntentOptions.getSn(intent) ?: ""

    private fun onSettingResult(result: ActivityResult) {
        // Canceled edit results change nothing. An OK result reloads the vehicle and sets
        // delete=false, so the caller keeps it.
        if (result.resultCode == Activity.RESULT_OK) {
            loadVehicle()
            setResultWithSn(currentSn(), false)
        }
    }

    /**
     * 解绑或转移成功后车辆已不属于当前用户，通知调用方删除并关闭页面
     */
    private fun onRemovedResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResultWithSn(currentSn(), true)
            finish()
        }
    }

    /**
     * Writes sn and delete into this activity's own launching intent and returns that intent; the
     * last setResult before finish is what the caller receives.
     */
    private fun setResultWithSn(sn: String?, delete: Boolean) {
        XActivity.IntentOptions.setSn(intent, sn)
        XActivity.IntentOptions.setDelete(intent, delete)
        setResult(RESULT_OK, intent)
    }

    /**
     * A null detail leaves the views unchanged.
     */
    private fun renderVehicleDetail(bean: VehicleDetailBean?) {
        bean ?: return
        mBinding?.run {
            vehicleNameValue.text = bean.vehicleName
            val actionTitle = bean.getActionTitle()
            // An empty action title hides the button. Its text is what onVehicleAction later
            // compares to pick delete or unbind.
            if (actionTitle.isEmpty()) {
                vehicleSettingBtnSetting.gone()
            } else {
                vehicleSettingBtnSetting.visible()
                vehicleSettingBtnSetting.text = actionTitle
            }
            jwxkLayout.visible(viewModel?.isJwxkVehicle() == true)
            llTrunkSwitch.visible(viewModel?.isSupportBluetoothOpenTrunk() == true)
        }
    }

    private fun renderVehicleConfig(config: VehicleSettingConfigBean?) {
        config ?: return
        // Each config is passed to updateLowSpeedState before the switches are redrawn.
        viewModel?.updateLowSpeedState(config)
        mBinding?.run {
            leaveAwayLayout.visible(config.showFlagForLeaveAway)
            // Switches only show the stored state here; the click handlers below read opened back
            // to decide which value to send.
            leaveAwayAlert.opened = config.leaveWarningBtnIsOpen
            leaveLockAlert.opened = config.smartNotificationIsOpen
            locationLayout.visible(viewModel?.isLocationControlVisible() == true)
            tvLocationBtn.opened = config.locationBtnIsOpen
            locationTrackLayout.visible(viewModel?.isLocationTrackVisible() == true)
            // Location track visibility and state come from the view model rather than from this
            // config.
            sbLocationTrack.opened = viewModel?.isLocationTrackEnabled() == true
            svTrunkBtn.opened = config.trunkBtnIsOpen
            svWindowControlBtn.opened = config.isWindowControlOpen
            svAirControlBtn.opened = config.isAirControlOpen
            svLockCloseWindowBtn.opened = config.isLockCloseWindowOpen
            svLockCloseWindowBtn2.opened = config.isLockCloseWindowOpen2
            // These two rows show only when the config flags them, but their switch state is set
            // either way.
            bleConnectOpenTruckLayout.visible(config.showFlagForBleConnectOpenTruck)
            svBleConnectOpenTruckBtn.opened = config.bleConnectOpenTruck
            washModeLayout.visible(config.showFlagForWashMode)
            svWashModeBtn.opened = config.washMode
            svLockRingBtn.opened = config.isLockRingOpen
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // 111: 设备返回的当前钥匙频段
        if (msg.code == 111) {
            // The channel page opens only when bool is true and obj is a ChannelType. Otherwise
            // msg is shown, or a generic failure text when msg is empty.
            val channelType = msg.obj as? ChannelType
            if (msg.bool && channelType != null) {
                VehicleChannelSettingActivity.start(this, currentSn(), channelType)
            } else {
                showToast(msg.msg.ifEmpty { id2String(R.string.app_common_msg_error_handle_fail) })
            }
        }
    }

    override fun showResult(msg: Message) {
        super.showResult(msg)
        // 3: 车辆删除成功，obj 为车辆 sn
        if (msg.code == 3) {
            // The callback given to the notice returns obj as the sn, null when obj is not a
            // String, with delete=true, then finishes.
            showSuccessNotice(msg.msg, { setResultWithSn(msg.obj as? String, true); finish() }, 1.0F)
        }
    }

    override fun onNextPress(view: View?) {
        startActivity(Intent(this, VehicleMoreSetActivity::class.java))
    }

    override fun onDestroy() {
        viewModel?.logAllConfig()
        super.onDestroy()
    }

    /**
     * A null view skips the debounce check, so only the network check applies. A click that
     * DebouncingUtils rejects returns false.
     */
    private fun canOperate(view: View?): Boolean {
        if (view != null && !DebouncingUtils.isValid(view)) return false
        return checkNetworkAndToast()
    }

    fun keyStudy(view: View?) {
        if (!canOperate(view)) return
        startActivity(Intent(this, VehicleKeyStudyActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, currentSn())
        })
    }

    /**
     * Debounce only; the network doctor opens without a network check.
     */
    fun goBleDoctor(view: View?) {
        if (view != null && !DebouncingUtils.isValid(view)) return
        startActivity(Intent(this, VehicleNetworkDoctorActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, currentSn())
        })
    }

    /**
     * Ignored until the detail has loaded; no debounce or network check.
     */
    fun onGo2JWXKPage(view: View?) {
        val vehicle = viewModel?.vehicleItemLiveData?.value ?: return
        VehicleJWXKActivity.start(this, vehicle.jwxkModelCode, vehicle.jwxkScrambledCode)
    }

    /**
     * Sends "0" when the switch shows on and "1" when it shows off.
     */
    fun setLeaveAlert(view: View?) {
        if (!canOperate(view)) return
        val opened = mBinding?.leaveAwayAlert?.opened ?: false
        viewModel?.setLeaveWarningState(if (opened) "0" else "1")
    }

    fun setSmartLockAlert(view: View?) {
        if (!canOperate(view)) return
        val vm = viewModel ?: return
        // enabled is the opposite of the shown state. The sn and view model are captured before
        // the action is launched.
        val enabled = !(mBinding?.leaveLockAlert?.opened ?: false)
        val sn = currentSn()
        vm.launchGoForConfigSetting({
            SetLeaveLockWarningAction(sn, enabled, vm).invoke()
        })
    }

    fun trunkSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.setTrunkStateTo(!(mBinding?.svTrunkBtn?.opened ?: false))
    }

    fun windowControlSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.setWindowControlStateTo(!(mBinding?.svWindowControlBtn?.opened ?: false))
    }

    fun airControlSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.setAirControlStateTo(!(mBinding?.svAirControlBtn?.opened ?: false))
    }

    /**
     * 打开远程控制前需用户确认；关闭直接下发
     */
    fun remoteSetting(view: View?) {
        if (!canOperate(view)) return
        val sn = currentSn()
        val opened = mBinding?.svRemoteBtn?.opened ?: false
        if (opened) {
            viewModel?.setRemoteConfigState(sn, false)
        } else {
            // Confirming runs EnableSettingAction for this sn; dismissing sends nothing.
            showMultiDialog(
                "",
                id2String(R.string.app_home_dialog_remote_command_warn_title),
                R.string.app_common_dialog_sure,
                { EnableSettingAction(this, sn).invoke() }
            )
        }
    }

    fun lockCloseWindowSetting(view: View?) {
        if (!canOperate(view)) return
        val vm = viewModel ?: return
        // Each lock-close-window variant has its own switch and action, run through
        // launchGoForConfigSetting like the other config actions.
        val open = !(mBinding?.svLockCloseWindowBtn?.opened ?: false)
        val sn = currentSn()
        vm.launchGoForConfigSetting({
            LockCloseWindowAction(sn, open, vm).invoke()
        })
    }

    fun lockCloseWindowSetting2(view: View?) {
        if (!canOperate(view)) return
        val vm = viewModel ?: return
        val open = !(mBinding?.svLockCloseWindowBtn2?.opened ?: false)
        val sn = currentSn()
        vm.launchGoForConfigSetting({
            LockCloseWindow2Action(sn, open, vm).invoke()
        })
    }

    fun bleConnectOpenTruckSetting(view: View?) {
        if (!canOperate(view)) return
        val vm = viewModel ?: return
        val open = !(mBinding?.svBleConnectOpenTruckBtn?.opened ?: false)
        val sn = currentSn()
        vm.launchGoForConfigSetting({
            vm.bleConnectOpenTruckSettingCoroutine(sn, open)
        })
    }

    fun lockRingSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.setBleLockState(currentSn(), !(mBinding?.svLockRingBtn?.opened ?: false))
    }

    fun washModeSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.changeWashModeState(currentSn(), !(mBinding?.svWashModeBtn?.opened ?: false))
    }

    fun changeLocationState(view: View?) {
        if (!canOperate(view)) return
        val opened = mBinding?.tvLocationBtn?.opened ?: false
        // Same string pattern as the leave alert: "0" when shown on, "1" when shown off.
        viewModel?.changeLocationState(if (opened) "0" else "1")
    }

    fun changeLocationTrackState(view: View?) {
        if (!canOperate(view)) return
        viewModel?.changeStateForLocationTrack(!(mBinding?.sbLocationTrack?.opened ?: false))
    }

    /**
     * No network check; an OK result from the auto-lock page reloads through onSettingResult.
     */
    fun changeYuanCheKeyAutoLockState(view: View?) {
        if (view != null && !DebouncingUtils.isValid(view)) return
        settingLauncher.launch(Intent(this, VehicleYuanCheKeyAutoLockActivity::class.java))
    }

    /**
     * Debounce only, and opened without waiting for a result.
     */
    fun goSeatSteeringWheel(view: View?) {
        if (view != null && !DebouncingUtils.isValid(view)) return
        VehicleSeatSteeringWheelActivity.start(this, currentSn())
    }

    private fun goChannelSetting(view: View?) {
        if (!canOperate(view)) return
        viewModel?.checkAndGo2ChannelSetting(currentSn())
    }

    private fun goChangeColor(view: View?) {
        if (!canOperate(view)) return
        settingLauncher.launch(Intent(this, VehicleChangeColorActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, currentSn())
        })
    }

    /**
     * Copies even an empty sn, without debounce.
     */
    fun onSnCLick(view: View?) {
        ClipboardUtils.copyText(currentSn())
        showToastInfo(id2String(R.string.app_setting_copy_sn))
    }

    fun onVinClicked(view: View?) {
        val vin = viewModel?.vehicleItemLiveData?.value?.vin
        // With no VIN there is no copy and no toast.
        if (vin.isNullOrEmpty()) return
        ClipboardUtils.copyText(vin)
        showToastInfo(id2String(R.string.app_setting_copy_vin))
    }

    /**
     * An OK result from the transfer page returns delete=true and closes this page.
     */
    fun transferVehicle(view: View?) {
        if (!canOperate(view)) return
        transferLauncher.launch(Intent(this, VehicleTransferActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, currentSn())
        })
    }

    fun toModelSetPage(view: View?) {
        if (!canOperate(view)) return
        // Needs the loaded detail and a valid owner; otherwise the click is ignored. The series
        // page opens in edit mode with the vehicle's own sn and model id.
        val vehicle = viewModel?.vehicleItemLiveData?.value ?: return
        if (!vehicle.isValidVehicleOwner()) return
        settingLauncher.launch(Intent(this, VehicleSelectSeriesActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, vehicle.sn)
            XActivity.IntentOptions.setModelId(this, vehicle.vehicleModelId)
            XActivity.IntentOptions.setEdit(this, true)
        })
    }

    fun toNameSetPage(view: View?) {
        if (!canOperate(view)) return
        settingLauncher.launch(Intent(this, VehicleSetVehicleNameActivity::class.java).apply {
            XActivity.IntentOptions.setSn(this, currentSn())
        })
    }

    /**
     * 按操作按钮上的文字区分删除和解绑
     */
    fun onVehicleAction(view: View?) {
        // Only a TextView carries the label. The action is chosen by comparing its text with the
        // delete and unbind strings, so any other text does nothing.
        if (view !is TextView) return
        if (!canOperate(view)) return
        when (view.text.toString()) {
            id2String(R.string.app_setting_delete) -> showDeleteDialog()
            id2String(R.string.app_setting_unbind) -> startUnbind()
        }
    }

    private fun showDeleteDialog() {
        val sn = currentSn()
        // With an empty sn no dialog appears. Confirming deletes the sn captured when the dialog
        // opened.
        if (sn.isEmpty()) return
        showMultiDialog(
            "",
            id2String(R.string.app_setting_dialog_delete_content),
            R.string.app_setting_dialog_delete_sure,
            { viewModel?.deleteVehicle(sn) }
        )
    }

    private fun startUnbind() {
        val vehicle = viewModel?.vehicleItemLiveData?.value ?: return
        // The unbind page gets the sn, the MAC address and a bizType of the PRO key version. Its
        // OK result returns delete=true and finishes this page.
        val intent = Intent(this, VehicleSettingUnbindActivity::class.java)
        XActivity.IntentOptions.setSn(intent, vehicle.sn)
        XActivity.IntentOptions.setMacAddress(intent, vehicle.macAddress)
        intent.putExtra("bizType", KeyVersion.PRO.type)
        unbindLauncher.launch(intent)
    }
}
