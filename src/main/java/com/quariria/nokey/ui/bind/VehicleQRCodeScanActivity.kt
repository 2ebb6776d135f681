/*
 * Runs a camera QR scan through the HMS Scan Kit RemoteView inside a centered square box, and can
 * also decode an image picked from the gallery. Each decoded code goes to VehicleQRCodeViewModel
 * and live scanning pauses until the view model answers through handleEvent. Code 0 shows a toast
 * and resumes scanning after one second. Code 1 turns the result into JSON, hands it back to the
 * caller and finishes. The RemoteView is built in initView, and each lifecycle callback below
 * passes the matching event on to it.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.databinding.NokeyActivityQrScanBinding
import com.quariria.nokey.network.converter.CustomJson
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.utils.MediaImageUtils
import kotlinx.coroutines.delay

class VehicleQRCodeScanActivity : AppActivity<VehicleQRCodeViewModel, NokeyActivityQrScanBinding>(),
    OnResultCallback {

    /**
     * Edge length of the scan box in dp, turned into pixels in initView by multiplying by the
     * screen density, e.g. 240 at density 3.0 gives 720 px.
     */
    private val scanBoxSize: Int = 240

    /**
     * Null until initView builds it, so every use goes through a safe call.
     */
    private var remoteView: RemoteView? = null

    /**
     * Both launchers are registered in initData, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private lateinit var scanResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryAL: ActivityResultLauncher<Intent>

    private fun updateFlashLightVisibility(visible: Boolean) {
        mBinding?.flashLightBtn?.visible(visible)
    }

    /**
     * Only RESULT_OK with a non-null URI goes on to decoding. Any exception from loading is
     * printed and dropped, so a failed pick leaves the scanner unchanged.
     */
    private fun onGalleryResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            try {
                activityResult.data?.data?.let {
                    scanBitmap(MediaImageUtils.loadBitmap(it))
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /**
     * Takes a View so it can act as a click handler. The picked image comes back through galleryAL
     * to onGalleryResult.
     */
    fun chooseGallery(view: View) {
        val photoPickerIntent = Intent()
        // 设置数据类型为图片类型
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_PICK
        /**
         * 此处调用 galleryAL。registerForActivityResult 是 onActivityResult 替代方法。
         */
        galleryAL.launch(photoPickerIntent)
    }

    override fun layoutId(): Int = R.layout.nokey_activity_qr_scan

    /**
     * Codes come from VehicleQRCodeViewModel: 0 means the code was rejected or the request failed,
     * and 1 carries the check result in obj.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            0 -> {
                val errMsg = msg.msg
                // An empty msg, as sent for a parse failure or a null code, falls back to the
                // generic invalid-code text.
                showToast(if (errMsg.isEmpty()) id2String(R.string.app_addVehicle_invalid_qr_code) else errMsg)
                // Runs in the view model's coroutine scope. After one second the scan paused in
                // onResult resumes.
                viewModel?.launch {
                    delay(1000)
                    getRemoteView()?.resumeContinuouslyScan()
                }
            }
            1 -> {
                // The result object is serialized with CustomJson's Gson and returned as extra
                // data, so the caller must decode it into a matching type.
                val json = CustomJson.customGson.toJson(msg.obj)
                val intent = Intent()
                XActivity.IntentOptions.setExtraData(intent, json)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        scanResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onScanResult(it)
            }

        galleryAL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onGalleryResult(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.setModel(viewModel)
        mBinding?.setPage(this)

        val density = resources.displayMetrics.density
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Centers a square of scanFrameSize on the screen. For example, a 1080x2340 screen at
        // density 3 gives 720, so left 180, right 900, top 810 and bottom 1530.
        val scanFrameSize = (scanBoxSize * density).toInt()
        val rect = Rect()
        rect.left = width / 2 - scanFrameSize / 2
        rect.right = width / 2 + scanFrameSize / 2
        rect.top = height / 2 - scanFrameSize / 2
        rect.bottom = height / 2 + scanFrameSize / 2
        // The bounding box limits recognition to the centered square computed above.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(8191)
            .build()

        // The scan view reports when the flash button should show, and that toggles flashLightBtn.
        remoteView?.setOnLightVisibleCallback { updateFlashLightVisibility(it) }

        // Subscribe to the scanning result callback event.
        // 订阅扫码结果回调事件。
        remoteView?.setOnResultCallback(this)
        // onCreate is passed on before the view is attached and before any later lifecycle event
        // reaches it.
        remoteView?.onCreate(savedInstanceState)
        // Set the layout parameters.
        // 设置layout参数
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding?.rim?.addView(remoteView, layoutParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    /**
     * Shared by the camera callback and scanBitmap. Only the first result is checked, and only
     * when its originalValue is non-empty. Under isVwSdk the VIN from the launching intent goes
     * along. After dispatch it beeps, vibrates and pauses continuous scanning, so no new result
     * arrives until handleEvent or onScanResult resumes it.
     */
    override fun onResult(result: Array<HmsScan>?) {
        result?.let { results ->
            results.firstOrNull()?.let {
                val code = it.originalValue
                if (!code.isNullOrEmpty()) {
                    if (EnvironmentService.isVwSdk()) {
                        viewModel?.checkVwVehicleQRCode(code, XActivity.IntentOptions.getVin(intent))
                    } else {
                        viewModel?.checkVehicleQRCode(code)
                    }
                    MediaServiceRegistry.instance.play("beep")
                    startVibrator()
                    remoteView?.pauseContinuouslyScan()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }


    fun switchFlashLight(view: View) {
        // The status is read before switching, so the selected state becomes the inverse of the
        // old state.
        val isFlashOn = remoteView?.getLightStatus() == true
        remoteView?.switchLight()
        mBinding?.flashLightBtn?.isSelected = !isFlashOn
    }

    /**
     * An OK result is passed on to the caller unchanged. Any other result resumes the paused
     * camera scan.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        } else {
            remoteView?.resumeContinuouslyScan()
        }
    }

    /**
     * Decodes the still image in photo mode. A null or empty result shows the invalid-code toast.
     * Otherwise the result goes through onResult just like a camera frame, which also pauses the
     * live scan.
     */
    private fun scanBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val hmsScans = ScanUtil.decodeWithBitmap(
            this,
            bitmap,
            HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
        )
        if (hmsScans == null || hmsScans.isEmpty()) {
            showToast(id2String(R.string.app_addVehicle_invalid_qr_code))
        } else {
            onResult(hmsScans)
        }
    }

    fun back(view: View) {
        finish()
    }

    override fun getContentViewWithoutBackground(): View? {
        return mBinding?.ivBack
    }

    /**
     * Used by the delayed resume in handleEvent.
     */
    fun getRemoteView(): RemoteView? {
        return remoteView
    }

    companion object
}
