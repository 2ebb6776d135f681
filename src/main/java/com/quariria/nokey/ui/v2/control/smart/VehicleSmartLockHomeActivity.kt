/*
 * Shows the smart lock and smart unlock switches for one vehicle, whose serial number comes from
 * the launching intent. initData checks that serial number first, then loads the locally stored
 * lock state, the vehicle and the FGS config. onResume reloads the vehicle config every time. Each
 * switch row runs the same gate chain before acting: network, loaded vehicle config, then firmware
 * support. Turning a feature on goes through SmartFunctionActivity, while turning it off is sent
 * straight to the view model. LiveData observers then push the resulting state back into the
 * switches, and the companion decides which screen or guide page to open.
 */
package com.quariria.nokey.ui.v2.control.smart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.toSafeInt
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockBinding
import com.quariria.nokey.network.entity.supportTouchHandleUnlock
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.common.SmartGuideWebViewActivity
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.setting.model.LiteVehicleSettingViewModel
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel
import com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.control.smart2.VehicleSmartLock2Activity
import com.quariria.nokey.ui.v3.BleConnectViewModel
import com.quariria.nokey.ui.v3.FGSConfigSetActivity
import com.quariria.nokey.ui.v3.SmartLockLeaveNotifyDialog
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

/**
 * Switch clicks only request changes. The switches' opened flags are rewritten by the
 * smartLockState and vehicleConfig observers, not by the click handlers.
 */
class VehicleSmartLockHomeActivity : AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityVehicleSmartLockBinding>() {

    /**
     * Stays an empty string until initData copies the intent's serial number here. Every view
     * model call and child-screen intent reads it from this field.
     */
    private var sn: String? = ""
    /**
     * XConfig flag that records that the ivPop hint was dismissed. Once it is true, the hint is
     * kept INVISIBLE, which still reserves its layout space.
     */
    private val smartPopKey = "smart_pop_key"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The info icon and the bottom FAQ block share one switch, so both show or both hide.
        mBinding?.ivInfo?.visible(AppInfoUtils.isHelpInfoEnabled())
        mBinding?.bottomIssuesLayout?.visible(AppInfoUtils.isHelpInfoEnabled())

        mBinding?.run {
            // Opens the FGS settings screen. Whether this row is visible is decided later, in
            // initData.
            flQ4.setOnDoubleCheckClick {
                FGSConfigSetActivity.start(this@VehicleSmartLockHomeActivity)
            }
            // Each help entry opens the generic web view, passing a URL and a title string as
            // extra data.
            ivInfo.setOnDoubleCheckClick {
                val intent = Intent(this@VehicleSmartLockHomeActivity, QuaririaWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, Constant.URL.getIntelligentUnlockingUrl())
                XActivity.IntentOptions.setExtraData(intent, id2String(R.string.app_smartLock_title))
                startActivity(intent)
            }
            flQ1.setOnDoubleCheckClick {
                val intent = Intent(this@VehicleSmartLockHomeActivity, QuaririaWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, Constant.URL.smartQ1())
                XActivity.IntentOptions.setExtraData(
                    intent,
                    id2String(
                        R.string.app_smartLock_question1
                    )
                )
                startActivity(intent)
            }
            flQ2.setOnDoubleCheckClick {
                val intent = Intent(this@VehicleSmartLockHomeActivity, QuaririaWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, Constant.URL.smartQ2())
                XActivity.IntentOptions.setExtraData(
                    intent,
                    id2String(
                        R.string.app_smartLock_question2
                    )
                )
                startActivity(intent)
            }
            flQ3.setOnDoubleCheckClick {
                val intent = Intent(this@VehicleSmartLockHomeActivity, QuaririaWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, Constant.URL.smartQ3())
                XActivity.IntentOptions.setExtraData(
                    intent,
                    id2String(
                        R.string.app_smartLock_question3
                    )
                )
                startActivity(intent)
            }
            // Unlock row of the classic layout, shown when the touch-handle layout is hidden. The
            // gates run in a fixed order: network, then a loaded vehicleConfig (null until
            // loadVehicleConfig from onResume delivers), then firmware support.
            llSmartUnLockChild.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }

                val vehicleConfig = viewModel?.vehicleConfig?.value
                if (vehicleConfig == null) {
                    showToast(R.string.app_common_msg_pls_try_later)
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isNewSmartLockShown() == false) {
                    showOtaUpgradePrompt()
                    return@setOnDoubleCheckClick
                }

                viewModel?.let { vm ->
                    val needOpen = !sbSmartUnlock.opened
                    // The state code is built from both switches, so the lock switch keeps its
                    // current value. Example: lock on and unlock off, then tapping unlock calls
                    // buildStateCode(true, true).
                    val code = vm.buildStateCode(sbSmartLock.opened, needOpen)
                    if (needOpen) {
                        // Enabling a feature is confirmed on SmartFunctionActivity with the new
                        // code and the unlock config key. Disabling a feature is applied at once
                        // in the else branch.
                        SmartFunctionActivity.start(
                            this@VehicleSmartLockHomeActivity,
                            sn,
                            vm.getVehicleBizType(),
                            code,
                            SmartLockConfig.getUnLockState().key
                        )
                    } else {
                        vm.setSmartLockState(sn, code)
                    }
                }
            }

            // Same flow as the classic unlock row, but for the touch-handle layout, and it also
            // passes the method1 label to the confirmation screen.
            includeSmartUnLock2.llSmartUnLock1.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }

                val vehicleConfig = viewModel?.vehicleConfig?.value
                if (vehicleConfig == null) {
                    showToast(R.string.app_common_msg_pls_try_later)
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isNewSmartLockShown() == false) {
                    showOtaUpgradePrompt()
                    return@setOnDoubleCheckClick
                }

                viewModel?.let { vm ->
                    val needOpen = !includeSmartUnLock2.sbSmartUnlock1.opened
                    val code = vm.buildStateCode(sbSmartLock.opened, needOpen)
                    if (needOpen) {
                        SmartFunctionActivity.start(
                            this@VehicleSmartLockHomeActivity,
                            sn,
                            vm.getVehicleBizType(),
                            code,
                            SmartLockConfig.getUnLockState().key,
                            id2String(R.string.app_smartLock_unlock_use_method1)
                        )
                    } else {
                        vm.setSmartLockState(sn, code)
                    }
                }
            }
            // Touch-handle row. It uses a different firmware check (isDoorHandleModeShown), and it
            // sends the touch-handle open/close constants instead of a combined lock/unlock code.
            includeSmartUnLock2.llSmartUnLock2.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }

                val vehicleConfig = viewModel?.vehicleConfig?.value
                if (vehicleConfig == null) {
                    showToast(R.string.app_common_msg_pls_try_later)
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isDoorHandleModeShown() == false) {
                    showOtaUpgradePrompt()
                    return@setOnDoubleCheckClick
                }

                viewModel?.let { vm ->
                    var needOpen = !includeSmartUnLock2.sbSmartUnlock2.opened
                    val value =
                        if (needOpen) SmartLockConfig.getTouchHandleState().open else SmartLockConfig.getTouchHandleState().close

                    if (needOpen) {
                        SmartFunctionActivity.start(
                            this@VehicleSmartLockHomeActivity,
                            sn,
                            vm.getVehicleBizType(),
                            value,
                            SmartLockConfig.getTouchHandleState().key,
                            id2String(R.string.app_smartLock_unlock_use_method2)
                        )
                    } else {
                        // Turning the mode off goes to changeTouchHandleMode. The switch updates
                        // only when the reloaded vehicleConfig reports doorHandleMode.
                        vm.changeTouchHandleMode(sn, value)
                    }
                }
            }
            // Lock row. The arguments are mirrored compared with the unlock rows: the new lock
            // value goes first and the current unlock value is kept. The smartLockState observer
            // always gives sbSmartUnlock and sbSmartUnlock1 the same value, so reading
            // sbSmartUnlock here is correct in either layout.
            llSmartLockChild.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }

                val vehicleConfig = viewModel?.vehicleConfig?.value
                if (vehicleConfig == null) {
                    showToast(R.string.app_common_msg_pls_try_later)
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isNewSmartLockShown() == false) {
                    showOtaUpgradePrompt()
                    return@setOnDoubleCheckClick
                }

                viewModel?.let { vm ->
                    val needOpen = !sbSmartLock.opened
                    val code = vm.buildStateCode(needOpen, sbSmartUnlock.opened)
                    if (needOpen) {
                        SmartFunctionActivity.start(
                            this@VehicleSmartLockHomeActivity,
                            sn,
                            vm.getVehicleBizType(),
                            code,
                            SmartLockConfig.getLockState().key
                        )
                    } else {
                        vm.setSmartLockState(sn, code)
                    }
                }
            }
            // Opens the custom range screen, after the extra checks in onSmartVehicleClicked.
            vSmartLock.setOnDoubleCheckClick {
                onSmartVehicleClicked(it)
            }
        }

        // 监听智能锁功能状态
        viewModel?.smartLockState?.observeSafe(this) {
            // SmartLockConfig decodes the lock and unlock parts of one stored state. Both unlock
            // switches get the same value, and the range entry shows only while at least one
            // feature is on.
            val lock = SmartLockConfig.isLockState(it)
            mBinding?.sbSmartLock?.opened = lock
            val unLock = SmartLockConfig.isUnlockState(it)
            mBinding?.sbSmartUnlock?.opened = unLock
            mBinding?.includeSmartUnLock2?.sbSmartUnlock1?.opened = unLock
            mBinding?.vSmartLock?.visible(lock || unLock)
        }
        //智能锁规则
        viewModel?.rangeData?.observeSafe(this) {
            // Rule text that describes the current range settings.
            mBinding?.tvRangeData?.text = it
        }
        //是否显示触摸解锁
        viewModel?.vehicleItem?.observe(this) { bean: VehicleDetailBean? ->
            updateTouchUnlockVisibility(bean)
        }
        //触摸解锁状态
        viewModel?.vehicleConfig?.observeSafe(this) {
            // A null config leaves the touch-handle switch as it was.
            it ?: return@observeSafe
            mBinding?.includeSmartUnLock2?.sbSmartUnlock2?.opened = it.doorHandleMode
        }
    }

    /**
     * Exactly one of the two unlock layouts is visible at a time. The touch-handle layout needs
     * both firmware support and vehicle ownership.
     */
    private fun updateTouchUnlockVisibility(bean: VehicleDetailBean?) {
        when {
            bean != null && bean.supportTouchHandleUnlock() && bean.isVehicleOwner() -> {
                mBinding?.includeSmartUnLock2?.root?.visible()
                mBinding?.llSmartUnLock?.gone()
            }

            else -> {
                mBinding?.includeSmartUnLock2?.root?.gone()
                mBinding?.llSmartUnLock?.visible()
            }

        }

    }

    /**
     * Owners get a dialog that cannot be dismissed by tapping outside, and it leads to an OTA
     * subscription page. Non-owners only get a toast, because they cannot upgrade the vehicle
     * themselves.
     */
    private fun showOtaUpgradePrompt() {
        if (viewModel?.isVehicleOwner() == true) {
            showMultiDialog(
                content = id2String(R.string.app_common_msg_error_ota_low),
                positiveRes = R.string.app_ota_upgrade_now,
                onPositive = {
                    if (viewModel?.getVehicleBizType() == KeyVersion.PRO.type) {
                        val intent = Intent(this@VehicleSmartLockHomeActivity, UpdateOtaSubscribeActivity::class.java)
                        XActivity.IntentOptions.setSn(intent, this@VehicleSmartLockHomeActivity.sn)
                        this@VehicleSmartLockHomeActivity.startActivity(intent)
                    } else if (viewModel?.getVehicleBizType() == KeyVersion.Lite.type) {
                        val intent = Intent(this@VehicleSmartLockHomeActivity, LiteUpdateOtaSubscribeActivity::class.java)
                        XActivity.IntentOptions.setSn(intent, this@VehicleSmartLockHomeActivity.sn)
                        this@VehicleSmartLockHomeActivity.startActivity(intent)
                    } else {
                        val intent = Intent(this@VehicleSmartLockHomeActivity, UpdateOtaSubscribeActivity::class.java)
                        XActivity.IntentOptions.setSn(intent, this@VehicleSmartLockHomeActivity.sn)
                        this@VehicleSmartLockHomeActivity.startActivity(intent)
                    }

                },
                negativeRes = R.string.app_common_dialog_cancel,
                cancelable = false
            )
        } else {
            // Shared-key (love key) vehicles are told to contact the owner. All other non-owners
            // see the generic low-firmware message.
            if (viewModel?.isLoveKeyVehicle() == true) {
                showToast(id2String(R.string.app_common_msg_low_ota_contact_owner))
            } else {
                showToast(R.string.app_common_msg_error_ota_low)
            }
        }
    }


    /**
     * The serial number is validated before any loading. A missing one ends the screen, so the
     * later loads never run with a null or empty value.
     */
    override fun initData() {
        sn = XActivity.IntentOptions.getSn(intent)
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }
        // The hint stays visible until onSmartVehicleClicked saves the flag.
        mBinding?.ivPop?.visibility = if (XConfig.getBoolean(smartPopKey, false)) View.INVISIBLE else View.VISIBLE
        mBinding?.flQ4?.visible(FGSConfigSetActivity.isFgsEnabled())
        // The locally stored state fills the switches at once, before the vehicle and server
        // config arrive.
        viewModel?.loadLocalSmartLockState(sn)
        viewModel?.loadVehicle(sn)
        viewModel?.refreshFGSConfigBeanFromServer()
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_smart_lock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reloading here refreshes the switches after returning from SmartFunctionActivity or an OTA
     * page. It also clears the "config not loaded" gate in the click handlers once the load
     * succeeds.
     */
    override fun onResume() {
        super.onResume()
        // 更新车辆配置
        viewModel?.loadVehicleConfig(sn)
    }

    /**
     * The back press is routed through confirmLeave, so the activity may stay open while a dialog
     * asks for confirmation.
     */
    override fun onBackPressed() {
        confirmLeave()
    }

    private fun confirmLeave() {
        // When smart lock can be used, the activity finishes only from the dialog's callback.
        // Otherwise it closes immediately.
        if (viewModel?.canUseSmartLock() == true) {
            SmartLockLeaveNotifyDialog {
                finish()
            }.show(supportFragmentManager, "SmartLockLeaveNotifyDialog")
        } else {
            finish()
        }
    }

    /**
     * Unlike the switch rows, the firmware check here applies only to love-key vehicles. An active
     * BLE connection to this serial number is also required.
     */
    private fun onSmartVehicleClicked(view: View) {

        if (!checkNetworkAndToast()) {
            return
        }

        if (viewModel?.isLoveKeyVehicle() == true) {
            if (viewModel?.isNewSmartLockShown() == false) {
                showOtaUpgradePrompt()
                return
            }
        }

        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(getString(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        // The first successful click dismisses the hint for good by saving the flag and hiding the
        // view.
        if (mBinding?.ivPop?.visibility == View.VISIBLE) {
            XConfig.saveValue(smartPopKey, true)
            mBinding?.ivPop?.visibility = View.INVISIBLE
        }
        val intent = Intent(this, VehicleSmartCustomHintActivity::class.java).also { intent ->
            XActivity.IntentOptions.setSn(intent, sn)
            // The current range config bytes are sent as a hex string, or null when the view model
            // or its bytes are absent.
            XActivity.IntentOptions.setRangeDataStr(intent, viewModel?.configBytes?.toHexString())
            intent.putExtra("KeyBizType", viewModel?.getVehicleBizType())
        }
        this@VehicleSmartLockHomeActivity.startActivity(intent)
    }

    companion object {

        // 支持触摸解锁时进入新版页面
        private fun getTargetActivityClass(): Class<*> {
            return if (App.instance().currentVehicle.value.supportTouchHandleUnlock()) {
                VehicleSmartLock2Activity::class.java
            } else if (EnvironmentService.isVwSdk()) {
                VWVehicleSmartLockHomeActivity::class.java
            } else {
                VehicleSmartLockHomeActivity::class.java
            }
        }

        // 触摸解锁或智能锁任一功能已开启
        fun isSmartLockOpened(model: AppViewModel?): Boolean {
            when (model) {
                is VehicleViewModel -> {
                    val sn = model.vehicleId
                    val doorHandleMode = model.vehicleSettingConfigLiveData.value?.doorHandleMode == true
                    val smartLockOpened = SmartLockConfig.getConfig(sn).toSafeInt() > 0
                    return doorHandleMode || smartLockOpened
                }

                is LiteVehicleSettingViewModel -> {
                    val sn = model.vehicleItemLiveData.getSn()
                    val doorHandleMode = model.vehicleSettingConfigLiveData.value?.doorHandleMode == true
                    val smartLockOpened = SmartLockConfig.getConfig(sn).toSafeInt() > 0
                    return doorHandleMode || smartLockOpened
                }

                is VehicleSettingViewModel -> {
                    val sn = model.vehicleItemLiveData.getSn()
                    val doorHandleMode = model.vehicleSettingConfigLiveData.value?.doorHandleMode == true
                    val smartLockOpened = SmartLockConfig.getConfig(sn).toSafeInt() > 0
                    return doorHandleMode || smartLockOpened
                }

                is BleConnectViewModel -> {
                    val sn = model.getVehicleSn() ?: return false
                    val doorHandleMode = model.vehicleSettingConfig.value?.doorHandleMode == true
                    val smartLockOpened = SmartLockConfig.getConfig(sn).toSafeInt() > 0
                    return doorHandleMode || smartLockOpened
                }
            }
            return false
        }

        /**
         * Does nothing for a null context or serial number. The guide page opens only when it was
         * not shown before, was not skipped, touch handle is unsupported, and help info is
         * enabled. The guide receives the serial number and the visible flag, while the other path
         * opens the class chosen by getTargetActivityClass.
         */
        fun start(context: Context?, sn: String?, skipGuide: Boolean, guideShown: Boolean) {
            if (context == null) {
                return
            }
            if (sn == null) {
                return
            }
            val supportTouchHandleUnlock = App.instance().currentVehicle.value.supportTouchHandleUnlock()
            // 未开启过且不支持触摸解锁时先进入引导页
            if (!guideShown && !skipGuide && !supportTouchHandleUnlock && AppInfoUtils.isHelpInfoEnabled()) {
                val intent = Intent(context, SmartGuideWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, Constant.URL.getIntelligentUnlockingUrl())
                XActivity.IntentOptions.setExtraData(intent, id2String(R.string.app_smartLock_title))
                XActivity.IntentOptions.setSn(intent, sn)
                XActivity.IntentOptions.setShowVisible(intent, true)
                context.startActivity(intent)
            } else {
                val targetClass = getTargetActivityClass()
                val intent = Intent(context, targetClass)
                XActivity.IntentOptions.setSn(intent, sn)
                context.startActivity(intent)
            }
        }
    }

}
