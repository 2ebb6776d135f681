/*
 * Fills in the user's avatar and nickname, either from a new camera or gallery photo picked in a
 * bottom sheet or from a WeChat login code. fetchWechatUserInfo turns the code into an access
 * token, fetches the WeChat profile, shows its head image at once and copies a valid nickname into
 * the profile LiveData. It then hands the same image URL to loadAvatarImage, which downloads it as
 * a bitmap, saves it as a JPG, uploads that file through the view model and shows it in the avatar
 * view.
 */
package com.quariria.nokey.ui.v3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.isUserNameRegex
import com.quariria.nokey.utils.BitmapUtils
import com.quariria.nokey.utils.getWechatAccessToken
import com.quariria.nokey.utils.getWechatUserInfoBean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// ---- Avatar handling ----

internal fun MineActivity.showImageSelectDialog() {
    val imageSelectDialog = BottomSheetDialog(this)
    val view = LayoutInflater.from(this).inflate(R.layout.layout_image_select_hint, null)
    with(view) {
        // Each option starts its action first and then closes the sheet, so the sheet closes on
        // every choice, including Cancel.
        findViewById<AppCompatTextView>(R.id.tv_camera).setOnClickListener {
            takeAvatarPhoto()
            imageSelectDialog.dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_gallery).setOnClickListener {
            pickAvatarPhoto()
            imageSelectDialog.dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
            imageSelectDialog.dismiss()
        }
    }
    imageSelectDialog.setContentView(view)
    imageSelectDialog.ownerActivity = this
    imageSelectDialog.makeBackgroundTransparent()
    imageSelectDialog.show()
}

internal fun MineActivity.fetchWechatUserInfo(code: String) {
    viewModel?.launchGo({
        // If the code cannot be turned into a token, the block returns early and the profile is
        // left as it is.
        val token = this@fetchWechatUserInfo.getWechatAccessToken(code) ?: return@launchGo
        // get userInfo
        val wechatUserInfoBean = this@fetchWechatUserInfo.getWechatUserInfoBean(token.accessToken, token.openid)
        if (wechatUserInfoBean != null) {
            BitmapUtils.loadAvatar(wechatUserInfoBean.headimgurl, mBinding?.avatarImg as ImageView)
            // The profile must already be loaded into the LiveData, or the !! throws here.
            val userProfileBean = viewModel?.userProfileLiveData?.value!!
            val nickname = wechatUserInfoBean.nickname
            if (nickname.isUserNameRegex()) {
                userProfileBean.userNickName = nickname
            } else {
                val appName = id2String(R.string.app_common_app_name)
                showToast(id2String(R.string.app_mine_name_not_comply_standard, appName))
            }
            // The bean is posted whether or not the nickname was accepted; postValue may be called
            // from any thread.
            viewModel?.userProfileLiveData?.postValue(userProfileBean)
            /// upload avatar
            loadAvatarImage(wechatUserInfoBean.headimgurl)
        }
    }, {
        LogUtils.loge(TAG, it.errMsg)
    }, {
    }, false)
}

internal fun MineActivity.loadAvatarImage(url: String) {
    Glide.with(this)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // bitmap to file
                val path = BitmapUtils.saveBitmapAsJpg(bitmap, this@loadAvatarImage)
                // An empty path means the save failed, so the upload is skipped, but the bitmap is
                // still shown below.
                if (path.isNotEmpty()) {
                    viewModel?.uploadAvatar(path)
                }
                BitmapUtils.loadAvatarFromBitmap(bitmap, mBinding?.avatarImg as ImageView)
            }

            // The target keeps no reference to the bitmap, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
