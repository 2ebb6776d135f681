/*
 * Developer test screen whose methods taking a View each trigger one check: writing a log line,
 * sharing the log file, several dialog styles, a time picker, camera-gated QR scanning, a forced
 * crash and vehicle info conversion. initView makes the activity and its DevelopOptionViewModel
 * the binding's host and model, so the layout can reach both. Some results are shown directly,
 * while the result dialog and the conversion output go through the view model. initData syncs the
 * developer switch with the stored "developer_option" flag before attaching the listener that
 * writes it back.
 */
package com.quariria.nokey.ui.develop

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.quariria.android.log.LogUtils
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokeeu.key.config.vehicleinfo.convert.VehicleInfoConvertor
import com.quariria.nokeeu.key.util.AssetReader
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.ActivityDevelopOptionBinding
import com.quariria.nokey.ui.control.LogShareHelper
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.tencent.bugly.crashreport.CrashReport
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class DevelopOptionActivity :
    AppActivity<DevelopOptionViewModel, ActivityDevelopOptionBinding>() {
    override fun layoutId() = R.layout.activity_develop_option
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.host = this
        mBinding?.model = viewModel
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
    }

    fun logPrint(view: View) {
        LogUtils.logd(TAG, "test log")
    }

    fun shareLog(view: View) {
        LogShareHelper.shareLogFile(this)
    }

    fun showSingleDialog(view: View) {
        showSingleDialog(
            "",
            "我是单一选择对话框",
            R.string.i_know,
            { showSuccessNotice("haha") },
            false
        )
    }

    fun showOptionalDialog(view: View) {
        showMultiDialog(
            "标题",
            "-新增了OTA固件升级功能 \n-优化了首次连接车辆的流程 \n-修复了已知bug，优化交互体验",
            R.string.sure, { showSuccessNotice("showSuccessNotice") },
            R.string.cancel, { showFailureNotice("showFailureNotice") },
            false
        )
    }

    fun showLoadingDialog(view: View) {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.lock_success)
        dialog.message(R.string.smart_unlock_tips)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(10f)
        // The width cap is 62.4% of the screen, truncated by toInt; a 1080 px wide screen gives
        // 673 px.
        dialog.maxWidth(null, (ScreenUtils.getScreenWidth() * 0.624).toInt())
        dialog.cancelable(true)
        dialog.positiveButton(R.string.i_know)
        dialog.show()
    }

    fun showResultDialog(view: View) {
        viewModel?.postResultDialog()
    }

    fun showDatePicker(view: View?) {
        val pvTime = TimePickerBuilder(this, DatePickerListener)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true, false
                )
            )
            .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()

        pvTime.show()
    }


    /**
     * The library calls this method again once request code 1 is granted, so this value must match
     * the code passed to requestPermissions below.
     */
    @AfterPermissionGranted(1)
    fun toBindVehiclePage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // The scanner opens only when camera permission is already held; otherwise the request
            // below starts and the annotation re-enters here on success.
            startActivityForResult(
                Intent(this, VehicleQRCodeScanActivity::class.java),
                0
            )
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, getString(R.string.permission_apply_camera),
                1, Manifest.permission.CAMERA
            )
        }
    }

    fun testQRCodeScan(view: View?) {
        toBindVehiclePage()
    }

    fun testBugly(view: View?) {
        // Throws a Java crash on purpose so that Bugly crash reporting can be checked.
        CrashReport.testJavaCrash()
    }

    override fun initData() {
        mBinding?.let {
            // The switch is checked before its listener is attached, so restoring the stored value
            // does not write it straight back.
            it.developerOption.setChecked(XConfig.getBoolean("developer_option"))
            it.developerOption.setOnCheckedChangeListener(DeveloperOptionSwitchListener)
        }
    }

    fun testVehicleInfoConvert(view: View) {
        // The conversion rules are read as JSON from assets and parsed with Gson into a Regulation
        // before a fixed hex frame is converted with them.
        val rulesJson = AssetReader.read(this@DevelopOptionActivity, "vehicleInfoRules.json")
        val rules = Gson().fromJson<Regulation>(rulesJson, Regulation::class.java)

        val map =
            VehicleInfoConvertor.convertVehicleInfo(ConvertUtils.hexString2Bytes("FF000E0001000101028D9A7A06000CEF59"),rules)
        val result = Gson().toJson(map)
        // postValue hands the JSON text to observers of resultText on the main thread.
        viewModel?.resultText?.postValue(result)
    }
}
