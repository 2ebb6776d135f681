/*
 * Downloads an app-update APK through UpdateService and then opens the system installer for it,
 * all through one shared instance. initVersion records the target version, resets the progress and
 * success LiveData, and deletes any existing APK with the computed name in the download directory.
 * start then either installs right away, if a download already succeeded, or passes the version's
 * download URL to UpdateService. The listener feeds progress and results back into the two
 * LiveData values and the registered callbacks, and a successful download goes straight on to
 * installApk. initVersion must run before start, because with no versionBean set, loadApk does
 * nothing.
 */
package com.quariria.nokey.ui.updateApp

import android.content.Intent
import androidx.core.content.FileProvider
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.utils.DownloadDirs
import java.io.File

class AppUpdateDownloadManager private constructor() {

    companion object {
        /**
         * The lazy block runs once, on first access, under a lock, so concurrent first accesses
         * all get the same instance.
         */
        val INSTANCE: AppUpdateDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUpdateDownloadManager()
        }

       /**
        * Wraps the file in a content URI from the FileProvider whose authority is the package name
        * plus ".app.update.FileProvider", so a provider with that authority must be declared. The
        * read-URI grant lets the installer open the file, and NEW_TASK is needed because
        * installApk starts the intent from the application context.
        */
       fun installIntent(path: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val application = EnvironmentService.application
            val uri = FileProvider.getUriForFile(
                EnvironmentService.appContext,
                application.packageName.toString() + ".app.update.FileProvider",
                File(path)
            )

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                uri,
                "application/vnd.android.package-archive"
            )
            return intent
        }
    }

    private var versionBean: AppVersionBean? = null
    val progressData = CustomMutableLiveData(0F)
    val isApkDownSuccessData = CustomMutableLiveData(false)

    /**
     * addUpdateCallback skips duplicates, and both error and success notify the callbacks in the
     * order they were registered.
     */
    private val listUpdateCallBack = mutableListOf<AppUpdateCallback>()

    private var fileName = ""
    private var parentFile = File("")
    /**
     * Does nothing while versionBean is null. The name handed to UpdateService is the prefix plus
     * the version, for example "nokkee_" with version 2.1 gives "nokkee_2.1".
     */
    private fun loadApk() {
       versionBean?.let { versionBean ->
           UpdateService
               .Builder
               .create(versionBean.downloadUrl)
               .setAppName(getAppName() + versionBean.appVersion)
               .build(EnvironmentService.appContext, object : UpdateProgressListener {

                   override fun update(progress: Int) {
                       this@AppUpdateDownloadManager.progressData.setValueData(progress.toFloat())
                   }

                   // Clears progress and the success flag before notifying, so observers never see
                   // a stale completed state after a failure.
                   override fun error() {
                       this@AppUpdateDownloadManager.progressData.setValueData(0F)
                       this@AppUpdateDownloadManager.isApkDownSuccessData.setValueData(false)
                       for (callBack: AppUpdateCallback in listUpdateCallBack) {
                           callBack.updateLoadError()
                       }
                   }

                   // The flag is set before the callbacks run and installation starts last, so a
                   // later start() goes straight to installApk.
                   override fun success() {
                       this@AppUpdateDownloadManager.isApkDownSuccessData.setValueData(true)
                       for (callBack: AppUpdateCallback in listUpdateCallBack) {
                           callBack.updateLoadSuccess()
                       }
                       installApk()
                   }

                   override fun start() {
                      this@AppUpdateDownloadManager.isApkDownSuccessData.setValueData(false)
                   }
               })
       }
    }

    fun addUpdateCallback(callback: AppUpdateCallback) {
        if (!listUpdateCallBack.contains(callback)) {
            listUpdateCallBack.add(callback)
        }
    }

    fun removeUpdateCallback(callback: AppUpdateCallback) {
        listUpdateCallBack.remove(callback)
    }

    fun initVersion(versionBean: AppVersionBean): AppUpdateDownloadManager {
        // If the bean equals the current one, nothing is reset, so repeating the call for the same
        // version keeps its progress and the downloaded file.
        if (versionBean != this@AppUpdateDownloadManager.versionBean) {
            this@AppUpdateDownloadManager.versionBean = versionBean
            this@AppUpdateDownloadManager.isApkDownSuccessData.setValueData(false)
            this@AppUpdateDownloadManager.progressData.setValueData(0F)
            this@AppUpdateDownloadManager.fileName = getAppName() + versionBean.appVersion + ".apk"
            parentFile = DownloadDirs.getDownloadDir(EnvironmentService.appContext)
            val file = File(
                parentFile, fileName
            )
            // Removes an existing file of that name before a new download of this version.
            if (file.exists()) {
                file.delete()
            }
        }

       return this@AppUpdateDownloadManager
    }

    //安装APK文件
    fun installApk() {
        val file = File(
            parentFile, fileName
        )
        // If the file is missing, the call does nothing and gives no error or callback.
        if (file.exists()) {
            EnvironmentService.application.startActivity(
                installIntent(file.absolutePath)
            )
        }
    }

    fun start(): AppUpdateDownloadManager {
        // Compares with true because the LiveData value may be null.
        if (isApkDownSuccessData.value == true) {
            installApk()
        } else {
            loadApk()
        }
        return this
    }

    /**
     * The same prefix names both the download and fileName, which lets installApk find the file by
     * that name.
     */
    private  fun  getAppName():String{
       return if (EnvironmentService.isNoKey()){
            "nokkee_"
        }else {
           "paton_"
        }
    }
    /**
     * Only stops the service; progress, the success flag and the callbacks stay as they are.
     */
    fun stop(){
        UpdateService.stopUpdateService(EnvironmentService.appContext)
    }
}
