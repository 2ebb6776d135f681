/*
 * Asks the user repository for the latest app version and reports the result to the settings
 * screen. checkUpdate runs the request through launchWithData and passes any non-null result to
 * onVersionChecked. That method drops a version equal to the stored skip value, then compares it
 * with the installed versionName. Active checks send message code 1 with a flag; passive checks
 * send code 2 or show a toast.
 */
package com.quariria.nokey.ui.user

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.AppVersionBean

import androidx.lifecycle.MutableLiveData

import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.compareVersion
import com.quariria.nokey.utils.RepositoryProvider

class UserSettingViewModel: BaseViewModel() {

    /**
     * Set only when a passive check finds a newer version. It stays null otherwise and is never
     * cleared by later checks.
     */
    var latestVersion: AppVersionBean? = null
        private set

    private val repository by lazy { RepositoryProvider.getUserRepository() }

    init {
        MutableLiveData(XConfig.getBoolean("developer_option", false))
    }

    fun checkUpdate(isActively: Boolean) {
        launchWithData({ repository.checkAppVersion() }, {
            it?.let { onVersionChecked(isActively, it) }
        })
    }

    private fun onVersionChecked(isActively: Boolean, data: AppVersionBean) {
        val skipVersion = XConfig.getString("key_skip_version", "")
        // With the default empty skip value, only a blank appVersion would match here.
        if (data.appVersion == skipVersion) {
            return
        }
        // Only a version newer than the installed versionName counts as an update.
        if (data.appVersion.compareVersion(EnvironmentService.versionName.orEmpty())) {
            //有版本更新
            if (isActively) {
                //主动检查更新,弹窗
                sendMessage(Message(1, "", 1))
            } else {
                //被动检查更新
                sendMessage(Message(2))
                latestVersion = data
            }
        } else {
            if (isActively) {
                //主动检查更新,无更新
                sendMessage(Message(1, "", 0))
            } else {
                showToast("已是最新版本")
            }
        }
    }
}
