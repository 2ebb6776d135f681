/*
 * Screen that turns smart unlock, smart lock and door-handle unlock on or off for the vehicle
 * whose serial number comes in the intent, and opens the custom range page. Clicks pass canToggle,
 * then toggleSmartState builds one state code from both switches: turning a feature on hands the
 * code to SmartFunctionActivity, turning it off writes it through the view model. In this code the
 * switches are set only by the smartLockState and vehicleConfig observers, and the config is
 * reloaded in onResume, so changes made on the next screen show on return.
 */
package com.quariria.nokey.ui.v2.control.smart

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockVwBinding
import com.quariria.nokey.network.entity.supportTouchHandleUnlock
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity
import com.quariria.nokey.ui.v3.SmartLockLeaveNotifyDialog
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

/**
 * 智能解锁/闭锁主页（VW SDK 版本）：与 VehicleSmartLockHomeActivity 相同的开关与自定义范围入口，
 * 使用 VW 布局，没有 FGS 设置入口与底部问题区。
 */
class VWVehicleSmartLockHomeActivity :
    AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityVehicleSmartLockVwBinding>() {

    /**
     * Filled in initData from the intent; every click path passes it on, and the page closes at
     * once when it is null or empty.
     */
    private var sn: String? = ""
    /**
     * XConfig flag that, once true, keeps the ivPop hint hidden on later visits.
     */
    private val smartPopKey = "smart_pop_key"

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_smart_lock_vw

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.run {
            ivInfo.setOnDoubleCheckClick {
                openWeb(Constant.URL.getIntelligentUnlockingUrl(), id2String(R.string.app_smartLock_title))
            }
            flQ1.setOnDoubleCheckClick { openWeb(Constant.URL.smartQ1(), id2String(R.string.app_smartLock_question1)) }
            flQ2.setOnDoubleCheckClick { openWeb(Constant.URL.smartQ2(), id2String(R.string.app_smartLock_question2)) }
            flQ3.setOnDoubleCheckClick { openWeb(Constant.URL.smartQ3(), id2String(R.string.app_smartLock_question3)) }
            llSmartUnLockChild.setOnDoubleCheckClick {
                if (!canToggle(viewModel?.isNewSmartLockShown())) return@setOnDoubleCheckClick
                // Flips only unlock and keeps lock as it is: with lock on and unlock off the code
                // for (true, true) goes to SmartFunctionActivity, and with both on the code for
                // (true, false) is written at once.
                toggleSmartState(sbSmartLock.opened, !sbSmartUnlock.opened, !sbSmartUnlock.opened, SmartLockConfig.getUnLockState().key)
            }
            includeSmartUnLock2.llSmartUnLock1.setOnDoubleCheckClick {
                if (!canToggle(viewModel?.isNewSmartLockShown())) return@setOnDoubleCheckClick
                // This row shows the same unlock state as sbSmartUnlock and differs only by
                // passing the method label on.
                val needOpen = !includeSmartUnLock2.sbSmartUnlock1.opened
                toggleSmartState(sbSmartLock.opened, needOpen, needOpen, SmartLockConfig.getUnLockState().key,
                    id2String(R.string.app_smartLock_unlock_use_method1))
            }
            includeSmartUnLock2.llSmartUnLock2.setOnDoubleCheckClick {
                // Door-handle mode has its own firmware gate and its own open and close values,
                // not the combined lock code.
                if (!canToggle(viewModel?.isDoorHandleModeShown())) return@setOnDoubleCheckClick
                val vm = viewModel ?: return@setOnDoubleCheckClick
                val needOpen = !includeSmartUnLock2.sbSmartUnlock2.opened
                val value = if (needOpen) SmartLockConfig.getTouchHandleState().open else SmartLockConfig.getTouchHandleState().close
                if (needOpen) {
                    SmartFunctionActivity.start(this@VWVehicleSmartLockHomeActivity, sn, vm.getVehicleBizType(), value,
                        SmartLockConfig.getTouchHandleState().key, id2String(R.string.app_smartLock_unlock_use_method2))
                } else {
                    // Closing skips SmartFunctionActivity and writes the close value directly.
                    vm.changeTouchHandleMode(sn, value)
                }
            }
            llSmartLockChild.setOnDoubleCheckClick {
                if (!canToggle(viewModel?.isNewSmartLockShown())) return@setOnDoubleCheckClick
                // Mirror of the unlock row: flips lock and keeps unlock as it is.
                toggleSmartState(!sbSmartLock.opened, sbSmartUnlock.opened, !sbSmartLock.opened, SmartLockConfig.getLockState().key)
            }
            vSmartLock.setOnDoubleCheckClick { onSmartVehicleClicked() }
        }

        viewModel?.smartLockState?.observeSafe(this) {
            // Both unlock switches follow one state value, and the range entry is shown only while
            // either feature is on.
            val lock = SmartLockConfig.isLockState(it)
            val unLock = SmartLockConfig.isUnlockState(it)
            mBinding?.sbSmartLock?.opened = lock
            mBinding?.sbSmartUnlock?.opened = unLock
            mBinding?.includeSmartUnLock2?.sbSmartUnlock1?.opened = unLock
            mBinding?.vSmartLock?.visible(lock || unLock)
        }
        viewModel?.rangeData?.observeSafe(this) {
            mBinding?.tvRangeData?.text = it
        }
        // Owners of vehicles that support touch-handle unlock get the two-option block; everyone
        // else sees the single unlock row.
        viewModel?.vehicleItem?.observe(this) { bean: VehicleDetailBean? ->
            if (bean != null && bean.supportTouchHandleUnlock() && bean.isVehicleOwner()) {
                mBinding?.includeSmartUnLock2?.root?.visible()
                mBinding?.llSmartUnLock?.gone()
            } else {
                mBinding?.includeSmartUnLock2?.root?.gone()
                mBinding?.llSmartUnLock?.visible()
            }
        }
        viewModel?.vehicleConfig?.observeSafe(this) {
            it ?: return@observeSafe
            mBinding?.includeSmartUnLock2?.sbSmartUnlock2?.opened = it.doorHandleMode
        }
    }

    override fun initData() {
        sn = XActivity.IntentOptions.getSn(intent)
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }
        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        mBinding?.ivPop?.visibility = if (XConfig.getBoolean(smartPopKey, false)) View.INVISIBLE else View.VISIBLE
        // Both loads need sn, which is why they come after the early return.
        viewModel?.loadLocalSmartLockState(sn)
        viewModel?.loadVehicle(sn)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so doorHandleMode and the config check in canToggle reflect
        // changes made on SmartFunctionActivity or UpdateOtaSubscribeActivity.
        viewModel?.loadVehicleConfig(sn)
    }

    override fun onBackPressed() {
        // While smart lock is usable, leaving goes through a dialog whose callback finishes the
        // page.
        if (viewModel?.canUseSmartLock() == true) {
            SmartLockLeaveNotifyDialog {
                finish()
            }.show(supportFragmentManager, "SmartLockLeaveNotifyDialog")
        } else {
            finish()
        }
    }

    private fun openWeb(url: String, title: String) {
        val intent = Intent(this, QuaririaWebViewActivity::class.java)
        XActivity.IntentOptions.setWebUrl(intent, url)
        XActivity.IntentOptions.setExtraData(intent, title)
        startActivity(intent)
    }

    /**
     * Network, then a loaded config, then the firmware level gate given by [featureShown].
     */
    private fun canToggle(featureShown: Boolean?): Boolean {
        if (!checkNetworkAndToast()) return false
        if (viewModel?.vehicleConfig?.value == null) {
            showToast(R.string.app_common_msg_pls_try_later)
            return false
        }
        // A null flag, as when there is no view model, passes this gate; only an explicit false
        // blocks.
        if (featureShown == false) {
            showOtaUpgradePrompt()
            return false
        }
        return true
    }

    /**
     * Turning on goes through SmartFunctionActivity; turning off writes the state code directly.
     */
    private fun toggleSmartState(lockOn: Boolean, unlockOn: Boolean, needOpen: Boolean, title: String, method: String? = null) {
        val vm = viewModel ?: return
        val code = vm.buildStateCode(lockOn, unlockOn)
        if (needOpen) {
            if (method == null) {
                SmartFunctionActivity.start(this, sn, vm.getVehicleBizType(), code, title)
            } else {
                SmartFunctionActivity.start(this, sn, vm.getVehicleBizType(), code, title, method)
            }
        } else {
            vm.setSmartLockState(sn, code)
        }
    }

    /**
     * VW vehicles are PRO boxes, so the upgrade goes to the PRO OTA page.
     */
    private fun showOtaUpgradePrompt() {
        // Only the owner is offered UpdateOtaSubscribeActivity, with the serial passed on; when
        // isLoveKeyVehicle is true the user is told to contact the owner, and anyone else gets the
        // plain low-firmware toast.
        if (viewModel?.isVehicleOwner() == true) {
            showMultiDialog(
                content = id2String(R.string.app_common_msg_error_ota_low),
                positiveRes = R.string.app_ota_upgrade_now,
                onPositive = {
                    val intent = Intent(this, UpdateOtaSubscribeActivity::class.java)
                    XActivity.IntentOptions.setSn(intent, sn)
                    startActivity(intent)
                },
                negativeRes = R.string.app_common_dialog_cancel,
                cancelable = false
            )
        } else if (viewModel?.isLoveKeyVehicle() == true) {
            showToast(id2String(R.string.app_common_msg_low_ota_contact_owner))
        } else {
            showToast(R.string.app_common_msg_error_ota_low)
        }
    }

    private fun onSmartVehicleClicked() {
        if (!checkNetworkAndToast()) return
        // Here only vehicles where isLoveKeyVehicle is true are held back by firmware level, and a
        // live BLE connection is required, unlike the switch rows.
        if (viewModel?.isLoveKeyVehicle() == true && viewModel?.isNewSmartLockShown() == false) {
            showOtaUpgradePrompt()
            return
        }
        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(getString(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        // The hint is dismissed for good on the first entry that gets past the checks above.
        if (mBinding?.ivPop?.visibility == View.VISIBLE) {
            XConfig.saveValue(smartPopKey, true)
            mBinding?.ivPop?.visibility = View.INVISIBLE
        }
        val intent = Intent(this, VehicleSmartCustomHintActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        // The range page receives the view model's config bytes as a hex string and the business
        // type under the key KeyBizType.
        XActivity.IntentOptions.setRangeDataStr(intent, viewModel?.configBytes?.toHexString())
        intent.putExtra("KeyBizType", viewModel?.getVehicleBizType())
        startActivity(intent)
    }
}
