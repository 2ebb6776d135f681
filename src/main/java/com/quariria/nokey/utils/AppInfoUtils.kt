package com.quariria.nokey.utils

import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk

/**
 * Which edition of the app runs. The help pages, the smart-lock questions and the privacy pages
 * (Constant.URL ...VW) belong to the VW SDK edition.
 */
object AppInfoUtils {

    @JvmStatic
    fun isTika(): Boolean = EnvironmentService.isTika()

    @JvmStatic
    fun isNotTika(): Boolean = !isTika()

    @JvmStatic
    fun getAppVersion(): String = EnvironmentService.getVersionName() ?: ""

    @JvmStatic
    fun isPrivacyEdition(): Boolean = EnvironmentService.isVwSdk()

    @JvmStatic
    fun isHelpInfoEnabled(): Boolean = EnvironmentService.isVwSdk()

    val isSmartQuestionSupported: Boolean
        get() = EnvironmentService.isVwSdk()
}
