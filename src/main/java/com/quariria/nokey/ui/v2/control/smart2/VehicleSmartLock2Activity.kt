/*
 * Shows a vehicle's smart-lock mode settings and lets the user change them. The sn comes from the
 * launching intent. initData registers observers on the view model's LiveData: lock state, vehicle
 * config, vehicle item and range text. It then loads the cached state and refreshes FGS config,
 * and onStart reloads vehicle config each time the screen shows. initView wires three mode panels
 * (yuanChe, smart, comfortable) and the lock-ring switch. Each panel switch goes through
 * switchMode, which either sets the default state directly or opens a guide screen, and each
 * adjust row opens a custom hint screen. The XConfig flag under popKey hides the panels' pop
 * indicators once any adjust row has been opened.
 */
package com.quariria.nokey.ui.v2.control.smart2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.extraData
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.rangeDataStr
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.sn
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.webUrl
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockV2Binding
import com.quariria.nokey.network.entity.isLockRingOpen
import com.quariria.nokey.network.entity.isPEUnlockAreaSetSupport
import com.quariria.nokey.network.entity.supportLockRing
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.v2.control.VehicleSmartCustomHintActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeViewModel
import com.quariria.nokey.ui.v3.FGSConfigSetActivity
import com.quariria.nokey.ui.v3.SmartLockLeaveNotifyDialog
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class VehicleSmartLock2Activity :
    AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityVehicleSmartLockV2Binding>() {
    /**
     * Read lazily from the launching intent on first use; a null or empty value makes initData
     * toast and finish before any observer is set up.
     */
    @get:JvmName("snProperty") private val sn: String? by lazy {
        getSn(intent)
    }

    /**
     * XConfig key for a boolean that starts false; it turns true once any panel's adjust row
     * passes its checks, and from then on every panel's ivPop stays hidden.
     */
    private val popKey = "smart_pop_key"
    override fun getContentViewWithoutBackground(): View? {
        return mBinding?.rootView
    }

    /**
     * When the view model reports that smart lock can be used, leaving goes through a confirmation
     * dialog whose callback finishes the screen; otherwise the screen closes at once.
     */
    override fun onBackPressed() {
        if (viewModel?.canUseSmartLock() == true) {
            val notifyDialog = SmartLockLeaveNotifyDialog { finish() }
            notifyDialog.show(supportFragmentManager, "SmartLockLeaveNotifyDialog")
        } else {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_smart_lock_v2
    }

    override fun initData() {
        super.initData()

        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }
        // Each lock-state emission drives all three panels. PE mode opens yuanChe, unlocked opens
        // smart and remote-lock match opens comfortable. A panel's adjust row shows only while its
        // mode is on, and yuanChe also needs PE unlock-area support.
        viewModel?.smartLockState?.observeSafe(this) { state ->
            val isPeState = SmartLockConfig.isPeMode(state)
            mBinding?.yuanCheLayout?.switchButton?.opened = isPeState
            mBinding?.yuanCheLayout?.adjustLayout?.visible(isPeState && viewModel?.isPeUnlockAreaSetSupported() == true)
            mBinding?.yuanCheLayout?.ivPop?.visible(!XConfig.getBoolean(popKey, false))

            val isUnlockState = SmartLockConfig.isUnlocked(state)
            mBinding?.smartLayout?.switchButton?.opened = isUnlockState
            mBinding?.smartLayout?.adjustLayout?.visible(isUnlockState)
            mBinding?.smartLayout?.ivPop?.visible(!XConfig.getBoolean(popKey, false))

            val isRemoteLockState = SmartLockConfig.isRemoteLockMatch(state)
            mBinding?.comfortableLayout?.switchButton?.opened = isRemoteLockState
            mBinding?.comfortableLayout?.adjustLayout?.visible(isRemoteLockState)
            mBinding?.comfortableLayout?.ivPop?.visible(!XConfig.getBoolean(popKey, false))

            mBinding?.questionLayout?.let {
                // The question rows are rebuilt on every state emission, so old rows are cleared
                // first or the list would grow with each update.
                it.listLayout.removeAllViews()
                val list = viewModel?.getSmartQuestions()
                list?.forEach { item ->
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.nokey_item_textview_arrow, null)
                    view.findViewById<TextView>(R.id.item_title).text = item.title
                    view.setOnClickListener {
                        val intent =
                            Intent(this, QuaririaWebViewActivity::class.java).apply {
                                webUrl = item.webUrl
                                extraData = item.title
                            }
                        startActivity(intent)
                    }
                    it.listLayout.addView(view)
                }
                // The best-practice row goes after the question rows and only when FGS is enabled.
                if (FGSConfigSetActivity.isFgsEnabled()) {
                    it.listLayout.addView(getBestPracticeView())
                }
                // Hides the whole question card when no rows were added, e.g. an empty or null
                // question list with FGS off.
                it.root.visible((it.listLayout.childCount > 0))
            }
        }

        // A null config turns the lock-ring switch off and picks the non-PE unlock labels for
        // yuanChe and comfortable.
        viewModel?.vehicleConfig?.observeSafe(this) {
            mBinding?.otherSetLayout?.switchButtonForLockRing?.opened = (
                (it != null && it.isLockRingOpen)
            )
            val isFlagPermitSet = it != null && it.isPEUnlockAreaSetSupport

            if (isFlagPermitSet) {
                mBinding?.yuanCheLayout?.lable1?.text =
                    id2String(R.string.app_smartLock_yuanche_mode_unlock_label_pe)
                mBinding?.comfortableLayout?.lable1?.text =
                    id2String(R.string.app_smartLock_mode_comfortable_unlock_label_pe)
            } else {
                mBinding?.yuanCheLayout?.lable1?.text =
                    id2String(R.string.app_smartLock_yuanche_mode_unlock_label)
                mBinding?.comfortableLayout?.lable1?.text =
                    id2String(R.string.app_smartLock_mode_comfortable_unlock_label)
            }

            // Repeats the yuanChe adjust-row check with the config just delivered, so the row
            // stays right whichever of the two LiveData values arrives last; a lock state not yet
            // loaded counts as 0.
            mBinding?.yuanCheLayout?.adjustLayout?.visible(isFlagPermitSet && SmartLockConfig.isPeMode(
                viewModel?.smartLockState?.value ?: 0
            ))
        }

        // The lock-ring row and the whole other-settings card show only when the vehicle item is
        // non-null, belongs to a valid owner and supports lock ring; otherwise both are hidden.
        viewModel?.vehicleItem?.observe(this) { keyVehicleBean ->
            mBinding?.otherSetLayout?.lockRingLayout?.visible(keyVehicleBean?.isValidVehicleOwner() == true && keyVehicleBean.supportLockRing())
            mBinding?.otherSetLayout?.root?.visible(keyVehicleBean?.isValidVehicleOwner() == true && keyVehicleBean.supportLockRing())
        }

        // One range string is shared by all three panels.
        viewModel?.rangeData?.observeSafe(this) {
            mBinding?.yuanCheLayout?.tvRangeData?.text = it
            mBinding?.smartLayout?.tvRangeData?.text = it
            mBinding?.comfortableLayout?.tvRangeData?.text = it
        }

        // Observers are registered before these loads, so their results reach the views built
        // above.
        viewModel?.loadLocalSmartLockState(sn)
        viewModel?.refreshFGSConfigBeanFromServer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title back arrow goes through onBackPressed so it gets the same leave-confirmation
        // check as the system back.
        mBinding?.topTitleView?.getBack()?.setOnDoubleCheckClick({
            onBackPressed()
        })

        mBinding?.yuanCheLayout?.let {
            // Default labels; the vehicle config observer may later replace lable1 with its PE
            // variant.
            it.lable1.text =
                id2String(R.string.app_smartLock_yuanche_mode_unlock_label)
            it.lable2.text =
                id2String(R.string.app_smartLock_yuanche_mode_lock_label)
            it.switchLayout.setOnDoubleCheckClick {
                // The request depends on the switch as currently shown. When it is not open (e.g.
                // state not yet delivered), PE mode is requested; when open, the default state is
                // requested, which turns the mode off.
                switchMode(if (mBinding?.yuanCheLayout?.switchButton?.opened != true) SmartLockConfig.getPeMask() else SmartLockConfig.getDefaultState())
            }
            it.title.text = id2String(R.string.app_smartLock_mode_yuanche)
            it.adjustLayout.setOnDoubleCheckClick {
                // Checks run in order: network, then BLE connection to this sn, then firmware
                // support, but only for love-key vehicles. The first failure shows its message and
                // stops.
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }
                if (!KeyUtils.isVehicleConnected(sn)) {
                    showToast(getString(R.string.app_common_msg_error_need_ble_connected))
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isLoveKeyVehicle() == true) {
                    if (viewModel?.isPeSmartLockSupported() == false) {
                        showOtaUpgradeDialog()
                        return@setOnDoubleCheckClick
                    }
                }
                // Saving the flag and hiding all three indicators together keeps them consistent
                // with what the next state emission would show.
                XConfig.saveValue(popKey, true)
	            mBinding?.yuanCheLayout?.ivPop?.gone()
	            mBinding?.smartLayout?.ivPop?.gone()
	            mBinding?.comfortableLayout?.ivPop?.gone()

                val intent = Intent(this, VehicleSmartCustomHintActivity::class.java).apply {
                    this.sn = this@VehicleSmartLock2Activity.sn
                    // The view model's config bytes travel hex-encoded; if they are null, the
                    // extra is null.
                    rangeDataStr = viewModel?.configBytes?.toHexString()
                    putExtra("KeyBizType", viewModel?.getVehicleBizType())
                }
                startActivity(intent)
            }
        }
        mBinding?.smartLayout?.let {
            it.lable1.text =
                id2String(R.string.app_smartLock_unlock_mode_unlock_label)
            it.lable2.text =
                id2String(R.string.app_smartLock_lock_mode_lock_label)
            it.title.text = id2String(R.string.app_smartLock_mode_smart)
            it.switchLayout.setOnDoubleCheckClick {
                // Same toggle rule as yuanChe: a switch that is not open requests the standard
                // mask, an open one requests the default state.
                switchMode(if (mBinding?.smartLayout?.switchButton?.opened != true) SmartLockConfig.getStandardMask() else SmartLockConfig.getDefaultState())
            }
            // Same gate and navigation as the yuanChe adjust row: network, BLE connection,
            // love-key firmware, then the flag and the hint screen.
            it.adjustLayout.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }
                if (!KeyUtils.isVehicleConnected(sn)) {
                    showToast(getString(R.string.app_common_msg_error_need_ble_connected))
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isLoveKeyVehicle() == true) {
                    if (viewModel?.isPeSmartLockSupported() == false) {
                        showOtaUpgradeDialog()
                        return@setOnDoubleCheckClick
                    }
                }

                XConfig.saveValue(popKey, true)
	            mBinding?.yuanCheLayout?.ivPop?.gone()
	            mBinding?.smartLayout?.ivPop?.gone()
	            mBinding?.comfortableLayout?.ivPop?.gone()
                val intent = Intent(this, VehicleSmartCustomHintActivity::class.java).apply {
                    this.sn = this@VehicleSmartLock2Activity.sn
                    rangeDataStr = viewModel?.configBytes?.toHexString()
                    putExtra("KeyBizType", viewModel?.getVehicleBizType())
                }
                startActivity(intent)
            }
        }
        mBinding?.comfortableLayout?.let {
            it.lable1.text =
                id2String(R.string.app_smartLock_mode_comfortable_unlock_label)
            it.lable2.text =
                id2String(R.string.app_smartLock_mode_comfortable_lock_label)
            it.title.text = id2String(R.string.app_smartLock_mode_comfortable)
            it.switchLayout.setOnDoubleCheckClick {
                // A switch that is not open requests the remote-lock mask; an open one returns to
                // the default state.
                switchMode(if (mBinding?.comfortableLayout?.switchButton?.opened != true) SmartLockConfig.getRemoteLockMask() else SmartLockConfig.getDefaultState())
            }
            // Same checks and hint-screen launch as the other two panels' adjust rows.
            it.adjustLayout.setOnDoubleCheckClick {
                if (!checkNetworkAndToast()) {
                    return@setOnDoubleCheckClick
                }
                if (!KeyUtils.isVehicleConnected(sn)) {
                    showToast(getString(R.string.app_common_msg_error_need_ble_connected))
                    return@setOnDoubleCheckClick
                }
                if (viewModel?.isLoveKeyVehicle() == true) {
                    if (viewModel?.isPeSmartLockSupported() == false) {
                        showOtaUpgradeDialog()
                        return@setOnDoubleCheckClick
                    }
                }
                XConfig.saveValue(popKey, true)
                mBinding?.yuanCheLayout?.ivPop?.gone()
                mBinding?.smartLayout?.ivPop?.gone()
                mBinding?.comfortableLayout?.ivPop?.gone()
                val intent = Intent(this, VehicleSmartCustomHintActivity::class.java).apply {
                    this.sn = this@VehicleSmartLock2Activity.sn
                    rangeDataStr = viewModel?.configBytes?.toHexString()
                    putExtra("KeyBizType", viewModel?.getVehicleBizType())
                }
                startActivity(intent)
            }
        }

        mBinding?.otherSetLayout?.let {
            // The lock-ring switch is not flipped on click; toggleLockRing asks the view model for
            // the opposite state.
            it.switchLayoutForLockRing.setOnDoubleCheckClick {
                toggleLockRing()
            }
        }
    }

	override fun onStart() {
		super.onStart()
		// Reloads vehicle config every time the screen becomes visible, e.g. when coming back from
		// the guide, hint or OTA screens, so switches and labels reflect the latest config.
		viewModel?.loadVehicleConfig(sn)
	}

    /**
     * Builds a new row on every call; the state observer calls it once per emission after clearing
     * the list.
     */
    private fun getBestPracticeView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.nokey_item_textview_arrow, null)
        view.findViewById<TextView>(R.id.item_title).text = id2String(R.string.app_key_best_practice)
        view.setOnDoubleCheckClick({
            FGSConfigSetActivity.start(this)
        })
        return view
    }

    /**
     * Gates any mode change in order: network, loaded vehicle config (otherwise "try later"),
     * firmware support (otherwise the OTA prompt). Unlike the adjust rows, the firmware check here
     * is not limited to love-key vehicles.
     */
    private fun switchMode(status: Byte) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (viewModel?.vehicleConfig?.value == null) {
            showToast(R.string.app_common_msg_pls_try_later)
            return
        }
        if (viewModel?.isPeSmartLockSupported() == false) {
            showOtaUpgradeDialog()
            return
        }

        // 默认状态直接走接口改状态
        if (status == SmartLockConfig.getDefaultState()) {
            viewModel?.setSmartLockState(sn, status)
            return
        }

        //走教学界面
        SmartOpenGuideUnLockActivity.start(this, sn, status)
    }

    /**
     * Vehicle owners get a dialog that cannot be dismissed by tapping outside, offering an
     * upgrade. Lite vehicles open the Lite OTA screen; PRO and any other type open the standard
     * one. Non-owner love-key users are told to contact the owner, and everyone else gets the
     * generic low-firmware toast.
     */
    private fun showOtaUpgradeDialog() {
        if (viewModel?.isVehicleOwner() == true) {
            val confirmText = id2String(R.string.app_common_msg_error_ota_low)
            showMultiDialog(
                content = confirmText,
                positiveRes = R.string.app_ota_upgrade_now,
                negativeRes = R.string.app_common_dialog_cancel,
                onPositive = {
                    if (viewModel?.getVehicleBizType() == KeyVersion.PRO.type) {
                        val intent: Intent =
                            Intent(
                                this,
                                UpdateOtaSubscribeActivity::class.java
                            )
                                .apply {
                                    this.sn = this@VehicleSmartLock2Activity.sn
                                }
                        startActivity(intent)
                    } else if (viewModel?.getVehicleBizType() == KeyVersion.Lite.type) {
                        val intent: Intent =
                            Intent(
                                this,
                                LiteUpdateOtaSubscribeActivity::class.java
                            ).apply {
                                this.sn = this@VehicleSmartLock2Activity.sn
                            }
                        startActivity(intent)
                    } else {
                        val intent: Intent =
                            Intent(
                                this,
                                UpdateOtaSubscribeActivity::class.java
                            )
                                .apply {
                                    this.sn = this@VehicleSmartLock2Activity.sn
                                }
                        startActivity(intent)
                    }
                },
                cancelable = false)
        } else if (viewModel?.isLoveKeyVehicle() == true) {
            showToast(id2String(R.string.app_common_msg_low_ota_contact_owner))
        } else {
            showToast(R.string.app_common_msg_error_ota_low)
        }
    }

    /**
     * Requests the opposite of the switch as shown. Network and sn are checked first, and nothing
     * is sent if the switch view is absent.
     */
    private fun toggleLockRing() {
        if (!checkNetworkAndToast()) {
            return
        }
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            return
        }
        mBinding?.otherSetLayout?.switchButtonForLockRing?.let { switchButton ->
            val isOpen = !switchButton.opened
            // The fallback is never used here because sn was checked for null or empty above.
            viewModel?.changeLockRingState(sn ?: "", isOpen)
        }
    }
}
