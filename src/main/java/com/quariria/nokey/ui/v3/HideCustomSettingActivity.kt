/*
 * Shows two Bluetooth auto-connect plans as radio buttons and keeps the choice as a boolean under
 * one XConfig key, where plan one means false and plan two means true. initData calls
 * refreshPlanSelection, which checks the button for the saved value or, when nothing is saved, for
 * a device default. A user change asks for confirmation, then saves the flag and offers to remove
 * the system pairing for the current vehicle. If the user cancels, the radio goes back to the
 * stored plan. The companion also reads, writes and removes a separate boolean flag.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RadioGroup
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.DeviceUtil
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.databinding.NokeyActivityCustomSettingBinding
import com.quariria.nokey.ui.develop.BleDoctorActivity
import com.quariria.nokey.utils.XKeyApiExtend

class HideCustomSettingActivity :
    AppActivity<AppViewModel, NokeyActivityCustomSettingBinding>() {

    companion object SettingsHelper {
        private val autoConnectFlagKey = "BleAutoConnectFlag"

        /**
         * Returns null when no value was ever saved, so callers can tell "unset" apart from false
         * and apply their own default.
         */
        fun getAutoConnectFlag(): Boolean? {
            return if (XConfig.contains(autoConnectFlagKey)) {
                XConfig.getBoolean(autoConnectFlagKey)
            } else {
                null
            }
        }

        fun setAutoConnectFlag(autoConnect: Boolean) {
            XConfig.saveValue(autoConnectFlagKey, autoConnect)
        }

        fun openBleDoctor(context: Context) {
            context.startActivity(Intent(context, BleDoctorActivity::class.java))
        }

        fun clearHideFlag() {
            XConfig.remove("HideCustomSettingActivity")
        }

        fun saveHideFlag() {
            XConfig.saveValue("HideCustomSettingActivity", true)
        }

        /**
         * Reads the same key that saveHideFlag writes and clearHideFlag removes.
         */
        fun isHideFlagSet(): Boolean {
            return XConfig.getBoolean("HideCustomSettingActivity")
        }
    }

    override fun layoutId() = R.layout.nokey_activity_custom_setting

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.bleAutoConnectPlanGroup?.setOnCheckedChangeListener(planChangeListener)
    }

    /**
     * Plan one saves false and plan two saves true. An id matching neither saves nothing but still
     * opens the unpairing prompt. A negative answer calls refreshPlanSelection, which checks the
     * stored or default plan again.
     */
    private val planChangeListener =
        RadioGroup.OnCheckedChangeListener { radioGroup, i ->
            run {
                LogUtils.logi(TAG, "BleAutoConnect CheckChange")
                showMultiDialog(content = "确认修改蓝牙连接的方案吗？",
                    onPositive = {
                        if (mBinding?.bleAutoConnectPlan1?.id == i) {
                            SettingsHelper.setAutoConnectFlag(false)
                        } else if (mBinding?.bleAutoConnectPlan2?.id == i) {
                            SettingsHelper.setAutoConnectFlag(true)
                        }
                        requestClearPairing()
                    },
                    onNegative = {
                        refreshPlanSelection()
                    },
                    cancelable = false)
            }
        }

    override fun initData() {
        super.initData()
        refreshPlanSelection()
    }

    /**
     * With no saved flag, SDK 33 on a Samsung device gives true, so plan two is checked. SDK 33 on
     * any other maker gives false, so plan one is checked. SDK 34 or higher gives true on every
     * device.
     */
    private fun refreshPlanSelection() {
        // Without a saved choice, plan two is the default on Android 14+ and on Samsung devices with Android 13
        val result = SettingsHelper.getAutoConnectFlag() ?: (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE || (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && DeviceUtil.isSamsung()))
        // The listener is detached so that setting isChecked below does not fire
        // planChangeListener and open the confirmation dialog again.
        mBinding?.bleAutoConnectPlanGroup?.setOnCheckedChangeListener(null)
        if (result) {
            LogUtils.logi(TAG, "BleAutoConnect autoConnect=true 方案二")
            mBinding?.bleAutoConnectPlan2?.isChecked = true
        } else {
            LogUtils.logi(TAG, "BleAutoConnect autoConnect=false 方案一")
            mBinding?.bleAutoConnectPlan1?.isChecked = true
        }
        mBinding?.bleAutoConnectPlanGroup?.setOnCheckedChangeListener(planChangeListener)
    }

    /**
     * Passes the current vehicle's MAC address to removeBondSafely, with null turned into an empty
     * string. The boolean result picks the success or failure toast, and the failure toast points
     * to manual removal in system settings.
     */
    private fun requestClearPairing() {
        showMultiDialog(content = "请问是否删除蓝牙配对关系？如果取消之后，可以自行在" +
                "系统设置页面的蓝牙管理页面删除配对",
            onPositive = {
                val bleKey = App.instance().currentVehicle.value?.macAddress
                if (XKeyApiExtend.removeBondSafely(this, bleKey.orEmpty())) {
                    showToast("蓝牙配对删除成功")
                } else {
                    showToast("蓝牙配对删除失败，请用户进入系统设置--蓝牙管理页面，手动删除配对关系")
                }
            },
            cancelable = false)
    }
}
