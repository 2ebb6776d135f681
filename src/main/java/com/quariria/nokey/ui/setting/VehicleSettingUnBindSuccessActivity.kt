/*
 * Shows a QR code built from the unbind code in the launching intent, with an "sn:" label, and
 * lets the user save a card with both to the album. The QR bitmap is built once in initView,
 * shared by the screen and the saved card, and recycled in onDestroy. Below Android 10 saving
 * first asks for storage permissions. A successful save shows a toast, then after 1500 ms opens
 * the main page and finishes. The back press does the same.
 */
package com.quariria.nokey.ui.setting

import com.blankj.utilcode.util.SizeUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.ActivityResultLauncherCompat
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingUnbindSuccessBinding
import com.quariria.nokey.ui.startMainPage
import com.quariria.nokey.utils.safeStartActivity

/**
 * 车辆设置解绑成功页面
 */
class VehicleSettingUnBindSuccessActivity : AppActivity<AppViewModel, NokeyActivityVehicleSettingUnbindSuccessBinding>() {

    /**
     * Stays null if QR generation threw; the screen image and the saved card then have no QR code.
     */
    private var qrCodeBitmap: Bitmap? = null
    private val permissionLauncher = ActivityResultLauncherCompat(
        this,
        ActivityResultContracts.RequestMultiplePermissions()
    )

    /**
     * Read lazily on first use in generateQrCode; a null code is turned into an empty string
     * there.
     */
    private val unbindCode by lazy { XActivity.IntentOptions.getCode(intent) }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_setting_unbind_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before the next line so the bitmap exists when it is set on the image view.
        generateQrCode()
        mBinding?.qrCodeImage?.setImageBitmap(qrCodeBitmap)
        mBinding?.saveToAlbum?.setOnClickListener { onSaveAlbumClick(this, it) }
        mBinding?.tvSNLabel?.text = "sn: ${XActivity.IntentOptions.getSn(intent)}"
    }

    private fun onSaveAlbumClick(activity: VehicleSettingUnBindSuccessActivity, view: View) {
        // Below Android 10 (Q), read and write storage permissions are requested first. On Q and
        // above the album save runs directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            activity.permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) { permissions ->
                activity.onPermissionResult(activity, permissions)
            }
        } else {
            activity.saveQrCodeToAlbum()
        }
    }

    private fun onPermissionResult(activity: VehicleSettingUnBindSuccessActivity, permissions: Map<String, Boolean>) {
        // Every requested permission must be granted. For example {READ: true, WRITE: false} gives
        // false and shows the tips dialog; an empty map gives true.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            activity.saveQrCodeToAlbum()
        } else {
            activity.showSingleDialog(
                id2String(R.string.app_common_tips),
                id2String(R.string.app_setting_dialog_unbind_save_photo_content)
            )
        }
    }

    private fun saveQrCodeToAlbum() {
        // Inflated with no parent and never attached, so it exists only to be drawn into a bitmap.
        val qrCodeView = LayoutInflater.from(this).inflate(R.layout.nokey_layout_qrcode_save_album, null)
        qrCodeBitmap?.let { qrCodeView.findViewById<ImageView>(R.id.qrCodeImage).setImageBitmap(it) }
        qrCodeView.findViewById<TextView>(R.id.tvSNLabel).text = "sn: ${XActivity.IntentOptions.getSn(intent)}"
        
        val viewBitmap = ImageUtils.view2Bitmap(qrCodeView)
        // Saved as JPEG at quality 90. The final true asks ImageUtils to recycle viewBitmap, which
        // is separate from qrCodeBitmap. A null result means the save failed.
        val savedUri = ImageUtils.save2Album(viewBitmap, Bitmap.CompressFormat.JPEG, 90, true)
        
        if (savedUri != null) {
            showToast(id2String(R.string.app_common_save_success))
            val activity = this
            // The 1500 ms delay keeps this screen up while the success toast shows.
            MainHandlerUtil.postDelayed({
                activity.finishAfterSave(activity)
            }, 1500)
        } else {
            showSingleDialog(
                id2String(R.string.app_common_tips),
                id2String(R.string.app_setting_dialog_unbind_save_photo_content2)
            )
        }
    }

    private fun finishAfterSave(activity: VehicleSettingUnBindSuccessActivity) {
        // The main page is started before this activity finishes.
        activity.startMainPage()
        activity.finish()
    }

    private fun generateQrCode() {
        try {
            // White background, black modules and a margin of 3 around the code.
            val option = HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(Color.BLACK)
                .setBitmapMargin(3)
                .create()
            // The bitmap is a 300 dp square converted to pixels. Any exception is logged and
            // leaves qrCodeBitmap null.
            qrCodeBitmap = ScanUtil.buildBitmap(
                unbindCode ?: "",
                HmsScanBase.QRCODE_SCAN_TYPE,
                SizeUtils.dp2px(300.0f),
                SizeUtils.dp2px(300.0f),
                option
            )
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    override fun onBackPressed() {
        // After the default back handling, the main page is also opened, so leaving never returns
        // to the previous screen.
        super.onBackPressed()
        startMainPage()
    }

    /**
     * Sends the on-screen back button through the same path as the system back press.
     */
    override fun onBackPress(view: View?) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cleared after recycling so the recycled bitmap is not referenced again.
            qrCodeBitmap?.recycle()
            qrCodeBitmap = null
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    companion object {
        /**
         * 启动页面
         * @param context 上下文
         * @param sn 车辆 SN
         * @param code 用于生成二维码的 code
         */
        fun start(context: Context, sn: String?, code: String?) {
            // The sn and code are stored in the intent and later read back by getSn and getCode
            // for the label and the QR content.
            val intent = Intent(context, VehicleSettingUnBindSuccessActivity::class.java).apply {
                XActivity.IntentOptions.setSn(this, sn)
                XActivity.IntentOptions.setCode(this, code)
            }
            context.safeStartActivity(intent)
        }
    }
}
