/*
 * Decides whether code runs in the app's main process by comparing the current process name with
 * the application id. The name comes from Application.getProcessName on API 28+, with the utility
 * library as the fallback.
 */
package com.quariria.nokey.utils

import android.app.Application
import com.blankj.utilcode.util.ProcessUtils as UtilProcessUtils
import android.os.Build

import com.quariria.environment.EnvironmentService

object ProcessUtils {

    private fun getProcessName(): String? {
        var processName: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        // 系统接口拿不到进程名时再用工具类获取
        if (processName.isNullOrEmpty()) {
            try {
                processName = UtilProcessUtils.getCurrentProcessName()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return processName
    }

    @JvmStatic
    fun isMainProcess(): Boolean {
        val mainProcess = EnvironmentService.applicationId
        val processName = getProcessName()
        // If the name can't be determined, the process is treated as the main one.
        return processName.isNullOrEmpty() || mainProcess == processName
    }
}
