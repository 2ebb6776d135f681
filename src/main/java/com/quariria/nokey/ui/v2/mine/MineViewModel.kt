/*
 * Loads what the mine page shows into live data fields: profile, update flag, vehicle ownership
 * and unread messages, and exposes the app's current vehicle. Each check starts through a view
 * model launch helper and posts one boolean. uploadAvatar chains upload, an optional profile
 * fetch, the server update and the local save.
 */
package com.quariria.nokey.ui.v2.mine

import androidx.lifecycle.LiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.WeChatUtil
import java.io.File

/**
 * View model of the "mine" page and its sub pages (dark mode, language, 2D/3D).
 */
class MineViewModel : AppViewModel() {

    /**
     * Created on first use and then shared by every method here.
     */
    private val userRepository by lazy { RepositoryProvider.getUserRepository() }

    val userProfileLiveData = CustomMutableLiveData<UserProfileBean>()

    val newVersionLiveData = CustomMutableLiveData<Boolean>()

    val validOwnerLiveData = CustomMutableLiveData<Boolean>()

    val unReadMsgLiveData = CustomMutableLiveData<Boolean>()

    /**
     * Each read returns the app-wide current vehicle live data, so observers see vehicle changes
     * made elsewhere.
     */
    val vehicleDetailLiveData: LiveData<VehicleDetailBean?>
        get() = App.instance().currentVehicle

    fun loadUserProfile() {
        // The cached profile is shown first, then replaced by the server copy.
        App.getUserProfile()?.let { userProfileLiveData.setValueData(it) }
        // A null result keeps the cached profile on screen instead of clearing it.
        launchWithData({
            userRepository.getUserProfile()
        }, success = {
            it ?: return@launchWithData
            App.saveUserProfile(it)
            userProfileLiveData.setValueData(it)
        }, isShowDialog = false)
    }

    fun checkNewVersion() {
        launchSingle {
            val appVersion = userRepository.checkAppVersion().data
            newVersionLiveData.setValueData(appVersion?.hasUpgrade() == true)
        }
    }

    /**
     * True when the user owns at least one vehicle in the local list.
     */
    fun checkHasAvailableKey() {
        launchSingle {
            val vehicles = RepositoryProvider.vehicleRepository.getVehicleListLocal()
            // A null local list counts as no vehicle, giving false.
            validOwnerLiveData.setValueData(vehicles?.any { it.isValidVehicleOwner() } == true)
        }
    }

    fun checkUnReadMsg() {
        launchSingle {
            // A missing count is treated as 0, so the flag is true only when the server reports
            // more than zero.
            val unRead = userRepository.getMessageUnReadCount().data?.unReadMsgCnt ?: 0
            unReadMsgLiveData.setValueData(unRead > 0)
        }
    }

    fun isLiteKey(): Boolean = App.instance().currentVehicle.value?.bizType == KeyVersion.Lite.type

    fun openMiniProgramForWeChatKey() {
        val weChatUtil = WeChatUtil()
        weChatUtil.openMiniProgram(weChatUtil.getMiniProgramId(), weChatUtil.getCarControlHubPath())
    }

    /**
     * Uploads the picture at path, then stores the returned file key as the avatar of the profile.
     */
    fun uploadAvatar(path: String) {
        launchGo({
            val file = File(path)
            // A null file key ends the upload quietly, with no error shown.
            val faceKey = userRepository.uploadFile(file, file.name).data ?: return@launchGo
            // Uses the profile already on screen if any, otherwise fetches it; a failed fetch also
            // ends silently.
            val profile = userProfileLiveData.value ?: (userRepository.getUserProfile().data ?: return@launchGo)
            profile.userFaceKey = faceKey
            userRepository.updateUserProfile(profile)
            // The local copy and live data change only after updateUserProfile returns.
            App.saveUserProfile(profile)
            userProfileLiveData.setValueData(profile)
        }, {
            LogUtils.loge(TAG, it.description)
            showErrorResult(it.errMsg)
        }, isShowDialog = false)
    }
}
