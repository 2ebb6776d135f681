package com.quariria.nokey.ui.user

import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.AppVersionBean

import androidx.lifecycle.MutableLiveData

import lib.app.core.provider.RepositoryProvider
import lib.app.core.support.event.ViewEvent
import lib.app.core.support.util.PreferenceHelper
import lib.app.core.support.util.isNewerVersion

/**
 * Decides whether the version check leads to a dialog event, a toast, or a stored latestVersion.
 */
class UserSettingViewModel: BaseViewModel() {

    var latestVersion: AppVersionBean? = null
        private set

    private val repository by lazy { RepositoryProvider.provideAppRepository() }

    init {
        MutableLiveData(PreferenceHelper.read("developer_option", false))
    }

    fun checkUpdate(isActively: Boolean) {
        requestNetData({ repository.fetchAppVersion() }, {
            onVersionChecked(isActively, it)
        })
    }

    private fun onVersionChecked(isActively: Boolean, data: AppVersionBean) {
        val skipVersion = PreferenceHelper.read("key_skip_version", "")
        // A version the user chose to skip ends the check silently, with no event or toast, even
        // when the check is active.
        if (data.appVersion == skipVersion) {
            return
        }
        // Only a version newer than the fixed "1.1.0" counts as an update.
        if (isNewerVersion(data.appVersion, "1.1.0")) {
            //有版本更新
            if (isActively) {
                //主动检查更新,弹窗
                postEvent(ViewEvent(1, "", 1))
            } else {
                //被动检查更新
                postEvent(ViewEvent(2))
                // Kept only on a passive check; an active check reports through the event alone.
                latestVersion = data
            }
        } else {
            if (isActively) {
                //主动检查更新,无更新
                postEvent(ViewEvent(1, "", 0))
            } else {
                showToast("已是最新版本")
            }
        }
    }
}
