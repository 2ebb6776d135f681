package com.quariria.nokey.ui.develop

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokeeu.key.config.vehicleinfo.convert.VehicleInfoConvertor
import com.quariria.nokeeu.key.util.AssetReader
import com.quariria.nokey.R
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.tencent.bugly.crashreport.CrashReport
import d.d.a.a.p
import lib.app.core.base.activity.BaseActivity
import lib.app.core.databinding.ActivityDevelopOptionBinding
import lib.app.core.dialog.KDialogHelp
import lib.app.core.permission.helper.PermissionHelper
import lib.app.core.util.log.KLog
import lib.app.core.util.log.LogFileHelper
import lib.app.core.util.message.DialogMessage
import lib.app.core.util.tools.HexUtils
import lib.app.core.util.tools.ShareUtils
import lib.app.core.util.tools.SpUtils
import pub.devrel.easypermissions.AfterPermissionGranted

class DevelopOptionActivity :
    BaseActivity<DevelopOptionViewModel, ActivityDevelopOptionBinding>() {
    override fun getLayoutId() = R.layout.activity_develop_option
    override fun bindData(savedInstanceState: Bundle?) {
        dataBinding?.host = this
        dataBinding?.model = viewModel
    }

    override fun handleMessage(msg: DialogMessage) {
        super.handleMessage(msg)
    }

    fun logPrint(view: View) {
        KLog.print("test log")
    }

    fun shareLog(view: View) {
        ShareUtils.shareFile(this, LogFileHelper.getLogFile(this))
    }

    fun showSingleDialog(view: View) {
        KDialogHelp.simpleTitleDialog(MaterialDialog(this),
            "",
            "我是单一选择对话框",
            R.string.i_know,
            { alert -> showSuccessNotice("haha") },
            false,
            this
        )
    }

    fun showOptionalDialog(view: View) {
        KDialogHelp.commonDialog(
            MaterialDialog(this),
            "标题",
            "-新增了OTA固件升级功能 \n-优化了首次连接车辆的流程 \n-修复了已知bug，优化交互体验",
            R.string.sure, { alert -> showSuccessNotice("showSuccessNotice") },
            R.string.cancel, { alert -> showFailureNotice("showFailureNotice") },
            false,
            this
        )
    }

    fun showLoadingDialog(view: View) {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.lock_success)
        dialog.message(R.string.smart_unlock_tips)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(10f)
        // The width cap is 0.624 times p.c(), cut down to an Int by toInt; for example, 1000 gives
        // 624.
        dialog.maxWidth(null, (p.c() * 0.624).toInt())
        dialog.cancelable(true)
        dialog.positiveButton(R.string.i_know)
        dialog.show()
    }

    fun showResultDialog(view: View) {
        viewModel.postResultDialog()
    }

    fun showDatePicker(view: View?) {
        // The six flags pick the year, month, day, hour, minute and second columns, so seconds are
        // hidden.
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
     * EasyPermissions calls this again once request code 1 is granted, so it must match the code
     * passed to requestPermissions below.
     */
    @AfterPermissionGranted(1)
    fun toBindVehiclePage() {
        if (PermissionHelper.hasPermissions(this, PermissionHelper.cameraPermissions())) {
            startActivityForResult(
                Intent(this, VehicleQRCodeScanActivity::class.java),
                0
            )
        } else {
            // Do not have permissions, request them now
            PermissionHelper.requestPermissions(
                this, getString(R.string.permission_apply_camera),
                1, PermissionHelper.cameraPermissions()
            )
        }
    }

    fun testQRCodeScan(view: View?) {
        toBindVehiclePage()
    }

    fun testBugly(view: View?) {
        CrashReport.testJavaCrash()
    }

    override fun initView() {
        dataBinding?.let {
            // The saved state is restored before the listener is attached, so restoring it does
            // not write the same value back through the listener.
            it.developerOption.setChecked(SpUtils.getBoolean("developer_option"))
            // This listener persists every later toggle under the same "developer_option" key that
            // is read above.
            it.developerOption.setOnCheckedChangeListener(DeveloperOptionSwitchListener)
        }
    }

    fun testVehicleInfoConvert(view: View) {
        // The rules are read from an asset and parsed by Gson into Regulation before any
        // conversion happens.
        val rulesJson = AssetReader.read(this@DevelopOptionActivity, "vehicleInfoRules.json")
        val rules = Gson().fromJson<Regulation>(rulesJson, Regulation::class.java)

        // Converts one fixed sample frame with those rules and shows the resulting map as JSON.
        val map =
            VehicleInfoConvertor.convertVehicleInfo(HexUtils.hexToBytes("FF000E0001000101028D9A7A06000CEF59"),rules)
        val result = Gson().toJson(map)
        // postValue hands the result to observers on the main thread.
        viewModel.resultText.postValue(result)
    }
}
