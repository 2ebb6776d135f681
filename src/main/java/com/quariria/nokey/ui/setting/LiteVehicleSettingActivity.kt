/*
 * Shows and edits the settings of one Lite vehicle, identified by the sn in the launching intent,
 * and routes the layout's click handlers (bound through mBinding.page) through network, debounce
 * and ownership checks into view-model calls. initView registers the result launchers, and
 * initData subscribes to the vehicle item and settings-config LiveData and then starts
 * loadVehicle; the observers redraw the views whenever either value changes. Switch handlers read
 * the switch state from the binding and ask the view model for the opposite state, so a switch
 * only moves when the config LiveData reports back. Returning child screens and success messages 1
 * or 3 all report back through setResultWithSn.
 */
package com.quariria.nokey.ui.setting

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.DebouncingUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.command.cmd0040.CommandTrunkActionType
import com.quariria.nokey.common.NoticeLevel
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleSettingBinding
import com.quariria.nokey.network.entity.getActionTitle
import com.quariria.nokey.network.entity.getShowFlag
import com.quariria.nokey.network.entity.isLockCloseWindowOpen
import com.quariria.nokey.ui.lite.LiteKeyLearnActivity
import com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity
import com.quariria.nokey.ui.setting.base.BaseVehicleSettingActivity
import com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingActivity
import com.quariria.nokey.ui.setting.model.LiteVehicleSettingViewModel
import com.quariria.nokey.ui.transfer.VehicleTransferActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v3.lite.VinInputBottomSheetDialog
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.callbacks.onShow

class LiteVehicleSettingActivity :
    BaseVehicleSettingActivity<LiteVehicleSettingViewModel, NokeyActivityLiteVehicleSettingBinding>() {
    /**
     * Used by the name-edit page; an OK result reloads data and keeps this screen open.
     */
    private lateinit var settingLauncher: ActivityResultLauncher<Intent>
    private lateinit var transferLauncher: ActivityResultLauncher<Intent>
    private lateinit var unbindLauncher: ActivityResultLauncher<Intent>

    /**
     * The !! throws if the view model or its sn is null at that moment. delete=false tells the
     * caller the vehicle still exists but may have changed.
     */
    private fun onSettingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            initData()
            setResultWithSn(viewModel?.vehicleItemLiveData?.getSn()!!, false)
        }
    }

    /**
     * Unbind and transfer both report delete=true and close this screen, because the vehicle no
     * longer belongs to this user afterwards.
     */
    private fun onUnbindResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResultWithSn(viewModel?.vehicleItemLiveData?.getSn()!!, true)
            finish()
        }
    }

    private fun onTransferResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResultWithSn(viewModel?.vehicleItemLiveData?.getSn()!!, true)
            finish()
        }
    }

    /**
     * The message branches are tried in order, so an unusable vehicle (canUse false) gets the
     * resource message even when isLove is true. The sn is captured when the dialog is built and
     * passed to deleteVehicle on confirm.
     */
    private fun showDeleteDialog() {
        viewModel?.vehicleItemLiveData?.let { vehicleItem ->
            val vehicleId = vehicleItem.getSn()
            val isLite = vehicleItem.value?.isLove() == true
            val unbind = !vehicleItem.canUse()
            val msg = when {
                unbind -> id2String(R.string.app_setting_dialog_delete_content)
                isLite -> "删除后该亲情钥匙功能失效，您将无法使用且不可恢复，如继续使用亲情钥匙需车主重新购买，确定是否删除？".covertBoldSpan(
                    "无法使用且不可恢复"
                )

                else -> "删除后将无法使用，确定是否删除？"
            }
            showMultiDialogForSpannable(
                "",
                msg,
                R.string.app_setting_dialog_delete_sure,
                {
                    viewModel?.deleteVehicle(vehicleId)
                }
            )?.onShow {
                it.applyDialogColors()
            }
        }
    }

    /**
     * Looks the buttons up by id inside the dialog's own view, so the dialog layout must contain
     * both ids.
     */
    private fun MaterialDialog.applyDialogColors() {
        view.findViewById<TextView>(R.id.optional_dialog_ok).setTextColor(id2Color(R.color.title_hint_color))
        view.findViewById<TextView>(R.id.optional_dialog_cancel).setTextColor(id2Color(R.color.AA))
    }

    /**
     * If either the sn or the MAC address is missing, the method returns before launching, so the
     * unbind page never opens without both. bizType tags the request as Lite.
     */
    private fun startUnbind() {
        val intent = Intent(this@LiteVehicleSettingActivity, VehicleSettingUnbindActivity::class.java)
        IntentOptions.setSn(intent, viewModel?.vehicleItemLiveData?.getSn() ?: return)
        IntentOptions.setMacAddress(intent, viewModel?.vehicleItemLiveData?.getMacAddress() ?: return)
        intent.putExtra("bizType",KeyVersion.Lite.type)
        unbindLauncher.launch(intent)
    }

    /**
     * The checks run in order: sn in the intent, BLE connection, then generated key. Only an
     * explicit false blocks at the key check, so a null result (no view model) falls through. The
     * loaded values come back later as event 105 in handleEvent.
     */
    fun go2ControlTimeSettingPage(view: View?) {
        val vehicleId = IntentOptions.getSn(intent) ?: return
        if (!KeyUtils.isVehicleConnected(vehicleId)) {
            showFailureNotice(
                getString(R.string.app_common_msg_error_need_ble_connected)
            )
            return
        }
        val haveGenerateKey = viewModel?.vehicleItemLiveData?.hasGenerateKeyForLite()
        if (haveGenerateKey == false) {
            showFailureNotice(
                getString(R.string.app_common_key_no_generate)
            )
            return
        }

        viewModel?.loadControlTimeByBle(vehicleId)
    }

    /**
     * Switches to the UI thread before starting the next screen.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        runOnUiThread {
            // 105: control timeout settings read from the vehicle
            if (msg.code == 105 && msg.bool && msg.obj is MutableMap<*,*>){
               // Only the map type is checked; the String keys and Byte values are assumed.
               @Suppress("UNCHECKED_CAST")
               val data = msg.obj as MutableMap<String,Byte>
                ControlTimeoutSettingActivity.start(this@LiteVehicleSettingActivity, IntentOptions.getSn(intent), data)
            }
        }
    }

    /**
     * Observers are attached before loadVehicle runs, so the first loaded value is rendered.
     * Because observeSticky also delivers the last posted refresh event when it registers,
     * loadVehicle can run twice on entry.
     */
    override fun initData() {
        super.initData()
        viewModel?.vehicleItemLiveData?.observeSafe(this) {
            renderVehicleDetail(it)
        }
        viewModel?.vehicleSettingConfigLiveData?.observeSafe(this) {
            if (it == null) return@observeSafe
            mBinding?.tvSearchBtn?.opened = it.searchBtnIsOpen
            mBinding?.svTrunkBtn?.opened = it.trunkLiteBtnIsOpen
            // The lock-close-window row is shown only for a valid owner. The trunk config row also
            // needs the trunk switch on and the show flag; for example, an owner with the trunk
            // switch off does not see it.
            val showLockCloseWindow =
                (viewModel?.vehicleItemLiveData?.isValidVehicleOwner() ?: false)
            mBinding?.llLockCloseWindow?.visible(showLockCloseWindow)
            mBinding?.svLockCloseWindowBtn?.opened = it.isLockCloseWindowOpen
            val showTrunkControlConfig =
                it.trunkLiteBtnIsOpen && showLockCloseWindow && it.showFlagForTrunkControl
            mBinding?.llTrunkControlConfig?.visible(showTrunkControlConfig)
            mBinding?.rgTrunkControlConfig?.run {

                // The listener is removed while the stored value is checked in code, so restoring
                // the state does not send a changeTrunkControlConfig request.
                setOnCheckedChangeListener(null)

                // Any stored value other than DoubleClick selects long click.
                if (it.trunkControlConfig == CommandTrunkActionType.DoubleClick.value.toInt()){
                    check(R.id.rbDoubleClick)
                }else{
                    check(R.id.rbLongClick)
                }
                // storedId comes from the config captured by this observer call. Offline, picking
                // the other option fails checkNetworkAndToast, and group.check(storedId) moves
                // back. That move fires this listener again with i == storedId while offline, so
                // it returns at the first check without a second toast.
                setOnCheckedChangeListener { group, i ->
                    val storedId = if (it.trunkControlConfig == CommandTrunkActionType.DoubleClick.value.toInt()) R.id.rbDoubleClick else R.id.rbLongClick
                    if (i == storedId && !NetworkUtils.isConnected()) return@setOnCheckedChangeListener
                    if (checkNetworkAndToast().not()) {
                        group.check(storedId)
                        return@setOnCheckedChangeListener
                    }
                    if (i == R.id.rbDoubleClick) {
                        viewModel?.changeTrunkControlConfig(CommandTrunkActionType.DoubleClick)
                    }else if (i == R.id.rbLongClick) {
                        viewModel?.changeTrunkControlConfig(CommandTrunkActionType.LongClick)
                    }
                }
            }
        }
        // Each refresh event reloads the vehicle for the sn in the intent; the Boolean payload is
        // ignored.
        LiveEventBus.get("event_vehicle_refresh", Boolean::class.java)
            .observeSticky(this) {
                viewModel?.loadVehicle(IntentOptions.getSn(intent))
            }
        viewModel?.loadVehicle(IntentOptions.getSn(intent))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        // The Activity Result API needs launchers registered before the activity is started, and
        // the lateinit fields would throw if a handler fired before this point.
        settingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSettingResult(it)
            }
        transferLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onTransferResult(it)
            }
        unbindLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onUnbindResult(it)
            }
    }

    /**
     * Only the network is checked here; the hint page opens with its flag set to true.
     */
    fun keyGenerateAction(view: View) {
        if (!NetworkUtils.isConnected()) {
            showFailureNotice(
                id2String(R.string.app_common_error_network)
            )
            return
        }
        VehicleBindLiteHintActivity.start(
            this@LiteVehicleSettingActivity,
            IntentOptions.getSn(intent), true
        )
    }

    /**
     * The checks run in order: network, then key generated (only false blocks), then learning
     * already finished. Only a vehicle that passes all three reaches the key-learn page.
     */
    fun keyStudy(view: View) {
        if (!NetworkUtils.isConnected()) {
            showFailureNotice(
                id2String(R.string.app_common_error_network)
            )
            return
        }
        val haveGenerateKey = viewModel?.vehicleItemLiveData?.hasGenerateKeyForLite()
        if (haveGenerateKey == false) {
            showFailureNotice(
                id2String(R.string.app_common_key_no_generate)
            )
            return
        }
        if (viewModel?.vehicleItemLiveData?.hasKeyLearnFinishForLite() == true) {
            showFailureNotice(
                id2String(R.string.app_common_key_haved_study)
            )
            return
        }
        LiteKeyLearnActivity.start(
            this@LiteVehicleSettingActivity,
            viewModel?.vehicleItemLiveData?.getSn()
        )
    }

    fun onSnCLick(view: View?) {
        ClipboardUtils.copyText(getSn())
        val msg = id2String(R.string.app_setting_copy_sn)
        showToastInfo(msg)
    }

    /**
     * Chooses the action by comparing the button's text with the localized strings, so it relies
     * on the label set in renderVehicleDetail matching exactly. Any other label goes to
     * handleOtherVehicleAction.
     */
    fun onVehicleAction(view: View) {
        if (view !is TextView) return
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        when (view.text.toString()) {
            id2String(R.string.app_setting_delete) -> {
                showDeleteDialog()
            }

            id2String(R.string.app_setting_unbind) -> {
                startUnbind()
            }

            else -> handleOtherVehicleAction()
        }
    }

    /**
     * A known VIN is copied. Otherwise only a valid owner gets the VIN input sheet, and other
     * users see no response.
     */
    fun onVinClicked(view: View) {
        if (viewModel?.hasVehicleVin() == true) {
            val vinStr: String = viewModel?.vehicleItemLiveData?.getVin() ?: ""
            ClipboardUtils.copyText(vinStr)
            val msg = getString(R.string.app_setting_copy_vin)
            showToastInfo(msg)
        } else if (viewModel?.vehicleItemLiveData?.isValidVehicleOwner() == true) {
            VinInputBottomSheetDialog(getSn())
                .show(supportFragmentManager, "VinInputBottomSheetDialog")
        }
    }

    /**
     * A missing config makes getShowFlag(9) default to supported, so the request still goes out.
     */
    fun setLockCloseWindowStatus(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        val isFeatureSupported = viewModel?.vehicleSettingConfigLiveData?.value?.getShowFlag(
            9
        ) ?: true
        if (!isFeatureSupported) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        // A missing switch counts as open, so the request becomes false (close); for example, a
        // switch showing open also sends false.
        val isLockCloseWindowOpen = mBinding?.svLockCloseWindowBtn?.opened ?: true
        viewModel?.setLockCloseWindowStatus(!isLockCloseWindowOpen)
    }

    fun setSearchStatus(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        // A missing switch counts as open, so the request becomes false.
        val isSearchOpen = mBinding?.tvSearchBtn?.opened ?: true
        viewModel?.setSearchState(!isSearchOpen)
    }

    /**
     * Codes 1 and 3 expect msg.obj to be the sn String, and the cast throws otherwise. After the
     * notice, the callback reports delete=true and closes the screen.
     */
    override fun showResult(msg: Message) {
        super.showResult(msg)
        when (msg.code) {
            1, 3 -> {
                showSuccessNotice(msg.msg, { setResultWithSn(msg.obj as String, true); finish() }, 1.0F)
            }
        }
    }

    /**
     * Only a valid owner can open the name page, whose OK result comes back through
     * settingLauncher; other users get a warning toast.
     */
    fun toNameSetPage(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        viewModel?.vehicleItemLiveData?.value?.let {
            if (it.isValidVehicleOwner()) {
                Intent(
                    this@LiteVehicleSettingActivity,
                    VehicleSetVehicleNameActivity::class.java
                ).apply {
                    IntentOptions.setSn(this, it.sn)
                    settingLauncher.launch(this)
                }
            } else {
                showToastInfo(
                    id2String(R.string.app_setting_not_master_cannot_set_name),
                    NoticeLevel.WARNING,
                )
            }
        }
    }

    /**
     * Launched even when the sn is null, since setSn receives the nullable value directly.
     */
    fun transferVehicle(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        transferLauncher.launch(Intent(
            this@LiteVehicleSettingActivity,
            VehicleTransferActivity::class.java
        ).apply {
            IntentOptions.setSn(this, viewModel?.vehicleItemLiveData?.getSn())
        })
    }

    fun trunkSetting(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) return
        // A missing switch counts as closed here, so the request is to open the trunk, unlike the
        // search and window switches.
        val toOpenTrunk = !(mBinding?.svTrunkBtn?.opened ?: false)
        viewModel?.setTrunkStateTo(toOpenTrunk)
    }

    /**
     * Writes into this activity's own launching intent and returns it, so later
     * IntentOptions.getSn(intent) calls in this screen also see the new sn.
     */
    private fun setResultWithSn(sn: String?, delete: Boolean) {
        IntentOptions.setSn(intent, sn)
        IntentOptions.setDelete(intent, delete)
        setResult(RESULT_OK, intent)
    }

    /**
     * An empty action title hides the action button. A VIN shows its text without the arrow, and a
     * missing VIN shows only the arrow that leads to input. The transfer row needs both isNotTika
     * and a valid owner.
     */
    private fun renderVehicleDetail(bean: VehicleDetailBean) {

        mBinding?.run {
            //车辆昵称
            vehicleNameValue.text = bean.vehicleName
            //更多操作按钮
            val stringMore = bean.getActionTitle()
            if (stringMore.isEmpty()) {
                vehicleSettingBtnSetting.gone()
            } else {
                vehicleSettingBtnSetting.visible()
                vehicleSettingBtnSetting.text = stringMore
            }
        }

        //车辆vin
        if (!bean.vin.isNullOrEmpty()) {
            mBinding?.tvVinValue?.text = bean.vin
            mBinding?.tvVinValue?.visible()
            mBinding?.imgVinArrow?.gone()
        } else {
            mBinding?.tvVinValue?.gone()
            mBinding?.imgVinArrow?.visible()
        }

        //转移车辆
        mBinding?.transferVehicleTitle?.visible(AppInfoUtils.isNotTika() && bean.isValidVehicleOwner())

    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_vehicle_setting
    }
}
