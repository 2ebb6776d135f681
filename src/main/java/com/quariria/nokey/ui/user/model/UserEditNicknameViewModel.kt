/*
 * Holds the nickname being typed plus a length label for the edit screen, and saves the new
 * nickname into the user profile. updateUserProfile uses the cached profile, or fetches one if
 * none is cached. It overwrites the nickname, sends the profile to the repository and stores it
 * app-wide. It then republishes the profile and posts Message(8) to the view. Errors are logged
 * and shown without a loading dialog.
 */
package com.quariria.nokey.ui.user.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.utils.RepositoryProvider

class UserEditNicknameViewModel() : AppViewModel() {
    private val userRepository: UserRepository by lazy {
        RepositoryProvider.userRepository
    }
    val userProfile = MutableLiveData<UserProfileBean?>()
    //昵称(可输入)
    val userNameData = MutableLiveData<String>()
    //昵称(输入的字数/最大值)
    val nameLengthTxt = MutableLiveData("0/10")

    /**
     * 更新用户信息
     */
    fun updateUserProfile() {
        launchGo({
            val nick = userNameData.value
            //TODO 重新测试一下
            val profile = userProfile.value ?: (userRepository.getUserProfile().data ?: return@launchGo)
            // A null input is saved as an empty nickname.
            profile.userNickName = nick ?: ""
            userRepository.updateUserProfile(profile)
            //更新后保存
            App.saveUserProfile(profile)
            userProfile.setValueData(profile)
            sendMessage(Message(8))
        }, {
            LogUtils.loge(TAG, it.description)
            showErrorResult(it.errMsg)
        }, isShowDialog = false)
    }
}
