/*
 * Shows the home screen for a vehicle with a lite key: it draws the car, a list of entry shortcuts
 * and the lock, unlock, trunk, search and lock-and-close-window buttons. It sends each command to
 * the view model over BLE once the command checks pass. initData swaps in a fresh BlePacemaker,
 * subscribes to app-wide and view-model LiveData, and wires the command buttons. onDestroyView
 * undoes those subscriptions through releaseObservers. Shortcut and NFC requests come in as sticky
 * bus events and are replayed as clicks on the unlock or lock button. Those clicks go through the
 * same debounce and environment checks as a tap.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.android.valet.base.ValetService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.changeMarginTop
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.NfcActionExpireTime
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.component.dialog.DialogSortItem
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.databinding.FragmentLiteVehicleHomeBinding
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.isLockCloseWindowOpen
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity
import com.quariria.nokey.ui.nfc.NfcListActivity
import com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity
import com.quariria.nokey.ui.share.VehicleShareActivity
import com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseVehicleFragment
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.util.ModifyNameGuide
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity
import com.quariria.nokey.ui.v3.lite.LiteHomeModeAdapter
import com.quariria.nokey.ui.v3.lite.HomeSettingItemData2
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel
import com.quariria.nokey.ui.v3.lite.WaitingVehicleCommandDialog
import com.quariria.nokey.ui.v3.lite.initActivityResult
import com.quariria.nokey.ui.v3.lite.bindHomeViews
import com.quariria.nokey.ui.v3.lite.bindBleState
import com.quariria.nokey.ui.v3.lite.showMustUpdateOtaDialog
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.ui.vehicle.BlePacemaker
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.StringUtils
import com.afollestad.materialdialogs.customview.getCustomView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.afollestad.materialdialogs.callbacks.onShow

class LiteVehicleFragment : BaseVehicleFragment<LiteVehicleViewModel, FragmentLiteVehicleHomeBinding>() {

    /**
     * Tag passed to LogUtils by this fragment's log calls.
     */
    private val logTag = "LiteVehicleFragment"

    /**
     * Created with the fragment, so the same adapter lives through view recreation;
     * initHomeModeList attaches it to the RecyclerView, and the homeMode observer refills it.
     */
    private val homeModeAdapter = LiteHomeModeAdapter()
    var mustUpdateOtaDialog: LiteMustUpdateOtaDialog? = null

    /**
     * Every screen launched for a result from this fragment goes through this launcher. Because it
     * is lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * launches depend on initialisation having run first.
     */
    lateinit var shareActivityLauncher: ActivityResultLauncher<Intent>

    override fun handleEvent(msg: Message) {
        // The base class handles the message first; the codes below are only extra reactions of
        // this screen.
        super.handleEvent(msg)
        when (msg.code) {
            21, 52, 53 -> {
                checkLocationPermission()
            }
            72 -> {
                // Code 72 is the message onHomeDialogResult posts when the lite OTA response asks
                // for an upgrade.
                showMustUpdateOtaDialog(viewModel)
            }
            108 -> {
                // Empty texts are dropped so no blank toast appears.
                if (msg.msg.isNotEmpty()) {
                    showToast(msg.msg)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // Called first in initData, before the pacemaker swap and the observer registration below.
        initActivityResult(viewModel)

        // The new pacemaker must be assigned before observeLiveData, because that method observes
        // xPacemaker.targetLiveData; reversing the order would attach the observer to the previous
        // instance.
        App.instance().xPacemaker = BlePacemaker()
        observeLiveData()
        // Needs mBinding; if the binding is null here, the safe calls skip the wiring and the
        // buttons get no listeners.
        bindControlCommandClicks()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds the views, then sets the top margin for the current network state, then builds the
        // entry list.
        bindHomeViews(mBinding, viewModel)
        adjustContentTopMargin()
        initHomeModeList()
    }

    override fun onDestroyView() {
        // Observers are released before super.onDestroyView so app-level LiveData and
        // EventDispatcher hold no callbacks for this view.
        releaseObservers()
        LogUtils.logd(logTag, "onDestroyView")
        super.onDestroyView()
    }


    override fun layoutId(): Int {
        return R.layout.fragment_lite_vehicle_home
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Runs once, on the first resume only; later resumes only rebind the BLE state below.
        viewModel.initVehicle()
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the BLE state shown matches any change made while the screen
        // was hidden.
        bindBleState(mBinding, viewModel)
    }

    override fun onRefresh() {
        // Pull-to-refresh retries the BLE connection instead of reloading data.
        viewModel.startConnectBle()
    }

    override fun onVehicleDetail(vehicleDetailBean: VehicleDetailBean?) {}

    override fun onFail(sn: String) {
        // Keeps the failing serial number on the view model so later calls use it.
        viewModel.vehicleSn = sn
    }

    override fun onLocationPermissionMissing() {
        // Without location permission BLE is treated as unavailable.
        viewModel.onBleUnavailable()
    }

    fun startConnectBle() {
        // Starts a coroutine in the view model scope and switches to the main dispatcher before
        // connecting, so callers may invoke this from any thread.
        viewModel.launch {
            withContext(Dispatchers.Main) {
                viewModel.startConnectBle()
            }
        }
    }

    private fun initHomeModeList() {
        // Returns without setting up the list when the binding is not available.
        val recyclerView = mBinding?.homeModeRv ?: return
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = homeModeAdapter
        // Clicks are routed by the icon of the tapped item, not its position; see
        // onHomeModeItemClick.
        homeModeAdapter.setOnItemClickListener { adapter, view, position ->
            onHomeModeItemClick(this, adapter, view, position)
        }
    }

    private fun observeLiveData() {
        // Clearing first keeps a second call from stacking duplicate observers and listener
        // registrations.
        releaseObservers()

        // EventDispatcher is given the view model's listener; releaseObservers unregisters the
        // same object.
        EventDispatcher.registerAll(viewModel.vehicleEventListener)

        App.instance().apply {
            bleEnableState.observeSafe(this@LiteVehicleFragment) { state ->
                viewModel.onBleEnableChanged(state)
            }
            xPacemaker.targetLiveData.observeSafe(this@LiteVehicleFragment) { state ->
                viewModel.onPacemakerStateEvent(state)
            }
        }

        // 控制指令可用性
        viewModel.commandEnable.observeSafe(this) {
            // Each change dims or restores the whole command panel and toggles each of the five
            // buttons together, so they are never partly enabled.
            mBinding?.includeControlCommand?.root?.alphaEx(it)
            mBinding?.includeControlCommand?.unlock?.isEnabled = it
            mBinding?.includeControlCommand?.lock?.isEnabled = it
            mBinding?.includeControlCommand?.lockCloseWindow?.isEnabled = it
            mBinding?.includeControlCommand?.openTrunk?.isEnabled = it
            mBinding?.includeControlCommand?.search?.isEnabled = it
        }

        // 主页模式入口状态刷新
        viewModel.homeMode.observeSafe(this) {
            // Each homeMode change rebuilds the full entry list from the view model;
            // setDiffNewData then updates only the rows that differ.
            val homeModeList: List<HomeSettingItemData2> = viewModel.getEntryItems()
            homeModeAdapter.setDiffNewData(homeModeList.toMutableList())
        }

        // Copies the current vehicle's serial into the view model before the observers below run,
        // so it is set when their callbacks fire.
        viewModel.vehicleSn = App.instance().currentVehicle.value?.sn
        viewModel.shareEndTime.observeSafe(this) {
            mBinding?.includeLiteHead?.apply {
                tvShareTime.text = it
                // The share-time row shows only for a non-empty end time; an empty string hides
                // it.
                shareTimeGroup.visible(it.isNotEmpty())
            }
        }

        // Uses plain observe, unlike the observeSafe calls around it; each value goes to
        // onVehicleDetailChanged, which ignores null.
        viewModel.vehicleItem.observe(this) {
            onVehicleDetailChanged(this, it)
        }

        viewModel.vehicleSettingConfig.observeSafe(this) {
            // A null config leaves the three optional buttons as they are.
            if(it == null) return@observeSafe

            mBinding?.includeControlCommand?.apply {
                lockCloseWindow.visible(it.isLockCloseWindowOpen)
                search.visible(it.searchBtnIsOpen)
                openTrunk.visible(it.trunkLiteBtnIsOpen)
            }
        }

        LiveEventBus.get("event_smart_unlock_frozen", Boolean::class.java).observe(this) {
            // Only a true value opens the frozen dialog; false and null are ignored.
            if (it == true) {
                showSmartUnlockFrozenTips()
            }
        }

        App.instance().networkState.observeSafe(this) {
            // Recomputed on every network change, because the top margin depends on connectivity.
            adjustContentTopMargin()
        }

        // Each sorted home dialog step is passed to onHomeDialogResult. The shortcut and NFC
        // channels below use observeSticky, so a value posted before this fragment subscribed is
        // still delivered.
        HomeDialogSortManager.observeSortItem(this) {result ->
            onHomeDialogResult(this, result)
        }
        // 监听快捷方式事件
        LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java).observeSticky(this) { event ->
            onShortcutEvent(this, event)
        }
        // 监听nfc事件
        LiveEventBus.get("event_nfc_cmd", NfcActionExpireTime::class.java).observeSticky(this) { value ->
            onNfcEvent(this, value)
        }
    }


    private fun releaseObservers() {
        // Mirrors observeLiveData: unregisters the view model listener and removes this fragment's
        // observers from the app-level LiveData.
        EventDispatcher.unregisterAll(viewModel.vehicleEventListener)
        App.instance().bleEnableState.removeObservers(this)
        // Cancels any pending pacemaker reconnect before its LiveData observers are removed.
        App.instance().xPacemaker.cancelReconnect()
        App.instance().xPacemaker.targetLiveData.removeObservers(this)
        App.instance().hidBleState.removeObservers(this)
        App.instance().networkState.removeObservers(this)
        App.instance().bleOnlineState.removeObservers(this)
        App.instance().connectedCapability.removeObservers(this)
    }

    private fun adjustContentTopMargin() {
        val marginTop = when {
            // When NetworkUtils.isConnected() is false, a further 38dp is added, giving 56 + 38 = 94dp of
            // margin.
            NetworkUtils.isConnected() -> SizeUtils.dp2px(56f)
            else -> SizeUtils.dp2px(56f) + SizeUtils.dp2px(38f)
        }
        // changeMarginTop is applied first, then applyWindowInsets, on every adjustment.
        mBinding?.contentContainer?.changeMarginTop(marginTop)
        mBinding?.contentContainer?.applyWindowInsets()
    }

    private fun openVehicleNameDialog() {
        // The naming guide is shown at most once per serial number; once seen, nothing happens.
        if (ModifyNameGuide.hasSeenGuide(viewModel.sn)) return

        val activity = context ?: return

        val sn = viewModel.sn
        // Returns silently when the serial is empty or StringUtils.isNormalBleCarId rejects it.
        if (sn.isEmpty() || !StringUtils.isNormalBleCarId(sn)) return

        ModifyNameGuide.showGuide(activity, this, viewModel.sn) { dialog ->
            val intent = Intent(activity, VehicleSetVehicleNameActivity::class.java)
            XActivity.IntentOptions.setSn(intent, viewModel.sn)
            // Opened through shareActivityLauncher, so the naming screen's result comes back
            // through that launcher.
            shareActivityLauncher.launch(intent)
        }
    }

    private fun checkCommandEnvironment(): Boolean {
        // Only an explicit false stops here, and without a toast because the panel is already
        // dimmed; a null value passes on to the BLE check.
        if (viewModel.commandEnable.value == false) {
            LogUtils.logi(logTag, "checkEnvironmentForCommand commandEnableLiveData=false")
            return false
        }
        // Checked after the enable flag, so the BLE toast appears only while commands are enabled.
        if (!VehicleStateManager.instance.isBleOnline) {
            val ble = getString(R.string.app_common_msg_error_need_ble_connected)
            showToast(ble)
            return false
        }

        // Last check: even with BLE online, no command goes out until a lite key has been
        // generated.
        if (!viewModel.hasLiteGeneratedKey()) {
            val keyEmpty = getString(R.string.app_common_key_no_generate)
            showToast(keyEmpty)
            return false
        }
        return true
    }


    private fun openCommonProblems() {
        val intent = Intent(
            requireActivity(),
            QuaririaWebViewActivity::class.java
        )
        // The help URL is built from the lite key version and the current vehicle detail, which
        // may be null.
        XActivity.IntentOptions.setWebUrl(
            intent,
            Constant.URL.getCommonProblems(
                KeyVersion.Lite,
                viewModel.vehicleItem.value
            )
        )
        XActivity.IntentOptions.setExtraData(intent, getString(R.string.app_mine_help_title))
        startActivity(intent)
    }

    private fun openLoveKey() {
        val shareData = viewModel.shareStatistics.value
        // A missing statistics value counts as 0. For example, null or 0 opens the buy screen, and
        // 1 or more opens LoveKeyActivity2.
        if ((shareData?.kinshipAmount ?: 0) > 0) {
            shareActivityLauncher.launch(Intent(activity, LoveKeyActivity2::class.java))
        } else {
            shareActivityLauncher.launch(LoveKeyBuy2Activity.createIntent(activity))
        }
    }

    private fun openVehicleShare() {
        // checkNetworkAndToast returns false with no connection; its name indicates it also shows
        // a toast.
        if (!checkNetworkAndToast()) return

        shareActivityLauncher.launch(
            Intent(
                activity,
                VehicleShareActivity::class.java
            ).apply {
                // The view model's bizType is passed to the share screen under the "bizType" key.
                putExtra("bizType", viewModel.bizType)
            }
        )
    }

    private fun sendLockCommand() {
        // Same order in all five send methods: environment check, serial check, vibration, then
        // the BLE command. The phone vibrates only when the command will really be sent.
        if (!checkCommandEnvironment()) return

        val sn = viewModel.vehicleItem.sn
        // An empty serial shows the generic retry toast and sends nothing.
        if (sn.isEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        this.context?.startVibrator()
        viewModel.sendLockBleCommand(sn)
    }

    private fun sendUnlockCommand() {
        if (!checkCommandEnvironment()) return

        val sn = viewModel.vehicleItem.sn
        if (sn.isEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        // Vibration is skipped if the fragment has no context; the command is still sent.
        this.context?.startVibrator()
        viewModel.sendUnLockBleCommand(sn)
    }

    private fun sendOpenTrunkCommand() {
        if (!checkCommandEnvironment()) return

        val sn = viewModel.vehicleItem.sn
        if (sn.isEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        this.context?.startVibrator()
        // Sends the trunk command for the serial read just above.
        viewModel.sendTrunkBleCommand(sn)
    }

    private fun sendSearchCommand() {
        if (!checkCommandEnvironment()) return

        val sn = viewModel.vehicleItem.sn
        if (sn.isEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        this.context?.startVibrator()
        // Sends the search command for the serial read just above.
        viewModel.sendSearchBleCommand(sn)
    }

    private fun sendLockCloseWindowCommand() {
        // Same checks as the other send methods.
        if (!checkCommandEnvironment()) return
        val sn = viewModel.vehicleItem.sn
        if (sn.isEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        this.context?.startVibrator()
        // Sends the lock-and-close-window command for the serial read just above.
        viewModel.sendCloseWindowBleCommand(sn)
    }

    private fun showSmartUnlockFrozenTips() {
        val content = getString(R.string.app_home_msg_lite_smart_unlock_frozen_tips)
        // A single-button notice; there is no extra action when it is closed.
        showSingleDialog(
            msg = content,
            okTextResId = R.string.app_common_dialog_i_know
        )
    }

    private fun bindControlCommandClicks() {
        // Every button goes through an on*Click helper that debounces before the send method runs.
        mBinding?.includeControlCommand?.apply {
            lock.setOnClickListener {
                onLockClick(this@LiteVehicleFragment, it)
            }

            unlock.setOnClickListener {
                onUnlockClick(this@LiteVehicleFragment, it)
            }

            openTrunk.setOnClickListener {
                onOpenTrunkClick(this@LiteVehicleFragment, it)
            }

            search.setOnClickListener {
                onSearchClick(this@LiteVehicleFragment, it)
            }

            lockCloseWindow.setOnClickListener {
                onLockCloseWindowClick(this@LiteVehicleFragment, it)
            }
        }

        // The generate-key entry is debounced the same way through onGenerateKeyClick.
        mBinding?.generateKeyLayout?.setOnClickListener {
            onGenerateKeyClick(this, it)
        }
    }

    private fun onLockClick(self: LiteVehicleFragment, v: View) {
        // DebouncingUtils.isValid rejects a repeat click on the same view within its debounce
        // window. Because of this, a programmatic performClick is also ignored if it comes too
        // soon.
        if (!DebouncingUtils.isValid(v)) return
        self.sendLockCommand()
    }

    private fun onUnlockClick(self: LiteVehicleFragment, v: View) {
        if (!DebouncingUtils.isValid(v)) return
        self.sendUnlockCommand()
    }

    private fun onOpenTrunkClick(self: LiteVehicleFragment, v: View) {
        if (!DebouncingUtils.isValid(v)) return
        self.sendOpenTrunkCommand()
    }

    private fun onSearchClick(self: LiteVehicleFragment, v: View) {
        if (!DebouncingUtils.isValid(v)) return
        self.sendSearchCommand()
    }

    private fun onLockCloseWindowClick(self: LiteVehicleFragment, v: View) {
        if (!DebouncingUtils.isValid(v)) return
        self.sendLockCloseWindowCommand()
    }

    private fun onVehicleDetailChanged(self: LiteVehicleFragment, vehicleDetail: VehicleDetailBean?) {
        // Null details leave the screen as it was.
        if(vehicleDetail == null) return

        // The model picture loads through Glide, with home_model_big both as the placeholder and
        // as the error fallback.
        self.mBinding?.car2DImg?.let { imageView ->
            com.bumptech.glide.Glide.with(imageView)
                .load(vehicleDetail.vehicleModelPicture)
                .placeholder(R.drawable.home_model_big)
                .error(R.drawable.home_model_big)
                .into(imageView)
        }

        self.mBinding?.generateKeyLayout?.let {
            // The generate-key entry is visible only when no lite key exists and the user is a
            // valid owner. For example, an owner who already has a key does not see it.
            it.visible(!self.viewModel.hasLiteGeneratedKey() && vehicleDetail.isValidVehicleOwner())
        }

        // Exactly one of the two layouts is applied: the unusable overlay or the normal state.
        if (!vehicleDetail.canUseVehicle()) {
            showVehicleUnavailable(vehicleDetail)
        } else {
            showVehicleAvailable(vehicleDetail)
        }
    }

    private fun onHomeModeItemClick(self: LiteVehicleFragment, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (!DebouncingUtils.isValid(v)) return

        // Items are matched by drawable resource; any other icon gets the fallback toast.
        when (self.homeModeAdapter.getItem(position).icon) {
            R.drawable.icon_ble_black_24 -> BleConnectActivity.launch2(self.getContext(), self.viewModel.sn)
            R.drawable.icon_share_black_24 -> self.openVehicleShare()
            R.drawable.icon_setting_black_24 -> self.openVehicleSettings()
            R.drawable.icon_aichebang_black_24 -> {
                // With a VIN, the valet URL is queried and the valet web page opens. Without a
                // VIN, the bottom sheet asks for one first.
                val vin = self.viewModel.vehicleItem.value?.vin
                if (!vin.isNullOrEmpty()) {
                    self.viewModel.queryValetInfo { url ->
                        self.startValetWeb(url ?: "")
                    }
                } else {
                    val bottomSheet = com.quariria.nokey.ui.v3.lite.VinInputBottomSheetDialog(self.viewModel.sn)
                    bottomSheet.show(self.childFragmentManager, "VinInputBottomSheetDialog")
                }
            }
            R.drawable.icon_wode_black_24 -> self.startActivity(Intent(self.getContext(), MineActivity::class.java))
            R.drawable.icon_help_black_24 -> self.openCommonProblems()
            R.drawable.icon_lovekey_black_24 -> self.openLoveKey()
            else -> self.showToast("未完成～")
        }
    }

    private fun onHomeDialogResult(self: LiteVehicleFragment, result: DialogSortItem?) {
        // Reacts only to steps still in the NONE process state. A null result matches neither
        // branch and does nothing.
        if ((result?.step == DialogType.OTAUpgrade)) {
            if (result?.process == ProcessState.NONE) {
                val otaModel: LiteOTAFirmwareUpdateRes? = self.viewModel.liteOtaUpdate.value
                // A missing OTA response counts as no upgrade needed.
                val needOta = otaModel?.getUpgrade() ?: false
                if (needOta) {
                    // Message 72 is the code handleEvent answers by showing the must-update
                    // dialog.
                    self.viewModel.sendMessage(Message(72))
                } else {
                    // When no upgrade is needed, the OTA step is reported finished at once,
                    // without showing any dialog.
                    HomeDialogSortManager.finishStepDelayed(DialogType.OTAUpgrade, false)
                }
            }
        }
        if(result?.step == DialogType.ModifyName) {
            if (result?.process == ProcessState.NONE) {
                // The ModifyName step opens the naming guide, which may still return early; see
                // openVehicleNameDialog.
                self.openVehicleNameDialog()
            }
        }
    }

    private fun onShortcutEvent(self: LiteVehicleFragment, event: CommandActionExpireTime) {
        // Acts only when isExpired() returns true. It first posts a CommandActionExpireTime(0, 0L)
        // on the sticky channel, so a later subscriber receives that value and not this request
        // again.
        if (event.isExpired()) {
            // 发送后清除事件
            LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java).post(
                CommandActionExpireTime(0, 0L))

            val ld = self.viewModel.commandEnable
            // The dialog gets the commandEnable LiveData. If it reports success, action 11 clicks
            // unlock and 12 clicks lock; a failure with a message shows a toast.
            val dialog = WaitingVehicleCommandDialog(event, ld, self) { succeed, info ->
                if (succeed && event.commandAction == 11) {
                    // performClick goes through the unlock listener, so the debounce and
                    // checkCommandEnvironment still apply.
                    self.mBinding?.includeControlCommand?.unlock?.performClick()
                } else if (succeed && event.commandAction == 12) {
                    self.mBinding?.includeControlCommand?.lock?.performClick()
                } else if (!succeed && !info.isNullOrEmpty()) {
                    self.showToast(info)
                }
            }
            dialog.show(self.childFragmentManager, "WaitingVehicleCommandDialog")
        }
    }

    private fun onNfcEvent(self: LiteVehicleFragment, value: NfcActionExpireTime) {
        // Nothing is done without a context, because the no-binding case needs it to start
        // NfcListActivity.
        val activity = self.getContext() ?: return
        // Invalid values, including the reset value posted below, are ignored. The reset clears
        // the sticky value so it is not replayed.
        if (value.isValid()) {
            // 发送后清除事件
            LiveEventBus.get("event_nfc_cmd", NfcActionExpireTime::class.java).post(
                NfcActionExpireTime("", "", 0L))
            // A matching tag is turned into an unlock request, action 11, that uses the tag
            // event's expire time.
            self.viewModel.checkNfcMatch(value.nfcId) { existence, bean ->
                if (existence) {
                    val event = CommandActionExpireTime(11, value.expireTime)
                    val ld = self.viewModel.commandEnable
                    // This callback ignores both arguments and always clicks unlock when it runs.
                    val dialog = WaitingVehicleCommandDialog(event, ld, self) { _, _ ->
                        self.mBinding?.includeControlCommand?.unlock?.performClick()
                    }
                    dialog.show(self.childFragmentManager, "WaitingVehicleCommandDialog")
                } else if (bean != null) {
                    // 否则，提示
                    if (!bean.idExist) {
                        self.showToast(id2String(R.string.app_nfc_dialog_buy_title))
                    } else if (!(bean.bindSn.isNullOrEmpty())) {
                        self.showToast(id2String(R.string.app_nfc_tag_err_vehicle_not))
                    } else {
                        NfcListActivity.start(activity)
                    }
                }
            }
        }
    }

    private fun onGenerateKeyClick(self: LiteVehicleFragment, view: View) {
        if (!DebouncingUtils.isValid(view)) return
        // Called only after the debounce check passes.
        self.onGenerateKeyClicked(view)
    }

    private fun onGenerateKeyClicked(view: View) {
        val pkeCode = viewModel.vehicleItem.value?.keyGenerateDetail?.pkeCode
        val sn = viewModel.vehicleItem.sn

        // Both the PKE code from the key generation details and the serial are required; if either
        // is null or empty, the retry toast shows.
        if (pkeCode.isNullOrEmpty() || sn.isNullOrEmpty()) {
            showToast(getString(R.string.app_common_try_again_cause_of_error))
            return
        }
        // The network is checked after the data checks, so missing data gives the retry toast even
        // when offline.
        if (!checkNetworkAndToast()) return
        KydzKeyGenerationActivity.start(context, pkeCode, sn)
    }

    private fun showVehicleAvailable(vehicleItemBean: VehicleDetailBean) {
        // Hides the unusable overlay and makes the car image clickable again.
        mBinding?.cannotUseLayout?.root?.gone()

        mBinding?.car2DImg?.let {imageView ->
            imageView.enableClickViewEx50(true)
        }

    }

    private fun showVehicleUnavailable(vehicleItemBean: VehicleDetailBean) {
        // isFrozen is tested first, so a frozen key shows the frozen title whatever its keyStatus.
        // Values 5 and 6 share one title, and any unlisted status gives an empty title.
        mBinding?.cannotUseLayout?.tvCannotTitle?.text = when {
            vehicleItemBean.isFrozen() -> "钥匙已冻结"
            vehicleItemBean.keyStatus == 2 -> "钥匙待生效"
            vehicleItemBean.keyStatus == 4 -> "钥匙已过期"
            vehicleItemBean.keyStatus in arrayOf(5, 6) -> "钥匙已撤回"
            vehicleItemBean.keyStatus == 12 -> "钥匙已转移"
            vehicleItemBean.keyStatus == 11 -> "已解绑"
            else -> ""
        }
        // The label shows a formatted start, end or revocation time only for statuses 2, 4 and 5,
        // in the app's date-time pattern. Other statuses get an empty label, unless the key is
        // frozen.
        mBinding?.cannotUseLayout?.tvDisableLabel?.text = when {
            vehicleItemBean.isFrozen() -> "冻结中，暂不可使用车辆"
            vehicleItemBean.keyStatus == 2 -> "生效时间：${TimeUtils.millis2String(vehicleItemBean.startTime, id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))}"
            vehicleItemBean.keyStatus == 4 -> "到期时间：${TimeUtils.millis2String(vehicleItemBean.endTime, id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))}"
            vehicleItemBean.keyStatus == 5 -> "撤回时间：${TimeUtils.millis2String(vehicleItemBean.revocationTime, id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm))}"
            else -> ""
        }

        // The listener is set again on every call; the button shows only when getActionTitle()
        // equals the delete string.
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.setOnClickListener { view ->
            onDeleteVehicleClick(this, view)
        }
        mBinding?.cannotUseLayout?.tvDeleteVehicle?.visible(vehicleItemBean.getActionTitle() == id2String(R.string.app_setting_delete))

        mBinding?.cannotUseLayout?.root?.visible()

        // The car image stays unclickable while the overlay is shown.
        mBinding?.car2DImg?.let {imageView ->
            imageView.enableClickViewEx50(false)
        }
    }

    private fun startValetWeb(url: String) {
        val vin = viewModel.vehicleItem.value?.vin
        // Opens the valet web page with the given URL and the current vehicle's VIN, which may be
        // null.
        ValetService.startValetWeb(mContext as Context, url, vin)
    }

    private fun onDeleteVehicleClick(self: LiteVehicleFragment, view: View) {
        // A missing vehicle detail counts as not a love key.
        val isLove = this.viewModel.vehicleItem.value?.isLove() ?: false
        // 删除车辆信息
        val dialog = showMultiDialogForSpannable(
            "",
            when {
                // The message is chosen in order: an unusable vehicle gets the standard delete
                // text; a love key gets a warning with one phrase in bold; otherwise a short
                // confirmation.
                !this.viewModel.vehicleItem.canUse() -> id2String(R.string.app_setting_dialog_delete_content)
                isLove -> ("删除后该亲情钥匙功能失效，您将无法使用且不可恢复，" +
                            "如继续使用亲情钥匙需车主重新购买，确定是否删除？").covertBoldSpan(
                    "无法使用且不可恢复"
                )
                else -> "删除后将无法使用，确定是否删除？"
            },
            R.string.app_setting_dialog_delete_sure,
            {
                // Deletion runs only when the user confirms.
                this.viewModel.deleteVehicle()
            }
        )

        // showMultiDialogForSpannable can return null, in which case the buttons keep their
        // default colours.
        if (dialog != null) {
            // The colours are applied in onShow, when the dialog's custom view exists, so
            // findViewById can find both buttons.
            dialog.onShow {
                it.getCustomView().findViewById<TextView>(R.id.optional_dialog_ok)
                    .setTextColor(id2Color(R.color.title_hint_color))
                it.getCustomView().findViewById<TextView>(R.id.optional_dialog_cancel)
                    .setTextColor(id2Color(R.color.AA))
            }
        }
    }

}
