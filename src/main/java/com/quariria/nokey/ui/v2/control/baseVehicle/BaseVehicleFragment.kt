/*
 * Gives vehicle control pages their shared behavior: it runs the home dialog queue steps for the
 * permission, beginner guide and notification prompts, reloads config and range data, and opens
 * the matching settings screen. HomeDialogSortManager emits sort items, and onDialogDismissed runs
 * the step whose process is NONE. Each step opens with processStep and ends with
 * finishStepDelayed, so the queue can move on to the next prompt. The concrete view model decides
 * which branches apply: VehicleViewModel and LiteVehicleViewModel supply the vehicle item and sn,
 * and other view models skip those branches. Subclasses supply onRefresh and
 * onLocationPermissionMissing.
 */
package com.quariria.nokey.ui.v2.control.baseVehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.dialog.DialogSortItem
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.control.DeviceTagStore
import com.quariria.nokey.ui.guide.v2.BeginnerGuideActivity
import com.quariria.nokey.ui.setting.LiteVehicleSettingActivity
import com.quariria.nokey.ui.setting.VehicleSettingActivity
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.listener.VehicleDetailListener
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v3.BlePermissionGuideDialog
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView

abstract class BaseVehicleFragment<VM : AppViewModel, DB : ViewDataBinding> :
    AppFragment<VM, DB>(),
    VehicleDetailListener {
    /**
     * Scoped to the host activity, so fragments in the same activity share one instance; lazy
     * keeps whatever the first access yields, including null if no activity is attached then.
     */
    val homeViewModel: VehicleHomeViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(VehicleHomeViewModel::class.java) }
    }
    /**
     * Reading any of these lateinit launchers before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationActivityLauncher: ActivityResultLauncher<Array<String>>
    lateinit var openLocationPermissionLauncher: ActivityResultLauncher<Intent>
    lateinit var gpsActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var enableBleActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var enable31BleActivityLauncher: ActivityResultLauncher<Array<String>>
    lateinit var openBlePermissionLauncher: ActivityResultLauncher<Intent>
    lateinit var settingActivityLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        super.initData()
        // A sticky observer also gets the last event posted before this page subscribed, so a
        // config change sent earlier still triggers a reload.
        LiveEventBus.get("event_refresh_config", Any::class.java).observeSticky(this) {
            onRefreshConfig(it)
        }
        HomeDialogSortManager.observeSortItem(this) {
            onDialogDismissed(it)
        }
        when (val vm = viewModel) {
            is VehicleViewModel -> {
                vm.deviceTagInfoLiveData.observeSafe(this) {
                    it ?: return@observeSafe
                    // The tag store makes this dialog appear at most once per vehicle id, even
                    // when the live data emits again.
                    if (it.isNeedRecoverDisable() && !DeviceTagStore.isDeviceTagged(vm.vehicleId)) {
                        this.showSingleDialog(
                            id2String(R.string.app_home_dialog_dk_network_title),
                            id2String(R.string.app_home_dialog_dk_network_content),
                            R.string.app_common_dialog_i_know,
                            cancelable = false,
                            okActionCallback = {
                                vm.checkAndSetDeviceTagInfoToBle()
                            },
                        )
                        // The vehicle is marked right after the dialog is shown, not in the OK
                        // callback, so a re-emission before the user taps cannot stack a second
                        // dialog.
                        DeviceTagStore.markDeviceTagged(vm.vehicleId)
                    }
                }
                vm.needSyncBleRangeDataLvData.observeSafe(this) { need ->
                    if (need) {
                        // Range data is reloaded only when the flag emits true; a false emission
                        // does nothing.
                        vm.loadRangeData(getCurrentSn())
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        registerPermissionLaunchers(this)
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this happens during view setup and not when settings are opened.
        settingActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleSettingResult(it)
            }
    }

    val pageName = "VehicleViewPage"
    /**
     * Device info is reported on every start, so returning to the page reports it again.
     */
    override fun onStart() {
        super.onStart()
        DiTingEventLogger.reportDeviceInfo(DiTingUtil)
    }

    fun showBlePermissionGuideDialog() {
        // Whichever button is pressed, the guide is marked as shown first. Confirming requests
        // location permissions, and declining closes the Permission step through
        // onLocationPermissionDenied.
        val dialog = BlePermissionGuideDialog { confirmed ->
            BleReconnectedManager.markPermissionGuideShown()
            if (confirmed) {
                locationActivityLauncher.launch(PermissionUtils.getLocationPermissions())
            } else {
                onLocationPermissionDenied()
            }
        }
        dialog.show(childFragmentManager, "BlePermissionGuideDialog")
    }

    fun openVehicleSettings() {
        // Nothing is launched while the vehicle item has no value.
        val vehicle = getVehicleItemLiveData()?.value ?: return

        // Only PRO and Lite biz types have a settings screen; any other type returns without
        // launching.
        val targetClass = when (vehicle.bizType) {
            KeyVersion.PRO.type -> VehicleSettingActivity::class.java
            KeyVersion.Lite.type -> LiteVehicleSettingActivity::class.java
            else -> return
        }

        settingActivityLauncher.launch(Intent(activity, targetClass).apply {
            XActivity.IntentOptions.setSn(this, vehicle.sn)
        })
    }

    private fun showBeginnerGuide() {
        // runCatching swallows any exception from the guide launch. The returns inside its inline
        // lambda leave showBeginnerGuide itself.
        runCatching {
            if (!shouldShowBeginnerGuide()) {
                return
            }
            val context = context ?: return
            BeginnerGuideActivity.launch(context)
            HomeDialogSortManager.finishStepDelayed(DialogType.BeginnerGuide)
        }
    }

    private fun shouldShowBeginnerGuide(): Boolean {
        // A missing biz type returns false without finishing the BeginnerGuide step.
        val bizType = getVehicleItemLiveData()?.value?.bizType ?: return false

        // This check has a side effect: when the guide was already shown, it closes the queue step
        // itself so the next dialog is not blocked.
        if (BeginnerGuideActivity.isGuideShown(bizType)) {
            HomeDialogSortManager.finishStepDelayed(DialogType.BeginnerGuide, false)
            return false
        }
        return true
    }

    fun onBlePermissionReady() {
        onRefresh()
        HomeDialogSortManager.finishStepDelayed(DialogType.Permission, false)
    }

    fun onLocationPermissionDenied() {
        onLocationPermissionMissing()
        HomeDialogSortManager.finishStepDelayed(DialogType.Permission, false)
    }

    /**
     * 定位权限未开启时调用，由子类实现
     */
    abstract fun onLocationPermissionMissing()

    /**
     * 通知父页面 VehicleHomeFragment 刷新
     */
    fun refreshParentHome() {
        val parentFragment = parentFragment
        if (parentFragment is VehicleHomeFragment) {
            parentFragment.refreshVehicleList()
        }
    }

    fun checkLocationPermission() {
        // While the update dialog is showing, the Permission step is not opened, so the queue
        // stays where it is.
        if ((activity as? MainPageActivity)?.isUpdateDialogShowing() == true) {
            return
        }
        // When DebouncingUtils.isValid returns false, nothing is queued and no step is opened.
        if (!DebouncingUtils.isValid("checkLocationPermissionMessage", 5000)) {
            LogUtils.logi("BaseVehicleFragment", "checkBlePermission() return")
            return
        }

        // Marks the Permission step as in progress. Each branch below closes it, directly or
        // through the guide dialog callbacks.
        HomeDialogSortManager.processStep(DialogType.Permission)

        when {
            BleReconnectedManager.isBleReady() -> {
                onBlePermissionReady()
            }

            BleReconnectedManager.shouldShowPermissionGuide() -> {
                // After the guide dialog, the step is closed by onLocationPermissionDenied when
                // the user declines. When the user confirms, it depends on the location launcher's
                // result handling.
                showBlePermissionGuideDialog()
            }

            else -> {
                onLocationPermissionMissing()
                HomeDialogSortManager.finishStepDelayed(DialogType.Permission, false)
            }
        }
    }

    private fun handleSettingResult(result: ActivityResult) {
        // Cancelled results and results with no data or an empty sn leave the default vehicle
        // unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return

        if (XActivity.IntentOptions.getSn(data).isNullOrEmpty()) return

        // On delete, the stored default sn is reset instead of being set to the returned sn. In
        // both branches the parent home list is then refreshed.
        if (XActivity.IntentOptions.isDelete(data)) {
            App.setDefaultVehicleSn("")
            refreshParentHome()
        } else {
            val sn = XActivity.IntentOptions.getSn(data)!!
            App.setDefaultVehicleSn(sn)
            refreshParentHome()
        }
    }

    private fun onOpenNotificationSettingsClick(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
        // Storing the time on both buttons lets the last shown time be tracked whichever choice
        // the user makes.
        App.setNotificationLastShowTime(System.currentTimeMillis())
        HomeDialogSortManager.finishStepDelayed(DialogType.OpenNotificationDialog)
        PushHelper.openNotificationSettings()
    }

    private fun onRefreshConfig(it: Any?) {
        val vm = viewModel
        when (vm) {
            is VehicleViewModel -> {
                // Pro view models reselect the current vehicle, and Lite view models reload their
                // local config; any other view model ignores the event.
                vm.onVehicleSelected(getCurrentSn())
            }

            is LiteVehicleViewModel -> {
                vm.loadLocalVehicleConfig(getCurrentSn())
            }
        }
    }

    private fun onDialogDismissed(it: DialogSortItem?) {
        // Only items whose process is NONE start a step, so items already in progress or of other
        // step types are ignored.
        when (it?.process) {
            ProcessState.NONE -> {
                when (it.step) {
                    DialogType.Permission -> {
                        checkLocationPermission()
                    }

                    DialogType.BeginnerGuide -> {
                        showBeginnerGuide()
                    }

                    DialogType.OpenNotificationDialog -> {
                        showOpenNotificationDialog()
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }

    private fun onNotificationLaterClick(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
        App.setNotificationLastShowTime(System.currentTimeMillis())
        HomeDialogSortManager.finishStepDelayed(DialogType.OpenNotificationDialog)
    }

    abstract override fun onRefresh()

    private fun getCurrentSn(): String {
        // Fallback order: the vehicle item's sn, then the app default sn, then the current app
        // vehicle's sn, and finally an empty string, so the result is never null.
        return getVehicleItemLiveData()?.sn ?: App.getDefaultVehicleSn()
        ?: App.instance().currentVehicle.value?.sn
        ?: ""
    }

    private fun getVehicleItemLiveData(): VehicleItemLiveData? {
        return when (val vm = viewModel) {
            is VehicleViewModel -> vm.vehicleItem
            is LiteVehicleViewModel -> vm.vehicleItem
            else -> null
        }
    }

    private fun showOpenNotificationDialog() {
        // A second call within 1000 ms returns without opening or closing the step.
        if (!DebouncingUtils.isValid("showNotificationDialog", 1000)) return
        if (!PushHelper.isNotificationEnabled()) {
            // The step is opened only when notifications are off. Both dialog buttons close it,
            // and the dialog cannot be dismissed by back press or an outside tap.
            HomeDialogSortManager.processStep(DialogType.OpenNotificationDialog)
            val dialog = showCustomDialog(
                R.layout.dialog_open_notification,
                cancelable = false,
                outsideCancelable = false
            )
            if (dialog != null) {
                val customView = dialog.getCustomView()
                customView.findViewById<AppCompatTextView>(R.id.tv_dialog_open_notification_after)
                    ?.setOnClickListener {
                        onNotificationLaterClick(dialog, it)
                    }

                customView.findViewById<AppCompatTextView>(R.id.tv_dialog_open_notification_go_open)
                    ?.setOnClickListener {
                        onOpenNotificationSettingsClick(dialog, it)
                    }
            }
        } else {
            // When notifications are already enabled, the step is closed at once and no dialog is
            // shown.
            HomeDialogSortManager.finishStepDelayed(DialogType.OpenNotificationDialog, false)
        }
    }
}
