/*
 * Shows the quick-settings screen for the current vehicle and switches its park, wash and fix
 * modes through VehicleSettingViewModel. initData observes the vehicle config to redraw the
 * layouts and switches, reloads on a bus event, and requests the config for the current vehicle's
 * sn. Each click handler reads its switch's opened state and refuses to turn a mode on while
 * another one is on. Park and fix changes need a confirmation first, while wash changes are sent
 * straight away. The handlers never set a switch themselves; a switch changes only when new config
 * reaches updateModeViews.
 */
package com.quariria.nokey.ui.quick

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.databinding.NokeyActivityVehicleQuickSetBinding
import com.quariria.nokey.network.entity.isFixModeOpen
import com.quariria.nokey.network.entity.isFixModeShow
import com.quariria.nokey.network.entity.isParkModeOpen
import com.quariria.nokey.network.entity.isParkModeShow
import com.quariria.nokey.network.entity.isWashModeOpen
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel
import com.quariria.nokey.utils.ActionCallback
import com.quariria.nokey.utils.showLayoutDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 快捷设置
 */
class VehicleQuickSetActivity : AppActivity<VehicleSettingViewModel, NokeyActivityVehicleQuickSetBinding>() {
    /**
     * XConfig key for the "don't remind me" choice; once it is saved as true, confirmParkMode runs
     * its callback without showing the dialog.
     */
    private val ignoreOpenParkModeKey = "ignore_OpenParkModeConfirmKey"

    override fun layoutId(): Int =R.layout.nokey_activity_vehicle_quick_set

    override fun initData() {
        super.initData()
        // Every config emission redraws the mode views, and blockedByOtherMode later reads the
        // same LiveData value.
        viewModel?.vehicleSettingConfigLiveData?.observeSafe(this) { updateModeViews(it) }
        // The event payload is ignored; any post on this key makes the view model refresh the
        // vehicle.
        LiveEventBus.get<Any>("event_refresh_config").observe(this) {
            viewModel?.refreshVehicle()
        }
        // The vehicle is read once here. With no current vehicle, sn falls back to "" and
        // loadVehicleConfig is still called with it.
        val currentVehicle = App.instance().currentVehicle.value
        viewModel?.vehicleItemLiveData?.setValueData(currentVehicle)
        val sn = currentVehicle?.sn ?: ""
        viewModel?.loadVehicleConfig(sn)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The sn is read at click time, so the request targets whichever vehicle is current when
        // the user taps.
        mBinding?.parkClickView?.setOnDoubleCheckClick {
            mBinding?.parkModeSwitchBtn?.let { switchBtn ->
                val currentVehicle = App.instance().currentVehicle.value
                val sn = currentVehicle?.sn ?: ""
                // opened shows the last config received, not a request that is still pending.
                val opened = switchBtn.opened
                //禁止切换模式不允许开启当前模式
                if (!opened && blockedByOtherMode(34)) {
                    return@setOnDoubleCheckClick
                }

                // Turning park mode on may skip its dialog through the saved ignore flag, but
                // turning it off always asks.
                if (!opened) {
                    //开启公园模式前需确认
                    confirmParkMode {
                        viewModel?.setParkMode(sn, true)
                    }
                } else {
                    showMultiDialog(
                        id2String(R.string.app_quickSet_park_close_dialog_title),
                        id2String(R.string.app_quickSet_park_close_dialog_content),
                        onPositive = {
                            viewModel?.setParkMode(sn, false)
                        }
                    )
                }
            }
        }
        mBinding?.washClickView?.setOnDoubleCheckClick {
            mBinding?.washModeSwitchBtn?.let { switchBtn ->
                val opened = switchBtn.opened
                // washClick is the requested state, the inverse of what the switch shows now.
                val washClick = !opened
                //禁止切换模式不允许开启当前模式
                if (!opened && blockedByOtherMode(15)) {
                    return@setOnDoubleCheckClick
                }

                val currentVehicle = App.instance().currentVehicle.value
                val sn = currentVehicle?.sn ?: ""
                // Unlike park and fix, wash changes go to the view model without any dialog.
                viewModel?.changeWashModeState(sn, washClick)
            }
        }

        mBinding?.fixModeClickView?.setOnDoubleCheckClick {
            mBinding?.fixModeSwitchBtn?.let { switchBtn ->
                val opened = switchBtn.opened
                //禁止切换模式不允许开启当前模式
                if (!opened && blockedByOtherMode(36)) {
                    return@setOnDoubleCheckClick
                }

                val currentVehicle = App.instance().currentVehicle.value
                val sn = currentVehicle?.sn ?: ""
                // Fix mode asks for confirmation in both directions, each with its own title and
                // content strings.
                if (!opened) {
                    showMultiDialog(
                        id2String(R.string.app_quickSet_fixMode_open_dialog_title),
                        id2String(R.string.app_quickSet_fixMode_open_dialog_content),
                        onPositive = {
                            viewModel?.setFixMode(sn, true)
                        }
                    )
                } else {
                    showMultiDialog(
                        id2String(R.string.app_quickSet_fixMode_close_dialog_title),
                        id2String(R.string.app_quickSet_fixMode_close_dialog_content),
                        onPositive = {
                            viewModel?.setFixMode(sn, false)
                        }
                    )
                }
            }
        }
    }

    /**
     * 其它模式已开启时提示并返回true；mode: 34 公园模式, 15 洗车模式, 36 固定模式
     */
    private fun blockedByOtherMode(mode: Int): Boolean {
        // The checks run in the order park, wash, fix, and the caller's own mode is skipped. The
        // first other mode found open shows one toast naming it and returns true. For example,
        // blockedByOtherMode(15) with only wash open returns false. When the config has no value
        // yet, every check is skipped and the result is false.
        if (mode != 34) {
            viewModel?.vehicleSettingConfigLiveData?.value?.let {
                if (it.isParkModeOpen()) {
                    showToast(id2String(R.string.app_quickSet_msg_close_other_mode, id2String(R.string.app_quickSet_park_title)))
                    return true
                }
            }
        }
        if (mode != 15) {
            viewModel?.vehicleSettingConfigLiveData?.value?.let {
                if (it.isWashModeOpen()) {
                    showToast(id2String(R.string.app_quickSet_msg_close_other_mode, id2String(R.string.app_setting_washMode)))
                    return true
                }
            }
        }
        if (mode != 36) {
            viewModel?.vehicleSettingConfigLiveData?.value?.let {
                if (it.isFixModeOpen()) {
                    showToast(id2String(R.string.app_quickSet_msg_close_other_mode, id2String(R.string.app_quickSet_fixMode)))
                    return true
                }
            }
        }
        return false
    }


    /**
     * 更新模式相关View
     */
    private fun updateModeViews(vehicleConfig: VehicleSettingConfigBean?) {

        // A null config leaves all views as they are.
        vehicleConfig ?: return

        // 洗车模式
        mBinding?.washModeLayout?.let {
                view ->
            val showSmartLock: Boolean = viewModel?.smartLockAvailableStatusLiveData?.value == true
            view.visible(showSmartLock)
        }
        // The switch state is set even when its layout is hidden.
        mBinding?.washModeSwitchBtn?.opened = vehicleConfig.isWashModeOpen()

        // 公园模式
        mBinding?.parkModeLayout?.let {
                view ->
            view.visible(vehicleConfig.isParkModeShow())
        }
        mBinding?.parkModeSwitchBtn?.opened = vehicleConfig.isParkModeOpen()

        // 固定模式
        mBinding?.fixModeLayout?.let {
            view ->
            view.visible(vehicleConfig.isFixModeShow())
        }
        mBinding?.fixModeSwitchBtn?.opened = vehicleConfig.isFixModeOpen()
    }

    /**
     * 确认公园模式
     */
    private fun confirmParkMode(callback: ActionCallback) {
        // A stored ignore flag runs the action at once, with no dialog.
        if (XConfig.getBoolean(ignoreOpenParkModeKey, false)) {
            callback.call()
            return
        }
        // The flag is local to this dialog, so it starts unchecked every time the dialog opens.
        var ignoreChecked = false // 忽略提醒

        //默认不勾选
        val dialog = MaterialDialog(this).showLayoutDialog(R.layout.dialog_open_park_mode_confirm, null, false, null)

        val view = dialog.getCustomView()
        // Cancel only dismisses the dialog; the callback does not run and nothing is saved.
        view.findViewById<AppCompatTextView>(R.id.optional_dialog_cancel)?.setOnClickListener {
            dialog.dismiss()
        }

        // On OK the dialog closes, the ignore flag is saved only if it was ticked, and then the
        // park-mode request runs.
        view.findViewById<AppCompatTextView>(R.id.optional_dialog_ok)?.setOnClickListener {
            dialog.dismiss()
            if (ignoreChecked) {
                XConfig.saveValue(ignoreOpenParkModeKey, true)
            }
            callback.call()
        }

        val ignoreImg = view.findViewById<ImageView>(R.id.ignoreImg)
        // Tapping the row flips the local flag and swaps the checkbox icon; nothing is saved until
        // OK is pressed.
        view.findViewById<View>(R.id.ignoreLayout)?.setOnClickListener {
            ignoreChecked = ignoreChecked.not()
            if (ignoreChecked) {
                ignoreImg.setImageResource(R.drawable.ic_checkbox_checked)
            } else {
                ignoreImg.setImageResource(R.drawable.ic_checkbox_checked_un)
            }
        }
    }
}
