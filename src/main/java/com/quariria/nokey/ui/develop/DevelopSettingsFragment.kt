/*
 * Builds a developer settings screen from a preference XML resource and wires each preference key
 * to a handler in onCreatePreferences. Most handlers either save a flag in XConfig, flip an
 * in-memory flag in the companion object, or open another screen or a dialog. The companion object
 * keeps process-wide flags that other code reads through its accessors, plus a cached index for
 * stepping through the app's activities. The remote-command flow runs from
 * showCustomRemoteCommandDialog, through spinner selection (which sets selectCmdName and fills in
 * the fields), to sendRemoteCommand, which checks the input and hands an RCommandBean to
 * DevelopSettingsActivity.
 */
package com.quariria.nokey.ui.develop

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quariria.android.httplogger.HttpLogListActivity
import com.quariria.android.httplogger.HttpLoggerDetailActivity
import com.quariria.android.httplogger.changeHttpLogEnable
import com.quariria.android.httplogger.httpLoggerEnable
import com.quariria.android.webview.QuaririaWebView
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isProductBuildEnvironment
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.common.Constant
import com.quariria.nokey.push.middlepage.MfrMessageActivity
import com.quariria.nokey.push.middlepage.NotificationClickedActivity
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.control.LogShareHelper
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.login.LoginActivity
import com.quariria.nokey.ui.setting.doctor.VehicleNetworkDoctorActivity
import com.quariria.nokey.utils.ResponseThrowableFactory
import com.quariria.nokey.utils.safeStartActivity
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

/**
 * Several handlers cast the host activity to DevelopSettingsActivity, AppActivity or XActivity, so
 * the fragment must be hosted by an activity of those types for those entries to work.
 */
class DevelopSettingsFragment : PreferenceFragmentCompat() {

    companion object {

        /**
         * Held in memory only, so it goes back to false when the process restarts, unlike the
         * options saved in XConfig; the event_upload_now_checkbox writes it and isEventUploadNow()
         * reads it.
         */
        private var isEventUploadNow = false

        /**
         * Stored in XCache so the place in the activity cycle survives leaving this screen; every
         * get and set goes through the cache, and an unset key reads as 0.
         */
        var currentIndex: Int
            get() {
                return XCache.getInt("DevelopSettingsFragment_currentIdx", 0)
            }
            set(value) = XCache.saveValue("DevelopSettingsFragment_currentIdx", value)

        /**
         * Memory-only mirror of the WebView debug checkbox, which is initialised from it;
         * setWebViewDebugEnabled lets other code bring it in line with the actual WebView state.
         */
        private var isWebViewDebugEnable = false

        fun isEventUploadNow(): Boolean {
            return isEventUploadNow
        }

        /**
         * 在开发选项页面中可能被修改
         */
        fun setWebViewDebugEnabled(isEnable: Boolean) {
            isWebViewDebugEnable = isEnable
        }
    }

    /**
     * Command name sent in the RCommandBean; it is reset to the first entry of all_command_name
     * each time the dialog opens.
     */
    private var selectCmdName = ""

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.devlop_settings, rootKey)

        findPreference<ListPreference>("env_select")?.run {
            // Runs before the list opens so the entry matching the current Constant.URL is
            // preselected: PROD gives 3, PreProd 2, UAT 1, SIT 0. An unrecognised URL also gives
            // 0, so it looks the same as SIT; for example, a pre-prod URL highlights index 2.
            setOnPreferenceClickListener {
                val url = Constant.URL
                if (url.isPROD()) {
                    setValueIndex(3)
                } else if (url.isPreProd()) {
                    setValueIndex(2)
                } else if (url.isUAT()) {
                    setValueIndex(1)
                } else if (url.isSIT()) {
                    setValueIndex(0)
                } else {
                    setValueIndex(0)
                }
                true
            }
            // Passes the chosen entry value to DevelopSettingsActivity.switchEnvironment;
            // returning true lets the ListPreference keep the new value.
            setOnPreferenceChangeListener { preference, newValue ->
                this@DevelopSettingsFragment.activity?.run {
                    (this as DevelopSettingsActivity).switchEnvironment((newValue as String))
                }
                true
            }
        }

        // Each click opens the next activity from the package manifest, with shared extras
        // attached, and then moves the cached index forward.
        findPreference<Preference>("view_all_activities")?.run {
            // 需要排除的页面
            val excludedActivities = arrayListOf(
                "com.quariria.android.app.SplashPageActivity",
                LoginActivity::class.java.name,
                MainPageActivity::class.java.name,
                "com.quariria.nokey.wxapi.WXEntryActivity",
                "com.quariria.nokey.wxapi.WXPayEntryActivity",
                "com.quariria.nokey.component.wxapi.WXEntryActivity",
                "com.quariria.nokey.component.wxapi.WXPayEntryActivity",
                KYDZDevelopingActivity::class.java.name,
                DevelopSettingsActivity::class.java.name,
                MfrMessageActivity::class.java.name,
                NotificationClickedActivity::class.java.name,
                HttpLoggerDetailActivity::class.java.name
            )

            // Only activities whose class name contains "quariria" are listed, minus the excluded
            // entry points.
            val ourActivities = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            ).activities
                .filter {
                    it.name.contains("quariria")
                }.filter {
                    !excludedActivities.contains(it.name)
                }
            // The list can shrink between runs, so a stored index that is now out of range is
            // reset to 0 before it is used.
            if (currentIndex !in ourActivities.indices) currentIndex = 0
            summary = "${ourActivities[currentIndex].name} ${currentIndex + 1}/${ourActivities.size}"
            setOnPreferenceClickListener {
                // The class is loaded by its manifest name, and the intent carries generic extras
                // (SN, MAC, VIN, feedback URL, a sample VehicleYear, the unlock key) so that
                // screens expecting them can open; a target that does not read an extra ignores
                // it.
                val intent = Intent(context, Class.forName(ourActivities[currentIndex].name))
                XActivity.IntentOptions.run {
                    setSn(intent, App.getDefaultVehicleSn())
                    setMacAddress(
                        intent,
                        (App.instance().currentVehicle.value as VehicleDetailBean?)?.macAddress
                    )
                    setVin(
                        intent,
                        (App.instance().currentVehicle.value as VehicleDetailBean?)?.vin
                    )
                    setWebUrl(intent, Constant.URL.getFeedbackUrl())
                    setShowVisible(intent, true)
                }
                intent.putExtra("brand_item_bean", VehicleYear("modelId", "yearName", 1))
                intent.putExtra("KeyActionType", SmartLockConfig.getUnLockState().key)
                this@DevelopSettingsFragment.startActivity(intent)
                // Wraps with modulo: with 5 activities, index 4 becomes 0. The summary shows a
                // 1-based position, so index 4 is shown as "5/5".
                currentIndex = (currentIndex + 1) % ourActivities.size
                summary =
                    "${ourActivities[currentIndex].name} ${currentIndex + 1}/${ourActivities.size}"
                true
            }
        }

        // Pattern repeated for the XConfig-backed checkboxes below: the initial state is read from
        // the key and each change is written back; command_sound defaults to true and the
        // force-disable options default to false.
        findPreference<CheckBoxPreference>("debug_option")?.apply {
            isChecked = XConfig.getBoolean("developer_option_2", false)
            setOnPreferenceChangeListener { _, newValue ->
                XConfig.saveValue("developer_option_2", (newValue as Boolean))
                true
            }
        }

        findPreference<CheckBoxPreference>("webview_debug_option")?.run {
            isChecked = isWebViewDebugEnable
            // In a product build environment it returns false, so the checkbox does not change.
            // Otherwise it flips the companion flag instead of reading newValue, which relies on
            // the flag matching the checkbox state set at creation; runCatching swallows any
            // exception from the WebView call.
            setOnPreferenceChangeListener { preference, newValue ->
                if (!EnvironmentService.isProductBuildEnvironment()) {
                    isWebViewDebugEnable = !isWebViewDebugEnable
                    runCatching {
                        QuaririaWebView.setWebContentsDebuggingEnabled(isWebViewDebugEnable)
                    }
                    true
                } else {
                    false
                }
            }
        }

        findPreference<CheckBoxPreference>("command_sound")?.apply {
            isChecked = XConfig.getBoolean("key_command_sound", true)
            setOnPreferenceChangeListener { _, newValue ->
                XConfig.saveValue("key_command_sound", (newValue as Boolean))
                true
            }
        }

        findPreference<Preference>("jsapi")?.run {
            setOnPreferenceClickListener {
                val intent = Intent(
                    context,
                    QuaririaWebViewActivity::class.java
                )
                XActivity.IntentOptions.setWebUrl(intent, "https://h5-lib-dev.example/nativejs/")
                context.safeStartActivity(intent)
                true
            }
        }

        findPreference<Preference>("app_log")?.run {
            setOnPreferenceClickListener {
                showFeedbackLogDialog()
                true
            }
        }

        findPreference<CheckBoxPreference>("http_log_checkbox")?.apply {
            // The initial state comes from httpLoggerEnable, and changes go through
            // changeHttpLogEnable, so the logger module owns the flag.
            isChecked = httpLoggerEnable
            setOnPreferenceChangeListener { preference, newValue ->
                changeHttpLogEnable((newValue as Boolean))
                true
            }
        }

        findPreference<CheckBoxPreference>("event_upload_now_checkbox")?.apply {
            isChecked = isEventUploadNow
            setOnPreferenceChangeListener { preference, newValue ->
                isEventUploadNow = (newValue as Boolean)
                true
            }
        }

        findPreference<Preference>("http_log")?.run {
            setOnPreferenceClickListener {
                startActivity(Intent(context, HttpLogListActivity::class.java))
                true
            }
        }

        findPreference<Preference>("get_device_id")?.run {
            // Reads the device ID once for the summary and again on each click for the clipboard
            // copy; the toast appears only when the host is an XActivity.
            summary = EnvironmentService.getDeviceId()
            setOnPreferenceClickListener {
                ClipboardUtils.copyText(EnvironmentService.getDeviceId())
                showToast2("copy success")
                true
            }
        }

        findPreference<Preference>("distance_range")?.run {
            setOnPreferenceClickListener {
                doNothing()
                true
            }
        }

        findPreference<Preference>("vbox_ota_update")?.run {
            setOnPreferenceClickListener {
                true
            }
        }

        findPreference<Preference>("ble_doctor")?.run {
            setOnPreferenceClickListener {
                startActivity(Intent(requireActivity(), VehicleNetworkDoctorActivity::class.java))
                true
            }
        }

        findPreference<Preference>("custom_4g_option")?.run {
            setOnPreferenceClickListener {
                openCustomRemoteCommand()
                true
            }
        }

        findPreference<CheckBoxPreference>("force_ble_disable")?.apply {
            isChecked = XConfig.getBoolean("key_force_ble_disable", false)
            setOnPreferenceChangeListener { _, newValue ->
                XConfig.saveValue("key_force_ble_disable", (newValue as Boolean))
                true
            }
        }

        findPreference<CheckBoxPreference>("force_reconnect_disable")?.apply {
            isChecked = XConfig.getBoolean("key_ble_reconnect_disable", false)
            setOnPreferenceChangeListener { _, newValue ->
                XConfig.saveValue("key_ble_reconnect_disable", (newValue as Boolean))
                true
            }
        }

        findPreference<CheckBoxPreference>("force_4g_disable")?.apply {
            isChecked = XConfig.getBoolean("key_force_4g_disable", false)
            setOnPreferenceChangeListener { _, newValue ->
                XConfig.saveValue("key_force_4g_disable", (newValue as Boolean))
                true
            }
        }

        findPreference<Preference>("guide_novice")?.apply {
            setOnPreferenceChangeListener { preference, newValue ->
                XConfig.remove("show_guide")
                Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show()
                true
            }
        }

        findPreference<Preference>("kydz_nxp_key_doctor")?.run {
            setOnPreferenceClickListener {
                startActivity(Intent(context, KYDZDevelopingActivity::class.java))
                true
            }
        }

        findPreference<Preference>("kydz_ti_key_doctor")?.run {
            setOnPreferenceClickListener {
                startActivity(Intent(context, KYDZTiKeyDevActivity::class.java))
                true
            }
        }
    }

    /**
     * Does nothing when the host activity is not an XActivity, so no message is shown in that
     * case.
     */
    fun showToast2(msg: String) {
        if (this.activity is XActivity) {
            (this.activity as XActivity).showToast(msg)
        }
    }

    /**
     * define placeholder
     */
    private fun doNothing() {
    }

    /**
     * Shows the remote-command dialog as a bottom sheet sized to wrap its content.
     */
    private fun openCustomRemoteCommand() {
        (activity as AppActivity<*, *>).run {
            showCustomRemoteCommandDialog(BottomSheet(LayoutMode.WRAP_CONTENT))
        }
    }

    /**
     * The message text is built by ResponseThrowableFactory.buildString(); the close button does
     * nothing extra, upload shares the log file through LogShareHelper, and the final false is
     * passed to showMultiDialog unchanged.
     */
    private fun showFeedbackLogDialog() {
        val activity = this.activity as AppActivity<*, *>
        activity.showMultiDialog(
            "反馈问题日志", ResponseThrowableFactory.buildString(),
            R.string.app_common_close, { },
            R.string.upload_log, {
                LogShareHelper.shareLogFile(activity)
            }, false
        )
    }

    private fun showCustomRemoteCommandDialog(dialogBehavior: DialogBehavior) {
        // Returns without showing anything if the fragment is no longer attached to an activity.
        val appActivity = activity ?: return
        selectCmdName = resources.getStringArray(R.array.all_command_name)[0]
        val dialog = MaterialDialog(appActivity, dialogBehavior)
        dialog.run {
            title(R.string.custom_remote_command_title)
            customView(R.layout.layout_custom_remote_command, null, true, false, true, false)
            // Because noAutoDismiss is set, the dialog stays open after sending and after a failed
            // check, so the user can fix the fields and send again.
            positiveButton(R.string.custom_remote_command_send, null) {
                this@DevelopSettingsFragment.sendRemoteCommand(it.getCustomView())
            }
            // An explicit dismiss is needed because noAutoDismiss turns off automatic closing on
            // button presses.
            negativeButton(android.R.string.cancel, null) { dialog.dismiss() }
            negativeButton(android.R.string.cancel)
        }
        dialog.lifecycleOwner(appActivity)
        // Together with cancelOnTouchOutside(false), only the cancel button can close the sheet.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.cornerRadius(6.0f)
        dialog.noAutoDismiss()
        dialog.show()
        // The custom view is looked up after show(); the SN field is filled from the cached
        // default_vehicle_sn, or left empty if that is missing.
        val views = dialog.getCustomView()
        val sn = views.findViewById<TextInputEditText>(R.id.custom_remote_sn)
        sn.setText(XCache.getString("default_vehicle_sn", ""))
        val commandSpinner = views.findViewById<Spinner>(R.id.custom_remote_command_spinner)
        val adapter = ArrayAdapter.createFromResource(
            appActivity, R.array.all_command_name, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        commandSpinner.adapter = adapter
        // The spinner adapter and this listener both index all_command_name, so position maps
        // straight to a command name. The initial selection of position 0 also reaches
        // onItemSelected, which fills in the default fields.
        commandSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectCmdName = resources.getStringArray(R.array.all_command_name)[position]
                updateCommandFields(selectCmdName, views)
            }

            // Falls back to the first command name so the value sent is never left from an earlier
            // session.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectCmdName = resources.getStringArray(R.array.all_command_name)[0]
            }
        }
    }

    /**
     * Maps a command name to a hint label and a preset payload string for the command field. Names
     * not in the table get a generic label and an empty payload, which sendRemoteCommand rejects
     * until the user types something.
     */
    private fun updateCommandFields(cmdName: String, views: View) {
        var cmdLabel: String
        var command: String
        when (cmdName) {
            "engine" -> {
                cmdLabel = "发动机(0：关闭 1：启动)"
                command = "080101"
            }

            "air_conditioning" -> {
                cmdLabel = "空调开关(0：关闭 1：打开)"
                command = "050101"
            }

            "air_regulation" -> {
                cmdLabel = "空调风量调节(0：减风量 1：加风量)"
                command = "0A0101"
            }

            "temp_regulation" -> {
                cmdLabel = "空调温度调节(传递温度值*2)"
                command = "070132"
            }

            "search" -> {
                cmdLabel = "寻车(0：停止 1：开始)"
                command = "040101"
            }

            "trunk" -> {
                cmdLabel = "后备箱(0：停止 1：启动)"
                command = "060101"
            }

            "window" -> {
                cmdLabel = "车窗控制(0：关 1：开)"
                command = "020101"
            }

            "skylight" -> {
                cmdLabel = "天窗控制(0：关 1：开)"
                command = "030101"
            }

            "remote_engine" -> {
                cmdLabel = "远程发动机(0：关闭 1：启动)"
                command = "090101"
            }

            "lock" -> {
                cmdLabel = "中控锁控制(0：上锁 1：解锁)"
                command = "010101"
            }

            "ac_control" -> {
                cmdLabel = "空调A/C开关(0：关闭 1：打开)"
                command = "0B0101"
            }

            else -> {
                cmdLabel = "自定义车控"
                command = ""
            }
        }
        // Safe calls mean a missing view is skipped silently instead of throwing.
        views.findViewById<TextInputLayout>(R.id.custom_remote_command_input)?.run {
            hint = cmdLabel
        }
        views.findViewById<TextInputEditText>(R.id.custom_remote_command)?.run {
            setText(command)
        }
    }

    /**
     * Checks the SN first and then the command, returning on the first empty one, so at most one
     * error is set per attempt; each field that passes has its error cleared with an empty string.
     */
    private fun sendRemoteCommand(views: View) {
        val snLayout = views.findViewById<TextInputLayout>(R.id.custom_remote_sn_input)
        val sn = views.findViewById<TextInputEditText>(R.id.custom_remote_sn)
        val commandLayout = views.findViewById<TextInputLayout>(R.id.custom_remote_command_input)
        val command = views.findViewById<TextInputEditText>(R.id.custom_remote_command)
        val snText = sn.text.toString()
        val commandText = command.text.toString()
        if (snText.isEmpty()) {
            snLayout.error = "SN不能为空"
            return
        } else {
            snLayout.error = ""
        }
        if (commandText.isEmpty()) {
            commandLayout.error = "车控指令数据不能为空"
            return
        } else {
            commandLayout.error = ""
        }

        // The command name comes from the spinner while the payload is whatever text is in the
        // field, so an edited payload is sent under the selected name. The request ID is a random
        // UUID passed through traceIdToSpanId.
        val bean = RCommandBean(
            snText, selectCmdName, commandText
        )
        (activity as DevelopSettingsActivity).sendCommand(StringUtils.randomUUID().traceIdToSpanId(), bean)
    }
}
