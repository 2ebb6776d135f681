/*
 * Backs the user settings screen: it asks the server for the latest app version, runs the
 * clear-cache flow with a loading view and toast, and logs the user out. Network work goes through
 * launchGo. Results reach the screen only as Message objects passed to sendMessage, or through the
 * loading and toast calls. checkUpdate stores the fetched AppVersionBean in latestVersion before
 * turning it into a message.
 */
package com.quariria.nokey.ui.user.model

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.checkResponseWithData
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.compareVersion
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.ui.login.LoginExtend2
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserSettingViewModel : AppViewModel() {
    
    /**
     * Holds the last version fetched by checkUpdate or passed to setLatestVersion; it stays null
     * until one of them sets it.
     */
    private var latestVersion: AppVersionBean? = null

    private val vehicleRepository: VehicleRepository by lazy {
        RepositoryProvider.getVehicleRepository()
    }

    private val userRepository: UserRepository by lazy {
        RepositoryProvider.getUserRepository()
    }

    fun setLatestVersion(versionBean: AppVersionBean?) {
        latestVersion = versionBean
    }
    
    /**
     * 检查版本更新
     */
    fun checkUpdate() {
        // Returns without any network call unless AppInfoUtils.isNotTika() is true.
        if (!AppInfoUtils.isNotTika()) {
            return
        }

        launchGo({
            this.checkResponseWithData(userRepository.checkAppVersion()) {
                setLatestVersion(it)
                showUpdateResult(it)
            }
        }, {}, isShowDialog = false)
    }

    private fun showUpdateResult(versionInfo: AppVersionBean) {
        // A null EnvironmentService.versionName is compared as an empty string. A true result from
        // compareVersion sends Message(1, "", 7) and false sends Message(1, "", 6), so the screen
        // can tell the cases apart only by the third value.
        val hasUpdate = versionInfo.appVersion.compareVersion(EnvironmentService.versionName.orEmpty())

        val message: Message = if (hasUpdate) {
            Message(1, "", 7)
        } else {
            Message(1, "", 6)
        }
        sendMessage(message)
    }
    
    /**
     * 模拟清除缓存
     */
    suspend fun clearCache() = viewModelScope.launch {
        // 显示加载动画
        setLoadingView(View.VISIBLE, id2String(R.string.app_mineSetting_clear_cache_loading))

        // 模拟耗时操作
        delay(3000)

        // 隐藏加载动画
        setLoadingView(View.GONE)

        // 显示清除成功提示
        showToast(id2String(R.string.app_mineSetting_clear_cache_success))
    }
    
    /**
     * 用户注销
     */
    fun userLoginOut() {
        launchGo({
            LoginExtend2.logout()
        }, {
            // A failure is only written to the log under TAG; this handler sends nothing to the
            // screen.
            LogUtils.loge(TAG, it.errMsg)
        }, {
            // Message(20) is sent from the third lambda given to launchGo, not straight after
            // logout() in the first.
            val message: Message = Message(20)
            sendMessage(message)
        }, isShowDialog = true)
    }
}
