/*
 * Shows the installed version name beside an offered AppVersionBean and drives a
 * download-then-install flow through the AppUpdateDownloadManager singleton. The bean arrives as a
 * serializable extra under "app_update_bean", which start3 writes. The screen keeps no download
 * state of its own. It reads and observes the manager's isApkDownSuccessData and swaps the update
 * button for a spinning loading row while a download runs. It registers itself as an
 * AppUpdateCallback only when it starts a download, and removes itself in onDestroy.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.AppUtils
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.isServiceRunning
import com.quariria.nokey.databinding.NokeyActivityUserSettingAppUpdateBinding
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.ui.updateApp.AppUpdateCallback
import com.quariria.nokey.ui.updateApp.AppUpdateDownloadManager
import com.quariria.nokey.ui.user.model.UserSettingAppUpdateModel
import com.quariria.nokey.utils.stopAnimator

class UserSettingAppUpdateActivity :
    AppActivity<UserSettingAppUpdateModel, NokeyActivityUserSettingAppUpdateBinding>(), AppUpdateCallback {
    /**
     * Built on first use. It turns ivLoading one full turn per second and repeats with no end, so
     * each start needs a matching stopAnimator.
     */
    private val loadingAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(mBinding?.ivLoading, "rotation", 0F, 360F).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_user_setting_app_update

    /**
     * The observer switches the screen to the install state whenever the flag becomes true. The
     * check after it covers opening the screen when the APK is already downloaded, or when the
     * update service is still running from an earlier visit; in that case only the spinner is
     * restored.
     */
    override fun initData() {
        //客户端版本
        mBinding?.model?.appVersion?.value =
            intent?.extras?.getSerializable("app_update_bean") as? AppVersionBean
        //当前安装版本
        mBinding?.model?.updateMessage?.value = AppUtils.getAppVersionName()
        AppUpdateDownloadManager.INSTANCE.run {
            isApkDownSuccessData.observeSafe(this@UserSettingAppUpdateActivity, {
                if (it) {
                    loadingAnimator.stopAnimator()
                    mBinding?.ivLoading?.clearAnimation()
                    setLoading(false)
                    mBinding?.tvUpdate?.text = "安装最新客户端"
                }
            })
            if (isApkDownSuccessData.value == true) {
                mBinding?.tvUpdate?.text = "安装最新客户端"
            } else {
                if (this@UserSettingAppUpdateActivity.isServiceRunning("com.quariria.nokey.ui.updateApp.UpdateService")) {
                    setLoading(true)
                    loadingAnimator.start()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
    }

    override fun onDestroy() {
        loadingAnimator.stopAnimator()
        mBinding?.ivLoading?.clearAnimation()
        AppUpdateDownloadManager.INSTANCE.removeUpdateCallback(this)
        super.onDestroy()
    }

    fun onViewClick(view: View) {
        when (view.id) {
            // A tap after the APK is ready installs it instead of downloading again. Otherwise the
            // spinner is shown first, and the download starts only when the model holds a version
            // bean.
            R.id.tv_update -> {
                //判断apk是否下载成功
                if (AppUpdateDownloadManager.INSTANCE.isApkDownSuccessData.value == true) {
                    AppUpdateDownloadManager.INSTANCE.installApk()
                } else {
                    //开始更新
                    //显示进度条
                    setLoading(true)
                    loadingAnimator.start()
                    //开始下载
                    viewModel?.appVersion?.value?.let {
                        AppUpdateDownloadManager.INSTANCE.run {
                            // The version is handed over and this screen is added as callback
                            // before start is called, so callbacks from that download can reach
                            // updateLoadError.
                            initVersion(it)
                            addUpdateCallback(this@UserSettingAppUpdateActivity)
                            start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the update button and the loading row mutually exclusive, so exactly one of them is
     * visible.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding?.tvUpdate?.gone()
            mBinding?.llLoading?.visible()
        } else {
            mBinding?.tvUpdate?.visible()
            mBinding?.llLoading?.gone()
        }

    }

    /**
     * A failed download brings the button back, so the user can tap again to retry.
     */
    override fun updateLoadError() {
        resetLoadingState()
    }

    override fun updateLoadSuccess() {
    }

    private fun resetLoadingState() {
        mBinding?.ivLoading?.clearAnimation()
        setLoading(false)
    }

    companion object {
        /**
         * data may be null. Then initData stores null and a tap on update starts no download.
         */
        fun start3(context: Context, data: AppVersionBean?) {
            context.startActivity(Intent(context, UserSettingAppUpdateActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    this.putSerializable("app_update_bean", data)
                })
            })
        }
    }
}
