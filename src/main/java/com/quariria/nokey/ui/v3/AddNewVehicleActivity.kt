/*
 * Runs the add-vehicle flow: scan a QR code, pick a vehicle model, then bind the vehicle. Tapping
 * scan checks the camera permission and opens the scanner. The scanner returns JSON, which is
 * parsed and stored in the view model's qrCodeResult, and the observer on that value updates the
 * UI. For Lite keys the observer also moves straight on to naming or key activation. For PRO keys,
 * tapping the info row opens series selection, whose result stores the model id and reveals OK. OK
 * starts the bind, and bindSuccess closes the screen; the lateinit launchers must be registered by
 * registerResultLaunchers before any click path uses them.
 */
package com.quariria.nokey.ui.v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.databinding.NokeyActivityAddNewVehicleBinding
import com.quariria.nokey.network.converter.CustomJson
import com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity
import com.quariria.nokey.ui.bind.VehicleSelectSeriesActivity
import com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity
import com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.startMainPage

class AddNewVehicleActivity :
    AppActivity<AddNewVehicleViewModel, NokeyActivityAddNewVehicleBinding>() {
    /**
     * Lazily read from the launching intent and forwarded to the scanner; onOkClick reads the vin
     * from the intent again rather than using this field.
     */
    val vin: String? by lazy {
        IntentOptions.getVin(intent)
    }

    /**
     * Reading any of these lateinit launchers before registerResultLaunchers runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanVehicleAL: ActivityResultLauncher<Intent>

    lateinit var cameraPermissionAL: ActivityResultLauncher<String>
    private lateinit var bindVehicleAL: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = R.layout.nokey_activity_add_new_vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // Runs for each non-null value pushed into qrCodeResult, which onScanResult sets after a
        // successful scan.
        viewModel?.qrCodeResult?.observeSafe(this) { result ->
            result?.let {
                mBinding?.tvScanContent?.text = R.string.app_addVehicle_scan_completed.id2String()
                mBinding?.tvScanAction?.gone()
                mBinding?.imgScanOK?.visible()

                mBinding?.layoutInfo?.visible()
                mBinding?.tvInfoTitle?.setTextColor(R.color.W85.id2Color())
                // Only Lite results navigate from here; other types wait for the user to tap the
                // info row.
                if (result.bizType == KeyVersion.Lite.type) {
                    // A studyFlag of 1 opens naming with keyAction 100 through startActivity, so
                    // no result comes back. Any other value launches key activation through
                    // bindVehicleAL, whose result is handled by onModelSelectResult.
                    if (result.studyFlag == 1) {
                        val intent = Intent(this, VehicleSetVehicleNameActivity::class.java)
                        IntentOptions.setSn(intent, result.sn)
                        intent.putExtra("keyAction", 100)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, SelectLiteActiveKeyActivity::class.java)
                        IntentOptions.setSn(intent, result.sn)
                        IntentOptions.setPin(intent, result.pin)
                        bindVehicleAL.launch(intent)
                    }
                }
            }

        }

        viewModel?.bindSuccess?.observeSafe(this) {
            // In the VW SDK environment this opens the main page; otherwise it returns the scanned
            // sn to the caller with RESULT_OK before finishing.
            if (EnvironmentService.isVwSdk()) {
                startMainPage()
            } else {
                val intent = Intent()
                // The sn comes from the current qrCodeResult value, so the extra is null if no
                // scan result is stored.
                IntentOptions.setSn(intent, viewModel?.qrCodeResult?.value?.sn)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

        // Launchers are registered here, after both observers are attached.
        registerResultLaunchers()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.tvScanAction?.setOnClickListener {
            onScanActionClick(it)
        }
        mBinding?.layoutInfo?.setOnClickListener {
            onInfoClick(it)
        }
        mBinding?.tvOk?.setOnClickListener {
            onOkClick(it)
        }
    }

    override fun initVwSdk() {
        super.initVwSdk()
        mBinding?.layoutInfo?.setBackgroundResource(R.drawable.bg_item_gray_8_vw)
        mBinding?.imgScanOK?.setImageResource(R.drawable.icon_select_blue_vw_20)
        mBinding?.imgInfoOK?.setImageResource(R.drawable.icon_select_blue_vw_20)
    }

    private fun onScanActionClick(view: View) {
        // isValid returns false for a repeat click on the same view within 1000 ms, so a second
        // tap 400 ms after the first is ignored.
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return
        }
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        // This is the fully qualified utility library PermissionUtils; the imported app
        // PermissionUtils only supplies the permission string.
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionUtils.getCameraPermission())) {
            openQRCodeScan()
        } else {
            // Declining the dialog only shows a toast and never asks for the permission.
            showMultiDialog(
                content = R.string.app_addVehicle_scan_need_camera_permission.id2String(),
                onPositive = {
                    cameraPermissionAL.launch(PermissionUtils.getCameraPermission())
                },
                onNegative = {
                    showToast(R.string.app_addVehicle_permission_apply_camera.id2String())
                })
        }
    }

    private fun onInfoClick(view: View) {
        viewModel?.qrCodeResult?.value?.let {
            // Only PRO results open series selection; the statusMessage value is passed as the
            // model id and may be null before any selection.
            if (it.bizType == KeyVersion.PRO.type) {
                val intent = Intent(this, VehicleSelectSeriesActivity::class.java)
                IntentOptions.setSn(intent, it.sn)
                IntentOptions.setPin(intent, it.pin)
                IntentOptions.setModelId(intent, viewModel?.statusMessage?.value)
                bindVehicleAL.launch(intent)
            }
        }
    }

    private fun onOkClick(view: View) {
        val sn = viewModel?.qrCodeResult?.value?.sn
        val pin = viewModel?.qrCodeResult?.value?.pin
        // statusMessage holds the model id written by onModelSelectResult.
        val type = viewModel?.statusMessage?.value
        val vin = IntentOptions.getVin(intent)
        LogUtils.logi(TAG, "OnClick vehicleSN:$sn hasVehiclePIN:${pin != null} vehicleModelId:$type")
        // All three values are required; if any is missing, a toast is shown and no bind is
        // attempted.
        if (type == null || pin == null || sn == null) {
            showToast(R.string.app_common_msg_error_incomplete_param.id2String())
            return
        }
        // The VW bind runs only when the intent carries a non-empty vin and the environment is the
        // VW SDK; every other case uses the plain bind.
        if (!vin.isNullOrEmpty() && EnvironmentService.isVwSdk()) {
            viewModel?.bindVehicleForVw(sn, pin, type, vin)
        } else {
            viewModel?.bindVehicle(sn, pin, type)
        }
    }

    private fun registerResultLaunchers() {
        cameraPermissionAL =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                onCameraPermissionResult(granted)
            }
        scanVehicleAL =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onScanResult(result)
            }
        bindVehicleAL =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onModelSelectResult(result)
            }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            openQRCodeScan()
        } else {
            showLongToast(R.string.app_addVehicle_need_camera_permission_scan_qr.id2String())
        }
    }

    private fun openQRCodeScan() {
        val intent = Intent(this, VehicleQRCodeScanActivity::class.java)
        IntentOptions.setVin(intent, vin)
        scanVehicleAL.launch(intent)
    }

    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing or empty extra leaves qrCodeResult unchanged, so the UI stays in its
            // pre-scan state.
            val resultData = result.data?.let { IntentOptions.getExtraData(it) }
            if (!resultData.isNullOrEmpty()) {
                // The JSON is parsed with the shared customGson instance into a QRCodeResultBean.
                val qrCodeResultBean = CustomJson.customGson
                    .fromJson(resultData, QRCodeResultBean::class.java)
                viewModel?.qrCodeResult?.setValueData(qrCodeResultBean)
            }
        }

    }

    /**
     * This handles results from both series selection and Lite key activation, since both are
     * launched through bindVehicleAL.
     */
    private fun onModelSelectResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.run {
                mBinding?.tvInfoContent?.text = IntentOptions.getModelName(this)
                viewModel?.statusMessage?.setValueData(IntentOptions.getModelId(this))
                // The OK button and check icon appear only for a non-empty model id, so a returned
                // empty string hides both again.
                mBinding?.tvOk?.visible(!IntentOptions.getModelId(this).isNullOrEmpty())
                mBinding?.imgInfoOK?.visible(!IntentOptions.getModelId(this).isNullOrEmpty())
            }
        }
    }
}
