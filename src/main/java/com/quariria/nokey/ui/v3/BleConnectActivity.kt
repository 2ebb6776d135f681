/*
 * Shows a vehicle's Bluetooth connection screen and wires its rows (smart lock, boot mode, OTA,
 * custom setting, restart, repair, bond) to the view model and to app-wide LiveData. initView runs
 * first and sets up permission launchers, the guide flag and the serial on the view model.
 * initData then subscribes to connection, repair, bond and vehicle data and triggers
 * loadLocalData. The showGuideDialogForBleBond flag is shared state: it comes from the launch
 * intent, is cleared or re-armed by checkBleBond(next), and is read by the smart-lock and
 * online-state observers to retry the bond guide. Bluetooth repair runs as disconnect, remove
 * bond, a 1.5 s wait, then a bond check that ends in either a remove-pair dialog or a success
 * dialog.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.utils.changeMarginVertical
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.databinding.NokeyActivityBleConnectBinding
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isAvailableForSmartLock
import com.quariria.nokey.network.entity.supportBootMode
import com.quariria.nokey.ui.bootmodel.VehicleBootModeActivity
import com.quariria.nokey.ui.develop.ThrottleGuard
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity
import com.quariria.nokey.ui.setting.UpdateOtaCheckVersionActivity
import com.quariria.nokey.ui.v2.control.BleBondGuideUtil
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeActivity
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.launchActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView

/**
 * V3 BLE 连接页。
 */
class BleConnectActivity : AppActivity<BleConnectViewModel, NokeyActivityBleConnectBinding>() {
    /**
     * Read from the launch intent in initView. While true, the smart-lock observer re-runs
     * checkBleBond(false) and the online-state observer runs checkBleBond(true) once the
     * connection is online.
     */
    private var showGuideDialogForBleBond: Boolean = false
    /**
     * Null when the launch intent carries no serial. Click handlers either return or pass the null
     * on.
     */
    val vehicleSn: String? by lazy { IntentOptions.getSn(intent) }

    // 位置权限请求启动器
    lateinit var locationActivityLauncher: ActivityResultLauncher<Array<String>>

    lateinit var gpsActivityLauncher: ActivityResultLauncher<Intent>

    // 蓝牙启用请求启动器
    lateinit var enableBleActivityLauncher: ActivityResultLauncher<Intent>

    // 31以上
    lateinit var enable31BleActivityLauncher: ActivityResultLauncher<Array<String>>

    // 打开蓝牙权限设置页面启动器
    lateinit var openBlePermissionLauncher: ActivityResultLauncher<Intent>

    // 打开位置服务权限设置页面启动器
    lateinit var openLocationPermissionLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = R.layout.nokey_activity_ble_connect

    /**
     * launch2 silently does nothing if context or sn is null. The "showGuideDialogForBleBond"
     * extra key must match the one read in initView.
     */
    companion object Launcher {
        fun launch2(
            context: Context?,
            sn: String?,
            showGuideDialogForBleBond: Boolean = false,
        ) {
            if (context == null) return
            if (sn == null) return
            val intent = Intent(context, BleConnectActivity::class.java)
            IntentOptions.setSn(intent, sn)
            intent.putExtra("showGuideDialogForBleBond", showGuideDialogForBleBond)
            launchActivity(context, intent)
        }
    }

    /**
     * Every observer is registered before loadLocalData is called at the end, so the values it
     * produces reach them.
     */
    override fun initData() {
        super.initData()
        mBinding?.includeSmartLock?.tvTitle?.text = id2String(R.string.app_digitalkey_smart_lock)
        mBinding?.includeStartLimit?.tvTitle?.text = id2String(R.string.app_digitalkey_vehicle_boot_mode)
        mBinding?.includeOta?.tvTitle?.text = id2String(R.string.app_digitalkey_ota_upgrade)

        // Maps the connection state to icon and label. Online wins over preparing, and any other
        // state shows the not-connected label.
        App.instance().bleOnlineState.observeSafe(this) { state ->
            if (state.online()) {
                mBinding?.imgBleState?.setImageResource(R.drawable.ic_big_ble_connect)
                mBinding?.tvBleState?.text = id2String(R.string.app_common_status_connected)
            } else if (state.preparing()) {
                mBinding?.imgBleState?.setImageResource(R.drawable.ic_big_ble_connect_un)
                mBinding?.tvBleState?.text = id2String(R.string.app_common_status_connecting)
            } else {
                mBinding?.imgBleState?.setImageResource(R.drawable.ic_big_ble_connect_un)
                mBinding?.tvBleState?.text = id2String(R.string.app_common_status_unconnect)
            }
        }

        viewModel?.otaShowInfo?.observeSafe(this) { otaShowInfoBean ->
            mBinding?.includeOta?.tvContent?.text = otaShowInfoBean.currentVersion
            // The red dot is visible only while the OTA info reports an upgrade.
            mBinding?.includeOta?.imgRedPoint?.run { visible(otaShowInfoBean.isUpgrade) }
        }

        // Unlike the other observers, this one uses observe rather than observeSafe.
        viewModel?.vehicleItem?.observe(this) { vehicleDetailBean ->

            mBinding?.tvRestart?.run { visible(vehicleDetailBean.canUseVehicle()) }
            mBinding?.includeSmartLock?.root?.run { visible(vehicleDetailBean.isAvailableForSmartLock()) }
            // The boot-mode row needs both a valid owner and boot-mode support. The OTA row below
            // needs only a valid owner.
            mBinding?.includeStartLimit?.root?.run { visible(vehicleDetailBean.isValidVehicleOwner() && vehicleDetailBean.supportBootMode()) }
            mBinding?.includeOta?.root?.run { visible(vehicleDetailBean.isValidVehicleOwner()) }

            // tvBleBond is shown only when all three hold: the user is a valid owner, Bluetooth is
            // enabled and the vehicle's MAC is not bonded. Every other branch hides it and logs
            // why.
            if (vehicleDetailBean.isValidVehicleOwner()) {
                if (BleTool.isBleEnable(this)) {
                    val isBleBond = XKeyApiExtend.isBonded(this, vehicleDetailBean.macAddress)
                    mBinding?.tvBleBond?.run { visible(!isBleBond) }
                    LogUtils.logi(TAG, "isBleBond $isBleBond")
                } else {
                    mBinding?.tvBleBond?.run { visible(false) }
                    LogUtils.logi(TAG, "isBleEnable false")
                }
            } else {
                mBinding?.tvBleBond?.run { visible(false) }
                LogUtils.logi(TAG, "isValidVehicleOwner false")
            }
        }

        viewModel?.bootModelState?.observeSafe(this) {
            // The pair's first element fills the content text. The second is the status, shown
            // only when it is non-null and non-empty.
            mBinding?.includeStartLimit?.tvContent?.text = it.first
            mBinding?.includeStartLimit?.tvContentStatus?.run {
                visible(it.second.isNullOrEmpty().not())
                text = it.second
            }
        }

        viewModel?.smartLockState?.observeSafe(this) {
            mBinding?.includeSmartLock?.tvContent?.text = it.first
            mBinding?.includeSmartLock?.tvContentStatus?.run {
                visible(it.second.isNullOrEmpty().not())
                text = it.second
            }

            // Re-checks bonding each time the smart-lock state changes, but only while the guide
            // flag is still set. next=false allows the "must connect" dialog.
            if (showGuideDialogForBleBond) {
                checkBleBond(false)
            }
        }

        // The repair button and the state hint swap visibility: exactly one of them is shown for
        // each value.
        App.instance().needBleRepairState.observeSafe(this) {
            mBinding?.tvBleRepair?.run { visible(it) }
            mBinding?.tvBleStateHint?.run { visible(!it) }
        }

        // A second observer on the same online state. With next=true, checkBleBond shows only the
        // create-bond dialog and never the "must connect" one.
        App.instance().bleOnlineState.observeSafe(this) { state ->
            if (showGuideDialogForBleBond) {
                if (state.online()) {
                    checkBleBond(true)
                }
            }
        }

        // Recomputes tvBleBond after a bond change. It checks only whether Bluetooth is enabled
        // and the bond state, not ownership.
        App.instance().bleBondChangeLiveData.observeSafe(this) {
            if (BleTool.isBleEnable(this)) {
                val isBleBond = XKeyApiExtend.isBonded(this, viewModel?.vehicleItem?.getMacAddress() ?: "")
                mBinding?.tvBleBond?.run { visible(!isBleBond) }
            } else {
                mBinding?.tvBleBond?.run { visible(false) }
            }
        }

        viewModel?.loadLocalData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Must run before any click handler below can reach a lateinit launcher. Launching an
        // unregistered one throws.
        registerPermissionLaunchers()

        showGuideDialogForBleBond = intent.getBooleanExtra("showGuideDialogForBleBond", false)
        viewModel?.setVehicleSn(vehicleSn)

        mBinding?.tvRestart?.setOnClickListener {
            // 防止快速点击
            if (!DebouncingUtils.isValid("tvRestart $vehicleSn", 1000L)) {
                return@setOnClickListener
            }
            showDialogForRestart()
        }

        mBinding?.includeSmartLock?.root?.setOnClickListener {
            val sn = vehicleSn ?: return@setOnClickListener
            // The guide dialog appears only when the smart-lock state is unavailable. Otherwise
            // the callback gets false and the smart-lock home opens at once.
            showSmartLockRequireGuide { showLocation ->
                if (showLocation) {
                    // Asks for location permissions instead of opening the smart-lock home.
                    locationActivityLauncher.launch(PermissionUtils.getLocationPermissions())
                } else {
                    VehicleSmartLockHomeActivity.start(
                        this,
                        sn,
                        false,
                        VehicleSmartLockHomeActivity.isSmartLockOpened(viewModel),
                    )
                }
            }
        }

        mBinding?.includeOta?.root?.setOnClickListener {
            // Lite vehicles with a pending upgrade go to the Lite subscribe screen and return. A
            // Lite vehicle without one falls through to the Pro check. A vehicle that is neither
            // does nothing.
            viewModel?.let { viewModel ->
                if (viewModel.isLiteVehicle()) {
                    val bean = viewModel.otaShowInfo?.value
                    if (bean != null && bean.isUpgrade) {
                        // Lite
                        Intent(this, LiteUpdateOtaSubscribeActivity::class.java).run {
                            IntentOptions.setSn(this, vehicleSn)
                            startActivity(this)
                        }
                        return@setOnClickListener
                    }
                }
                if (viewModel.isProVehicle()) {
                    // Pro
                    Intent(this, UpdateOtaCheckVersionActivity::class.java).run {
                        IntentOptions.setSn(this, vehicleSn)
                        startActivity(this)
                    }
                }
            }
        }

        mBinding?.includeStartLimit?.root?.setOnClickListener {
            // Passes vehicleSn as is, so a null serial reaches the boot-mode screen.
            val intent = Intent(this, VehicleBootModeActivity::class.java)
            IntentOptions.setSn(intent, vehicleSn)
            startActivity(intent)
        }

        mBinding?.tvBleRepair?.setOnClickListener {
            // Order matters: disconnect the vehicle and cancel reconnects before removing the
            // bond, so nothing reconnects mid-removal. The non-cancelable dialog stays up until
            // the delayed check dismisses it.
            val macAddress = viewModel?.getMacAddress()
            if (macAddress.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (vehicleSn.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The `!!` cannot throw here because the empty check above has already returned for a
            // null vehicleSn.
            XKeyApiWrapper.BleKey.disconnectVehicle(vehicleSn!!)
            App.instance().xPacemaker.cancelReconnect()
            val dialog = showCustomDialog(R.layout.layout_repair_ble, cancelable = false)
            XKeyApiExtend.removeBondSafely(this, macAddress)
            // Clears the repair flag, which through the observer above hides the repair button and
            // shows the hint again.
            App.instance().needBleRepairState.setValueDataOnlyChange(false)
            // 延后1.5s
            MainHandler.getInstance().postDelayed({
                // Runs the three-argument checkBleBond overload, which dismisses the progress
                // dialog and branches on whether the bond is still present.
                checkBleBond(dialog, this, macAddress)
            }, 1500)
        }

        mBinding?.tvRequestPermissionBtn?.setOnClickListener {
            showBlePermissionGuide()
        }

        mBinding?.includeCustomSetting?.let { binding ->
            binding.tvTitle.text = id2String(R.string.custom_setting_title)
            binding.root.setOnClickListener {
                startActivity(Intent(this, HideCustomSettingActivity::class.java))
            }
        }

        mBinding?.root?.setOnClickListener {
            // The block is handed to ThrottleGuard.throttleTap. When it runs, it saves the hide
            // flag and re-evaluates the custom-setting row's visibility.
            ThrottleGuard.instance.throttleTap {
                HideCustomSettingActivity.saveHideFlag()
                updateCustomSettingVisibility()
            }
        }

        mBinding?.tvBleBond?.setOnDoubleCheckClick {
            checkBleBond(false)
        }
    }

    override fun initVwSdk() {
        super.initVwSdk()
        // The same sizing goes to all four included rows: 16 sp title and content, plus a dp_20
        // vertical margin on the title.
        mBinding?.includeSmartLock?.run {
            tvTitle.textSize = 16f
            tvContent.textSize = 16f
            tvTitle.changeMarginVertical(id2PixelSize(R.dimen.dp_20))
        }
        mBinding?.includeStartLimit?.run {
            tvTitle.textSize = 16f
            tvContent.textSize = 16f
            tvTitle.changeMarginVertical(id2PixelSize(R.dimen.dp_20))
        }
        mBinding?.includeOta?.run {
            tvTitle.textSize = 16f
            tvContent.textSize = 16f
            tvTitle.changeMarginVertical(id2PixelSize(R.dimen.dp_20))
        }
        mBinding?.includeCustomSetting?.run {
            tvTitle.textSize = 16f
            tvContent.textSize = 16f
            tvTitle.changeMarginVertical(id2PixelSize(R.dimen.dp_20))
        }
        mBinding?.tvBleState?.textSize = 16f
        mBinding?.tvBleStateHint?.textSize = 12f
    }

    private fun showSmartLockRequireGuide(callback: (showLocation: Boolean) -> Unit) {
        // A null view model or state counts as available, so the callback then gets false and no
        // dialog shows.
        val isUnavailable = viewModel?.smartLockState?.isSmartLockUnavailable() == true
        if (!isUnavailable) {
            callback(false)
            return
        }
        SmartLockRequireGuideDialog(callback).show(supportFragmentManager, "SmartLockRequireGuideDialog")
    }

    /**
     * Refreshes the no-permission layout, schedules a reconnect and re-runs the bond check with
     * next=false, so the "must connect" dialog can appear.
     */
    fun resetBleState() {
        updateNoBlePermissionLayout()
        BleReconnectedManager.scheduleReconnect(true)
        checkBleBond(false)
    }

    fun onPairingDone() {
    }

    /**
     * 检查蓝牙是否配对
     */
    private fun checkBleBond(next: Boolean) {
        // Returns silently when the vehicle item has no MAC or serial.
        val address = viewModel?.vehicleItem?.getMacAddress() ?: return
        val sn = viewModel?.vehicleItem?.getSn() ?: return

        val isSupportBleBondByConfig = BleBondGuideUtil.INSTANCE.shouldShowGuide(viewModel?.vehicleItem?.value, viewModel?.vehicleSettingConfig?.value)
        // Despite its name, isBleBond is true when a bond is still needed: the config allows the
        // guide and the MAC is not yet bonded.
        val isBleBond = isSupportBleBondByConfig && !XKeyApiExtend.isBonded(EnvironmentService.appContext, address)
        val isVehicleConnected = KeyUtils.isVehicleConnected(sn)
        // Clearing the flag stops the observers from retrying once the guide has been handled. The
        // branch at 351 re-arms it when the vehicle isn't connected yet.
        if (isBleBond) {
            showGuideDialogForBleBond = false
        }
        // Example: flag true, bond needed, vehicle not connected. The smart-lock observer calls
        // next=false, the flag is cleared and then set back to true with the "must connect"
        // dialog. Once online, the observer calls next=true and the create-bond dialog opens.
        if (isBleBond && isVehicleConnected) { // 需要蓝牙连接上车机的时候才允许做配置
            showDialogForBleCreateBond {
                showToast(id2String(R.string.app_digitalkey_msg_create_bond))
                // createBond runs only after the user confirms the dialog, right after the toast.
                XKeyApiExtend.createBond(EnvironmentService.appContext, address)
            }
        } else if (isBleBond && !next) {
            showMultiDialog(
                content = id2String(R.string.app_digitalkey_msg_create_bond_must_ble_connect))
            showGuideDialogForBleBond = true
        }
    }

    private fun updateCustomSettingVisibility() {
        // The custom-setting row is visible only when the hide flag has been saved.
        mBinding?.includeCustomSetting?.root?.run { visible(HideCustomSettingActivity.isHideFlagSet()) }
    }

    private fun showDialogForBleCreateBond(onConfirm: () -> Unit) {
        BleCreateBondGuideDialog(onConfirm).show(supportFragmentManager, "showDialogForBleCreateBond")
    }

    private fun showDialogForRestart() {
        showMultiDialog(
            id2String(R.string.app_digitalkey_restart),
            id2String(R.string.app_digitalkey_dialog_restart_content),
            R.string.app_digitalkey_restart_now,
            {
                // Only the confirm button acts. Cancel passes a null action.
                viewModel?.restartVehicle()
            },
            R.string.app_common_dialog_cancel,
            null,
            true,
        )
    }

    /**
     * 检查蓝牙是否配对
     */
    private fun checkBleBond(dialog: MaterialDialog?, activity: BleConnectActivity, bleDeviceAddress: String?) {
        // Dismisses the repair progress dialog before either follow-up dialog opens.
        dialog?.dismiss()
        // A bond that still exists after the removal attempt leads to manual removal through
        // system settings. No bond leads to the success dialog.
        if (XKeyApiExtend.isBonded(activity, bleDeviceAddress)) {
            // The only caller is the repair click, which returns early when vehicleSn is null or empty,
            // so the `!!` holds there.
            activity.showRemovePairDialog(activity.vehicleSn!!)
        } else {
            showRepairSuccessDialog()
        }
    }

    /**
     * 蓝牙取消配对成功弹窗
     */
    private fun showRepairSuccessDialog() {
        val dialog = showCustomDialog(R.layout.layout_repair_ble_success, cancelable = false)
        val contentView = dialog?.getCustomView()
        // OK shows a start-connect message and schedules a reconnect. The close icon only
        // dismisses.
        contentView?.findViewById<AppCompatTextView>(R.id.ble_repair_ok_btn)?.setOnClickListener {
            dialog?.dismiss()
            viewModel?.showInfoResult(id2String(R.string.app_digitalkey_start_connect))
            BleReconnectedManager.scheduleReconnect(true)
        }
        contentView?.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun showRemovePairDialog(vehicleSn: String) {
        // Builds the device name from the literal prefix and the serial's last five characters.
        // For serial "ABCDE123456" the name is "iKey23456". A serial shorter than five characters
        // is used whole.
        val bleName = "iKey${vehicleSn.takeLast(5)}"
        val dialog = showCustomDialog(R.layout.layout_repair_ble_remove_pair, cancelable = false)
        dialog?.getCustomView()?.let { contentView ->
            contentView.findViewById<AppCompatTextView>(R.id.ble_name_txt).text = bleName

            val step1View = contentView.findViewById<AppCompatTextView>(R.id.ble_remove_pair_step_1)
            val step1String = getString(R.string.app_digitalkey_remove_pair_step_1, bleName)
            // Highlights the device name inside the step text using the AA color.
            step1View.text = step1String.covertHighlightSpan(bleName, id2Color(R.color.AA))

            contentView.findViewById<AppCompatTextView>(R.id.ble_remove_pair_to_setting).setOnClickListener {
                // Opens the system Bluetooth settings so the user can remove the pairing there,
                // then dismisses.
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                dialog?.dismiss()
            }
            contentView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the settings or permission screens refreshes
        // data, the permission layout and the custom-setting row.
        viewModel?.loadData()
        updateNoBlePermissionLayout()
        updateCustomSettingVisibility()
    }

    private fun updateNoBlePermissionLayout() {
        mBinding?.noBlePermissionLayout?.apply {
            // The layout is hidden when BleReconnectedManager reports Bluetooth ready and shown
            // otherwise.
            if (BleReconnectedManager.isBleReady()) {
                gone()
            } else {
                visible()
            }
        }
    }

    /**
     * 蓝牙权限引导弹窗
     */
    private fun showBlePermissionGuide() {
        BlePermissionGuideDialog { showLocation ->
            BleReconnectedManager.markPermissionGuideShown()
            if (showLocation) {
                locationActivityLauncher.launch(PermissionUtils.getLocationPermissions())
            } else {
                onPairingDone()
            }
        }.show(supportFragmentManager, "BlePermissionGuideDialog")
    }
}
