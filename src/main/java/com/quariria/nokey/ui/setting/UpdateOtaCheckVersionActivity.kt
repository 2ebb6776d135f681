/*
 * Firmware version screen for one vehicle. onResume runs checkVersion, which needs a network
 * connection and then asks the view model to load the version for the sn carried by the launching
 * intent. Results come back as Message codes in handleEvent: code 2 shows either the BLE-only
 * dialog or the version views, code 3 shows a retry dialog, and code 8 opens the subscribe screen.
 * initView binds the view model and page into the layout, and initData shows the current firmware
 * version from whichever firmware LiveData emits.
 */
package com.quariria.nokey.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaCheckVersionBinding
import com.quariria.nokey.ui.setting.model.UpdateOtaCheckVersionViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class UpdateOtaCheckVersionActivity :
    AppActivity<UpdateOtaCheckVersionViewModel, NokeyActivityUpdateOtaCheckVersionBinding>() {
    /**
     * lastClickTime and clickCount persist between taps for onVersionClick.
     */
    private var lastClickTime = 0L
    private var clickCount = 0

    /**
     * The first tap always resets the count, because lastClickTime starts at 0. With taps less
     * than 1000 ms apart, taps two to five raise the count to 1, 2, 3 and 4. The fifth tap exceeds
     * 3, sets the upgrade-available flag and resets the count. Any gap of 1000 ms or more restarts
     * the sequence.
     */
    fun onVersionClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // 判断两次点击的时间间隔是否小于1秒
        if (currentTime - lastClickTime < 1000) {
            clickCount++
        } else {
            clickCount = 0
        }
        lastClickTime = currentTime
        if (clickCount > 3){
            clickCount = 0
            viewModel?.getUpgradeAvailableLiveData()?.setValue(true)
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_update_ota_check_version
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Debounced for 1 s under the key "updateConfirm" and requires network. A known sn whose
     * vehicle is not connected is rejected only when remote upgrade is unsupported. A null sn
     * still opens the subscribe screen.
     */
    private fun startSubscribe(cancel: Boolean? = false) {
        if (!DebouncingUtils.isValid("updateConfirm", 1000)) {
            return
        }
        if (!this@UpdateOtaCheckVersionActivity.checkNetworkAndToast()) {
            return
        }
        val sn = viewModel?.getVehicleItemLiveData()?.value?.sn
        if (sn != null) {

            if (!KeyUtils.isVehicleConnected(sn)) {
                if (viewModel != null && !viewModel!!.isRemoteSupported()) {
                    showToast(R.string.app_ota_check_no_ble_connect)
                    return
                }
            }
        }

        val intent = Intent(this, UpdateOtaSubscribeActivity::class.java)
        XActivity.IntentOptions.setSn(intent, sn)
        startActivity(intent)
    }

    /**
     * Retry reruns the whole checkVersion, network check included; cancel closes the screen.
     */
    private fun showFetchFailedDialog(msg: String) {
        showMultiDialog(
            id2String(R.string.app_ota_check_version_fail_title),
            msg,
            R.string.app_ota_check_version_retry,
            { checkVersion() },
            R.string.app_common_dialog_cancel,
            { finish() },
            cancelable = true,
        )
    }

    private fun showNoNetworkDialog() {
        showMultiDialog(
            id2String(R.string.app_ota_check_version_fail_title),
            id2String(R.string.app_ota_check_no_network),
            R.string.app_ota_check_version_retry,
            { checkVersion() },
            R.string.app_common_dialog_cancel,
            { finish() },
            cancelable = true,
        )
    }

    /**
     * Its only button closes this screen.
     */
    private fun showNoBleDialog() {
        showMultiDialog(
            id2String(R.string.app_ota_check_version_fail_title),
            id2String(R.string.app_ota_check_no_ble_connect),
            R.string.app_common_go_2_connect,
            { finish() },
            cancelable = true,
        )
    }

    /**
     * The new-version block and the "already latest" hint are mutually exclusive, so each branch
     * shows one and hides the other.
     */
    private fun updateVersionViews() {
        if (viewModel?.isUpgradeRequired() == true) {
            mBinding?.tvNewVersion?.text = viewModel?.getTargetVersion()
            mBinding?.clLatestFirmwareContent?.visible()
            mBinding?.tvUpdate?.visible()
            mBinding?.tvBestNewHint?.gone()
        } else {
            mBinding?.clLatestFirmwareContent?.gone()
            mBinding?.tvUpdate?.gone()
            mBinding?.tvBestNewHint?.visible()
        }
    }

    /**
     * Runs on every onResume and from the retry buttons, so returning to the screen always reloads
     * the version.
     */
    private fun checkVersion() {
        if (!NetworkUtils.isConnected()) {
            showNoNetworkDialog()
            return
        }

        mBinding?.model?.loadVehicleVersion(intent?.let { XActivity.IntentOptions.getSn(it) })
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Codes 2, 3 and 8 are acted on; all other codes are ignored here after the base handling.
        when (msg.code) {
            2 -> {
                if (viewModel?.isBleOnly() == true) {
                    showNoBleDialog()
                } else {
                    updateVersionViews()
                }
            }

            3 -> {
                showFetchFailedDialog(msg.msg)
            }

            8 -> {
                startSubscribe()
            }

            else -> {

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this

        // Recomputes the pending flag on every vehicle change; a null vehicle yields null.
        viewModel?.getVehicleItemLiveData()?.observe(this, this::updateRemoteSupport)
    }

    private fun updateRemoteSupport(vehicle: VehicleDetailBean?) {
        viewModel?.getUpdatePendingLiveData()?.setValueData(vehicle?.supportRemote())
    }

    override fun initData() {
        super.initData()
        // Both observers write the same view, so the later emission decides what is shown.
        viewModel?.getBleFirmwareLiveData()?.observeSafe(this) {
            mBinding?.tvCurrentVersion?.text = it.firmwareVersion
        }
        viewModel?.getBle4GFirmwareLiveData()?.observeSafe(this) {
            mBinding?.tvCurrentVersion?.text = it.currentVersion
        }
    }

    override fun onResume() {
        super.onResume()
        checkVersion()
    }

    /**
     * Debounced per view. A vehicle whose VIP has run out only gets a toast; otherwise the upgrade
     * conditions load for the current sn.
     */
    fun update(view: View) {
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        viewModel?.let {
            if (it.getVehicleItemLiveData().isVipOver()) {
                showToast(id2String(R.string.app_common_vip_over_function_close))
                return
            }
            viewModel?.loadCondition(it.getSn())
        }
    }

    fun updateList(view: View?) {
        // Without an sn there is nothing to list, so the record screen is not opened.
        if (viewModel?.getSn().isNullOrEmpty()) return
        val intent = Intent(this, UpdateOtaRecordActivity::class.java)
        XActivity.IntentOptions.setSn(intent, viewModel?.getSn())
        startActivity(intent)
    }

    companion object
}
