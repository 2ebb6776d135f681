/*
 * Decides whether a newer app version exists and publishes the answer in hasNewData. checkUpdate
 * fetches the latest version, passes a successful response to handleVersion, and only logs
 * failures without showing a dialog. handleVersion keeps the newer bean in latestVersion.
 */
package com.quariria.nokey.ui.user.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.checkResponseWithData
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.compareVersion
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.RepositoryProvider

class UserSettingAppVersionCheckModel : AppViewModel() {
    /**
     * Set only when a newer version is found; a later check finding none keeps the old value.
     */
    var latestVersion: AppVersionBean? = null
        private set
    private val repository: UserRepository by lazy { RepositoryProvider.getDeviceRepository() }

    val appVersionNameData = MutableLiveData<String>()
    val hasNewData = MutableLiveData<Boolean>()
    /**
     * Read from XConfig once, when the model is created.
     */
    val deveopOption =  MutableLiveData<Boolean>(XConfig.getBoolean("developer_option_2", false))


    fun checkUpdate(){
       // When isTika() is false, no request is made and hasNewData is never set.
       if(!AppInfoUtils.isTika()){
           return
       }else{
           launchGo({
               val appVersionResponse = repository.checkAppVersion()
               this.checkResponseWithData(appVersionResponse) {
                   handleVersion(it)
               }
           }, err = {
               LogUtils.logw(TAG, "checkUpdate ${it.errMsg}")

           }, isShowDialog = false)
       }
    }


    private fun handleVersion(appVersionBean: AppVersionBean){
        // A null installed version name is compared as an empty string.
        if (appVersionBean.appVersion.compareVersion(EnvironmentService.getVersionName().orEmpty())) {
            latestVersion = appVersionBean
            // postValue delivers asynchronously, so observers see this slightly later.
            hasNewData.postValue(true)
        }else{
            hasNewData.postValue(false)
        }
    }

}
