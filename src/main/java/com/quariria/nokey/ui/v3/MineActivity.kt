/*
 * Shows the user's profile screen: LiveData from the view model (profile, new-version flag, owner
 * status, unread messages, vehicle detail) drives the header and the settings rows, and each row
 * opens another screen. A new avatar comes from the camera (camera permission, then a preview
 * capture) or from a picker. Either way the bitmap is cropped, scaled to 600x600, saved, uploaded
 * through the view model and shown. All launchers are lateinit, so registerActivityLaunchers must
 * run before any click launches one. WeChat authorization codes come back on a LiveEventBus key
 * and are passed to fetchWechatUserInfo.
 */
package com.quariria.nokey.ui.v3

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.databinding.NokeyActivityNokeyMineBinding
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.coupon.CouponListActivity
import com.quariria.nokey.ui.nfc.NfcBuyActivity
import com.quariria.nokey.ui.user.UserEditNicknameActivity
import com.quariria.nokey.ui.user.UserMessageCenterActivity
import com.quariria.nokey.ui.user.UserSettingActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.mine.MineViewModel
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.BitmapUtils
import com.quariria.nokey.utils.MediaImageUtils
import com.quariria.nokey.utils.WeChatUtil
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity
import com.quariria.nokey.utils.sendWeChatAuthRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.FileNotFoundException

class MineActivity : AppActivity<MineViewModel, NokeyActivityNokeyMineBinding>() {

    /**
     * Reading any of these launchers before registerActivityLaunchers has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraPermissionAL: ActivityResultLauncher<String>
    /**
     * The TakePicturePreview launcher takes a null input and returns a preview Bitmap, or null
     * when the user cancels.
     */
    private lateinit var captureAL: ActivityResultLauncher<Void?>
    /**
     * The results of this launcher go to onStoragePermissionResult, which opens an
     * ACTION_GET_CONTENT picker only when every requested permission was granted.
     */
    private lateinit var storagePermissionAL: ActivityResultLauncher<Array<String>>
    /**
     * The ACTION_PICK intent from openGallery and the ACTION_GET_CONTENT intent from the
     * storage-permission path share this launcher, so both results reach onGalleryResult.
     */
    private lateinit var galleryAL: ActivityResultLauncher<Intent>
    /**
     * Both the name text and the edit icon launch the nickname editor through this launcher, so a
     * RESULT_OK lands in onUserProfileResult.
     */
    private lateinit var userNameAL: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.nokey_activity_nokey_mine

    /**
     * The launchers are registered first, then the observers are attached. The load and check
     * calls come last, so their results update views that are already observed.
     */
    override fun initData() {
        super.initData()
        registerActivityLaunchers()

        // 分享到微信的结果监听
        LiveEventBus.get("event_share_to_weixin_result", String::class.java).observe(this) { code ->
            //依据code获取用户微信头像昵称信息
            fetchWechatUserInfo(code)
        }

        // A null profile is ignored, which leaves the current avatar and name on screen.
        viewModel?.userProfileLiveData?.observeSafe(this) { userProfileBean: UserProfileBean? ->
            userProfileBean ?: return@observeSafe
            mBinding?.avatarImg?.let { imageView ->
                BitmapUtils.loadAvatar(userProfileBean.userFaceUrl, imageView)
            }
            mBinding?.tvUserName?.text = userProfileBean.userNickName
        }

        //是否有新版本
        viewModel?.newVersionLiveData?.observeSafe(this) { hasNewVersion: Boolean ->
            mBinding?.includeSetting?.imgRedPoint?.visible(hasNewVersion)
        }

        // 监听车主信息--控制是否显示“同步我的钥匙数据至小程序”
        viewModel?.validOwnerLiveData?.observeSafe(this) { isOwnerVehicle: Boolean ->
            mBinding?.includeMycar?.root?.visible(isOwnerVehicle && AppInfoUtils.isNotTika())
        }

        //是否有未读消息
        viewModel?.unReadMsgLiveData?.observeSafe(this) { hasUnReadMsg: Boolean ->
            mBinding?.ivBellNewHint?.visibility = if (hasUnReadMsg) View.VISIBLE else View.GONE
        }

        //监听车辆信息
        viewModel?.vehicleDetailLiveData?.observe(this) { updateCarModeVisibility(it) }

        //加载用户信息
        viewModel?.loadUserProfile()

        //检测新版本的信息
        viewModel?.checkNewVersion()

        // 检查是否有可用的钥匙
        viewModel?.checkHasAvailableKey()

    }

    /**
     * Sets the views that depend on the environment and attaches every click handler. The labels
     * for dark mode and 3D are read once here; only the 3D label is refreshed again in onStart.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        /**
         * 如果是普通ngk用户，需要显示引导操作的界面
         */
        mBinding?.newGuideLl?.visible(EnvironmentService.isNoKey())

        // 普通NGK显示同步微信
        mBinding?.tvSyncWechat?.visible(EnvironmentService.isNoKey())

        mBinding?.titleBackView?.setOnClickListener { finish() }

        mBinding?.ivBell?.setOnClickListener {
            startActivity(Intent(this, UserMessageCenterActivity::class.java))
        }

        mBinding?.avatarImg?.setOnClickListener { showImageSelectDialog() }

        // This handler and the edit icon handler below launch the same editor, so either tap
        // refreshes the profile when the editor returns RESULT_OK.
        mBinding?.tvUserName?.setOnClickListener {
            userNameAL.launch(Intent(this, UserEditNicknameActivity::class.java))
        }

        mBinding?.ivEditUserName?.setOnClickListener {
            userNameAL.launch(Intent(this, UserEditNicknameActivity::class.java))
        }

        // The network check runs first, then the WeChat install check. The auth request is sent
        // only when both pass, and its code comes back through the LiveEventBus observer in
        // initData.
        mBinding?.tvSyncWechat?.setOnClickListener {
            if (!checkNetworkAndToast()) return@setOnClickListener
            val isInstalled = WeChatUtil().isWeChatInstalled()
            if (!isInstalled) {
                showToast(id2String(R.string.app_common_need_install_wechat))
                return@setOnClickListener
            }
            //发起微信授权请求
            sendWeChatAuthRequest()
        }

        /**
         * 跳转新手引导html5
         */
        mBinding?.newGuideLl?.setOnClickListener {
            val intent = Intent(this, QuaririaWebViewActivity::class.java)
            // Lite is chosen only when isLiteKey returns true; a null view model or false falls
            // back to PRO.
            val keyVersion = if(viewModel?.isLiteKey() == true) KeyVersion.Lite else KeyVersion.PRO
            XActivity.IntentOptions.setWebUrl(
                intent, Constant.URL.getNoviceInstructionsUrl(
                    keyVersion
                )
            )
            startActivity(intent)
        }

        // The dark-mode subtitle is read only here, so a change made in DarkModeSettingActivity
        // shows only when this view is set up again.
        mBinding?.includeDarkMode?.let {
            it.tvTitle.text = id2String(R.string.app_mine_themeColor_title)
            //暗黑模式或者普通模式的显示
            it.tvContent.text = id2String(if (App.isDarkMode()) R.string.app_mine_themeColor_dark else R.string.app_mine_themeColor_light)
            it.getRoot().setOnClickListener {
                this.safeStartActivity(Intent(this, DarkModeSettingActivity::class.java))
            }
        }

        mBinding?.include3d?.let {
            it.tvTitle.text = id2String(R.string.app_mine_carMode_title)
            //2D或者3D的显示
            it.tvContent.text = id2String(if (App.isShowIn3D()) R.string.app_mine_carMode_3d else R.string.app_mine_carMode_2d)
            it.getRoot().setOnClickListener {
                this.safeStartActivity(Intent(this, Car3DActivity::class.java))
            }
        }

        mBinding?.includeCoupon?.let {
            it.tvTitle.text = id2String(R.string.app_mine_coupon_title)
            it.getRoot().setOnClickListener {
                this.safeStartActivity(Intent(this, CouponListActivity::class.java))
            }
        }

        // The visibility of this row is set by the validOwnerLiveData observer in initData, not
        // here.
        mBinding?.includeMycar?.let {
            it.tvTitle.text = id2String(R.string.app_mine_myKeyToMini_title)
            it.tvContent.text = id2String(R.string.app_mine_myKeyToMini_subTitle)
            it.getRoot().setOnClickListener {
                if (!WeChatUtil().isWeChatInstalled()) {
                    showToast(R.string.app_common_need_install_wechat)
                } else {
                    viewModel?.openMiniProgramForWeChatKey()
                }
            }
        }

        mBinding?.includeNfc?.let {
            // The NFC row is shown only when the vehicle config enables NFC and the environment is
            // NoKey.
            it.root.visible(VehicleCommonConfigManager.isNfcDisplay() && EnvironmentService.isNoKey())
            it.tvTitle.text = id2String(R.string.app_mine_nfc_title)
            it.tvContent.text = id2String(R.string.app_mine_nfc_subtitle)
            it.getRoot().setOnClickListener {
                NfcBuyActivity.start(this)
            }
        }

        mBinding?.includeHelp?.let {
            it.tvTitle.text = id2String(R.string.app_mine_help_title)
            it.tvContent.text = id2String(R.string.app_mine_help_subTitle)
            it.getRoot().setOnClickListener {
                val intent = Intent(this, QuaririaWebViewActivity::class.java)
                val keyVersion = if(viewModel?.isLiteKey() == true) KeyVersion.Lite else KeyVersion.PRO
                XActivity.IntentOptions
                    .setWebUrl(intent, Constant.URL.getCommonProblems(keyVersion, viewModel?.vehicleDetailLiveData?.value))
                XActivity.IntentOptions
                    .setExtraData(intent, id2String(R.string.app_mine_help_title))
                startActivity(intent)
            }
        }

        mBinding?.includeSetting?.let {
            it.tvTitle.text = id2String(R.string.app_mine_setting_title)
            it.tvContent.text = id2String(R.string.app_mine_setting_subTitle)
            it.getRoot().setOnClickListener {
                startActivity(Intent(this, UserSettingActivity::class.java))
            }
        }

    }

    /**
     * Runs each time the screen comes to the foreground. It rechecks unread messages and re-reads
     * the 3D label, since Car3DActivity may have changed that setting.
     */
    override fun onStart() {
        super.onStart()
        //回到当前界面时,检测下是否还存在没有读取的消息
        viewModel?.checkUnReadMsg()

        //2D或者3D的显示
        mBinding?.include3d?.tvContent?.text =
            id2String(if (App.isShowIn3D()) R.string.app_mine_carMode_3d else R.string.app_mine_carMode_2d)
    }

    //是否展示3D
    private fun updateCarModeVisibility(vehicleDetail: VehicleDetailBean?) {
        // The 3D row is shown only when all three hold. A null detail, a bizType other than PRO's
        // type, or an unsupported engine each hides it.
        mBinding?.include3d?.root?.visible(
            vehicleDetail != null &&
                    vehicleDetail.bizType == KeyVersion.PRO.type &&
                    UeEngineManager.isEngineSupported()
        )
    }


    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED; registering later throws IllegalStateException.
     */
    private fun registerActivityLaunchers(){
        cameraPermissionAL = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            this.onCameraPermissionResult(isGranted)
        }

        captureAL = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            this.onCaptureResult(bitmap)
        }

        // Register for storage permission request
        storagePermissionAL = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            this.onStoragePermissionResult(
                permissions
            )
        }

        // Register for gallery pick
        galleryAL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> this.onGalleryResult(result) }
        userNameAL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> this.onUserProfileResult(result) }
    }

    /**
     * 拍照事件.
     */
    fun takeAvatarPhoto() {
        // Stops before asking for the camera when there is no network, since the captured photo is
        // then uploaded.
        if (!checkNetworkAndToast()) {
            return
        }
        //权限申请.
        requestCameraAndCapture()
    }

    /**
     * 从相册选取照片.
     */
    fun pickAvatarPhoto() {
        // Uses the same network gate as takeAvatarPhoto, because a picked photo is uploaded too.
        if (!checkNetworkAndToast()) {
            return
        }
        openGallery()
    }

    /** 检测相机权限.  */
    private fun requestCameraAndCapture() {
        // When the camera permission is already granted, capture starts directly and the
        // explanation dialog is skipped.
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionUtils.getCameraPermission())) {
            // 权限已经有.
            captureAL.launch(null as Void?)

        } else {
            // 去请求权限.
            requestCameraByDialog()
        }
    }


    /**
     * 相机权限说明弹窗.
     */
    private fun requestCameraByDialog() {
        // The explanation is shown before the system permission prompt. Choosing negative only
        // shows a toast, and no request is made.
        showMultiDialog(
            content = id2String(R.string.app_mine_need_camera_permission),
            onPositive = {
                cameraPermissionAL.launch(PermissionUtils.getCameraPermission())
            },
            onNegative = {
                showToast(getString(R.string.app_mine_need_camera_permission))
            }
        )
    }


    /**
     * 相机权限申请回调.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        // A denial shows the long toast about the permission setting and does not ask again.
        if (isGranted) {
            //权限允许.
            captureAL.launch(null as Void?)
        } else {
            //提示需要权限.
            showLongToast(id2String(R.string.app_mine_need_camera_permission_setting))
        }
    }

    /**
     * 相机回来.
     */
    private fun onCaptureResult(bitmap: Bitmap?) {
        //正方形裁剪-缩放600-保存
        val path = bitmap?.let { BitmapUtils.cropCenterSquare(it) }
            ?.let { BitmapUtils.scaleBitmap(it, 600, 600) }?.let { MediaImageUtils.saveBitmap(it) }
        // The chain above yields a null path when any step returns null, such as a cancelled
        // capture with a null bitmap. In that case nothing is uploaded or shown.
        try {
            // The same saved file feeds the upload and the decode, so the displayed avatar matches
            // the uploaded one. Only FileNotFoundException is caught here; the gallery path
            // catches every Exception.
            if (!path.isNullOrEmpty()) { // Ensure the file path is not empty
                //矫正旋转后-显示
                val decodedBitmap = BitmapUtils.decodeRotatedBitmap(path)
                //上传头像
                viewModel?.uploadAvatar(path)
                //显示
                BitmapUtils.loadAvatarFromBitmap(
                    decodedBitmap,
                    mBinding?.avatarImg as ImageView
                )
            }
        } catch (e: FileNotFoundException) {
            // A missing file is only logged, and the old avatar stays in place.
            e.printStackTrace()
        }
    }

    /**
     * 打开相册.
     */
    private fun openGallery() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_PICK
        }
        galleryAL.launch(intent)
    }

    /**
     * A cancelled edit leaves the profile as it is. On RESULT_OK the cached profile from App is
     * pushed into the LiveData, and an empty UserProfileBean is used when the cache is null. That
     * bean passes the observer's null check, so the avatar and name are then set from its fields.
     */
    private fun onUserProfileResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel?.userProfileLiveData?.value = App.getUserProfile() ?: UserProfileBean()
        }
    }

    private fun onStoragePermissionResult(permissions: Map<String, Boolean>) {
        // all() on an empty map returns true, so an empty result still opens the picker. For
        // example, a result of {read=true, write=false} gives false, and the toast is shown.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            val intent = Intent().apply {
                type = "image/*"
                // CATEGORY_OPENABLE limits the returned URIs to ones that can be opened as a
                // stream.
                action = Intent.ACTION_GET_CONTENT
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            galleryAL.launch(intent)
        } else {
            showToast(id2String(R.string.app_mine_need_sd_permission))
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        // Cancelled picks are ignored and leave the avatar as it is.
        if (result.resultCode == RESULT_OK) {
            try {
                val uri = result.data?.data
                // A missing URI, or a null from any step, gives a null path. For example, a picked
                // image is loaded, cropped, scaled to 600x600 and then saved, and only a non-empty
                // saved path goes on.
                val path = uri?.let { MediaImageUtils.loadBitmap(it) }?.let { BitmapUtils.cropCenterSquare(it) }?.let { BitmapUtils.scaleBitmap(it, 600, 600) }?.let { MediaImageUtils.saveBitmap(it) }
                if (!path.isNullOrEmpty()) { // Ensure the file path is not empty
                    val decodedBitmap = BitmapUtils.decodeRotatedBitmap(path)
                    //上传头像
                    viewModel?.uploadAvatar(path)
                    BitmapUtils.loadAvatarFromBitmap(decodedBitmap, mBinding?.avatarImg as ImageView)
                }
            } catch (ex: Exception) {
                   // Any failure in loading, cropping, saving or decoding is only logged; nothing
                   // is uploaded and the avatar stays the same.
                   ex.printStackTrace()
            }
        }
    }
}
