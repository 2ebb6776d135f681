/*
 * Carries one app version record from the server and decides whether to offer it as a forced
 * upgrade, a prompted upgrade or no upgrade.
 */
package com.quariria.nokey.network.entity

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.compareVersion

import java.io.Serializable

/**
 * APP 版本升级信息
 */
data class AppVersionBean(
    /**
     * 版本号
     */
    var appVersion: String,
    /**
     * 升级内容
     */
    var content: String,
    var downloadUrl: String,
    /**
     * 强制升级标志
     */
    var isForce: Int,
    /**
     * 操作系统
     */
    var osType: Int,
) : Serializable {

    /**
     * -1: 无升级
     * 1: 强制升级
     * 0: 提示升级
     */
    fun getAppUpgradeType(): Int {
        if (appVersion.isEmpty() || downloadUrl.isEmpty()) return -1
        // A version recorded under skip_app_version in XConfig is never offered again.
        val skipAppVersion = XConfig.getString("skip_app_version", "")
        if (appVersion == skipAppVersion) return -1
        // compareVersion checks against the installed versionName; when it returns false, no
        // upgrade is reported.
        if (!appVersion.compareVersion(EnvironmentService.versionName.orEmpty())) return -1
        // Only isForce == 1 forces the upgrade; any other value, e.g. 0 or 2, only prompts.
        return if (isForce == 1) {
            1
        } else {
            0
        }
    }

    fun hasNoUpgrade(): Boolean {
        return getAppUpgradeType() == -1
    }

    fun hasUpgrade(): Boolean {
        return getAppUpgradeType() != -1
    }
}
